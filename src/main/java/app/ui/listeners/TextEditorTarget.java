package app.ui.listeners;

import android.view.View;

import com.solvovia.tiaoseyxq.EditImageActivity2;

/**
 * The text being edited: the editing activity and the text's view, both fixed at construction.
 */
public final class TextEditorTarget {
    public final EditImageActivity2 activity;
    public final View view;

    public TextEditorTarget(EditImageActivity2 editImageActivity2, View view) {
        this.activity = editImageActivity2;
        this.view = view;
    }
}
