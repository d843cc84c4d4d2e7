package app.ui.listeners;

import android.view.View;

import com.solvovia.tiaoseyxq.EditImageActivity2;
import app.dialog.DialogBuilder;

/**
 * Position 3 is not a pager page. It opens the colour dialog, which is built on the first click
 * and reused after that. Other positions switch pages without a scroll animation.
 */
public final class EditImageTabClickListener implements View.OnClickListener {
    public final EditImageActivity2 activity;
    public final int position;

    public EditImageTabClickListener(int i, EditImageActivity2 editImageActivity2) {
        this.position = i;
        this.activity = editImageActivity2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditImageActivity2 editImageActivity2 = this.activity;
        int i = this.position;
        if (i != 3) {
            int i2 = EditImageActivity2.TAB_DEFAULT;
            editImageActivity2.getBinding().viewPager.setCurrentItem(i, false);
        } else {
            if (editImageActivity2.colorDialogFragment == null) {
                DialogBuilder dialogBuilder = new DialogBuilder();
                dialogBuilder.listener = new ActivityRef(editImageActivity2);
                editImageActivity2.colorDialogFragment = dialogBuilder;
            }
            androidx.fragment.app.DialogFragment dialogFragment = editImageActivity2.colorDialogFragment;
            if (dialogFragment != null) {
                dialogFragment.show(editImageActivity2.getSupportFragmentManager(), "StickerDialogFragment");
            }
        }
    }
}
