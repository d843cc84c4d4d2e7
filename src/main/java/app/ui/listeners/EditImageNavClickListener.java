/*
 * Click handler for the image editor's navigation controls. Action 0 sends the click through the
 * activity's back-press dispatcher, so any registered back callbacks run before the default back
 * behaviour. Any other action asks the activity for storage permission.
 */
package app.ui.listeners;

import android.view.View;

import com.solvovia.tiaoseyxq.EditImageActivity2;

public final class EditImageNavClickListener implements View.OnClickListener {
    public final int action;
    public final EditImageActivity2 activity;

    public EditImageNavClickListener(int i, EditImageActivity2 editImageActivity2) {
        this.action = i;
        this.activity = editImageActivity2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        EditImageActivity2 editImageActivity2 = this.activity;
        switch (i) {
            case 0:
                editImageActivity2.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                editImageActivity2.requestStoragePermission();
                return;
        }
    }
}
