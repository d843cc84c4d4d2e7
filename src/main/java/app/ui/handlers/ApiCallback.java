/*
 * Retrofit calls onResponse or onFailure. Either way, the reply, or null for a failed call, is
 * posted to the main looper and passed to handle. Only code 200 counts as success; any other reply
 * shows its msg, and a missing reply shows the network-error text. The state these replies share
 * lives in VipManager's preferences (token, phone, vip_flag, HAVE_PAY_INVOKED) and in
 * MainActivity.bannerIndex.
 */
package app.ui.handlers;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.solvovia.tiaoseyxq.LoginActivity;
import com.solvovia.tiaoseyxq.MainActivity;
import com.solvovia.tiaoseyxq.RegisterActivity;
import com.solvovia.tiaoseyxq.VipActivity;
import com.solvovia.tiaoseyxq.api.ApiResponse;
import com.solvovia.tiaoseyxq.bean.OrderBean;
import com.solvovia.tiaoseyxq.bean.UserBean;
import com.solvovia.tiaoseyxq.protocol.MeActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import app.effect.ResultCallback;
import app.ui.listeners.VipManager;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import share.WeChatHolder;

/**
 * Handles the backend's replies. The kind fixes the call and the target: 0 login (LoginActivity), 1
 * payConfig (MainActivity), 2 register (RegisterActivity), 3 VIP flag (a ResultCallback or null), 4
 * order (VipActivity), 5 account deletion (MeActivity). Replies are handled on the main thread.
 */
public final class ApiCallback implements Callback<ApiResponse<JsonElement>> {
    public final int kind;
    /**
     * Cast in handle to the type its kind names; a mismatched target throws ClassCastException on
     * the main thread.
     */
    public final Object target;

    public ApiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call<ApiResponse<JsonElement>> call, Response<ApiResponse<JsonElement>> response) {
        // Read on the callback thread; a non-2xx HTTP reply gives a null body, which is then
        // handled like a failed call.
        ApiResponse<JsonElement> body = response.body();
        new Handler(Looper.getMainLooper()).post(() -> handle(body));
    }

    @Override
    public void onFailure(Call<ApiResponse<JsonElement>> call, Throwable t) {
        new Handler(Looper.getMainLooper()).post(() -> handle(null));
    }

    private void handle(ApiResponse<JsonElement> reply) {
        // E.g. an envelope with code 500 shows its msg but changes no stored state.
        boolean ok = reply != null && reply.getCode() == 200;
        String message = reply == null ? "网络错误，请稍后重试" : reply.getMsg();
        switch (kind) {
            case 0: {
                LoginActivity activity = (LoginActivity) target;
                if (ok) {
                    // The token is taken from the reply's data parsed as a UserBean.
                    VipManager.saveString("token", new Gson().fromJson(reply.getData(), UserBean.class).getToken());
                    VipManager.saveString("phone", activity.getPhone());
                    activity.finish();
                }
                // The toast also shows on failure, with the server's msg or the network-error
                // text.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 1:
                // Only a success replaces bannerIndex; on failure the old value stays and nothing
                // is shown.
                if (ok) {
                    MainActivity.bannerIndex = reply.getData().getAsInt();
                }
                return;
            case 2: {
                RegisterActivity activity = (RegisterActivity) target;
                if (ok) {
                    activity.finish();
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                // A failed request reports flag 0 to the callback but leaves the stored vip_flag
                // as it was.
                int flag = ok ? reply.getData().getAsInt() : 0;
                if (ok) {
                    VipManager.prefs.edit().putInt("vip_flag", flag).apply();
                }
                // With a null target, the reply only updates the stored flag.
                if (target != null) {
                    ((ResultCallback) target).onResult(flag);
                }
                return;
            }
            case 4: {
                VipActivity activity = (VipActivity) target;
                // Any failure stops here with a toast, so no payment request is sent.
                if (!ok) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    return;
                }
                // From now on the VIP check asks the server, which knows when the order is paid.
                VipManager.prefs.edit().putBoolean("HAVE_PAY_INVOKED", true).apply();
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.prepayId = new Gson().fromJson(reply.getData(), OrderBean.class).getPrepayId();
                request.packageValue = "Sign=WXPay";
                WeChatHolder.api.sendReq(request);
                return;
            }
            // Kind 5, and any kind not matched above, lands here.
            default: {
                MeActivity activity = (MeActivity) target;
                // The toast comes before the outcome is checked, so it shows on success and
                // failure alike.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                if (ok) {
                    // After this, RequestInterceptor reads an empty token and stops sending the
                    // token header.
                    VipManager.prefs.edit().remove("token").remove("phone").remove("vip_flag").apply();
                    // The main screen is started before this screen finishes.
                    MainActivity.Companion.start(activity);
                    activity.finish();
                }
            }
        }
    }
}
