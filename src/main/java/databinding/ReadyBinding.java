package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_ready, bound by BindingFactory index 14.
 */
public final class ReadyBinding {
    public final ConstraintLayout root;

    public ReadyBinding(ConstraintLayout root) {
        this.root = root;
    }
}
