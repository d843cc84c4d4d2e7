/*
 * Holds the binding for one color swatch and sends clicks on its root view to the adapter through
 * a ClickDispatcher tagged 2.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemImageBinding;
import app.dialog2.ClickDispatcher;

public final class CredentialColorViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_COLOR = 0;
    public final ItemImageBinding binding;

    public CredentialColorViewHolder(final PreviewAdapter adapter, final ItemImageBinding binding) {
        super(binding.root);
        this.binding = binding;
        binding.root.setOnClickListener(new ClickDispatcher(this, 2, adapter));
    }
}
