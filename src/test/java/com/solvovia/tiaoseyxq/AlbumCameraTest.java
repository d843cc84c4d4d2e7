/*
 * Exercises AlbumActivity's adjust, beauty and filter panels, and the home screen's camera button,
 * under Robolectric with native graphics so that bitmaps carry real pixels through encoding and
 * saving. album(type) writes a small solid-colour PNG, opens AlbumActivity on it from a fresh home
 * screen, and lays the window out so that the seek bars have width for simulated drags. Results
 * are read from the engine's and renderer's shared state, the panel's fields, MediaStore and the
 * started intents.
 */
package com.solvovia.tiaoseyxq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solvovia.tiaoseyxq.category.adjust.AlbumActivity;
import com.zero.magicshow.activity.CameraActivity;
import com.zero.magicshow.core.widget.TwoLineSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import adjust.AdjustType;
import app.ui.listeners.VipManager;
import beauty.BeautyEffect;
import edit.AdjustEffect;
import editor.adjust.AdjustFragment;
import engine.EditEngine;
import render.Renderer;

/** Colour adjust, beauty and filter (AlbumActivity) and the camera button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AlbumCameraTest.DecodingMedia.class)
public class AlbumCameraTest extends AppTest {
    static final String CAMERA = "android.permission.CAMERA";

    @Before
    public void clean() {
        // Runs before each test: preferences are cleared apart from the consent flag, and
        // MainActivity's banner index is static, so it is set back to 0 instead of keeping an
        // earlier test's value.
        VipManager.prefs.edit().clear().putBoolean("have_protocol_accepted", true).commit();
        MainActivity.bannerIndex = 0;
    }

    /** MediaStore's getBitmap as Android does it (Robolectric's own gives a blank 100x100 picture). */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // The stream comes from the content resolver, so a file URI like the one album()
            // passes decodes to the real picture; try-with-resources closes it.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** AlbumActivity as its starter opens it on a 40x30 picture the test makes, laid out, its panel shown. */
    static AlbumActivity album(int type) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // One opaque colour everywhere lets the save test compare a single pixel exactly.
        bitmap.eraseColor(0xff336699);
        File file = new File(App.instance.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = home();
        // The home screen starts AlbumActivity, and building it from that exact intent delivers
        // the URI and type extras.
        AlbumActivity.start(main, Uri.fromFile(file), type);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Idling lets main-thread work posted during setup finish before the checks on the panel
        // block, the top bar and the picture width.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, album.modifyControllerBlock.getVisibility());
        assertEquals(View.GONE, album.topBar.getVisibility());
        assertEquals(40, EditEngine.getInstance().picture().getWidth());
        layOut(album);
        return album;
    }

    static void layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Exact 480x800 specs give the window a real size; without a layout pass the bars are 0 px
        // wide and a drag's x has nothing to map onto.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
    }

    /** A user's press and release at x on the bar. */
    static void drag(SeekBar bar, float x) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time, with y at 1 and no move events, make the
        // bar jump to the value under x.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 1, 0));
    }

    static void assertRange(TwoLineSeekBar bar, int min, int max, int value) {
        assertEquals(min, bar.getMin());
        assertEquals(max, bar.getMax());
        assertEquals(value, bar.getProgress());
    }

    @Test
    public void colourAdjustSetsTheBarPerRadioHandsMappedValuesToTheEngineAndSavesForVip() throws Exception {
        AlbumActivity album = album(AlbumActivity.TYPE_ADJUST);
        AdjustEffect panel = (AdjustEffect) album.currentFragment();
        assertEquals(AdjustType.IMAGE_ADJUST, EditEngine.filter);
        assertEquals(AdjustType.CONTRAST, panel.mode);
        // Contrast is the first radio, clicked on creation, and it starts at -50, the panel's
        // stored default.
        assertRange(panel.seekBar, -100, 100, -50);
        // At full width the bar reads 100: percent is round((100 + 100) / 2) = 100, and 4 * 100 /
        // 100 gives 4.0 for contrast.
        drag(panel.seekBar, panel.seekBar.getWidth());
        assertEquals(4.0f, EditEngine.values.get(AdjustType.CONTRAST), 0);
        // The label is the float's string form, hence 100.0.
        assertEquals("100.0", panel.valueText.getText().toString());

        album.findViewById(R.id.fragment_radio_exposure).performClick();
        assertEquals(AdjustType.EXPOSURE, panel.mode);
        assertRange(panel.seekBar, -100, 100, 0);
        // At x 0 the bar reads -100: percent is 0, so exposure is 4 * 0 / 100 - 2 = -2.
        drag(panel.seekBar, 0);
        assertEquals(-2.0f, EditEngine.values.get(AdjustType.EXPOSURE), 0);
        album.findViewById(R.id.fragment_radio_hue).performClick();
        assertRange(panel.seekBar, 0, 360, 0);
        album.findViewById(R.id.fragment_radio_contrast).performClick();
        // Back on contrast, the bar shows 100, the value map stored for it earlier, not the -50
        // default.
        assertRange(panel.seekBar, -100, 100, 100);

        // The save button reveals the top bar holding saveText; without a VIP flag, saveText only
        // opens VipActivity.
        album.saveButton.performClick();
        assertEquals(View.VISIBLE, album.topBar.getVisibility());
        album.saveText.performClick();
        assertEquals(VipActivity.class.getName(), shadowOf(album).getNextStartedActivity().getComponent().getClassName());
        // With vip_flag 1 the same click saves, and a toast confirms it.
        VipManager.prefs.edit().putInt("vip_flag", 1).commit();
        album.saveText.performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The save lands on the primary external volume, and its first row must be a digits.png
        // file of type image/png.
        Uri images = MediaStore.Images.Media.getContentUri("external_primary");
        Bitmap saved;
        try (Cursor row = album.getContentResolver().query(images, new String[]{"_id", "_display_name", "mime_type"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertTrue(row.getString(1).matches("\\d+\\.png"));
            assertEquals("image/png", row.getString(2));
            try (InputStream in = album.getContentResolver().openInputStream(ContentUris.withAppendedId(images, row.getLong(0)))) {
                saved = BitmapFactory.decodeStream(in);
            }
        }
        // The saved file keeps the source's 40 px width and the exact source colour at (5, 5).
        assertEquals(40, saved.getWidth());
        assertEquals(0xff336699, saved.getPixel(5, 5));
    }

    @Test
    public void beautySwitchesItsSubPanelsAndHandsTheBarsToTheRenderer() throws Exception {
        // Type 1 opens the beauty panel with skin smoothing showing and skin colour hidden.
        AlbumActivity album = album(1);
        BeautyEffect panel = (BeautyEffect) album.currentFragment();
        assertEquals(View.VISIBLE, panel.skinSmoothView.getVisibility());
        assertEquals(View.GONE, panel.skinColorView.getVisibility());
        SeekBar smooth = panel.getView().findViewById(R.id.fragment_beauty_skin_seekbar);
        drag(smooth, smooth.getWidth());
        // A full-width drag on the smoothing bar should reach the renderer as level 5.0.
        waitFor(() -> Renderer.getInstance().smoothLevel == 5.0f);
        assertTrue(panel.isModified());

        panel.getView().findViewById(R.id.fragment_beauty_btn_skincolor).performClick();
        assertEquals(View.GONE, panel.skinSmoothView.getVisibility());
        assertEquals(View.VISIBLE, panel.skinColorView.getVisibility());
        // The window is laid out again because the skin-colour view was GONE at the first pass,
        // which left its bar without width.
        layOut(album);
        SeekBar white = panel.getView().findViewById(R.id.fragment_beauty_white_seekbar);
        drag(white, white.getWidth());
        waitFor(() -> Renderer.getInstance().whiteLevel == 5.0f);
    }

    @Test
    public void filterListSetsTheChosenFilterOnTheEngineAndCloseDropsIt() throws Exception {
        // Type 2 opens the filter panel; its view is the scroll view, and its child 0 is the row
        // of filter items.
        AlbumActivity album = album(2);
        ViewGroup row = (ViewGroup) ((ViewGroup) album.currentFragment().getView()).getChildAt(0);
        // The row holds one item per AdjustType value before CONTRAST, in declaration order, so
        // SUNSET sits at its ordinal.
        TextView sunset = (TextView) row.getChildAt(AdjustType.SUNSET.ordinal());
        assertEquals("SUNSET", sunset.getText().toString());
        sunset.performClick();
        assertEquals(AdjustType.SUNSET, EditEngine.filter);
        // Close resets the engine's filter to NONE and hides the panel block.
        album.closeButton.performClick();
        assertEquals(AdjustType.NONE, EditEngine.filter);
        assertEquals(View.GONE, album.modifyControllerBlock.getVisibility());
    }

    @Test
    public void adjustFragmentAndThePanelGiveEachAdjustmentItsRangeDefaultAndMapping() throws Exception {
        AlbumActivity album = album(AlbumActivity.TYPE_ADJUST);
        AdjustEffect panel = (AdjustEffect) album.currentFragment();
        AdjustFragment fragment = new AdjustFragment();
        // An AdjustFragment is added beside the panel so that both can be driven with the same
        // radios and compared.
        album.getSupportFragmentManager().beginTransaction().add(R.id.image_edit_fragment_container, fragment).commitNow();
        int[] radios = {R.id.fragment_radio_contrast, R.id.fragment_radio_exposure, R.id.fragment_radio_saturation,
                R.id.fragment_radio_sharpness, R.id.fragment_radio_bright, R.id.fragment_radio_hue};
        // min, max, default; mapped value at min, at 0 and at max
        float[][] expected = {{-100, 100, -50, 0, 2, 4}, {-100, 100, 0, -2, 0, 2}, {-100, 100, 0, 0, 1, 2},
                {-100, 100, 0, -4, 0, 4}, {-100, 100, 0, -0.5f, 0, 0.5f}, {0, 360, 0, 0, 0, 360}};
        // Worked rows: contrast at 0 gives percent round(100 / 2) = 50, so 4 * 50 / 100 = 2;
        // brightness at -100 gives percent 0, so -0.5; hue at 360 gives 360 * round(100) / 100 =
        // 360.
        for (int i = 0; i < radios.length; i++) {
            fragment.getView().findViewById(radios[i]).performClick();
            // Each radio is clicked in both views so their bars switch to the same adjustment
            // before the ranges are compared.
            panel.getView().findViewById(radios[i]).performClick();
            float[] e = expected[i];
            for (TwoLineSeekBar bar : new TwoLineSeekBar[]{fragment.seekBar, panel.seekBar}) {
                assertRange(bar, (int) e[0], (int) e[1], (int) e[2]);
            }
            float[] values = {e[0], 0, e[1]};
            for (int j = 0; j < 3; j++) {
                assertEquals(e[3 + j], AdjustFragment.applyAdjustment(fragment, values[j]), 1e-6);
                // map also stores its input as the panel's value for that adjustment, so this loop
                // overwrites the panel's stored values.
                assertEquals(e[3 + j], panel.map(values[j]), 1e-6);
            }
        }
        // The hue radio is still selected from the loop's last pass, and the engine ends up
        // holding 180 for hue, the input unchanged.
        fragment.seekListener.onSeekChanged(180);
        assertEquals(180.0f, EditEngine.values.get(AdjustType.HUE), 0);
    }

    @Test
    public void cameraButtonOpensTheCameraWhenGrantedAndTheTipWhenDenied() throws Exception {
        MainActivity main = home();
        // With the permission denied and a rationale due, the camera button shows the storage tip
        // popup carrying the camera text and starts nothing.
        shadowOf(App.instance).denyPermissions(CAMERA);
        shadowOf(App.instance.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        main.requireBinding().cameraButton.performClick();
        assertTrue(main.storageTipDialog.isShowing());
        assertEquals("相机权限未授权，无法正常使用功能，请前往手机设置开启权限", main.storageTipDialog.titleText.getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The camera screen itself, without the permission, offers the settings page.
        Activity camera = Robolectric.buildActivity(CameraActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(camera).getNextStartedActivity().getAction());

        shadowOf(App.instance).grantPermissions(CAMERA);
        // Once the permission is granted, the same button starts CameraActivity directly.
        main.requireBinding().cameraButton.performClick();
        assertEquals(CameraActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
