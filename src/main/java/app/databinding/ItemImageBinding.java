package app.databinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of the single-image rows whose root is the image: item_banner (ImageBannerAdapter),
 * item_color (PreviewAdapter) and item_text_color (StyleAdapter).
 */
public final class ItemImageBinding {
    public final ShapeableImageView root;
    public final ShapeableImageView image;

    public ItemImageBinding(ShapeableImageView root, ShapeableImageView image) {
        this.root = root;
        this.image = image;
    }
}
