/*
 * Shows every VipType as a plan row in a RecyclerView, in enum declaration order.
 * onCreateViewHolder inflates item_vip_type and builds an ItemVipTypeBinding by hand from four
 * required text views. onBindViewHolder fills each row with the plan's title, price,
 * struck-through original price and a fixed promotional label. selectedPosition is the only state
 * the rows share: the row whose position equals it is marked selected.
 */
package app.dialog2;

import android.text.SpannableString;
import android.text.Spanned;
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
import databinding.ItemVipTypeBinding;

public final class VipTypeAdapter extends RecyclerView.Adapter {
    public VipSelectListener listener;
    public final VipType[] vipTypes = VipType.values();
    /**
     * Defaults to index 2, the YEAR plan; a new value shows only after rows are rebound, because
     * the selected state is applied in onBindViewHolder.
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
        // The strikethrough covers the whole original price string.
        spannableString.setSpan(new StrikethroughSpan(), 0, this.vipTypes[position].originalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ItemVipTypeBinding binding = vipViewHolder.binding;
        // duration_tv displays the title.
        TextView vipTitleTv = binding.durationText;
        vipTitleTv.setText(this.vipTypes[position].title);
        TextView priceTv = binding.priceText;
        // The float price goes through String.valueOf, so 16.8f shows as 16.8 with no currency
        // sign, unlike the original price string.
        priceTv.setText(String.valueOf(this.vipTypes[position].price));
        TextView originalPriceTv = binding.originalPriceText;
        originalPriceTv.setText(spannableString);
        TextView desTv = binding.descText;
        desTv.setText("限时特惠");
        // Every bind sets the flag to true or false, so a recycled row that was selected before
        // does not keep its selected state.
        binding.root.setSelected(position == this.selectedPosition);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_type, parent, false);
        // missingId is advanced before each lookup, so when a child is absent the exception names
        // the first required id not found; the lookups go desc, duration, original price, then
        // price.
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
                        ItemVipTypeBinding binding = new ItemVipTypeBinding(linearLayoutCompat, textView, textView2, textView3, textView4);
                        return new VipViewHolder(this, binding);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
