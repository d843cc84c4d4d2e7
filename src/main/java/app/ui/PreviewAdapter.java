/*
 * Feeds a RecyclerView one of three kinds of item, chosen once by the type field. The kinds are
 * color swatches from a fixed list of color resources, or sticker images loaded by URL for one of
 * two fragments. getItemCount, onCreateViewHolder and onBindViewHolder each switch on the same
 * type. Because of this, the holder built for a row always matches the cast made when it is bound.
 * The viewType argument is ignored, so every row of one adapter uses one layout.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemImageBinding;
import app.dialog.StickerSheetFragment;
import app.dialog.StickerSheetViewHolder;
import app.ui.handlers.StickerFragment;
import app.ui.handlers.StickerViewHolder;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.solvovia.tiaoseyxq.R;

import java.util.ArrayList;

/**
 * The type decides what source must hold: TYPE_COLOR needs a list of color resource ids, 1 a
 * StickerSheetFragment, and any other value a StickerFragment. A mismatched pair fails with a
 * ClassCastException at count or bind time.
 */
public final class PreviewAdapter extends RecyclerView.Adapter {
    /**
     * Set at construction and never changed, so the adapter cannot switch modes.
     */
    public final int type;
    public final Object source;

    /**
     * Used for the sticker modes. The fragment supplies the context for image loading and must be
     * attached when rows bind, because requireContext throws otherwise.
     */
    public PreviewAdapter(final Fragment source, final int type) {
        super();
        this.type = type;
        this.source = source;
    }

    /**
     * Builds the color mode with eight swatches in this order. Position 0 is white, 1 is black and
     * 7 is yellow.
     */
    public PreviewAdapter() {
        super();
        type = CredentialColorViewHolder.TYPE_COLOR;
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(R.color.white);
        colors.add(R.color.black);
        colors.add(R.color.blue_color_picker);
        colors.add(R.color.red_color_picker);
        colors.add(R.color.brown_color_picker);
        colors.add(R.color.orange_color_picker);
        colors.add(R.color.sky_blue_color_picker);
        colors.add(R.color.yellow_color_picker);
        source = colors;
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case CredentialColorViewHolder.TYPE_COLOR:
                return ((ArrayList<?>) source).size();
            // A fixed count, so StickerSheetFragment.URLS and StickerFragment.STICKER_URLS need at
            // least 20 entries, or binding throws ArrayIndexOutOfBoundsException.
            case 1:
                return 20;
            default:
                return 20;
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        switch (type) {
            case CredentialColorViewHolder.TYPE_COLOR:
                CredentialColorViewHolder colorViewHolder = (CredentialColorViewHolder) holder;
                // The list stores resource ids, not colors. For example, position 1 gives the id
                // for black, which getColor then turns into its ARGB value using the item's
                // context.
                Object listItem = ((ArrayList<?>) source).get(position);
                int intValue = ((Number) listItem).intValue();
                Context context = colorViewHolder.itemView.getContext();
                int color = ContextCompat.getColor(context, intValue);
                colorViewHolder.binding.image.setBackgroundColor(color);
                return;
            case 1:
                StickerSheetViewHolder dialogViewHolder = (StickerSheetViewHolder) holder;
                // The row position indexes the static URL array directly, and Glide loads the
                // image asynchronously into the holder's view.
                Glide.with(((StickerSheetFragment) source).requireContext()).asDrawable().load(Uri.parse(StickerSheetFragment.URLS[position])).into(dialogViewHolder.imageView);
                return;
            default:
                StickerViewHolder stickerViewHolder = (StickerViewHolder) holder;
                Glide.with(((StickerFragment) source).requireContext()).asDrawable().load(Uri.parse(StickerFragment.STICKER_URLS[position])).into(stickerViewHolder.imageView);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (type) {
            case CredentialColorViewHolder.TYPE_COLOR:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
                // A null inflated view fails at once with the message rootView.
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                // The root of item_color must be a ShapeableImageView, because it serves as both
                // the binding root and the image; any other root fails this cast.
                ShapeableImageView shapeableImageView = (ShapeableImageView) view;
                ItemImageBinding binding = new ItemImageBinding(shapeableImageView, shapeableImageView);
                return new CredentialColorViewHolder(this, binding);
            case 1:
                // Both sticker modes inflate item_sticker but wrap it in different holders, which
                // onBindViewHolder then casts back.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
                return new StickerSheetViewHolder(this, inflate);
            default:
                View stickerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sticker, parent, false);
                return new StickerViewHolder(this, stickerView);
        }
    }
}
