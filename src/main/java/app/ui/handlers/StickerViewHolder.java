/*
 * ViewHolder for one sticker cell. It keeps the cell's imgSticker ImageView for binding and routes
 * taps on the whole item to the StickerFragment behind the adapter.
 */
package app.ui.handlers;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvovia.tiaoseyxq.R;

import app.ui.PreviewAdapter;
import app.dialog2.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class StickerViewHolder extends RecyclerView.ViewHolder {
   public static final int VIEW_TYPE = 0;
   public final ImageView imageView;

   /**
    * adapter.source must be a StickerFragment; item clicks go to it through ClickDispatcher with
    * code 4 and this holder.
    */
   public StickerViewHolder(PreviewAdapter adapter, View itemView) {
      super(itemView);
      // Fails here, before any cast, if the item layout has no imgSticker view.
      View stickerView = itemView.findViewById(R.id.imgSticker);
      Intrinsics.checkNotNullExpressionValue(stickerView, "itemView.findViewById(R.id.imgSticker)");
      this.imageView = (ImageView)stickerView;
      StickerFragment fragment = (StickerFragment)adapter.source;
      itemView.setOnClickListener(new ClickDispatcher(fragment, 4, this));
   }
}
