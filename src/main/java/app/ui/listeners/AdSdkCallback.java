/*
 * Logs the result of starting the ad SDK: an error entry with the failure code and message, or a
 * debug entry on success.
 */
package app.ui.listeners;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class AdSdkCallback implements TTAdSdk.Callback {

    @Override public final void fail(int i, String s) {
        Log.e("CSJAdSdk", "start fail. code = " + i + ", msg = " + s + ".");
    }

    @Override public final void success() {
        Log.d("CSJAdSdk", "start success.");
    }
}
