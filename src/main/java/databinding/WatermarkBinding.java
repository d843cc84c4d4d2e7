/*
 * Keeps the watermark screen's views, which the caller passes in, as final fields: a pager, a
 * photo editor view, a title and buttons. The constructor only stores them.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Views of activity_watermark, bound by BindingFactory index 16.
 */
public final class WatermarkBinding {
    public final LinearLayoutCompat root;
    public final ImageView backButton;
    public final ViewPager2 viewPager;
    public final PhotoEditorView photoEditorView;
    public final TextView saveButton;
    public final TextView titleText;

    /**
     * saveTv and titleTv are both TextView, so swapping them compiles but binds the save action to
     * the title. pagerVp is stored as viewPager.
     */
    public WatermarkBinding(LinearLayoutCompat root, ImageView backIv, ViewPager2 pagerVp, PhotoEditorView photoEditorView, TextView saveTv, TextView titleTv) {
        this.root = root;
        this.backButton = backIv;
        this.viewPager = pagerVp;
        this.photoEditorView = photoEditorView;
        this.saveButton = saveTv;
        this.titleText = titleTv;
    }
}
