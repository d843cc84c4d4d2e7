/*
 * Runs the registration screen, laid out like the login screen. It builds the same consent line
 * with user agreement and privacy policy links, then passes the back button, login link, register
 * button and both input fields to shared register listeners picked by integer codes. Those
 * listeners receive this activity and can use its binding, keyboard manager, phone pattern and the
 * phone and password fields. Unlike the login screen, nothing here closes it on resume.
 */
package com.solvovia.tiaoseyxq

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import app.dialog.ProtocolLinkSpan
import app.ui.listeners.RegisterClickListener
import app.ui.listeners.RegisterTextWatcher

import databinding.RegisterBinding

import java.util.regex.Pattern

@Suppress("SpellCheckingInspection")
class RegisterActivity : AppCompatActivity() {
    val binding: RegisterBinding by lazy { RegisterBinding.inflate(layoutInflater) }
    /**
     * Set in onCreate and null before then.
     */
    var inputMethodManager: InputMethodManager? = null

    @JvmField var phone:String=""
    @JvmField var password:String=""
    /**
     * Needs exactly 11 characters: a 1, one character from the bracketed class, then nine digits.
     * For example, 13812345678 matches, and 12812345678 fails because its second character is 2.
     */
    @JvmField val phonePattern = Pattern.compile("^1[3,4,5,6,7,8,9][0-9]{9}$")
    val userAgreementSpan = ProtocolLinkSpan(this, 1)
    val privacyPolicySpan = ProtocolLinkSpan(this, 0)

    /**
     * Opens this screen from any context with an explicit intent.
     */
    companion object { fun start(context: Context) = context.startActivity(Intent(context, RegisterActivity::class.java)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.statusBarColor = Color.parseColor("#1D1D23")
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Same layout as on the login screen: the agreement span covers 6 to 12 and the privacy
        // span 13 to 19, both taken from the builder's running length.
        val spannableString = SpannableStringBuilder()
        spannableString.append("已阅读并同意")
        val start1 = spannableString.length
        spannableString.append("《用户协议》")
        spannableString.setSpan(userAgreementSpan, start1, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.append("和")
        val start2 = spannableString.length
        spannableString.append("《隐私政策》")
        spannableString.setSpan(privacyPolicySpan, start2, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.agreementCheckBox.text = spannableString
        // The link movement method is what lets taps reach the click spans in the checkbox text.
        binding.agreementCheckBox.movementMethod = LinkMovementMethod.getInstance()

        // The three controls share one listener class, and the integer code selects the behaviour.
        binding.backButton.setOnClickListener(RegisterClickListener(this, 0))
        binding.loginLink.setOnClickListener(RegisterClickListener(this, 1))
        binding.registerButton.setOnClickListener(RegisterClickListener(this, 2))

        // Code 0 marks the phone field and code 1 the password field in the shared watcher.
        binding.phoneEdit.addTextChangedListener(RegisterTextWatcher(this,0))
        binding.passwordEdit.addTextChangedListener(RegisterTextWatcher(this,1))
    }
}
