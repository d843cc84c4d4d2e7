package app.ui.handlers;

import android.app.Activity;

import com.solvovia.tiaoseyxq.EditImageActivity2;
import com.solvovia.tiaoseyxq.category.watermark.WatermarkActivity;

import ja.burhanrashid52.photoeditor.PhotoEditor;

/**
 * A screen that takes the stickers tapped in a StickerFragment (WatermarkActivity).
 */
public interface StickerHost {
    /** The editor of a page's screen: EditImageActivity2 or WatermarkActivity. */
    static PhotoEditor editorOf(Activity activity) {
        return activity instanceof EditImageActivity2 ? ((EditImageActivity2) activity).photoEditor : ((WatermarkActivity) activity).photoEditor;
    }
}
