/*
 * VIP purchase screen that ARouter can open by the path in @Route. It wires the back, pay and
 * agreement buttons to VipButtonClickListener, keeps the plan picked in the price list in
 * selectedPeriod, and checks VIP status again on every resume through VipManager.checkVip.
 */
package com.solvovia.tiaoseyxq;

import android.graphics.Color;
import android.os.Bundle;

import app.dialog2.VipType;
import app.dialog2.VipTypeAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.ui.listeners.PermissionCallback;
import app.ui.listeners.VipButtonClickListener;
import app.ui.listeners.VipManager;

import databinding.BindingFactory;
import databinding.VipBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

@Route(
        path = "/com/solvovia/tiaoseyxq/VipActivity"
)
public final class VipActivity extends AppCompatActivity {
    public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 7));
    public static final ScreenStarter Companion = new ScreenStarter(16);
    /**
     * Starts at YEAR and is replaced whenever the adapter's listener reports a selection.
     */
    public VipType selectedPeriod;

    public VipActivity() {
        this.selectedPeriod = VipType.YEAR;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((VipBinding) this.binding.getValue()).root);
        this.getWindow().setStatusBarColor(Color.parseColor("#1D1D23"));
        ((VipBinding) this.binding.getValue()).backButton.setOnClickListener(new VipButtonClickListener(this, 0));
        ((VipBinding) this.binding.getValue()).payButton.setOnClickListener(new VipButtonClickListener(this, 2));
        ((VipBinding) this.binding.getValue()).agreementLink.setOnClickListener(new VipButtonClickListener(this, 1));
        VipTypeAdapter adapter = new VipTypeAdapter();
        adapter.listener = vipType -> this.selectedPeriod = (VipType) vipType;
        ((VipBinding) this.binding.getValue()).priceList.setAdapter(adapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, not only the first, so the check repeats each time the user
        // comes back from another screen.
        VipManager.instance.checkVip(new PermissionCallback(this, 1));
    }
}
