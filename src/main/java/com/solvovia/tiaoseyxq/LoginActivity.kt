/*
 * Runs the login screen. It builds a consent line with two tappable document links and passes the
 * back, register and login buttons and both input fields to shared listener classes picked by
 * integer codes. Those listeners receive this activity, so they can reach its binding, keyboard
 * manager, phone pattern and fields. Each time the screen resumes with a stored token, it closes
 * itself.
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

import app.ui.listeners.LoginClickListener
import app.ui.listeners.LoginTextWatcher

import app.dialog.ProtocolLinkSpan
import app.ui.listeners.VipManager

import databinding.LoginBinding

import java.util.regex.Pattern

class LoginActivity : AppCompatActivity() {
    val binding: LoginBinding by lazy { LoginBinding.inflate(layoutInflater) }
    /**
     * Set in onCreate and null before then.
     */
    var inputMethodManager: InputMethodManager? = null

    var phone:String=""
    @JvmField var password:String=""

    // 正则表达式：验证手机号格式
    @JvmField val phonePattern = Pattern.compile("^1[3,4,5,6,7,8,9][0-9]{9}$")
    // 自定义用户协议点击事件
    val userAgreementSpan = ProtocolLinkSpan(this, 1)
    // 自定义隐私政策点击事件
    val privacyPolicySpan = ProtocolLinkSpan(this, 0)

    /**
     * Opens this screen from any context with an explicit intent.
     */
    companion object { fun start(context: Context) = context.startActivity(Intent(context, LoginActivity::class.java)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window.statusBarColor = Color.parseColor("#1D1D23")
        inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The prefix is 6 characters, so the user agreement span covers 6 to 12. After the
        // one-character joiner, the privacy span covers 13 to 19. The offsets are read from the
        // builder's length, so they still line up if the wording changes.
        val spannableString = SpannableStringBuilder()
        spannableString.append("已阅读并同意")
        val start1 = spannableString.length
        spannableString.append("《用户协议》")
        // With the exclusive flags, text inserted at either edge of the span stays outside the
        // link.
        spannableString.setSpan(userAgreementSpan, start1, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.append("和")
        val start2 = spannableString.length
        spannableString.append("《隐私政策》")
        spannableString.setSpan(privacyPolicySpan, start2, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.agreementCheckBox.text = spannableString
        // Without a link movement method, the TextView does not pass taps on to the click spans in
        // its text.
        binding.agreementCheckBox.movementMethod = LinkMovementMethod.getInstance()

        // All three buttons share one listener class, and the integer code selects the behaviour.
        binding.loginButton.setOnClickListener(LoginClickListener(this,2))
        binding.registerLink.setOnClickListener(LoginClickListener(this,1))
        binding.backButton.setOnClickListener(LoginClickListener(this,0))

        // Code 0 marks the phone field and code 1 the password field in the shared watcher.
        binding.phoneEdit.addTextChangedListener(LoginTextWatcher(this,0))
        binding.passwordEdit.addTextChangedListener(LoginTextWatcher(this,1))
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not only at creation, so returning here after a token is stored
        // closes the screen. A missing key reads as the empty default and keeps the screen open.
        if (VipManager.prefs.getString("token","")!=""){
            finish()
        }
    }
}
