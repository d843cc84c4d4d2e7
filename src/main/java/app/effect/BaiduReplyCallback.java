/*
 * Takes the text of a Baidu image reply, which may arrive off the main thread. By action it casts
 * host to the matching screen and posts a UiTask with that text to the screen's UI thread, using
 * UiTask kind 4 for contrast, 5 for defog and 6 for tint.
 */
package app.effect;

import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity;
import com.solvovia.tiaoseyxq.category.baidubce.DefogActivity;
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity;

import tasks.UiTask;
import kotlin.jvm.internal.Intrinsics;

/** Hands a Baidu image reply to its screen's UI thread. */
public final class BaiduReplyCallback implements ResultCallback {

    // selects the host activity: 0 contrast, 1 defog, anything else tint
    public final int action;
    /**
     * This must be the activity that action names, or the cast in onResult throws
     * ClassCastException.
     */
    public final androidx.appcompat.app.AppCompatActivity host;

    public BaiduReplyCallback(androidx.appcompat.app.AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onResult(Object t) {
        int currentAction = this.action;
        androidx.appcompat.app.AppCompatActivity context = this.host;
        switch (currentAction) {
            case 0:
                ContrastActivity contrastActivity = (ContrastActivity) context;
                // The result is cast to String; the reply body and a failure's text are both
                // Strings.
                String str = (String) t;
                // Throws if host is null, before any UI task is queued.
                Intrinsics.checkNotNullParameter(contrastActivity, "this$0");
                // runOnUiThread runs the task at once when already on the UI thread, and otherwise
                // posts it.
                contrastActivity.runOnUiThread(new UiTask(contrastActivity, 4, str));
                break;
            case 1:
                DefogActivity defogActivity = (DefogActivity) context;
                String str2 = (String) t;
                Intrinsics.checkNotNullParameter(defogActivity, "this$0");
                defogActivity.runOnUiThread(new UiTask(defogActivity, 5, str2));
                break;
            default:
                TintActivity tintActivity = (TintActivity) context;
                String str3 = (String) t;
                Intrinsics.checkNotNullParameter(tintActivity, "this$0");
                tintActivity.runOnUiThread(new UiTask(tintActivity, 6, str3));
                break;
        }
    }
}
