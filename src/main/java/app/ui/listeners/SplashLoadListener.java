/*
 * Follows a splash ad through loading and rendering for the launcher screen. A load failure, a
 * render failure, or a render success that delivers no ad all log the reason and call goToMain, so
 * the launcher moves on without the ad. A load success only logs and waits for the render
 * callback. When rendering succeeds, the ad is shown in the launcher's root view and its later
 * events go to the launcher's splashAdListener.
 */
package app.ui.listeners;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.solvovia.tiaoseyxq.LauncherActivity;

import databinding.LauncherBinding;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {
    public final LauncherActivity activity;

    public SplashLoadListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
    public final void onSplashLoadFail(CSJAdError cSJAdError) {
        // The error may be null, in which case the log reads code = null, msg = null.
        Integer valueOf = cSJAdError != null ? Integer.valueOf(cSJAdError.getCode()) : null;
        String msg = cSJAdError != null ? cSJAdError.getMsg() : null;
        Log.e("CSJAdSdk", "splash load fail. code = " + valueOf + ", msg = " + msg + ".");
        this.activity.goToMain();
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
    public final void onSplashLoadSuccess() {
        Log.d("CSJAdSdk", "splash load success.");
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
    public final void onSplashRenderFail(CSJSplashAd cSJSplashAd, CSJAdError cSJAdError) {
        Integer valueOf = cSJAdError != null ? Integer.valueOf(cSJAdError.getCode()) : null;
        String msg = cSJAdError != null ? cSJAdError.getMsg() : null;
        Log.e("CSJAdSdk", "splash render fail. code = " + valueOf + ", msg = " + msg + ".");
        this.activity.goToMain();
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.CSJSplashAdListener
    public final void onSplashRenderSuccess(CSJSplashAd cSJSplashAd) {
        Log.d("CSJAdSdk", "splash render success.");
        // A success callback that carries no ad is handled the same way as a failure.
        if (cSJSplashAd == null) {
            this.activity.goToMain();
            return;
        }
        LauncherActivity launcherActivity = this.activity;
        cSJSplashAd.showSplashView(((LauncherBinding) launcherActivity.binding.getValue()).root);
        // From here the launcher's splashAdListener receives the shown ad's events.
        cSJSplashAd.setSplashAdListener(this.activity.splashAdListener);
    }
}
