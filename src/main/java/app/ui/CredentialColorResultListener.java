/*
 * Handles the outcome of a background-color choice. A result of 1 paints the activity's image view
 * with the stored color, and any other value opens the VIP screen instead.
 */
package app.ui;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.solvovia.tiaoseyxq.VipActivity;
import com.solvovia.tiaoseyxq.category.segment.CredentialActivity;

import app.effect.ResultCallback;

public final class CredentialColorResultListener implements ResultCallback {
    public final CredentialActivity activity;
    public final int color;

    public CredentialColorResultListener(CredentialActivity activity, int color) {
        this.activity = activity;
        this.color = color;
    }

    @Override
    public final void onResult(Object obj) {
        // Any Number is accepted; for example, 1 and 1L both count as allowed.
        int intValue = ((Number) obj).intValue();
        CredentialActivity activity = this.activity;
        if (intValue == 1) {
            View view = activity.getBinding().imageView;
            // The field holds a color resource id, so it is resolved to an ARGB value first.
            int color2 = ContextCompat.getColor(activity, this.color);
            view.setBackgroundColor(color2);
            return;
        }
        VipActivity.Companion.start(activity);
    }
}
