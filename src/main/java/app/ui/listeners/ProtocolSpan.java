package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.a1_2;

import com.solvovia.tiaoseyxq.LoginActivity;

/**
 * Mode 0 passes 2 to a1_2.e and any other mode passes 1. The two spans must be built with
 * different modes to lead to different targets.
 */
public final class ProtocolSpan extends ClickableSpan {
    public final int mode;
    public final LoginActivity activity;

    public ProtocolSpan(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View widget) {
        switch (mode) {
            case 0:
                a1_2.e(activity, 2);
                return;
            default:
                a1_2.e(activity, 1);
                return;
        }
    }
}
