package viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

/** Views of activity_feedback (FeedbackActivity). */
public final class BindingHolder {
    public final View root;
    public final AppCompatEditText input;

    public BindingHolder(View root) {
        this.root = root;
        this.input = root.findViewById(com.solvovia.tiaoseyxq.R.id.input);
    }
}
