package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of activity_tint, bound by BindingFactory index 13: the same as ContrastBinding.
 */
public final class TintBinding extends ContrastBinding {
    public TintBinding(LinearLayout root, TextView albumTv, ImageView backIv, ImageView compareIv, LinearLayoutCompat progressPb, ImageView resultIv, TextView saveTv) {
        super(root, albumTv, backIv, compareIv, progressPb, resultIv, saveTv);
    }
}
