/*
 * Holds one banner page's view binding, with the binding's root as the holder's item view.
 */
package app.dialog2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemImageBinding;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public final ItemImageBinding binding;

    public BannerViewHolder(ItemImageBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
