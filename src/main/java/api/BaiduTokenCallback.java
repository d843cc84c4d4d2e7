/*
 * Receives the reply to the access-token request on OkHttp's thread. A reply carrying access_token
 * is saved along with its expiry. A failed request, or a reply without a token, is only logged. A
 * body that is not JSON is rethrown as an IOException.
 */
package api;

import android.util.Log;

import org.json.JSONObject;

import java.io.IOException;

import app.ui.listeners.VipManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** The reply handler of Baidu's access-token request (App.onCreate). */
public final class BaiduTokenCallback implements Callback {
    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("BaiduToken", "token request failed", e);
    }

    /** Stores the token and its end in epoch seconds, which App.onCreate compares. */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            JSONObject json = new JSONObject(response.body().string());
            // A reply without access_token leaves any stored token and expiry as they were.
            if (!json.has("access_token")) {
                Log.e("BaiduToken", "token refused: " + json);
                return;
            }
            // The expiry is the current second plus the lifetime, e.g. read at second 1000 with
            // expires_in 3600 it stores 4600.
            VipManager.prefs.edit().putString("access_token", json.getString("access_token"))
                    .putLong("expire_time", System.currentTimeMillis() / 1000 + json.getLong("expires_in")).apply();
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
