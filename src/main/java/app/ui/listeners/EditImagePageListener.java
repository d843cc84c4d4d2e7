package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.solvovia.tiaoseyxq.EditImageActivity2;
import indicator.PagerNavigator;
import navigator.TabNavigator;

/**
 * Mirrors pager events into the indicator's navigator. Each call does nothing while no navigator
 * is set.
 */
public final class EditImagePageListener extends ViewPager2.OnPageChangeCallback {
    public final EditImageActivity2 activity;

    public EditImagePageListener(EditImageActivity2 editImageActivity2) {
        this.activity = editImageActivity2;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int i) {
        int i2 = EditImageActivity2.TAB_DEFAULT;
        PagerNavigator navigator = this.activity.getBinding().indicator.navigator;
        if (navigator != null) {
            TabNavigator tabNavigator = (TabNavigator) navigator;
            // The scroll state is recorded only once the navigator has an adapter.
            if (tabNavigator.navigatorAdapter != null) {
                tabNavigator.scrollHelper.scrollState = i;
            }
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int i, float f, int i2) {
        int i3 = EditImageActivity2.TAB_DEFAULT;
        PagerNavigator navigator = this.activity.getBinding().indicator.navigator;
        if (navigator != null) {
            ((TabNavigator) navigator).onPageScrolled(i, f);
        }
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        int i2 = EditImageActivity2.TAB_DEFAULT;
        EditImageActivity2 editImageActivity2 = this.activity;
        PagerNavigator navigator = editImageActivity2.getBinding().indicator.navigator;
        if (navigator != null) {
            ((TabNavigator) navigator).onPageSelected(i);
        }
        // The tool panel's visibility depends only on whether page 1 is selected.
        editImageActivity2.getBinding().toolPanel.setVisibility(i == 1 ? 0 : 4);
    }
}
