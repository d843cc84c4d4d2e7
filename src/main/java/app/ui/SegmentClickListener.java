/*
 * Routes clicks on SegmentActivity's controls by the type the listener was built with. Type 0
 * closes the activity and 1 opens a single-image gallery picker. Any other value goes through the
 * VIP check with a PermissionCallback of kind 6.
 */
package app.ui;

import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.solvovia.tiaoseyxq.category.segment.SegmentActivity;

import app.camera.CameraHelper;
import app.ui.listeners.PermissionCallback;
import app.ui.listeners.PickResultListener;
import app.ui.listeners.VipManager;

public final class SegmentClickListener implements View.OnClickListener {
    public final int type;
    public final SegmentActivity activity;

    public SegmentClickListener(SegmentActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = type;
        SegmentActivity activity = this.activity;
        switch (id) {
            case 0:
                activity.finish();
                return;

            case 1:
                // The camera tile is hidden and only one image may be chosen. The picked result
                // goes to a PickResultListener tagged 4.
                PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setImageEngine(CameraHelper.imageEngine).setSelectionMode(SelectModeConfig.SINGLE).isDisplayCamera(false).forResult(new PickResultListener(activity, 4));
                return;

            // Any type other than 0 or 1 lands here, not just 2.
            default:
                VipManager.instance.checkVip(new PermissionCallback(activity, 6));
                return;
        }
    }
}
