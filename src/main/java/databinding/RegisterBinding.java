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
 * Views of activity_register, bound by BindingFactory index 5.
 */
public final class RegisterBinding {
    public final LinearLayoutCompat root;
    public final ImageView back2home;
    public final TextView back2login;
    public final AppCompatButton registerBtn;
    /** The check box's text holds the agreement links. */
    public final AppCompatCheckBox agreementText;
    /** Same view as agreementText. */
    public final AppCompatCheckBox cbAgreement;
    public final AppCompatEditText passwordEdit;
    public final AppCompatEditText phoneEdit;
    /** Any attached view: its window token hides the keyboard. */
    public final View inputView;

    /**
     * Inflates activity_register and binds it as BindingFactory index 5 does. The inflater must be the
     * RegisterActivity's own (its context is that activity).
     */
    public static RegisterBinding inflate(LayoutInflater inflater) {
        return (RegisterBinding) new BindingFactory((ViewModelStoreOwner) inflater.getContext(), 5).invoke();
    }

    public RegisterBinding(ImageView backIv, TextView loginTv, AppCompatButton registerBtn, AppCompatCheckBox tickCb, AppCompatEditText passwordEt, AppCompatEditText phoneEt, LinearLayoutCompat root) {
        this.root = root;
        this.back2home = backIv;
        this.back2login = loginTv;
        this.registerBtn = registerBtn;
        this.agreementText = tickCb;
        this.cbAgreement = tickCb;
        this.passwordEdit = passwordEt;
        this.phoneEdit = phoneEt;
        this.inputView = phoneEt;
    }
}
