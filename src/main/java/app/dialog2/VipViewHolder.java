package app.dialog2;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The root must be a LinearLayoutCompat; its selected state marks the chosen plan.
 */
public final class VipViewHolder extends RecyclerView.ViewHolder {
    public static final int INITIAL_INDEX = 0;
    public final androidx.fragment.app.g_2 binding;

    public VipViewHolder(VipTypeAdapter adapter, androidx.fragment.app.g_2 binding) {
        super((LinearLayoutCompat) binding.a);
        this.binding = binding;
        // The listener is set once per holder, not on each bind.
        this.itemView.setOnClickListener(new ClickDispatcher(this, 1, adapter));
    }
}
