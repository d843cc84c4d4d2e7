package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewpager2.widget.ViewPager2;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of activity_edit_image_2, bound by BindingFactory index 1.
 */
public final class EditImage2Binding {
    public final LinearLayout root;
    public final ImageView backButton;
    public final ImageView compareButton;
    public final ViewPager2 viewPager;
    public final MagicIndicator indicator;
    /** The unedited picture. */
    public final ImageView originalImage;
    public final PhotoEditorView photoEditorView;
    public final ImageView saveButton;
    /** Shown only on page 0, the colour tools. */
    public final SeekBar seekBar;

    /**
     * Inflates activity_edit_image_2 and binds it as BindingFactory index 1 does. The inflater must
     * be the EditImageActivity2's own (its context is that activity).
     */
    public static EditImage2Binding inflate(LayoutInflater inflater) {
        return (EditImage2Binding) new BindingFactory((ViewModelStoreOwner) inflater.getContext(), 1).invoke();
    }

    public EditImage2Binding(LinearLayout root, ImageView backIv, ImageView compareIv, ViewPager2 functionVp, MagicIndicator indicator, ImageView originalIv, PhotoEditorView photoEditorView, ImageView saveIv, SeekBar seekBar) {
        this.root = root;
        this.backButton = backIv;
        this.compareButton = compareIv;
        this.viewPager = functionVp;
        this.indicator = indicator;
        this.originalImage = originalIv;
        this.photoEditorView = photoEditorView;
        this.saveButton = saveIv;
        this.seekBar = seekBar;
    }
}
