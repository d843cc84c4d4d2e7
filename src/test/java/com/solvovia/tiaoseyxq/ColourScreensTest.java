/*
 * Drives the curve, sepia, overlay and colour-grading screens under Robolectric with native
 * graphics. Each test starts a screen with an Intent that may carry IMAGE_URI, moves its controls,
 * and reads the centre pixel of the preview. Where the screen can save, the test also decodes the
 * PNG the app wrote through the content resolver. Before each test, makePicture serves an 8x6 grey
 * PNG for PICTURE and sends writes to Media.ROW into an in-memory buffer. The static fields of
 * Media are shared between the provider and the assertions, so they are reset before each test.
 */
package com.solvovia.tiaoseyxq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.solvovia.tiaoseyxq.category.CurveActivity3;
import com.solvovia.tiaoseyxq.category.FuncActivity1;
import com.solvovia.tiaoseyxq.category.OverlayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import databinding.CurveBinding;
import databinding.Func1Binding;
import databinding.OverlayBinding;
import databinding.TiaoSeBinding;

/** The curve, sepia, overlay and colour-grading screens, started by their Intent with a grey test picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColourScreensTest extends AppTest {
    /**
     * Input colour of every test picture; the expected colours below are derived from this value
     * of 100 per channel.
     */
    static final int GREY = Color.rgb(100, 100, 100);
    /**
     * No provider backs this authority; the shadow resolver answers reads of this exact Uri from
     * makePicture's supplier.
     */
    static final Uri PICTURE = Uri.parse("content://pictures/grey.png");

    @Before
    public void makePicture() {
        // 8x6 gives a centre pixel at (4,3) for preview and a far corner at (7,5) that the sepia
        // and overlay tests read.
        Bitmap grey = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        grey.eraseColor(GREY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        grey.compress(Bitmap.CompressFormat.PNG, 100, png);
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The supplier builds a new stream on each open, so every read of PICTURE starts at the
        // first byte of the PNG.
        resolver.registerInputStreamSupplier(PICTURE, () -> new ByteArrayInputStream(png.toByteArray()));
        // Cleared so that a save from an earlier test cannot satisfy the name check in save.
        Media.name = null;
        Media.bytes = new ByteArrayOutputStream();
        // A new buffer is registered for each test, so Media.bytes holds only what this test's
        // save wrote.
        resolver.registerOutputStream(Media.ROW, Media.bytes);
        // Installs Media under the authority "media", so an insert into a MediaStore Uri reaches
        // Media.insert and gets ROW back.
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** A MediaStore stand-in for the test: one inserted row, its bytes kept in memory. */
    public static class Media extends ContentProvider {
        /**
         * Must equal the Uri registered for output in makePicture; insert returns it for every
         * call, so all saves write into Media.bytes.
         */
        static final Uri ROW = Uri.parse("content://media/external_primary/images/media/1");
        static String name;
        static ByteArrayOutputStream bytes;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // Keeps the display name the app asked for, which save checks against the pattern of
            // digits followed by ".png".
            name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            return ROW;
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * With image null no extra is put, which is the case missingImageUriLeavesThePreviewEmpty
     * covers.
     */
    static <T extends Activity> T start(Class<T> screen, Uri image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (image != null) intent.putExtra("IMAGE_URI", image);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Reads the pixel at half width and half height, (4,3) for the 8x6 picture; the cast fails
     * unless the view holds a BitmapDrawable.
     */
    static int preview(ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    /** Channels within tolerance (RGB_565 results lose up to 7 per channel). */
    static void near(int expected, int actual, int tolerance) {
        // The shifts select red, green and blue in turn, so alpha is never compared. For example,
        // with tolerance 2, 0x969696 against 0x949696 passes on red (diff 2).
        int[] shifts = {16, 8, 0};
        for (int shift : shifts) {
            int diff = Math.abs((expected >> shift & 255) - (actual >> shift & 255));
            assertTrue(String.format("expected %06x, got %06x", expected & 0xffffff, actual & 0xffffff), diff <= tolerance);
        }
    }

    /**
     * Depth-first search of the view tree; contentEquals lets a styled CharSequence match the
     * plain string.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps save and returns the PNG written to MediaStore once "保存成功" shows. */
    static Bitmap save(Activity screen, View saveButton) throws Exception {
        saveButton.performClick();
        // Polls through AppTest.waitFor, which idles the main looper, for up to 5 seconds until a
        // TextView anywhere in the window reads "保存成功".
        waitFor(() -> shows(screen.getWindow().getDecorView(), "保存成功"));
        assertTrue(Media.name, Media.name.matches("\\d+\\.png"));
        byte[] png = Media.bytes.toByteArray();
        // Decodes everything written to ROW; this returns null if the bytes are not a complete
        // image.
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    @Test
    public void curveRadioAndBarFilterThePreviewResetRestoresSaveWritesIt() throws Exception {
        CurveActivity3 screen = start(CurveActivity3.class, PICTURE);
        CurveBinding views = screen.getBinding();
        near(GREY, preview(views.imageView), 2);
        // The expected values fit channel = 100 + (progress − 150): here 100 + 50 = 150, and 150
        // is the neutral position.
        views.seekBar.setProgress(200);
        near(Color.rgb(150, 150, 150), preview(views.imageView), 2);
        // Selecting red shows red's own bar value, 150 and untouched, so each channel keeps a
        // separate setting.
        views.radioGroup.check(R.id.red_btn);
        assertEquals(150, views.seekBar.getProgress());
        views.seekBar.setProgress(100);
        // The red offset of −50 cancels the rgb offset of +50, leaving red at 100 while green and
        // blue stay at 150.
        near(Color.rgb(100, 150, 150), preview(views.imageView), 2);
        views.radioGroup.check(R.id.rgb_btn);
        // Back on rgb, the bar shows its earlier 200 again.
        assertEquals(200, views.seekBar.getProgress());

        // Reset puts the bar at 150 and returns the preview to the unfiltered grey.
        views.resetButton.performClick();
        assertEquals(150, views.seekBar.getProgress());
        near(GREY, preview(views.imageView), 2);
        views.seekBar.setProgress(180);
        near(Color.rgb(130, 130, 130), preview(views.imageView), 2);
        // 180 gives 100 + 30 = 130; the corner of the saved file matches the preview, so the
        // filter covers the whole picture.
        near(Color.rgb(130, 130, 130), save(screen, views.saveButton).getPixel(0, 0), 2);
        views.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sepiaBarSetsTheIntensitySaveWritesIt() throws Exception {
        FuncActivity1 screen = start(FuncActivity1.class, PICTURE);
        Func1Binding views = screen.getBinding();
        // Sepia at its starting intensity tints the grey; tolerance 8 allows for the loss per
        // channel noted on near.
        near(Color.rgb(135, 120, 93), preview(views.imageView), 8);
        views.seekBar.setProgress(500);
        near(Color.rgb(185, 169, 143), preview(views.imageView), 8);
        // The picture is one colour, so the saved corner (7,5) must equal the preview centre
        // exactly; tolerance 0.
        near(preview(views.imageView), save(screen, views.saveButton).getPixel(7, 5), 0);
        views.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void overlayBarBlendsTheScaledOverlaySaveWritesIt() throws Exception {
        OverlayActivity screen = start(OverlayActivity.class, PICTURE);
        OverlayBinding views = screen.getBinding();
        int overlay = Color.rgb(0x33, 0x66, 0xcc);
        // The starting bar position gives a mix of grey and the overlay colour 0x3366cc.
        near(Color.rgb(75, 101, 152), preview(views.imageView), 9);
        views.seekBar.setProgress(100);
        near(GREY, preview(views.imageView), 8);
        views.seekBar.setProgress(0);
        // The blended bitmap is at the picture's size, so the overlay was scaled to 8 wide.
        assertEquals(8, screen.bitmap.getWidth());
        near(overlay, screen.bitmap.getPixel(7, 5), 9);
        near(overlay, save(screen, views.saveButton).getPixel(0, 0), 9);
        views.backButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void gradingPanelContrastButtonMovesTitleAndRowUp() {
        // No IMAGE_URI is needed for this panel; binding is read through getValue.
        TiaoSeBinding views = (TiaoSeBinding) start(TiaoSeActivity.class, null).binding.getValue();
        float titleY = views.bottomTitle.getY();
        views.animateButton.performClick();
        // Advances the looper clock by 300 ms so that the animation can finish before positions
        // are read.
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The title moves up by exactly 80 px, and the contrast row is translated by the same −80.
        assertEquals(titleY - 80, views.bottomTitle.getY(), 0.01);
        assertEquals(-80, views.categoryDuibi.getTranslationY(), 0.01);
    }

    @Test
    public void missingImageUriLeavesThePreviewEmpty() {
        // Without IMAGE_URI each screen still takes bar and reset input without throwing, and no
        // drawable is ever set.
        CurveBinding curve = start(CurveActivity3.class, null).getBinding();
        curve.seekBar.setProgress(200);
        curve.resetButton.performClick();
        Func1Binding sepia = start(FuncActivity1.class, null).getBinding();
        sepia.seekBar.setProgress(200);
        OverlayBinding overlay = start(OverlayActivity.class, null).getBinding();
        overlay.seekBar.setProgress(20);
        assertNull(curve.imageView.getDrawable());
        assertNull(sepia.imageView.getDrawable());
        assertNull(overlay.imageView.getDrawable());
    }
}
