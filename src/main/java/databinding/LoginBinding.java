package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Views of activity_login, bound by BindingFactory index 3.
 */
public final class LoginBinding {
    public final LinearLayoutCompat root;
    public final ImageView backButton;
    public final TextView registerLink;
    public final AppCompatButton loginButton;
    /** The check box's text holds the agreement links. */
    public final AppCompatCheckBox agreementCheckBox;
    public final AppCompatEditText passwordEdit;
    public final AppCompatEditText phoneEdit;

    /**
     * Inflates activity_login and binds it as BindingFactory index 3 does. The inflater
     * must be the LoginActivity's own (its context is that activity).
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return (LoginBinding) new BindingFactory((ViewModelStoreOwner) inflater.getContext(), 3).invoke();
    }

    public LoginBinding(ImageView backIv, TextView registerTv, AppCompatButton loginBtn, AppCompatCheckBox tickCb, AppCompatEditText passwordEt, AppCompatEditText phoneEt, LinearLayoutCompat root) {
        this.root = root;
        this.backButton = backIv;
        this.registerLink = registerTv;
        this.loginButton = loginBtn;
        this.agreementCheckBox = tickCb;
        this.passwordEdit = passwordEt;
        this.phoneEdit = phoneEt;
    }
}
