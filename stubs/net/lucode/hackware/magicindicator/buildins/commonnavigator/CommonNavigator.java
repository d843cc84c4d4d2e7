// small working replacement of MagicIndicator's CommonNavigator: a row of the adapter's title
// views, the selected one marked
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class CommonNavigator extends FrameLayout {
    /**
     * A plain row that never scrolls, unlike the library's navigator, which scrolls overflowing
     * titles outside adjust mode.
     */
    private final LinearLayout titles;
    private boolean adjustMode;

    public CommonNavigator(Context context) {
        super(context);
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLeftPadding(int padding) {
        titles.setPadding(padding, 0, titles.getPaddingRight(), 0);
    }

    public void setRightPadding(int padding) {
        titles.setPadding(titles.getPaddingLeft(), 0, padding, 0);
    }

    /** In adjust mode the titles share the width equally. */
    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /** Builds one title a tab and selects the first. */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        titles.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.addView(adapter.getTitleView(getContext(), i), adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
    }

    public ClipPagerTitleView getPagerTitleView(int index) {
        return (ClipPagerTitleView) titles.getChildAt(index);
    }

    /**
     * Only flips each title's selected state; no scrolling or clip animation follows, unlike the
     * library.
     */
    public void onPageSelected(int position) {
        for (int i = 0; i < titles.getChildCount(); i++) {
            titles.getChildAt(i).setSelected(i == position);
        }
    }
}
