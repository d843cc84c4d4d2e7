/*
 * Copies a registration field's text into the host activity on every change, so the host holds the
 * current input for RegisterClickListener to validate. Kind 0 writes the phone field; any other
 * kind writes the password.
 */
package app.ui.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.solvovia.tiaoseyxq.RegisterActivity;

public final class RegisterTextWatcher implements TextWatcher {
    public final int kind;
    public final RegisterActivity host;

    public RegisterTextWatcher(RegisterActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

    /**
     * Only the new full text is used; the start and count arguments are ignored.
     */
    @Override public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int kind = this.kind;
        RegisterActivity me = this.host;
        switch (kind) {
            case 0:
                me.phone = String.valueOf(charSequence);
                break;
            default:
                me.password = String.valueOf(charSequence);
                break;
        }
    }

    @Override public final void afterTextChanged(Editable editable) { }
}
