/*
 * Click handler for the feedback screen: kind 0 closes the activity, and any other kind checks the
 * feedback text field. Empty input shows a short toast and leaves the screen open. Non-empty input
 * shows a long success toast and finishes the activity, and this code has no send step.
 */
package app.dialog;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.solvovia.tiaoseyxq.protocol.FeedbackActivity;

import databinding.FeedbackBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackClickListener(FeedbackActivity feedbackActivity, int kind) {
        this.kind = kind;
        this.activity = feedbackActivity;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        FeedbackActivity feedbackActivity = this.activity;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                feedbackActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                FeedbackBinding binding = feedbackActivity.binding;
                // If the activity's binding is still null, this throws instead of reading the
                // input field.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CharSequence text2 = ((AppCompatEditText) binding.input).getText();
                boolean z = true;
                // Null text and zero length both count as empty. Whitespace-only text counts as
                // content: "  " has length 2 and is accepted.
                if (text2 != null && text2.length() != 0) {
                    z = false;
                }
                if (z) {
                    Toast.makeText(feedbackActivity, "内容为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(feedbackActivity, "提交成功，感谢您的反馈", Toast.LENGTH_LONG).show();
                feedbackActivity.finish();
                return;
        }
    }
}
