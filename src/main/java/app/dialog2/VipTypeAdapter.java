package app.dialog2;

import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovia.tiaoseyxq.R;

import app.ui.listeners.VipSelectListener;

import androidx.viewbinding.ViewBindings;

/**
 * Positions follow VipType declaration order, so reordering the enum changes what each position
 * means.
 */
public final class VipTypeAdapter extends RecyclerView.Adapter {
    public VipSelectListener listener;
    public final VipType[] vipTypes = VipType.values();
    /**
     * 2 preselects YEAR by declaration order. Changing it needs a rebind to update the selected
     * state.
     */
    public int selectedPosition = 2;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.vipTypes.length;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VipViewHolder vipViewHolder = (VipViewHolder) holder;
        SpannableString spannableString = new SpannableString(this.vipTypes[position].originalPrice);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE; the strikethrough covers the whole original price
        // string.
        spannableString.setSpan(new StrikethroughSpan(), 0, this.vipTypes[position].originalPrice.length(), 33);
        androidx.fragment.app.g_2 binding = vipViewHolder.binding;
        // Field c holds duration_tv, which displays the title.
        TextView vipTitleTv = (TextView) binding.c;
        vipTitleTv.setText(this.vipTypes[position].title);
        TextView priceTv = (TextView) binding.e;
        // String.valueOf on a float gives the shortest form, e.g. 16.8f becomes "16.8", with no
        // currency sign.
        priceTv.setText(String.valueOf(this.vipTypes[position].price));
        TextView originalPriceTv = (TextView) binding.d;
        originalPriceTv.setText(spannableString);
        TextView desTv = (TextView) binding.b;
        desTv.setText("限时特惠");
        ((LinearLayoutCompat) binding.a).setSelected(position == this.selectedPosition);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_type, parent, false);
        // missingId tracks the lookup in progress, so the error names the first missing view in
        // the order desc, duration, original price, price.
        int missingId = R.id.desc_tv;
        TextView textView = ViewBindings.findChildViewById(inflate, R.id.desc_tv);
        if (textView != null) {
            missingId = R.id.duration_tv;
            TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.duration_tv);
            if (textView2 != null) {
                missingId = R.id.original_price_tv;
                TextView textView3 = ViewBindings.findChildViewById(inflate, R.id.original_price_tv);
                if (textView3 != null) {
                    missingId = R.id.price_tv;
                    TextView textView4 = ViewBindings.findChildViewById(inflate, R.id.price_tv);
                    if (textView4 != null) {
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) inflate;
                        // Argument order fixes the fields: b is desc_tv, c is duration_tv, d is
                        // original_price_tv, e is price_tv.
                        androidx.fragment.app.g_2 binding = new androidx.fragment.app.g_2(linearLayoutCompat, textView, textView2, textView3, textView4);
                        return new VipViewHolder(this, binding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
