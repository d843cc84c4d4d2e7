/*
 * Keeps four views of this screen, which the caller finds and passes in, as final fields.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of activity_tiao_se, bound by BindingFactory index 6.
 */
public final class TiaoSeBinding {
    public final LinearLayoutCompat root;
    public final TextView bottomTitle;
    public final LinearLayout categoryDuibi;
    public final LinearLayoutCompat animateButton;

    /**
     * root and duibiduBt are both LinearLayoutCompat, so their order is not checked. duibiduBt is
     * stored as animateButton.
     */
    public TiaoSeBinding(LinearLayoutCompat root, TextView bottomTitle, LinearLayout categoryDuibi, LinearLayoutCompat duibiduBt) {
        this.root = root;
        this.bottomTitle = bottomTitle;
        this.categoryDuibi = categoryDuibi;
        this.animateButton = duibiduBt;
    }
}
