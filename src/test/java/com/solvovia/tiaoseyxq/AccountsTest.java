/*
 * Drives the account screens end to end under Robolectric. Each test starts from home(), which
 * clears preferences apart from the consent flag and boots LauncherActivity. A tap starts an
 * activity, open or next takes the intent the app started last and builds that screen, and click
 * returns the toast a button ends in. Replies arrive on OkHttp threads, so await polls the main
 * looper and settle waits until no backend call is running. Token, phone and VIP state are then
 * read back from VipManager.prefs.
 */
package com.solvovia.tiaoseyxq;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.solvovia.tiaoseyxq.protocol.FeedbackActivity;
import com.solvovia.tiaoseyxq.protocol.MeActivity;
import com.solvovia.tiaoseyxq.protocol.ProtocolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import app.dialog2.VipType;
import app.ui.listeners.VipManager;
import databinding.LoginBinding;
import databinding.RegisterBinding;
import databinding.VipBinding;
import okhttp3.OkHttpClient;
import standin.StandInServer;
import api.ApiClient;

/** Me page, login, register, VIP, legal texts and feedback, through the screens, against StandInServer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone screen: all three VIP plans in view
public class AccountsTest extends AppTest {
    /**
     * Being static, the counter keeps growing across all tests in the class, so no two calls in
     * one run return the same phone.
     */
    static int phones;

    /**
     * The first call gives 13800001001 and the second 13800001002: eleven digits, unique while
     * fewer than 9000 numbers have been made.
     */
    static String newPhone() { return "1380000" + (1000 + ++phones); }

    /** Runs the main looper until check gives non-null and not false (at most 5 s). */
    static <T> T await(Supplier<T> check) {
        // The deadline is wall-clock time because the waits also cover work on real background
        // threads, which the paused main looper doesn't drive.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; ) {
            // Advancing the looper by 20 ms runs the callbacks posted by finished calls, and any
            // short delayed posts, before the check is read.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            T value = check.get();
            // Any non-null result passes except Boolean.FALSE, so a boolean check waits for true
            // and an object check waits for something to exist.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        fail("timed out");
        // fail throws an AssertionError, so this return only satisfies the generic signature.
        return null;
    }

    /** Waits until the app's backend calls are done and their replies handled. */
    static void settle() {
        // The cast assumes Retrofit's call factory is an OkHttpClient; its dispatcher counts the
        // calls still running, and the wait ends when none is.
        await(() -> ((OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher().runningCallsCount() == 0);
        // Callbacks posted by the last replies run here, so the screens have handled them before
        // the test reads state.
        ShadowLooper.idleMainLooper();
    }

    /** Builds the screen the app started last, which must be screen. */
    static <T extends Activity> ActivityController<T> open(Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each open consumes one start;
        // await keeps polling while the result is still null.
        Intent intent = await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the app's own intent carries its extras, and setup takes the screen
        // through create, start and resume.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    static <T extends Activity> T next(Class<T> screen) { return open(screen).get(); }

    /** Clicks view and returns the toast it leads to. */
    static String click(View view) {
        // Clearing first stops an earlier toast from satisfying the wait.
        ShadowToast.reset();
        view.performClick();
        // The toast may only come after a server reply, hence the wait rather than a direct read.
        return await(ShadowToast::getTextOfLatestToast);
    }

    /** Starts the app as a later run does (consent given before) and returns its home screen. */
    static MainActivity home() {
        // commit writes synchronously, so the launcher sees the cleared token and VIP flag.
        VipManager.prefs.edit().clear().putBoolean("have_protocol_accepted", true).commit();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainActivity home = next(MainActivity.class);
        settle(); // its payConfig and VIP flag calls
        return home;
    }

    static void tap(Activity screen, int id) { screen.findViewById(id).performClick(); }

    static int shown(Activity screen, int id) { return screen.findViewById(id).getVisibility(); }

    /** Clicks link i of a text's ClickableSpans. */
    static void link(TextView text, int i) {
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[i].onClick(text);
    }

    static MeActivity me(MainActivity home) {
        tap(home, R.id.homeSet);
        return next(MeActivity.class);
    }

    static LoginActivity loginScreen(MainActivity home) {
        tap(me(home), R.id.login_tv);
        return next(LoginActivity.class);
    }

    static String protocolTitle() {
        // The title text is how the tests tell the user agreement from the privacy policy.
        return ((ProtocolActivity) next(ProtocolActivity.class)).getBinding().titleText.getText().toString();
    }

    /** Types into a login or register form and returns the toast of its submit button. */
    static String submit(EditText phoneEt, EditText passwordEt, CheckBox tick, View button, String phone, String password) {
        phoneEt.setText(phone);
        passwordEt.setText(password);
        // Ticking the agreement box gets past the last local check, so the toast that follows is
        // the result of the submit itself.
        tick.setChecked(true);
        return click(button);
    }

    static String logIn(LoginActivity login, String phone, String password) {
        LoginBinding b = login.getBinding();
        return submit(b.phoneEdit, b.passwordEdit, b.agreementCheckBox, b.loginButton, phone, password);
    }

    /** Registers on the register screen opened from login. */
    static void register(LoginActivity login, String phone, String password) {
        login.getBinding().registerLink.performClick();
        RegisterActivity screen = next(RegisterActivity.class);
        RegisterBinding b = screen.getBinding();
        // A successful register finishes its screen, which leaves the login screen it was opened
        // from.
        assertEquals("注册成功", submit(b.phoneEdit, b.passwordEdit, b.agreementCheckBox, b.registerButton, phone, password));
        assertTrue(screen.isFinishing());
    }

    /** The form's checks in order; then it holds phone, password "other", ticked. */
    static void checks(EditText phoneEt, EditText passwordEt, CheckBox tick, View button, String phone) {
        // Changing the leading 1 to 2 (13800001001 becomes 23800001001) keeps eleven digits but
        // fails the phone format check, which is the first check run.
        phoneEt.setText("2" + phone.substring(1));
        assertEquals("请输入正确的手机号码", click(button));
        phoneEt.setText(phone);
        assertEquals("请输入登录密码", click(button));
        // Any non-empty password gets past the second check; the box is still unticked, which the
        // third check catches.
        passwordEt.setText("other");
        assertEquals("请同意用户协议与隐私政策", click(button));
        tick.setChecked(true);
    }

    /** A new account, registered and logged in through the Me page. */
    static String account(MainActivity home) {
        String phone = newPhone();
        LoginActivity login = loginScreen(home);
        register(login, phone, "pw");
        assertEquals("登录成功", logIn(login, phone, "pw"));
        return phone;
    }

    @Test
    public void mePageShowsMailPolicyFeedbackAndLogin() {
        // A cleared token means logged out: login is shown, logout removed, and delete hidden
        // while still taking its space (INVISIBLE, not GONE).
        MeActivity me = me(home());
        assertEquals(View.VISIBLE, shown(me, R.id.login_tv));
        assertEquals(View.GONE, shown(me, R.id.logout_tv));
        assertEquals(View.INVISIBLE, shown(me, R.id.delete_tv));
        tap(me, R.id.email_tv);
        TextView mail = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("邮箱：contact@mail.example", mail.getText().toString());
        tap(me, R.id.privacy_tv);
        assertEquals("隐私政策", protocolTitle());
        tap(me, R.id.feedback_tv);
        // next consumes the feedback screen's start; the Me page stays open until its back button
        // finishes it.
        next(FeedbackActivity.class);
        tap(me, R.id.back_iv);
        assertTrue(me.isFinishing());
    }

    @Test
    public void registerChecksInOrderAndRefusesATakenPhone() {
        LoginActivity login = loginScreen(home());
        String phone = newPhone();
        register(login, phone, "pw");
        // Register is reopened for the phone just registered: the local checks pass the same way,
        // so only the server can refuse it.
        login.getBinding().registerLink.performClick();
        RegisterActivity screen = next(RegisterActivity.class);
        RegisterBinding b = screen.getBinding();
        checks(b.phoneEdit, b.passwordEdit, b.agreementCheckBox, b.registerButton, phone);
        assertEquals("该手机号已注册", click(b.registerButton));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void loginChecksStoresTokenAndLogoutClearsIt() {
        MainActivity home = home();
        LoginActivity login = loginScreen(home);
        String phone = newPhone();
        register(login, phone, "secret");
        LoginBinding b = login.getBinding();
        checks(b.phoneEdit, b.passwordEdit, b.agreementCheckBox, b.loginButton, phone);
        // checks left the password as "other", not "secret", so the login is rejected and no token
        // is stored.
        assertEquals("手机号或密码错误", click(b.loginButton));
        assertFalse(login.isFinishing());
        assertEquals("", VipManager.prefs.getString("token", ""));
        assertEquals("登录成功", logIn(login, phone, "secret"));
        assertTrue(login.isFinishing());
        // A successful login stores a non-empty token and the phone it used.
        assertFalse(VipManager.prefs.getString("token", "").isEmpty());
        assertEquals(phone, VipManager.prefs.getString("phone", ""));

        MeActivity me = me(home);
        assertEquals(View.GONE, shown(me, R.id.login_tv));
        assertEquals(View.VISIBLE, shown(me, R.id.delete_tv));
        // Logging out empties the token and starts a new home screen, which next then consumes.
        assertEquals("退出成功", click(me.findViewById(R.id.logout_tv)));
        assertEquals("", VipManager.prefs.getString("token", ""));
        next(MainActivity.class);
    }

    @Test
    public void deleteAccountAsksThenDeletesOnTheServer() {
        MainActivity home = home();
        String phone = account(home);
        MeActivity me = me(home);
        tap(me, R.id.delete_tv);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("取消", confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("注销成功", click(confirm.getButton(DialogInterface.BUTTON_POSITIVE)));
        // contains is used rather than an empty default, because deleting removes these keys
        // outright.
        assertFalse(VipManager.prefs.contains("token"));
        assertFalse(VipManager.prefs.contains("vip_flag"));
        assertTrue(me.isFinishing());
        next(MainActivity.class);
        // A fresh login screen from the same home shows that the deleted account can no longer log
        // in.
        assertEquals("手机号或密码错误", logIn(loginScreen(home), phone, "pw"));
    }

    @Test
    public void vipOrdersTheChosenPlanAndStaysUnpaidUntilSet() {
        MainActivity home = home();
        // First opened logged out: the third plan (position 2) starts selected, and paying only
        // leads to the login screen.
        VipActivity.Companion.start(home);
        VipActivity unpaid = next(VipActivity.class);
        VipBinding b = (VipBinding) unpaid.binding.getValue();
        assertTrue(await(() -> b.priceList.findViewHolderForAdapterPosition(2)).itemView.isSelected());
        b.payButton.performClick();
        next(LoginActivity.class);
        b.agreementLink.performClick();
        assertEquals("用户协议", protocolTitle());
        b.backButton.performClick();
        assertTrue(unpaid.isFinishing());

        String phone = account(home);
        VipActivity.Companion.start(home);
        ActivityController<VipActivity> screen = open(VipActivity.class);
        VipActivity vip = screen.get();
        VipBinding v = (VipBinding) vip.binding.getValue();
        // Choosing the first plan moves the selection away from the default.
        await(() -> v.priceList.findViewHolderForAdapterPosition(0)).itemView.performClick();
        assertTrue(await(() -> v.priceList.findViewHolderForAdapterPosition(0)).itemView.isSelected());
        v.payButton.performClick();
        // Waits for an order from this account's phone, so an earlier order from another account
        // doesn't pass; the first plan is expected to be VipType.MONTH.
        JsonObject order = await(() -> server.lastOrder() != null && phone.equals(server.lastOrder().get("phone").getAsString()) ? server.lastOrder() : null);
        assertEquals(VipType.MONTH.rank, order.get("productTimeType").getAsInt());

        // Resuming makes the screen ask for the VIP flag again; while unpaid it stores 0 and stays
        // open.
        screen.pause().resume();
        settle();
        assertEquals(0, VipManager.prefs.getInt("vip_flag", -1));
        assertFalse(vip.isFinishing());
        // Once the server marks the phone as VIP, the next resume stores 1 and closes the screen.
        server.setVip(phone, 1);
        screen.pause().resume();
        settle();
        assertTrue(vip.isFinishing());
        assertEquals(1, VipManager.prefs.getInt("vip_flag", 0));
    }

    @Test
    public void loginAndRegisterLinksOpenTheLegalTexts() {
        LoginActivity login = loginScreen(home());
        // Span 0 of the agreement text opens the user agreement and span 1 the privacy policy, on
        // login and register alike.
        link(login.getBinding().agreementCheckBox, 0);
        assertEquals("用户协议", protocolTitle());
        link(login.getBinding().agreementCheckBox, 1);
        assertEquals("隐私政策", protocolTitle());
        login.getBinding().registerLink.performClick();
        link(next(RegisterActivity.class).getBinding().agreementCheckBox, 1);
        assertEquals("隐私政策", protocolTitle());
    }

    @Test
    public void feedbackRefusesEmptyTextAndClosesOnSubmit() {
        tap(me(home()), R.id.feedback_tv);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        View submit = feedback.findViewById(R.id.submit_btn);
        // Empty input is refused locally and the screen stays open; non-empty text submits and
        // closes it.
        assertEquals("内容为空", click(submit));
        assertFalse(feedback.isFinishing());
        feedback.binding.input.setText("很好用");
        assertEquals("提交成功，感谢您的反馈", click(submit));
        assertTrue(feedback.isFinishing());
    }
}
