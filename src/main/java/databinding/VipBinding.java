/*
 * Keeps the VIP screen's back button, pay button, agreement text and plan list as final fields,
 * all supplied by the caller.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_vip, bound by BindingFactory index 7.
 */
public final class VipBinding {
    public final LinearLayoutCompat root;
    public final ImageView backButton;
    public final AppCompatButton payButton;
    public final TextView agreementLink;
    public final RecyclerView priceList;

    /**
     * Two arguments are stored under new names: protocolTv becomes agreementLink and typeRv
     * becomes priceList. Each argument has a distinct type except root.
     */
    public VipBinding(LinearLayoutCompat root, ImageView backIv, AppCompatButton payBtn, TextView protocolTv, RecyclerView typeRv) {
        this.root = root;
        this.backButton = backIv;
        this.payButton = payBtn;
        this.agreementLink = protocolTv;
        this.priceList = typeRv;
    }
}
