// Part of the small working replacement of MagicShow's BubbleSeekBar: the bubble's window, where
// it goes and whether it shows.
package bubble;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public final class BubblePopup {
    public final WindowManager windowManager;
    public final BubbleView bubbleView;
    public final Point screenSize = new Point();
    /** The bar's place in its window. */
    public final int[] location = new int[2];
    public boolean showing;

    public BubblePopup(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(screenSize);
        bubbleView = new BubbleView(context);
    }

    /** Centres the label over x of the bar. */
    public void moveTo(int x) {
        bubbleView.textView.setTranslationX(location[0] + x - bubbleView.textView.getWidth() / 2f);
    }
}
