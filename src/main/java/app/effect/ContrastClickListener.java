/*
 * Handles clicks on the contrast screen, with the behaviour fixed by the action code given at
 * construction, so each button gets its own instance bound to the same activity. A click either
 * finishes the activity, opens a gallery picker whose result goes to a PickResultListener built
 * with code 1, or asks VipManager to check membership through a PermissionCallback built with code
 * 3.
 */
package app.effect;

import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity;

import app.camera.CameraHelper;
import app.ui.listeners.PermissionCallback;
import app.ui.listeners.PickResultListener;
import app.ui.listeners.VipManager;
import kotlin.jvm.internal.Intrinsics;

public final class ContrastClickListener implements View.OnClickListener {

    // 0 closes the screen, 1 opens the image picker, anything else runs the VIP check
    public final int action;
    public final ContrastActivity activity;

    /**
     * Any int is accepted: only 0 and 1 have their own branch, and every other value takes the VIP
     * branch.
     */
    public ContrastClickListener(ContrastActivity contrastActivity, int i) {
        this.action = i;
        this.activity = contrastActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        ContrastActivity contrastActivity = this.activity;
        switch (currentAction) {
            case 0:
                // The Kotlin intrinsic throws if the stored activity is null, so finish is never
                // reached with a null reference.
                Intrinsics.checkNotNullParameter(contrastActivity, "this$0");
                contrastActivity.finish();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(contrastActivity, "this$0");
                // Single selection plus isDisplayCamera(false) limits the picker to one existing
                // image, and thumbnails load through the shared CameraHelper.imageEngine.
                PictureSelector.create(contrastActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(CameraHelper.imageEngine).setSelectionMode(SelectModeConfig.SINGLE).isDisplayCamera(false).forResult(new PickResultListener(contrastActivity, 1));
                break;
            default:
                Intrinsics.checkNotNullParameter(contrastActivity, "this$0");
                // Only the callback's code (3 here) differs from the defog and tint listeners;
                // everything after the check happens inside PermissionCallback.
                VipManager.instance.checkVip(new PermissionCallback(contrastActivity, 3));
                break;
        }
    }
}
