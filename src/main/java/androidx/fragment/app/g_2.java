package androidx.fragment.app;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/** Views of item_vip_type, one VIP plan row (VipTypeAdapter). */
public final class g_2 {
    /** The row; its selected state marks the chosen plan. */
    public final LinearLayoutCompat a;
    public final TextView b; // desc_tv
    public final TextView c; // duration_tv
    public final TextView d; // original_price_tv
    public final TextView e; // price_tv

    public g_2(LinearLayoutCompat root, TextView descTv, TextView durationTv, TextView originalPriceTv, TextView priceTv) {
        this.a = root;
        this.b = descTv;
        this.c = durationTv;
        this.d = originalPriceTv;
        this.e = priceTv;
    }
}
