/*
 * Keeps the editor's page indicator in step with its view pager by passing every scroll-state,
 * scroll-offset and selection event to it unchanged. Page selection also sets the seek bar's
 * visibility. On other pages the bar is made INVISIBLE rather than GONE, so its layout space stays
 * reserved and the views around it don't move when pages change.
 */
package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.solvovia.tiaoseyxq.EditImageActivity2;
import android.view.View;

public final class EditImagePageListener extends ViewPager2.OnPageChangeCallback {
    public final EditImageActivity2 activity;

    public EditImagePageListener(EditImageActivity2 editImageActivity2) {
        this.activity = editImageActivity2;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrollStateChanged(int i) {
        this.activity.getBinding().indicator.onPageScrollStateChanged(i);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageScrolled(int i, float f, int i2) {
        this.activity.getBinding().indicator.onPageScrolled(i, f, i2);
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int i) {
        EditImageActivity2 editImageActivity2 = this.activity;
        editImageActivity2.getBinding().indicator.onPageSelected(i);
        // The tool panel (the seek bar) shows only on page 0, the colour-adjustment tools.
        editImageActivity2.getBinding().seekBar.setVisibility(i == 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
