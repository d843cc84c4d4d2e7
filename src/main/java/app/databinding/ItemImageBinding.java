package app.databinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the single-image rows whose root is the image: item_banner (layout 0, ImageBannerAdapter),
 * item_color (1, PreviewAdapter) and item_text_color (2, StyleAdapter).
 */
public final class ItemImageBinding {
    public final ShapeableImageView root;
    public final ShapeableImageView image;

    public ItemImageBinding(ShapeableImageView root, ShapeableImageView image, int layout) {
        this.root = root;
        this.image = image;
    }
}
