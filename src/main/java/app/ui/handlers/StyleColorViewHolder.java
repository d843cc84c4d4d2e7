/*
 * StyleAdapter's row holder built on an ItemImageBinding; a tap anywhere on the row's root view
 * reaches the adapter through a ClickDispatcher that carries this holder.
 */
package app.ui.handlers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemImageBinding;
import app.dialog2.ClickDispatcher;

public final class StyleColorViewHolder extends RecyclerView.ViewHolder {
   public static final int VIEW_TYPE = 0;
   public final ItemImageBinding binding;

   public StyleColorViewHolder(StyleAdapter adapter, ItemImageBinding binding) {
      super(binding.root);
      this.binding = binding;
      View root = binding.root;
      // Clicks go to the adapter through ClickDispatcher with code 5 and this holder.
      root.setOnClickListener(new ClickDispatcher(adapter, 5, this));
   }
}
