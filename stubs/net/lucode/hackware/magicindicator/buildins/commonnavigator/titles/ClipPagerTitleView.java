// small working replacement of MagicIndicator's ClipPagerTitleView: a tab title drawn in the
// clip colour while its tab is selected
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.TextView;

public class ClipPagerTitleView extends TextView {
    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /** The selected colour; the current text colour stays the unselected one. */
    public void setClipColor(int color) {
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{color, getCurrentTextColor()}));
    }
}
