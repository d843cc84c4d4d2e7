/*
 * Decides whether the user has VIP status, using values stored in the private PicEditorSP
 * preferences and, when needed, a server query. checkVip reports 1 at once when vip_flag is stored
 * as 1. Failing that, if the HAVE_PAY_INVOKED flag is set, it posts the saved phone and the
 * device's Android ID to the server; otherwise it reports 0. The preferences are opened from
 * App.instance when the class loads, so that instance must exist before VipManager is first used.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Retrofit;

import api.ApiClient;
import api.ApiService;
import app.effect.ResultCallback;
import app.ui.handlers.ApiCallback;
import com.solvovia.tiaoseyxq.App;

public final class VipManager {
    public static final VipManager instance = new VipManager();
    public static final SharedPreferences prefs = App.instance.getSharedPreferences("PicEditorSP", Context.MODE_PRIVATE);

    /**
     * 🔹 读取本地布尔标记
     */
    public static boolean readFlag(VipManager m, String key) {
        // A missing key reads as false.
        return prefs.getBoolean(key, false);
    }

    public static void requestVipFlag(ResultCallback callback) {
        try {
            String androidID = Settings.System.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
            System.out.println("androidID: " + androidID);

            // 构造请求体
            JSONObject json = new JSONObject();
            json.put("appCode", "YOUR_APP_CODE");
            json.put("platform", "vivo");
            // A phone that was never saved is sent as an empty string.
            json.put("phone", prefs.getString("phone", ""));
            json.put("deviceId", androidID);

            // 创建请求体 RequestBody
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());

            // 调用接口 getVipFlag
            Retrofit retrofit = ApiClient.retrofit;
            // ApiCallback in mode 3 handles the reply asynchronously and receives the caller's
            // callback; requestVipFlag itself reports nothing.
            retrofit.create(ApiService.class).getVipFlag("https://api.example/app/member/getVipFlag", requestBody).enqueue(new ApiCallback(3, callback));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * 🔹 检查用户VIP状态
     */
    public void checkVip(ResultCallback callback) {
        // A missing vip_flag counts as 0, meaning not VIP.
        if (prefs.getInt("vip_flag", 0) == 1) {
            callback.onResult(1);
        } else if (readFlag(this, "HAVE_PAY_INVOKED")) {
            // Only in this branch does the result arrive after checkVip returns rather than
            // before.
            VipManager.requestVipFlag(callback);
        } else
            callback.onResult(0);
    }

    public static void saveString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply writes to disk in the background, while later reads see the new value at once.
        editor.apply();
    }

    // Rethrows checked exceptions from JSONObject unchanged, without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
