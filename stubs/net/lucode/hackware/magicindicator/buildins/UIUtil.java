// small working replacement of MagicIndicator's UIUtil: the one member the app calls
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    /** dp to pixels on the context's screen. */
    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
