/*
 * Click listener for OverlayActivity: action 0 closes the activity and any other value asks for
 * storage permission.
 */
package ui.listener;

import android.view.View;

import com.solvovia.tiaoseyxq.category.OverlayActivity;

public final class OverlayActivityClickListener implements View.OnClickListener {
    public final int action;
    public final OverlayActivity activity;

    public OverlayActivityClickListener(OverlayActivity overlayActivity, int action) {
        this.action = action;
        this.activity = overlayActivity;
    }

    @Override public final void onClick(View view) {
        int actionId = action;

        OverlayActivity thisRef;
        switch (actionId) {
            case 0:
                thisRef = activity;
                thisRef.finish();
                break;
            // Any action value other than 0, negative ones included, asks for permission.
            default:
                thisRef = activity;
                thisRef.requestStoragePermission();
                break;
        }

    }
}
