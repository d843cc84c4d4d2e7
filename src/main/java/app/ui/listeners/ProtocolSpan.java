package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.solvovia.tiaoseyxq.LoginActivity;
import com.solvovia.tiaoseyxq.protocol.ProtocolActivity;

/**
 * Mode 0 passes 2 to ProtocolActivity.start and any other mode passes 1. The two spans must be
 * built with different modes to lead to different targets.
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
                ProtocolActivity.start(activity, 2);
                return;
            default:
                ProtocolActivity.start(activity, 1);
                return;
        }
    }
}
