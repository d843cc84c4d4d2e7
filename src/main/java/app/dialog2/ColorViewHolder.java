/*
 * Holds one palette item: it caches the color_picker_view child as the swatch to paint and sets a
 * ClickDispatcher, built from the adapter, 0 and this holder, as the item's click listener.
 */
package app.dialog2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvovia.tiaoseyxq.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final View colorView;

    public ColorViewHolder(ColorPickerAdapter adapter, View itemView) {
        super(itemView);
        View findViewById = itemView.findViewById(R.id.color_picker_view);
        this.colorView = findViewById;
        itemView.setOnClickListener(new ClickDispatcher(adapter, 0, this));
    }
}
