/*
 * Routes clicks on the defog screen to one of three actions chosen by the code passed in with the
 * activity. Code 0 finishes the activity, code 1 opens a one-image gallery picker whose result
 * reaches a PickResultListener built with code 2, and any other code starts a VipManager
 * membership check that reports to a PermissionCallback built with code 4.
 */
package app.effect;

import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.solvovia.tiaoseyxq.category.baidubce.DefogActivity;

import app.camera.CameraHelper;
import app.ui.listeners.PermissionCallback;
import app.ui.listeners.PickResultListener;
import app.ui.listeners.VipManager;
import kotlin.jvm.internal.Intrinsics;

public final class DefogClickListener implements View.OnClickListener {
    // 0 closes the screen, 1 opens the image picker, anything else runs the VIP check
    public final int action;
    public final DefogActivity activity;

    /**
     * The action is never validated: codes other than 0 and 1 fall through to the membership
     * check.
     */
    public DefogClickListener(DefogActivity defogActivity, int i) {
        this.action = i;
        this.activity = defogActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        DefogActivity defogActivity = this.activity;
        switch (currentAction) {
            case 0:
                // Throws before finish if the activity field is null, rather than failing later
                // inside finish.
                Intrinsics.checkNotNullParameter(defogActivity, "this$0");
                defogActivity.finish();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(defogActivity, "this$0");
                // One image only and no camera tile in the grid; the picked result is handled by
                // the listener tagged 2, the value that sets this screen apart from the contrast
                // and tint ones.
                PictureSelector.create(defogActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(CameraHelper.imageEngine).setSelectionMode(SelectModeConfig.SINGLE).isDisplayCamera(false).forResult(new PickResultListener(defogActivity, 2));
                break;
            default:
                Intrinsics.checkNotNullParameter(defogActivity, "this$0");
                // The result of the membership check is handled entirely by the callback built
                // with code 4.
                VipManager.instance.checkVip(new PermissionCallback(defogActivity, 4));
                break;
        }
    }
}
