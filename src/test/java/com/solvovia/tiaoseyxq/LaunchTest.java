/*
 * Robolectric tests drive the app start and LauncherActivity through its consent dialog and ad
 * step to MainActivity, then check that the home screen loads its settings and wires its buttons.
 * Before each test, clean() empties VipManager.prefs and zeroes the static
 * MainActivity.bannerIndex, so consent, token and VIP state from one test never reach the next.
 * launch() builds a launcher through its whole start-up lifecycle, and nextScreen() runs pending
 * main-looper work before reading which activity the launcher started; server, waitFor and home()
 * are inherited from AppTest.
 */
package com.solvovia.tiaoseyxq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.bridge.SparseValues;
import app.dialog.ProtocolDialog;
import app.ui.listeners.SplashLoadListener;
import app.ui.listeners.VipManager;
import databinding.MainBinding;
import api.ApiClient;

/** App start, the launcher's consent and ad steps, and the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {
    /**
     * Runs before every test: clearing all preferences drops the consent flag, the token and its
     * expiry, so each test begins as a first run.
     */
    @Before
    public void clean() {
        // commit writes synchronously, so the cleared state is in place before the test body reads
        // it.
        VipManager.prefs.edit().clear().commit();
        // The field is static, so its value would otherwise carry over between tests run in the
        // same process.
        MainActivity.bannerIndex = 0;
    }

    static LauncherActivity launch() {
        // setup() drives create, start, resume and visible, so whatever the launcher shows or
        // starts in those callbacks has already happened.
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    static String nextScreen(LauncherActivity launcher) {
        // Idling first lets navigation posted to the main looper run; the started intent is
        // consumed, so a later call sees only newer starts, and null means nothing was started.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void appStartFetchesTheBaiduTokenOnlyWhenDue() throws Exception {
        // Lets the request of this test's own app start land first.
        int issued = -1;
        // issued starts at -1, so the first round always runs; the loop ends once two readings 300
        // ms apart match, or after 20 rounds (about 6 s).
        for (int round = 0; round < 20 && issued != server.tokensIssued(); round++) {
            issued = server.tokensIssued();
            Thread.sleep(300);
        }
        VipManager.prefs.edit().clear().commit();
        long now = System.currentTimeMillis() / 1000;
        App.instance.onCreate();
        // expire_time is in seconds, so this passes once the expiry lies more than 29 × 86400 =
        // 2,505,600 s past now.
        waitFor(() -> VipManager.prefs.getLong("expire_time", 0) - now > 29 * 86400L);
        assertTrue(VipManager.prefs.getString("access_token", "").length() > 0);
        // The cleared preferences made exactly one new token request due.
        assertEquals(issued + 1, server.tokensIssued());
        App.instance.onCreate();
        // The fixed wait gives any unneeded request time to reach the server before the count is
        // checked again.
        Thread.sleep(300);
        assertEquals(issued + 1, server.tokensIssued());
    }

    @Test
    public void firstRunAsksConsentOnceAndAcceptingGoesHome() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());
        TextView text = dialog.findViewById(R.id.content_tv);
        // The spans come back in text order; the first opens the user agreement and the second the
        // privacy policy.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        // Each read consumes the intent just started, so the two reads pair with the two clicks.
        Intent agreement = shadowOf(launcher).getNextStartedActivity();
        links[1].onClick(text);
        Intent privacy = shadowOf(launcher).getNextStartedActivity();
        assertEquals("com.solvovia.tiaoseyxq.protocol.ProtocolActivity", agreement.getComponent().getClassName());
        // A default of 0 means a missing extra fails, distinguishing it from type 1 or 2.
        assertEquals(1, agreement.getIntExtra("PROTOCOL_TYPE", 0));
        assertEquals(2, privacy.getIntExtra("PROTOCOL_TYPE", 0));

        dialog.findViewById(R.id.accept_btn).performClick();
        assertTrue(VipManager.prefs.getBoolean("have_protocol_accepted", false));
        assertFalse(dialog.isShowing());
        // The ad stand-in serves no ad, so the launcher goes on to the home screen.
        assertEquals(MainActivity.class.getName(), nextScreen(launcher));
        assertTrue(launcher.isFinishing());

        // Resetting the dialog record makes a null latest dialog below prove that the second
        // launch showed none.
        ShadowDialog.reset();
        LauncherActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextScreen(again));
    }

    @Test
    public void refusingConsentClosesTheLauncher() {
        LauncherActivity launcher = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.refuse_btn).performClick();
        assertTrue(launcher.isFinishing());
        assertFalse(VipManager.prefs.getBoolean("have_protocol_accepted", false));
        // Null means no activity was started after refusal.
        assertNull(nextScreen(launcher));
    }

    @Test
    public void anAdThatIsMissingOrClosedStillReachesHome() {
        // With consent stored, the launcher skips the dialog and goes straight to the ad step.
        VipManager.prefs.edit().putBoolean("have_protocol_accepted", true).commit();
        LauncherActivity launcher = launch();
        assertEquals(MainActivity.class.getName(), nextScreen(launcher));
        // Each later ad callback, here a render success with a null ad, must still route to the
        // home screen.
        new SplashLoadListener(launcher).onSplashRenderSuccess(null);
        assertEquals(MainActivity.class.getName(), nextScreen(launcher));
        launcher.splashAdListener.onSplashAdClose(null, 0);
        assertEquals(MainActivity.class.getName(), nextScreen(launcher));
    }

    @Test
    public void theAdBridgeAnswersFalseForAPrimitiveBoolean() {
        // The assertion requires Boolean.FALSE rather than null for a primitive boolean return
        // type, since null could not be unboxed.
        assertEquals(Boolean.FALSE, SparseValues.BRIDGE.call(0, SparseValues.EMPTY, boolean.class));
    }

    @Test
    public void homeScreenRestoredInANewProcessLoadsItsSettings() throws Exception {
        // The system starts the process straight on the home screen: App.onCreate runs, the launcher does not.
        ApiClient.retrofit = null;
        // Runs with ApiClient.retrofit cleared and no launcher in between, so the settings load
        // depends only on App.onCreate.
        App.instance.onCreate();
        // Passing a Bundle makes the activity see saved state, as it does when the system restores
        // it.
        Robolectric.buildActivity(MainActivity.class).setup(new Bundle());
        // bannerIndex reaching 1 and vip_flag being stored together show that the settings load
        // finished.
        waitFor(() -> MainActivity.bannerIndex == 1 && VipManager.prefs.contains("vip_flag"));
    }

    @Test
    public void homeScreenLoadsItsSettingsAndWiresEveryButton() throws Exception {
        VipManager.prefs.edit().putBoolean("have_protocol_accepted", true).commit();
        MainActivity main = home();
        // The default of -1 tells an absent flag apart from the stored 0.
        assertEquals(0, VipManager.prefs.getInt("vip_flag", -1));

        MainBinding binding = main.requireBinding();
        assertEquals(3, binding.banner.getRealCount());
        View[] buttons = {binding.settingsButton, binding.colorButton, binding.contrastButton, binding.cameraButton,
                binding.cropButton, binding.cutoutButton, binding.colorizeButton, binding.qualityButton,
                binding.filterButton, binding.beautyButton, binding.watermarkButton, binding.credentialButton};
        // Every button listed above must have a click listener.
        for (View button : buttons) {
            assertTrue(button.hasOnClickListeners());
        }
        binding.cameraButton.performClick();
        assertEquals("android.permission.CAMERA", requestedPermission(main));
        binding.colorButton.performClick();
        // The colour button records its function before asking for image read access.
        assertEquals("FUNC_COLOR", main.selectedFunction);
        assertEquals("android.permission.READ_MEDIA_IMAGES", requestedPermission(main));
    }

    static String requestedPermission(MainActivity main) {
        // requestedPermissions[0] is the first permission of the most recent request.
        return shadowOf(main).getLastRequestedPermission().requestedPermissions[0];
    }
}
