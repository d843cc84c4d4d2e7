// Stand-in for the Pangle/CSJ ad SDK class TTAdManager: it makes the ad loader that serves no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
