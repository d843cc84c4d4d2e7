/*
 * Receives events from a splash ad that is already on screen. Clicks and shows are only logged.
 * The close event is also logged and then sends the launcher on to its main screen.
 */
package app.ui.listeners;

import android.util.Log;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.solvovia.tiaoseyxq.LauncherActivity;

public final class SplashAdEventListener implements CSJSplashAd.SplashAdListener {
    public final LauncherActivity activity;

    public SplashAdEventListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
    public final void onSplashAdClick(CSJSplashAd cSJSplashAd) {
        Log.d("CSJAdSdk", "splash ad click.");
    }

    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
    public final void onSplashAdClose(CSJSplashAd cSJSplashAd, int i) {
        Log.d("CSJAdSdk", "splash ad close.");
        this.activity.goToMain();
    }

    @Override // com.bytedance.sdk.openadsdk.CSJSplashAd.SplashAdListener
    public final void onSplashAdShow(CSJSplashAd cSJSplashAd) {
        Log.d("CSJAdSdk", "splash ad show.");
    }
}
