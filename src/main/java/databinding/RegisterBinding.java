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
 * Views of activity_register, bound by BindingFactory index 5.
 */
public final class RegisterBinding {
    public final LinearLayoutCompat root;
    public final ImageView backButton;
    public final TextView loginLink;
    public final AppCompatButton registerButton;
    /** The check box's text holds the agreement links. */
    public final AppCompatCheckBox agreementCheckBox;
    public final AppCompatEditText passwordEdit;
    public final AppCompatEditText phoneEdit;

    /**
     * Inflates activity_register and binds it as BindingFactory index 5 does. The inflater
     * must be the RegisterActivity's own (its context is that activity).
     */
    public static RegisterBinding inflate(LayoutInflater inflater) {
        return (RegisterBinding) new BindingFactory((ViewModelStoreOwner) inflater.getContext(), 5).invoke();
    }

    public RegisterBinding(ImageView backIv, TextView loginTv, AppCompatButton registerBtn, AppCompatCheckBox tickCb, AppCompatEditText passwordEt, AppCompatEditText phoneEt, LinearLayoutCompat root) {
        this.root = root;
        this.backButton = backIv;
        this.loginLink = loginTv;
        this.registerButton = registerBtn;
        this.agreementCheckBox = tickCb;
        this.passwordEdit = passwordEt;
        this.phoneEdit = phoneEt;
    }
}
