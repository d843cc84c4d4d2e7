/*
 * Wraps one inflated plan row and sets a ClickDispatcher, built from this holder, 1 and the
 * adapter, as the row's click listener.
 */
package app.dialog2;

import androidx.recyclerview.widget.RecyclerView;
import databinding.ItemVipTypeBinding;

public final class VipViewHolder extends RecyclerView.ViewHolder {
    public static final int INITIAL_INDEX = 0;
    public final ItemVipTypeBinding binding;

    public VipViewHolder(VipTypeAdapter adapter, ItemVipTypeBinding binding) {
        super(binding.root);
        this.binding = binding;
        this.itemView.setOnClickListener(new ClickDispatcher(this, 1, adapter));
    }
}
