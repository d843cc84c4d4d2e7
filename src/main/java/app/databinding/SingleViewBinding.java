package app.databinding;

import android.view.View;

/**
 * Views of a layout whose only view is its root: fragment_sticker (a RecyclerView) and item_font
 * (a TextView). root and content are the same view.
 */
public final class SingleViewBinding {
    public final View root;
    public final View content;

    public SingleViewBinding(View root, View content) {
        this.root = root;
        this.content = content;
    }
}
