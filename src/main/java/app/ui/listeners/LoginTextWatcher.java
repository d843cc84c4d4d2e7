/*
 * Copies the text of a login field into LoginActivity on every change: mode 0 stores it as the
 * phone through setPhone, and any other mode writes it to the password field that the login button
 * reads.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.solvovia.tiaoseyxq.LoginActivity;

public final class LoginTextWatcher implements TextWatcher {
    public final int mode;
    public final LoginActivity activity;

    public LoginTextWatcher(LoginActivity loginActivity, int i) {
        this.mode = i;
        this.activity = loginActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
        switch (mode) {
            case 0:
                activity.setPhone(String.valueOf(s));
                return;
            default:
                activity.password = String.valueOf(s);
                return;
        }
    }
}
