/*
 * Catches back on the photo editor and shows a confirm dialog; the exit button goes to
 * DialogButtonClickListener kind 1, and cancel only closes the dialog.
 */
package app.ui.listeners;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.solvovia.tiaoseyxq.EditImageActivity2;

/** Back on the photo editor asks before leaving, since unsaved edits are lost. */
public final class ConfirmExitCallback extends OnBackPressedCallback {
    public final EditImageActivity2 activity;

    public ConfirmExitCallback(EditImageActivity2 activity) {
        // Enabled from construction, so every back press opens the dialog instead of leaving the
        // screen.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        new AlertDialog.Builder(activity).setMessage("图片还未保存，确定退出吗？")
                .setPositiveButton("退出", new DialogButtonClickListener(1, activity))
                .setNegativeButton("取消", null).show();
    }
}
