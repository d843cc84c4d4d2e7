// Part of the small working replacement of MagicShow's BubbleSeekBar: the bubble, a label.
package bubble;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class BubbleView extends FrameLayout {
    public final TextView textView;

    public BubbleView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0xCC000000);
        textView.setPadding(16, 8, 16, 8);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
