/*
 * Handles clicks on the registration screen, with the action picked by the kind fixed at
 * construction. Kinds 0 and 1 just close the screen. Any other kind validates the entered phone
 * number, password and agreement box, then sends a registration request. The phone and password
 * are read from host fields that RegisterTextWatcher keeps current as the user types, and
 * ApiCallback processes the server reply asynchronously.
 */
package app.ui.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.solvovia.tiaoseyxq.RegisterActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Retrofit;

import api.ApiClient;
import api.ApiService;
import app.ui.handlers.ApiCallback;

public final class RegisterClickListener implements View.OnClickListener {
    public final int kind;
    public final RegisterActivity host;

    public RegisterClickListener(RegisterActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RegisterActivity me = this.host;
        switch (kind) {
            case 0:
                me.finish();
                break;
            case 1:
                me.finish();
                break;
            default:
                // The keyboard is dismissed before any check, so it closes whether or not
                // validation passes.
                InputMethodManager imm = me.getInputMethodManager();
                imm.hideSoftInputFromWindow(me.getBinding().phoneEdit.getWindowToken(), 0);
                // Checks run in order and stop at the first failure, each showing its own short
                // toast: the phone must fully match phonePattern, the password must be non-empty,
                // and the agreement box must be ticked.
                if (!me.phonePattern.matcher(me.phone).matches()) {
                    Toast.makeText(me, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801", Toast.LENGTH_SHORT).show();
                } else if (me.password.length() == 0) {
                    Toast.makeText(me, "\u8bf7\u8f93\u5165\u767b\u5f55\u5bc6\u7801", Toast.LENGTH_SHORT).show();
                } else if (!me.getBinding().agreementCheckBox.isChecked()) {
                    Toast.makeText(me, "\u8bf7\u540c\u610f\u7528\u6237\u534f\u8bae\u4e0e\u9690\u79c1\u653f\u7b56", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The body is a JSON object with app code, phone, password and platform,
                        // sent as application/json.
                        JSONObject json = new JSONObject();
                        json.put("appCode", "YOUR_APP_CODE");
                        json.put("phone", me.phone);
                        json.put("password", me.password);
                        json.put("platform", "vivo");
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json.toString());
                        Retrofit retrofit = ApiClient.retrofit;
                        // The call is queued rather than run inline, so onClick returns at once;
                        // the reply goes to ApiCallback with mode 2 and this activity.
                        retrofit.create(ApiService.class)
                                .registerMember("https://api.example/app/member/registerMember", requestBody)
                                .enqueue(new ApiCallback(2, me));
                    } catch (Throwable thrown) {
                        // Exceptions thrown while building the JSON escape unwrapped through
                        // rethrow.
                        throw rethrow(thrown);
                    }
                }
                break;
        }
    }

    // Rethrows checked exceptions from JSONObject unchanged, without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op, so the original throwable is thrown as it is;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
