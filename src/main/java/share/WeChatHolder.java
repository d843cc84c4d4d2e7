package share;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/** The WeChat API, created once per process by LauncherActivity.loadSplashAd. */
public final class WeChatHolder {
    public static IWXAPI api;
}
