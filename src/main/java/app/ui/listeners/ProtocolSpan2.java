package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.a1_2;

import com.solvovia.tiaoseyxq.RegisterActivity;

/**
 * Link inside RegisterActivity text. Kind 0 passes 2 to a1_2.e, and any other kind passes 1.
 */
public final class ProtocolSpan2 extends ClickableSpan {
    public final int kind;
    public final RegisterActivity host;

    public ProtocolSpan2(RegisterActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View widget) {
        int kind = this.kind;
        RegisterActivity host = this.host;
        switch (kind) {
            case 0:
                a1_2.e(host, 2);
                break;
            default:
                a1_2.e(host, 1);
                break;
        }
    }
}
