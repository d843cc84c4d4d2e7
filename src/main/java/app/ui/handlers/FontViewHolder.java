/*
 * Holder for one font row whose root TextView is both the item view and the bound content. Taps go
 * to a ClickDispatcher built from the adapter, code 3 and this holder.
 */
package app.ui.handlers;

import android.widget.TextView;

import app.databinding.SingleViewBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.ClickDispatcher;

public final class FontViewHolder extends RecyclerView.ViewHolder {
   public static final int VIEW_TYPE = 0;
   public final SingleViewBinding binding;

   public FontViewHolder(StyleAdapter adapter, SingleViewBinding binding) {
      super((TextView) binding.root);
      this.binding = binding;
      ((TextView) binding.root).setOnClickListener(new ClickDispatcher(adapter, 3, this));
   }
}
