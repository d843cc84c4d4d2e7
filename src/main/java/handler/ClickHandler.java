package handler;

import android.view.View;

import com.solvovia.tiaoseyxq.category.adjust.AlbumActivity;

import app.ui.listeners.PermissionCallback;
import app.ui.listeners.VipManager;
import effect.FilterEffect;

/**
 * AlbumActivity's buttons, told apart by the clicked view: back leaves, save runs the VIP check
 * before saving, and the panel's close and confirm buttons put the panel away.
 */
public final class ClickHandler implements View.OnClickListener {
    public final AlbumActivity activity;

    public ClickHandler(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FilterEffect panel = (FilterEffect) activity.currentFragment();
        if (view == activity.backButton) {
            activity.finish();
        } else if (view == activity.saveText) {
            VipManager.instance.checkVip(new PermissionCallback(activity, 2));
        } else if (view == activity.closeButton) {
            panel.doFinishAction();
        } else {
            panel.doSaveAction();
        }
    }
}
