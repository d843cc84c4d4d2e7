/*
 * Checks the crop, ID-photo and cut-out screens, each opened through its ScreenStarter from a bare
 * Activity with a file Uri to a PNG written here. open confirms that the starter fired an Intent
 * for the expected class and then builds that activity from the same Intent. Media gives each
 * insert its own buffer and registers that buffer as the output stream of the returned row, so
 * savedPicture can decode the first save. clean empties the VIP preferences and the saved list
 * before each test, so every test begins as a non-VIP user. Tests then grant VIP by writing
 * vip_flag = 1.
 */
package com.solvovia.tiaoseyxq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.crop.CropView;
import app.ui.listeners.VipManager;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvovia.tiaoseyxq.category.crop.ReadyActivity;
import com.solvovia.tiaoseyxq.category.segment.CredentialActivity;
import com.solvovia.tiaoseyxq.category.segment.SegmentActivity;

/** Crop, ID photo and cut-out, each opened by its starter on a picture made here. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropSegmentTest extends AppTest {
    /** MediaStore in memory, so what the app saves can be read back. */
    public static final class Media extends ContentProvider {
        /**
         * Index i holds the bytes written to the row whose id is i; the list is static and shared
         * with the test methods.
         */
        static final List<ByteArrayOutputStream> saved = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            saved.add(new ByteArrayOutputStream());
            // The id is the new index, so the first insert returns the row ending in /0 and lines
            // up with saved.get(0).
            Uri row = ContentUris.withAppendedId(uri, saved.size() - 1);
            // Registering the buffer on the shadow resolver makes the app's openOutputStream on
            // this row write into it.
            shadowOf(getContext().getContentResolver()).registerOutputStream(row, saved.get(saved.size() - 1));
            return row;
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void clean() {
        // commit writes synchronously, so the screen built later in the test sees no vip_flag.
        VipManager.prefs.edit().clear().commit();
        Media.saved.clear();
        Robolectric.setupContentProvider(Media.class, "media");
    }

    /** Opens screen through its starter on picture, as the pick flow does. */
    static <T extends Activity> T open(ScreenStarter starter, Class<T> screen, Bitmap picture) throws Exception {
        // A plain Activity serves as the caller, so its shadow records the Intent the starter
        // fires.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        starter.start(from, write(from, picture, "picked.png"));
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails early if the starter targets another screen, before an activity is built from a
        // wrong Intent.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Writes into the context's cache directory, replacing any file with the same name. PNG is
     * lossless, so colours come back exactly.
     */
    static Uri write(Activity context, Bitmap picture, String name) throws Exception {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    static Bitmap savedPicture() throws Exception {
        // Requires a non-empty first buffer and the latest toast reading "保存成功", which covers a
        // toast that appears before all bytes are written.
        waitFor(() -> !Media.saved.isEmpty() && Media.saved.get(0).size() > 0 && "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        byte[] png = Media.saved.get(0).toByteArray();
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so each call reports the next unseen
     * start, or null if there is none.
     */
    static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void cropSavesTheFramedPartAndCancelSavesNothing() throws Exception {
        // Left half red, right half blue
        Bitmap picture = solid(200, 100, Color.BLUE);
        // Columns 0 to 99 become red, giving a 200x100 picture with a red left half and a blue
        // right half.
        for (int x = 0; x < 100; x++) {
            for (int y = 0; y < 100; y++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        // Cancel finishes the screen; the saved list is checked as empty after the later drag.
        ReadyActivity cancelled = open(ReadyActivity.Companion, ReadyActivity.class, picture);
        cancelled.findViewById(R.id.cancel_tv).performClick();
        assertTrue(cancelled.isFinishing());

        ReadyActivity ready = open(ReadyActivity.Companion, ReadyActivity.class, picture);
        // Drag the frame's right edge (x 180 of the picture) to the middle (x 100)
        CropView view = ready.findViewById(R.id.crop_view);
        // Assumes the picture is fitted and centred in the view: scale is the smaller fit ratio,
        // left is the horizontal margin, and y is picture row 50.
        float scale = Math.min(view.getWidth() / 200f, view.getHeight() / 100f);
        float left = (view.getWidth() - 200 * scale) / 2;
        float y = (view.getHeight() - 100 * scale) / 2 + 50 * scale;
        long now = SystemClock.uptimeMillis();
        // All three events share the same times; the drag moves the frame edge that lies at
        // picture x 180 to x 100.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, left + 180 * scale, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, left + 100 * scale, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, left + 100 * scale, y, 0));
        // Dragging alone writes nothing; only save inserts a row.
        assertTrue(Media.saved.isEmpty());
        ready.findViewById(R.id.save_tv).performClick();

        Bitmap crop = savedPicture();
        // An 80-wide result after the right edge moved to 100 puts the left edge at 20. All pixels
        // then lie in red columns below 100, as the two corners confirm.
        assertEquals(80, crop.getWidth());
        assertEquals(80, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(0, 0));
        assertEquals(Color.RED, crop.getPixel(79, 79));
        assertTrue(ready.isFinishing());
        // Exactly one insert happened, so cancel saved nothing.
        assertEquals(1, Media.saved.size());
    }

    @Test
    public void idPhotoShowsThePersonOverTheSwatchColourBehindTheVipGate() throws Exception {
        CredentialActivity credential = open(CredentialActivity.Companion, CredentialActivity.class, solid(100, 100, Color.GREEN));
        // Before any swatch is chosen, the background behind the picture is white.
        assertEquals(Color.WHITE, ((ColorDrawable) credential.getBinding().imageView.getBackground()).getColor());
        RecyclerView swatches = credential.getBinding().colorList;
        assertEquals(8, swatches.getAdapter().getItemCount());
        // Position 1 is the swatch that the later checks show to be black.
        View black = swatches.findViewHolderForAdapterPosition(1).itemView;

        // A non-VIP tap starts VipActivity and leaves the background white.
        black.performClick();
        assertEquals(VipActivity.class.getName(), nextScreen(credential));
        assertEquals(Color.WHITE, ((ColorDrawable) credential.getBinding().imageView.getBackground()).getColor());

        VipManager.prefs.edit().putInt("vip_flag", 1).commit();
        // The same view holder is tapped again; now with vip_flag 1 the colour is applied.
        black.performClick();
        assertEquals(Color.BLACK, ((ColorDrawable) credential.getBinding().imageView.getBackground()).getColor());
        credential.getBinding().saveButton.performClick();

        // The saved photo keeps the 100 px width; the corner shows the black background and the
        // centre keeps the picture's green.
        Bitmap photo = savedPicture();
        assertEquals(100, photo.getWidth());
        assertEquals(Color.BLACK, photo.getPixel(0, 0));
        assertEquals(Color.GREEN, photo.getPixel(50, 50));
    }

    @Test
    public void cutOutSavesATransparentPngForVipOnly() throws Exception {
        SegmentActivity segment = open(SegmentActivity.Companion, SegmentActivity.class, solid(100, 100, Color.GREEN));
        // The loading view is already gone after setup, so the cut-out is done before these
        // checks; the corner has alpha 0.
        assertEquals(View.GONE, segment.binding.loadingView.getVisibility());
        assertEquals(0, Color.alpha(segment.bitmap.getPixel(0, 0)));

        // A non-VIP save opens VipActivity and inserts no row.
        segment.binding.saveButton.performClick();
        assertEquals(VipActivity.class.getName(), nextScreen(segment));
        assertTrue(Media.saved.isEmpty());

        VipManager.prefs.edit().putInt("vip_flag", 1).commit();
        segment.binding.saveButton.performClick();
        // After VIP is granted, the saved PNG keeps the transparent corner and the green centre.
        Bitmap cutOut = savedPicture();
        assertEquals(100, cutOut.getWidth());
        assertEquals(0, Color.alpha(cutOut.getPixel(0, 0)));
        assertEquals(Color.GREEN, cutOut.getPixel(50, 50));

        // Album opens the gallery (which ignores taps in the clock's first 600 ms); its pick is cut out
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The album button must start the picture selector's activity.
        segment.binding.selectButton.performClick();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), nextScreen(segment));
        LocalMedia picked = new LocalMedia();
        picked.setPath(write(segment, solid(100, 100, Color.RED), "repicked.png").toString());
        // Delivers the pick straight to the selector config's result listener, as a selection in
        // the gallery would.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(picked)));
        // The screen's bitmap now comes from the new red picture.
        assertEquals(Color.RED, segment.bitmap.getPixel(50, 50));
    }
}
