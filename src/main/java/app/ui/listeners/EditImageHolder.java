package app.ui.listeners;

import com.solvovia.tiaoseyxq.EditImageActivity2;

import support.BaseCallback;

/**
 * Carries the editing activity for BaseCallback and adds no behaviour of its own.
 */
public final class EditImageHolder extends BaseCallback {
    public final EditImageActivity2 activity;

    public EditImageHolder(EditImageActivity2 editImageActivity2) {
        super();
        this.activity = editImageActivity2;
    }
}
