package app.dialog;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.solvovia.tiaoseyxq.protocol.ProtocolActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 opens protocol page 2, the privacy policy; other kinds open page 1, the user agreement.
 * ProtocolDialog, LoginActivity and RegisterActivity link their texts with it.
 */
public final class ProtocolLinkSpan extends ClickableSpan {
    public final int kind;
    public final Context context;

    public ProtocolLinkSpan(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "widget");
                ProtocolActivity.start(context, 2);
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "widget");
                ProtocolActivity.start(context, 1);
                break;
        }
    }
}
