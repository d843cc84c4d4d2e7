package app.dialog;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.solvovia.tiaoseyxq.protocol.ProtocolActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 opens protocol page 2, and ProtocolDialog uses it for the privacy policy. Other kinds
 * open page 1, used for the user agreement.
 */
public final class ProtocolLinkSpan extends ClickableSpan {
    public final int kind;
    public final Context context;

    public ProtocolLinkSpan(Context context, int kind) {
        super();
        this.kind = kind;
        this.context = context;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "widget");
                // Read only so ProtocolActivity gets loaded. The value is unused.
                Spanned spanned = ProtocolActivity.privacyPolicyHtml;
                ProtocolActivity.start(context, 2);
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "widget");
                Spanned spanned2 = ProtocolActivity.privacyPolicyHtml;
                ProtocolActivity.start(context, 1);
                break;
        }
    }
}
