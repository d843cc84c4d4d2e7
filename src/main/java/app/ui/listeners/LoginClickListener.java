/*
 * Handles the login screen's buttons: mode 0 closes the screen, mode 1 opens registration, and any
 * other mode validates the input and submits a login request. Validation checks, in order, the
 * phone pattern, a non-empty password and the agreement checkbox, shows a toast for the first
 * check that fails and stops there. When all pass, it builds a JSON body and enqueues an
 * asynchronous POST whose response goes to an ApiCallback in mode 0.
 */
package app.ui.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import api.ApiClient;
import api.ApiService;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import app.ui.handlers.ApiCallback;

import com.solvovia.tiaoseyxq.LoginActivity;
import com.solvovia.tiaoseyxq.RegisterActivity;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.finish();
                return;
            case 1:
                RegisterActivity.Companion.start(activity);
                return;
            default:
                LoginActivity loginActivity = activity;
                InputMethodManager inputMethodManager = loginActivity.getInputMethodManager();
                // The keyboard is hidden before validation, so it closes even when a toast reports
                // an error.
                inputMethodManager.hideSoftInputFromWindow(loginActivity.getBinding().phoneEdit.getWindowToken(), 0);
                // The phone and password are the values LoginTextWatcher copies from the fields on
                // every change.
                if (!loginActivity.phonePattern.matcher(loginActivity.getPhone()).matches()) {
                    Toast.makeText(loginActivity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                } else if (loginActivity.password.length() == 0) {
                    Toast.makeText(loginActivity, "请输入登录密码", Toast.LENGTH_SHORT).show();
                } else if (!loginActivity.getBinding().agreementCheckBox.isChecked()) {
                    Toast.makeText(loginActivity, "请同意用户协议与隐私政策", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("appCode", "YOUR_APP_CODE");
                        json.put("phone", loginActivity.getPhone());
                        json.put("password", loginActivity.password);
                        json.put("platform", "vivo");
                        RequestBody create = RequestBody.create(MediaType.parse("application/json"), json.toString());
                        Retrofit retrofit = ApiClient.retrofit;
                        ((ApiService) retrofit.create(ApiService.class)).post("https://app-server.example/app/member/login", create).enqueue(new ApiCallback(0, loginActivity));
                    } catch (JSONException e) {
                        // JSONException is rethrown unchecked
                        throw sneakyThrow(e);
                    }
                }
                return;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
