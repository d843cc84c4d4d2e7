/*
 * Keeps the protocol page's back button and two text views, which the caller supplies, as final
 * fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of activity_protocol, bound by BindingFactory index 17.
 */
public final class ProtocolBinding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final TextView contentText;
    public final TextView titleText;

    /**
     * contentTv and titleTv are both TextView, so reversing them compiles but puts the body in the
     * title.
     */
    public ProtocolBinding(LinearLayout root, ImageView backIv, TextView contentTv, TextView titleTv) {
        this.root = root;
        this.backButton = backIv;
        this.contentText = contentTv;
        this.titleText = titleTv;
    }
}
