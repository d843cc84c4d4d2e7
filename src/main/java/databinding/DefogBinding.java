package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of activity_defog, bound by BindingFactory index 12: the same as ContrastBinding.
 */
public final class DefogBinding extends ContrastBinding {
    public DefogBinding(LinearLayout root, TextView albumTv, ImageView backIv, ImageView compareIv, LinearLayoutCompat progressPb, ImageView resultIv, TextView saveTv) {
        super(root, albumTv, backIv, compareIv, progressPb, resultIv, saveTv);
    }
}
