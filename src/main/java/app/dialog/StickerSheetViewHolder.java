/*
 * Binds one sticker cell. It looks up the image view and routes taps, together with this holder,
 * to ClickDispatcher kind 6 for the adapter's source.
 */
package app.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.ClickDispatcher;
import app.ui.PreviewAdapter;

import com.solvovia.tiaoseyxq.R;

/**
 * One sticker of the sticker sheet; adapter.source is the StickerSheetFragment.
 */
public final class StickerSheetViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public StickerSheetViewHolder(PreviewAdapter adapter, View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imgSticker);
        // The listener is attached once, when the holder is created, and stays across rebinds of a
        // recycled holder.
        itemView.setOnClickListener(new ClickDispatcher(adapter.source, 6, this));
    }
}
