/*
 * Tests the home screen's path from a button press through permission and VIP checks to the
 * gallery, the routing of a picked picture to each function's screen, and three image screens that
 * process the picture through the server and save the result. clean() resets the gallery's
 * repeat-call guard, clears preferences with consent already given, reruns App.onCreate and waits
 * for an access token, so every test starts with a token and a fresh picture "1". open() passes a
 * pick through MainActivity and PickResultListener and builds the target screen from the intent
 * that was started; save() walks the unpaid and then the paid save. The pictures are grey
 * gradients, so stats() on the red channel tells a processed result apart from its input, and
 * native graphics mode makes Bitmap pixels real.
 */
package com.solvovia.tiaoseyxq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity;
import com.solvovia.tiaoseyxq.category.baidubce.DefogActivity;
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.PickResultListener;
import app.ui.listeners.VipManager;
import databinding.ContrastBinding;

/** The home screen's pick flow and the contrast, dehaze and colourize screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickAndAiTest extends AppTest {
    /**
     * The permission asked for before any gallery opens, used for rationale setup, grants and
     * assertions.
     */
    static final String READ = "android.permission.READ_MEDIA_IMAGES";
    /**
     * The content Uri of the 64-pixel picture made fresh for each test.
     */
    Uri picture;

    @Before
    public void clean() throws Exception {
        // PictureSelector ignores a second gallery call within 600 ms of elapsedRealtime, kept in a static.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // At -1000 the last call lies at least 1000 ms before any non-negative elapsedRealtime, so
        // each test's first gallery call is not ignored as a repeat.
        last.setLong(null, -1000);
        // Consent is stored up front so the home screen does not stop at the consent dialog.
        VipManager.prefs.edit().clear().putBoolean("have_protocol_accepted", true).commit();
        MainActivity.bannerIndex = 0;
        App.instance.onCreate();
        // Waits for a real token so the screens that call the server can authenticate;
        // anUnknownTokenShowsTheErrorAndHidesTheProgress overwrites it afterwards.
        waitFor(() -> !VipManager.prefs.getString("access_token", "").isEmpty());
        picture = picture("1", 64);
    }

    /** A grey, hazy, low-contrast PNG (values 110..170) served at a content Uri. */
    static Uri picture(String name, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                // v runs from 110 at (0,0) to 170 at the far corner; for size 64 the divisor is
                // 126, so at (32,32) v = 110 + 64 × 60 / 126 = 140.
                int v = 110 + (x + y) * 60 / (2 * size - 2);
                // Equal red, green and blue give grey, and the 0xff alpha makes each pixel opaque.
                bitmap.setPixel(x, y, 0xff000000 | v << 16 | v << 8 | v);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded pixels keep the exact values written.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://test.pictures/" + name);
        // The supplier makes a new stream over the same bytes each time, so the picture can be
        // opened more than once.
        shadowOf(App.instance.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        return uri;
    }

    static ArrayList<LocalMedia> media(Uri uri) {
        LocalMedia media = LocalMedia.create();
        media.setPath(uri.toString());
        // A one-item mutable list, matching the ArrayList that onResult receives.
        return new ArrayList<>(List.of(media));
    }

    static String next(Activity activity) {
        // Same idea as LaunchTest.nextScreen: idle the looper, consume the next started intent and
        // return its class name or null.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The screen the home screen opens for function on the test's picture. */
    <T extends Activity> T open(String function, Class<T> screen) throws Exception {
        MainActivity main = home();
        // Set before the pick result because the started screen depends on it, as
        // aPickedPictureOpensTheScreenItsFunctionNames checks.
        main.selectedFunction = function;
        new PickResultListener(main, 0).onResult(media(picture));
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The screen is then built from this same intent, so it receives the picked Uri exactly as
        // the home screen sent it.
        assertEquals(picture, intent.getParcelableExtra("IMAGE_URI"));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Bitmap shown(ImageView view) {
        // Assumes the view holds a BitmapDrawable; any other drawable makes the cast throw.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Mean and spread (max - min) of the red channel. */
    static int[] stats(Bitmap b) {
        // lo and hi start at the opposite ends of 0..255, so the first pixel sets both; the sum
        // reaches at most 64 × 64 × 255 = 1,044,480, well within int.
        int sum = 0, lo = 255, hi = 0;
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                int r = b.getPixel(x, y) >> 16 & 255;
                sum += r;
                lo = Math.min(lo, r);
                hi = Math.max(hi, r);
            }
        }
        // Integer mean: the 64-pixel test picture gives about [140, 60].
        return new int[]{sum / (b.getWidth() * b.getHeight()), hi - lo};
    }

    static boolean showsText(View view, String text) {
        // contentEquals compares characters, so styled text also matches.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        // Depth-first search; a TextView ends its own branch, and any view that is not a ViewGroup
        // has no children to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static void touch(View view, int action) {
        // Down time and event time match, the point (1,1) lies inside the view, and meta state 0
        // means no modifier keys.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    /** Unpaid save opens VipActivity; with vip_flag 1 the save writes a PNG to MediaStore and says so. */
    static Bitmap save(Activity screen, View saveButton) throws Exception {
        saveButton.performClick();
        // No vip_flag is stored yet, so this first press is unpaid.
        assertEquals(VipActivity.class.getName(), next(screen));
        // vip_flag 1 marks the user as paid for the second press.
        VipManager.prefs.edit().putInt("vip_flag", 1).commit();
        ShadowContentResolver resolver = shadowOf(App.instance.getContentResolver());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Robolectric's fake MediaStore numbers its rows from 1; the stream registered here takes the PNG.
        resolver.registerOutputStream(Uri.parse("content://media/external_primary/images/media/1"), png);
        saveButton.performClick();
        // Waits for the expected text to appear anywhere in the activity's own view tree.
        waitFor(() -> showsText(screen.getWindow().getDecorView(), "保存成功"));
        // The first insert is the saved image; its display name must be digits followed by .png.
        String name = resolver.getInsertStatements().get(0).getContentValues().getAsString("_display_name");
        assertTrue(name.matches("\\d+\\.png"));
        // Decodes the bytes the save wrote, so callers can check the saved picture's size.
        return BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
    }

    @Test
    public void homeButtonAsksPermissionThenGatesOrOpensTheGallery() throws Exception {
        MainActivity main = home();
        // Denied earlier: only the tip.
        shadowOf(App.instance.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);
        // With a rationale due, only the storage tip shows and nothing is started.
        main.requireBinding().contrastButton.performClick();
        assertTrue(main.storageTipDialog.isShowing());
        assertNull(next(main));
        // First ask: the usage popup beside the system prompt; granted, the VIP check runs: unpaid -> VipActivity.
        shadowOf(App.instance.getPackageManager()).setShouldShowRequestPermissionRationale(READ, false);
        main.requireBinding().qualityButton.performClick();
        assertTrue(main.permissionDialog.isShowing());
        ShadowActivity.PermissionsRequest ask = shadowOf(main).getLastRequestedPermission();
        assertEquals(READ, ask.requestedPermissions[0]);
        shadowOf(App.instance).grantPermissions(READ);
        // 0 is PackageManager.PERMISSION_GRANTED, delivered for the request just captured.
        main.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{0});
        assertFalse(main.permissionDialog.isShowing());
        assertEquals(VipActivity.class.getName(), next(main));
        // Clearing the queue means the later poll can only see the gallery start.
        shadowOf(main).clearNextStartedActivities();
        // Paid (the stand-in's flag for the stored phone, after a pay call): the gallery opens.
        server.setVip("13800000000", 1);
        VipManager.prefs.edit().putString("phone", "13800000000").putBoolean("HAVE_PAY_INVOKED", true).commit();
        main.requireBinding().colorizeButton.performClick();
        String[] started = new String[1];
        // Polls until something starts; the assignment inside the lambda keeps the class name for
        // the failure message below.
        waitFor(() -> (started[0] = next(main)) != null);
        assertTrue(started[0], started[0].startsWith("com.luck.picture.lib."));
    }

    @Test
    public void aPickedPictureOpensTheScreenItsFunctionNames() throws Exception {
        MainActivity main = home();
        String pkg = "com.solvovia.tiaoseyxq.category.";
        // Pairs of a function name and the screen it must open, relative to pkg.
        String[] routes = {"FUNC_COLOR", "adjust.AlbumActivity", "FUNC_BEAUTY", "adjust.AlbumActivity",
                "FUNC_FILTER", "adjust.AlbumActivity", "FUNC_CREDENTIAL", "segment.CredentialActivity",
                "FUNC_SKY", "baidubce.TintActivity", "FUNC_QUALITY", "baidubce.DefogActivity",
                "FUNC_CONTRAST", "baidubce.ContrastActivity", "FUNC_BRUSH", "watermark.WatermarkActivity",
                "FUNC_CUTOUT", "segment.SegmentActivity", "FUNC_CROP", "crop.ReadyActivity"};
        for (int i = 0; i < routes.length; i += 2) {
            main.selectedFunction = routes[i];
            new PickResultListener(main, 0).onResult(media(picture));
            // The function name serves as the failure message, so a mismatch shows which route
            // broke.
            assertEquals(routes[i], pkg + routes[i + 1], next(main));
        }
    }

    @Test
    public void contrastShowsTheStretchedResultComparesPicksAndSaves() throws Exception {
        ContrastActivity screen = open("FUNC_CONTRAST", ContrastActivity.class);
        ContrastBinding b = screen.getBinding();
        // Both conditions must hold: loading hidden and a result bitmap set.
        waitFor(() -> b.loadingView.getVisibility() == View.GONE && screen.bitmap != null);
        Bitmap out = screen.bitmap;
        assertSame(out, shown(b.imageView));
        assertTrue(stats(out)[1] > 200); // the picture spans 60 (110..170)
        // While the compare button is held a different bitmap is shown, and releasing it restores
        // the result.
        touch(b.compareButton, MotionEvent.ACTION_DOWN);
        assertNotSame(out, shown(b.imageView));
        touch(b.compareButton, MotionEvent.ACTION_UP);
        assertSame(out, shown(b.imageView));

        b.selectButton.performClick();
        assertTrue(next(screen).startsWith("com.luck.picture.lib."));
        Uri other = picture("2", 48);
        // Request code 1 is a pick made from within this screen, where the home screen used 0.
        new PickResultListener(screen, 1).onResult(media(other));
        assertEquals(View.VISIBLE, b.loadingView.getVisibility());
        // The new 48-pixel picture shows at once, while its loading view is still visible.
        assertEquals(48, shown(b.imageView).getWidth());
        waitFor(() -> b.loadingView.getVisibility() == View.GONE);
        assertEquals(48, screen.bitmap.getWidth());

        // The saved PNG comes from the second pick, so it is 48 pixels wide.
        assertEquals(48, save(screen, b.saveButton).getWidth());
    }

    @Test
    public void dehazeDarkensTheHazeAndSaves() throws Exception {
        DefogActivity screen = open("FUNC_QUALITY", DefogActivity.class);
        waitFor(() -> screen.bitmap != null);
        assertEquals(View.GONE, screen.getBinding().loadingView.getVisibility());
        assertTrue(stats(screen.bitmap)[0] < 120); // the picture's mean is 140
        assertEquals(64, save(screen, screen.getBinding().saveButton).getWidth());
    }

    @Test
    public void colourizeTintsTheGreyPictureAndSaves() throws Exception {
        TintActivity screen = open("FUNC_SKY", TintActivity.class);
        waitFor(() -> screen.bitmap != null);
        int pixel = screen.bitmap.getPixel(32, 32);
        // At the centre the input is grey 140 in every channel, so red exceeding blue by more than
        // 20 shows a warm tint.
        assertTrue((pixel >> 16 & 255) > (pixel & 255) + 20);
        assertEquals(64, save(screen, screen.getBinding().saveButton).getWidth());
    }

    @Test
    public void anUnknownTokenShowsTheErrorAndHidesTheProgress() throws Exception {
        // Overwrites the token after clean() has waited for the valid one.
        VipManager.prefs.edit().putString("access_token", "unknown").commit();
        ContrastActivity screen = open("FUNC_CONTRAST", ContrastActivity.class);
        waitFor(() -> screen.getBinding().loadingView.getVisibility() == View.GONE);
        // The server's error text is matched exactly.
        assertEquals("Access token invalid or no longer valid", ShadowToast.getTextOfLatestToast());
        assertNull(screen.bitmap);
    }
}
