package app.ui.listeners;

import android.view.View;

import com.solvovia.tiaoseyxq.EditImageActivity2;
import app.dialog.StickerSheetFragment;

/**
 * Position 3 is not a pager page. It opens the sticker sheet, which is built on the first click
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
            editImageActivity2.getBinding().viewPager.setCurrentItem(i, false);
        } else {
            if (editImageActivity2.stickerSheet == null) {
                StickerSheetFragment stickerSheet = new StickerSheetFragment();
                stickerSheet.listener = new StickerSheetTarget(editImageActivity2);
                editImageActivity2.stickerSheet = stickerSheet;
            }
            androidx.fragment.app.DialogFragment dialogFragment = editImageActivity2.stickerSheet;
            if (dialogFragment != null) {
                dialogFragment.show(editImageActivity2.getSupportFragmentManager(), "StickerDialogFragment");
            }
        }
    }
}
