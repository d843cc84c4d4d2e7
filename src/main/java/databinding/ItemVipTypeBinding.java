package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/** Views of item_vip_type, one VIP plan row (VipTypeAdapter). */
public final class ItemVipTypeBinding {
    /** The row; its selected state marks the chosen plan. */
    public final LinearLayoutCompat root;
    public final TextView descText;
    public final TextView durationText;
    public final TextView originalPriceText;
    public final TextView priceText;

    public ItemVipTypeBinding(LinearLayoutCompat root, TextView descTv, TextView durationTv, TextView originalPriceTv, TextView priceTv) {
        this.root = root;
        this.descText = descTv;
        this.durationText = durationTv;
        this.originalPriceText = originalPriceTv;
        this.priceText = priceTv;
    }
}
