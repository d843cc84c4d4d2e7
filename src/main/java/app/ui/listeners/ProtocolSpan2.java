package app.ui.listeners;

import android.text.style.ClickableSpan;
import android.view.View;

import com.solvovia.tiaoseyxq.RegisterActivity;
import com.solvovia.tiaoseyxq.protocol.ProtocolActivity;

/**
 * Link inside RegisterActivity text. Kind 0 passes 2 to ProtocolActivity.start, and any other kind
 * passes 1.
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
                ProtocolActivity.start(host, 2);
                break;
            default:
                ProtocolActivity.start(host, 1);
                break;
        }
    }
}
