/*
 * Keeps the views handed over by the caller as final fields. These are the same fields, with the
 * same constructor shape, as Func1Binding.
 */
package databinding;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of activity_overlay, bound by BindingFactory index 10.
 */
public final class OverlayBinding {
    public final LinearLayoutCompat root;
    public final ImageView backButton;
    public final SeekBar seekBar;
    public final ImageView imageView;
    public final TextView saveButton;

    /**
     * backIv and resultIv are both ImageView, so swapping them compiles. progressSb is stored as
     * seekBar.
     */
    public OverlayBinding(LinearLayoutCompat root, ImageView backIv, SeekBar progressSb, ImageView resultIv, TextView saveTv) {
        this.root = root;
        this.backButton = backIv;
        this.seekBar = progressSb;
        this.imageView = resultIv;
        this.saveButton = saveTv;
    }
}
