/*
 * Supplies a RecyclerView with a fixed palette of twelve colors, one swatch per item. The palette
 * is resolved once in the constructor, so its order fixes each color's position.
 * onCreateViewHolder builds ColorViewHolder items from item_color_picker, and onBindViewHolder
 * paints each one's swatch by position.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovia.tiaoseyxq.R;

import java.util.ArrayList;
import java.util.List;

public final class ColorPickerAdapter extends RecyclerView.Adapter {
    public ColorPickListener listener;
    public LayoutInflater mInflater;
    public final List<Integer> colors;

    public ColorPickerAdapter(Context context) {
        // Colors are resolved against the given context now and stored as ints, so later theme
        // changes do not alter them; list order is the on-screen order.
        ArrayList list = new ArrayList<>();
        list.add(Integer.valueOf(ContextCompat.getColor(context, R.color.white)));
        list.add(Integer.valueOf(ContextCompat.getColor(context, R.color.black)));
        list.add(Integer.valueOf(ContextCompat.getColor(context, R.color.blue_color_picker)));
        list.add(Integer.valueOf(ContextCompat.getColor(context, R.color.brown_color_picker)));
        list.add(Integer.valueOf(ContextCompat.getColor(context, R.color.green_color_picker)));
        list.add(Integer.valueOf(ContextCompat.getColor(context, R.color.orange_color_picker)));
        list.add(Integer.valueOf(ContextCompat.getColor(context, R.color.red_color_picker)));
        list.add(Integer.valueOf(ContextCompat.getColor(context, R.color.red_orange_color_picker)));
        list.add(Integer.valueOf(ContextCompat.getColor(context, R.color.sky_blue_color_picker)));
        list.add(Integer.valueOf(ContextCompat.getColor(context, R.color.violet_color_picker)));
        list.add(Integer.valueOf(ContextCompat.getColor(context, R.color.yellow_color_picker)));
        list.add(Integer.valueOf(ContextCompat.getColor(context, R.color.yellow_green_color_picker)));
        LayoutInflater from = LayoutInflater.from(context);
        this.mInflater = from;
        this.colors = list;
        LayoutInflater from2 = LayoutInflater.from(context);
        this.mInflater = from2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // The count follows the palette list, which the constructor fills with twelve colors.
        return this.colors.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ColorViewHolder items; position
        // indexes straight into the palette, so position 1 gets the black resource color.
        ColorViewHolder holderColor = (ColorViewHolder) holder;
        int intValue = ((Number) this.colors.get(position)).intValue();
        holderColor.colorView.setBackgroundColor(intValue);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout's params are resolved against it.
        View inflate = this.mInflater.inflate(R.layout.item_color_picker, parent, false);
        return new ColorViewHolder(this, inflate);
    }
}
