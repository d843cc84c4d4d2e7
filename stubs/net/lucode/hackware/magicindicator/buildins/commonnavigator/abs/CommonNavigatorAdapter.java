// small working replacement of MagicIndicator's CommonNavigatorAdapter: the tab count and one
// title view a tab
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract ClipPagerTitleView getTitleView(Context context, int index);
}
