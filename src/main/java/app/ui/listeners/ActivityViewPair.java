package app.ui.listeners;

import android.view.View;

import com.solvovia.tiaoseyxq.EditImageActivity2;

/**
 * Plain pair of the editing activity and a view, both fixed at construction.
 */
public final class ActivityViewPair {
    public final EditImageActivity2 activity;
    public final View view;

    public ActivityViewPair(EditImageActivity2 editImageActivity2, View view) {
        this.activity = editImageActivity2;
        this.view = view;
    }
}
