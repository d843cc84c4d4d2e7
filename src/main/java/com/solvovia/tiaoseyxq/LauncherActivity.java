/*
 * Splash screen that holds startup until the protocol flag is set, then sets up the Retrofit
 * client, the WeChat API handle and the ad SDK, and loads a splash ad. Load results go to
 * SplashLoadListener, and ad events go to splashAdListener; both are given this activity. The
 * stopped flag links onStop and onResume: once the screen has been left, returning to it with the
 * protocol accepted goes straight to MainActivity.
 */
package com.solvovia.tiaoseyxq;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Fade;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import api.ApiClient;
import api.RequestInterceptor;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.listeners.AdSdkCallback;
import app.ui.listeners.SplashAdEventListener;
import app.ui.listeners.SplashLoadListener;
import app.ui.listeners.VipManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import databinding.BindingFactory;
import databinding.LauncherBinding;

import app.dialog.ProtocolDialog;

import okhttp3.OkHttpClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import share.WeChatHolder;

public final class LauncherActivity extends AppCompatActivity {
    /**
     * The view binding is created on first access, which happens in onCreate through
     * setContentView.
     */
    public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 2));
    public TTAdNative ttAdNative;
    /**
     * Set in onStop and never cleared, so every later onResume counts as a return to this screen.
     */
    public boolean stopped;
    public final SplashAdEventListener splashAdListener = new SplashAdEventListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Window window = this.getWindow();
        // Scene transitions must be requested before super.onCreate and setContentView, because a
        // window rejects feature requests once its content exists.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
        window.setExitTransition(new Fade());
        super.onCreate(savedInstanceState);
        this.setContentView(((LauncherBinding) this.binding.getValue()).root);
        // Until the flag is set, only the dialog is shown here and none of the SDKs are
        // initialized.
        if (VipManager.readFlag(VipManager.instance, "have_protocol_accepted")) {
            this.loadSplashAd();
        } else {
            new ProtocolDialog(this).show();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.stopped = true;
    }

    @Override
    public final void onResume() {
        // onResume also runs right after onCreate, but stopped is still false then, so the first
        // resume leaves the splash in place.
        if (this.stopped && VipManager.readFlag(VipManager.instance, "have_protocol_accepted")) {
            this.goToMain();
        }
        super.onResume();
    }

    public final void goToMain() {
        ((LauncherBinding) this.binding.getValue()).root.removeAllViews();
        this.startActivity(new Intent(this, MainActivity.class), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
        // finish removes the launcher from the back stack, so Back from the main screen does not
        // come back here.
        this.finish();
    }

    public final void loadSplashAd() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        RequestInterceptor interceptor = new RequestInterceptor();
        clientBuilder.addInterceptor(interceptor);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder restBuilder = new Retrofit.Builder();
        restBuilder.client(client);
        restBuilder.baseUrl("https://app.example/app/");
        Gson gson = new Gson();
        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
        restBuilder.addConverterFactory(converterFactory);
        ApiClient.retrofit = restBuilder.build();
        // The API handle is created and registered once per process; later launches keep the
        // existing one.
        if (WeChatHolder.api == null) {
            String appId = "YOUR_WECHAT_APP_ID";
            IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
            WeChatHolder.api = api;
            if (api != null) {
                api.registerApp(appId);
            }
        }

        // Initialization happens only while the SDK does not report success; start reports its
        // outcome through AdSdkCallback.
        if (!TTAdSdk.isInitSuccess()) {
            TTAdConfig config = (new TTAdConfig.Builder()).appId("YOUR_AD_APP_ID")
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .debug(true)
                    .directDownloadNetworkType(new int[]{4})
                    .supportMultiProcess(false).build();

            TTAdSdk.init(this.getApplicationContext(), config);
            TTAdSdk.start(new AdSdkCallback());
        }

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        this.ttAdNative = adNative;
        // A zero or negative density would make the dp sizes below divide by zero or change sign,
        // so it falls back to 1.
        float density = this.getResources().getDisplayMetrics().density;
        if (density <= 0.0F) {
            density = 1.0F;
        }

        int widthPixels = this.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = this.getResources().getDisplayMetrics().heightPixels;
        // The express size is in dp, with +0.5 added for rounding, while the image size stays in
        // pixels. Example: 1080x2340 px at density 3 gives 360.5 x 780.5.
        AdSlot slot = (new AdSlot.Builder()).setCodeId("YOUR_AD_CODE_ID").setExpressViewAcceptedSize((float) widthPixels / density + 0.5F, (float) heightPixels / density + 0.5F).setImageAcceptedSize(widthPixels, heightPixels).build();

        TTAdNative splashNative = this.ttAdNative;
        if (splashNative == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ttAdNative");
            throw null;
        }

        // The last argument is the load timeout in milliseconds; SplashLoadListener receives
        // either the ad or the failure.
        splashNative.loadSplashAd(slot, new SplashLoadListener(this), 3500);
    }
}
