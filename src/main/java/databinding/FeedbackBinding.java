/*
 * Wraps an inflated feedback root and looks up its text input by id once, in the constructor.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/** Views of activity_feedback (FeedbackActivity). */
public final class FeedbackBinding {
    public final View root;
    public final AppCompatEditText input;

    public FeedbackBinding(View root) {
        this.root = root;
        // findViewById gives null when no view has this id, so input would then stay null.
        this.input = root.findViewById(com.solvovia.tiaoseyxq.R.id.input);
    }
}
