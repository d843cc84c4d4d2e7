/*
 * Click handler for the membership screen's buttons, with the action fixed at construction. 0
 * cancels and closes the screen, 1 opens the protocol screen, and any other action starts a
 * purchase. The purchase path sends a user with no saved token to login first. Otherwise it builds
 * an order from the selected period, posts it as JSON through the shared Retrofit client, and
 * leaves the response to an ApiCallback bound to this screen.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;

import api.ApiClient;
import api.ApiService;
import app.dialog2.VipType;
import app.ui.handlers.ApiCallback;
import com.solvovia.tiaoseyxq.LoginActivity;
import com.solvovia.tiaoseyxq.ScreenStarter;
import com.solvovia.tiaoseyxq.VipActivity;
import com.solvovia.tiaoseyxq.protocol.ProtocolActivity;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

import java.util.UUID;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class VipButtonClickListener implements View.OnClickListener {
    public final int action;
    public final VipActivity activity;

    public VipButtonClickListener(VipActivity vipActivity, int i) {
        this.action = i;
        this.activity = vipActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // JSONObject.put declares the checked JSONException. The catch below rethrows it, and any
        // other throwable, unchanged.
        try {
            int i = this.action;
            VipActivity vipActivity = this.activity;
            switch (i) {
                case 0:
                    // The caller sees the screen closed without a purchase.
                    vipActivity.setResult(Activity.RESULT_CANCELED);
                    vipActivity.finish();
                    return;
                case 1:
                    ProtocolActivity.start(vipActivity, 1);
                    return;
                default:
                    ScreenStarter companion3 = VipActivity.Companion;
                    VipManager vipManager = VipManager.instance;
                    SharedPreferences sharedPreferences = VipManager.prefs;
                    // An empty or missing token means the user is not logged in: the login screen
                    // opens and no order is made.
                    if (Intrinsics.areEqual(sharedPreferences.getString("token", ""), "")) {
                        LoginActivity.Companion.start(vipActivity);
                        return;
                    }
                    VipType vipType = vipActivity.selectedPeriod;
                    String title = vipType.title;
                    // The price is multiplied by 10, truncated to an int, then multiplied by 10
                    // again, so only one decimal place survives: 12.5 gives 125 and then 1250.
                    int total = ((int) (vipType.price * 10)) * 10;
                    System.out.println((Object) ("price: " + total));
                    String uuid = UUID.randomUUID().toString();
                    // The order number is the first 20 hex digits of a random UUID with its dashes
                    // removed, then a dash, then the current Unix time in seconds.
                    String substring = uuid.replace("-", "").substring(0, 20);
                    String orderNo = substring + "-" + (System.currentTimeMillis() / 1000);
                    System.out.println((Object) ("orderNo: " + orderNo));
                    String androidId = Settings.System.getString(vipActivity.getContentResolver(), "android_id");
                    System.out.println((Object) ("androidID: " + androidId));
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("appCode", "YOUR_APP_CODE");
                    jSONObject.put("platform", "vivo");
                    jSONObject.put("productTimeType", vipActivity.selectedPeriod.rank);
                    jSONObject.put("outTradeNo", orderNo);
                    jSONObject.put("description", title);
                    jSONObject.put("clientIp", "1234");
                    jSONObject.put("phone", sharedPreferences.getString("phone", ""));
                    jSONObject.put("deviceId", androidId);
                    jSONObject.put("total", total);
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), jSONObject.toString());
                    // The service interface is created from the shared Retrofit instance on every
                    // click. enqueue sends the request asynchronously and reports the outcome to
                    // the ApiCallback.
                    Retrofit retrofit = ApiClient.retrofit;
                    ((ApiService) retrofit.create(ApiService.class)).post("https://api.example/app/pay/unifiedOrder", body).enqueue(new ApiCallback(4, vipActivity));
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
