package databinding;

import android.view.LayoutInflater;
import android.view.View;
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
    public final ImageView back2home;
    public final TextView register;
    public final AppCompatButton loginBtn;
    /** The check box's text holds the agreement links. */
    public final AppCompatCheckBox agreementText;
    /** Same view as agreementText. */
    public final AppCompatCheckBox agreeCheckBox;
    public final AppCompatEditText passwordEdit;
    public final AppCompatEditText phoneEdit;
    /** Any attached view: its window token hides the keyboard. */
    public final View inputView;

    /**
     * Inflates activity_login and binds it as BindingFactory index 3 does. The inflater must be the
     * LoginActivity's own (its context is that activity).
     */
    public static LoginBinding inflate(LayoutInflater inflater) {
        return (LoginBinding) new BindingFactory((ViewModelStoreOwner) inflater.getContext(), 3).invoke();
    }

    public LoginBinding(ImageView backIv, TextView registerTv, AppCompatButton loginBtn, AppCompatCheckBox tickCb, AppCompatEditText passwordEt, AppCompatEditText phoneEt, LinearLayoutCompat root) {
        this.root = root;
        this.back2home = backIv;
        this.register = registerTv;
        this.loginBtn = loginBtn;
        this.agreementText = tickCb;
        this.agreeCheckBox = tickCb;
        this.passwordEdit = passwordEt;
        this.phoneEdit = phoneEt;
        this.inputView = phoneEt;
    }
}
