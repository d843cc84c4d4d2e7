package app.ui.listeners;

import com.solvovia.tiaoseyxq.EditImageActivity2;

/**
 * Wraps the editing activity. The tab click handler sets it as the colour dialog builder's
 * listener.
 */
public final class ActivityRef {
    public final EditImageActivity2 activity;

    public ActivityRef(EditImageActivity2 editImageActivity2) {
        this.activity = editImageActivity2;
    }
}
