package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of activity_launcher, bound by BindingFactory index 2.
 */
public final class LauncherBinding {
    /** The ad SDK shows its splash view in the root. */
    public final ConstraintLayout root;

    public LauncherBinding(ConstraintLayout root) {
        this.root = root;
    }
}
