package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of activity_contrast, bound by BindingFactory index 11; activity_defog and
 * activity_tint have the same views (DefogBinding, TintBinding).
 */
public class ContrastBinding {
    public final LinearLayout root;
    public final TextView selectButton;
    public final ImageView backButton;
    public final ImageView compareButton;
    /** Shown while a request is in flight. */
    public final LinearLayoutCompat loadingView;
    public final ImageView imageView;
    public final TextView saveButton;

    public ContrastBinding(LinearLayout root, TextView albumTv, ImageView backIv, ImageView compareIv, LinearLayoutCompat progressPb, ImageView resultIv, TextView saveTv) {
        this.root = root;
        this.selectButton = albumTv;
        this.backButton = backIv;
        this.compareButton = compareIv;
        this.loadingView = progressPb;
        this.imageView = resultIv;
        this.saveButton = saveTv;
    }
}
