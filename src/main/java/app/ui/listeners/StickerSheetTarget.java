package app.ui.listeners;

import com.solvovia.tiaoseyxq.EditImageActivity2;

/**
 * Wraps the editing activity. The tab click handler sets it as the sticker sheet's listener.
 */
public final class StickerSheetTarget {
    public final EditImageActivity2 activity;

    public StickerSheetTarget(EditImageActivity2 editImageActivity2) {
        this.activity = editImageActivity2;
    }
}
