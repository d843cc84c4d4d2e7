/*
 * Click listener for FuncActivity1: action 0 closes the activity and any other value asks for
 * storage permission.
 */
package ui.listener;

import android.view.View;

import com.solvovia.tiaoseyxq.category.FuncActivity1;

public final class FuncActivityClickListener implements View.OnClickListener {
    public final int action;
    public final FuncActivity1 activity;

    public FuncActivityClickListener(FuncActivity1 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        int actionId = action;

        FuncActivity1 activityRef;
        switch (actionId) {
            case 0:
                activityRef = activity;
                activityRef.finish();
                break;

            // Every action other than 0 asks for permission, not just 1.
            default:
                activityRef = activity;
                activityRef.requestStoragePermission();
                break;
        }
    }
}
