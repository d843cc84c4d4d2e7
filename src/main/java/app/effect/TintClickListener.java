/*
 * Dispatches clicks on the tint screen by the action code fixed at construction, with every
 * instance sharing one activity reference. Code 0 finishes the activity, code 1 opens a
 * single-image gallery picker without a camera entry whose result goes to a PickResultListener
 * built with code 3, and any other code runs the VipManager check with a PermissionCallback built
 * with code 5.
 */
package app.effect;

import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity;

import app.camera.CameraHelper;
import app.ui.listeners.PermissionCallback;
import app.ui.listeners.PickResultListener;
import app.ui.listeners.VipManager;
import kotlin.jvm.internal.Intrinsics;

public final class TintClickListener implements View.OnClickListener {

    // 0 closes the screen, 1 opens the image picker, anything else runs the VIP check
    public final int action;
    public final TintActivity activity;

    /**
     * Stores the activity reference and the code. Nothing restricts the code, so any value other
     * than 0 or 1 selects the membership check.
     */
    public TintClickListener(TintActivity tintActivity, int i) {
        this.action = i;
        this.activity = tintActivity;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = this.action;
        TintActivity tintActivity = this.activity;
        switch (currentAction) {
            case 0:
                // Null check on the activity reference; it throws before finish is called.
                Intrinsics.checkNotNullParameter(tintActivity, "this$0");
                tintActivity.finish();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(tintActivity, "this$0");
                // The same picker chain as the other effect screens; only the listener code 3
                // differs, so results can be told apart.
                PictureSelector.create(tintActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(CameraHelper.imageEngine).setSelectionMode(SelectModeConfig.SINGLE).isDisplayCamera(false).forResult(new PickResultListener(tintActivity, 3));
                break;
            default:
                Intrinsics.checkNotNullParameter(tintActivity, "this$0");
                // This screen passes code 5 to the callback; what follows the check is decided
                // there.
                VipManager.instance.checkVip(new PermissionCallback(tintActivity, 5));
                break;
        }
    }
}
