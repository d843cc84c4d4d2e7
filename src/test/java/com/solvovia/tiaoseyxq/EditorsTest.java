/*
 * Runs the photo editor and the watermark screen on a 600x600 grey PNG, with the device fixed at
 * 360x1000 dp so layouts get real sizes. addText drives the add-text dialog, page finds a resumed
 * fragment of a given type, and tapSticker adds the first sticker. assertSavesComposed decodes the
 * saved PNG and checks its size against the displayed image and each added graphic against its
 * area. The editor view has 3 children before anything is added: each text and each sticker adds
 * one child after them, which is why index 3 is the first graphic and 5 children means two
 * graphics.
 */
package com.solvovia.tiaoseyxq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.brush.EffectsFragment;
import app.ui.handlers.AddTextDialogFragment;
import app.ui.handlers.StickerFragment;
import app.ui.handlers.TextStyleFragment;
import com.solvovia.tiaoseyxq.category.watermark.WatermarkActivity;
import ja.burhanrashid52.photoeditor.PhotoEditorView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** The photo editor and the watermark screen, each started as the app starts it, on a grey picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class EditorsTest extends AppTest {
    /**
     * The expected colour of every pixel not covered by a graphic in the saved image.
     */
    static final int GREY = Color.rgb(128, 128, 128);

    /**
     * Always writes to the same file name in the app's cache, so each call replaces the previous
     * picture.
     */
    static Uri picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(GREY);
        File file = new File(App.instance.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Types text into the add-text dialog that the text page's button opens, and taps done. */
    static void addText(FragmentActivity activity, TextStyleFragment page, String text) {
        page.requireView().findViewById(R.id.add_text_btn).performClick();
        // Idling lets the dialog's fragment transaction commit, so findFragmentByTag can find it.
        ShadowLooper.idleMainLooper();
        AddTextDialogFragment dialog = (AddTextDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("AddTextDialogFragment");
        dialog.mAddTextEditText.setText(text);
        dialog.requireView().findViewById(R.id.add_text_done_tv).performClick();
        // Idles once more so the done handling can add the text to the editor before the caller
        // inspects the children.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns the first fragment of type that is resumed; it throws AssertionError if none is, so
     * a page that is not showing fails the test.
     */
    static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
        }
        throw new AssertionError("no page " + type);
    }

    /** Taps the sticker at position 0 of a sticker grid and waits until the editor shows it. */
    static void tapSticker(RecyclerView grid, PhotoEditorView editor) throws Exception {
        // The child count is taken before the tap, so the new sticker is the child at that old
        // count.
        int views = editor.getChildCount();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Also waits for a width above 0, so the sticker is laid out and its hit rect is usable.
        waitFor(() -> editor.getChildCount() > views && editor.getChildAt(views).getWidth() > 0);
    }

    /**
     * Saves through button and reads the PNG written at the MediaStore row external_primary/1: the two added
     * graphics (a text and a sticker) changed the picture where they lay, the rest is the picture.
     */
    static void assertSavesComposed(View button, PhotoEditorView editor) throws Exception {
        assertEquals(5, editor.getChildCount());
        List<Rect> marks = new ArrayList<>();
        for (int i = 3; i < 5; i++) {
            marks.add(new Rect());
            // Hit rects are in editor coordinates and include any translation set on the graphic.
            editor.getChildAt(i).getHitRect(marks.get(i - 3));
        }
        // The row the test expects the save to use; both an output and an input stream are
        // registered so the app can write the row and read it back.
        Uri row = Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        shadowOf(App.instance.getContentResolver()).registerOutputStream(row, png);
        shadowOf(App.instance.getContentResolver()).registerInputStreamSupplier(row, () -> new ByteArrayInputStream(png.toByteArray()));
        button.performClick();
        waitFor(() -> png.size() > 0);
        Bitmap saved = BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());

        // The save is the picture as the editor shows it, cropped to it: no margins of the editor's.
        float[] at = new float[9];
        // at[0] and at[4] are the image matrix's x and y scale, and at[2] and at[5] its
        // translation inside the source view.
        editor.getSource().getImageMatrix().getValues(at);
        // The top-left corner of the drawn image in editor coordinates, used to move each hit rect
        // into the saved bitmap.
        int left = editor.getSource().getLeft() + (int) at[2], top = editor.getSource().getTop() + (int) at[5];
        Rect shown = editor.getSource().getDrawable().getBounds();
        // The saved width and height equal the drawable's bounds times the displayed scale, within
        // 1 px, so the editor's margins are cut off.
        assertEquals(shown.width() * at[0], saved.getWidth(), 1);
        assertEquals(shown.height() * at[4], saved.getHeight(), 1);
        // (3,3) lies near the corner, where no graphic was placed.
        assertEquals(GREY, saved.getPixel(3, 3));
        for (Rect rect : marks) {
            // After the offset, each rect is clamped to the saved bitmap, so parts outside the
            // image are not counted.
            rect.offset(-left, -top);
            int changed = 0;
            for (int x = Math.max(rect.left, 0); x < Math.min(rect.right, saved.getWidth()); x++) {
                for (int y = Math.max(rect.top, 0); y < Math.min(rect.bottom, saved.getHeight()); y++) {
                    if (saved.getPixel(x, y) != GREY) changed++;
                }
            }
            // More than 20 changed pixels inside each rect means that graphic was drawn into the
            // saved image.
            assertTrue("a graphic left no mark at " + rect, changed > 20);
        }
    }

    @Test
    public void photoEditorAddsTextAndStickerAndSaves() throws Exception {
        // INIT_POSITION 1 must open the pager on page 1, which the assertion below checks.
        Intent intent = new Intent(App.instance, EditImageActivity2.class).putExtra("IMAGE_URI", picture()).putExtra("INIT_POSITION", 1);
        EditImageActivity2 activity = Robolectric.buildActivity(EditImageActivity2.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        PhotoEditorView editor = activity.getBinding().photoEditorView;
        assertEquals(1, activity.getBinding().viewPager.getCurrentItem());

        addText(activity, page(activity, EffectsFragment.class), "Hi");
        // Moves the text 150 px left, away from where the sticker is placed, so the two hit rects
        // cover different areas.
        editor.getChildAt(3).setTranslationX(-150);
        ((CommonNavigator) activity.getBinding().indicator.getNavigator()).getPagerTitleView(3).performClick();
        ShadowLooper.idleMainLooper();
        // On this screen the sticker sheet's root view is the sticker grid itself.
        tapSticker((RecyclerView) activity.stickerSheet.requireView(), editor);

        assertSavesComposed(activity.getBinding().saveButton, editor);
        // Back asks before leaving; confirming closes the editor.
        activity.getBinding().backButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the confirmed dialog's action run before finishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void watermarkScreenAddsStyledTextAndStickerAndSaves() throws Exception {
        Intent intent = new Intent(App.instance, WatermarkActivity.class).putExtra("IMAGE_URI", picture()).putExtra("INIT_POSITION", 0);
        WatermarkActivity activity = Robolectric.buildActivity(WatermarkActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        PhotoEditorView editor = activity.binding.photoEditorView;
        TextStyleFragment textPage = page(activity, TextStyleFragment.class);
        RecyclerView fonts = textPage.requireView().findViewById(R.id.font_rv);
        // Font position 1 must give a typeface other than the default, and colour position 6 must
        // be red_color_picker, as the checks after addText show.
        fonts.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView colors = textPage.requireView().findViewById(R.id.color_rv);
        colors.findViewHolderForAdapterPosition(6).itemView.performClick();

        addText(activity, textPage, "Hi");
        TextView text = editor.getChildAt(3).findViewById(ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText);
        assertEquals(activity.getColor(R.color.red_color_picker), text.getCurrentTextColor());
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
        editor.getChildAt(3).setTranslationX(-150);

        // Switches to the sticker page without animation; idling lets that page resume, so page
        // can find it.
        activity.binding.viewPager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        tapSticker((RecyclerView) page(activity, StickerFragment.class).requireView(), editor);

        assertSavesComposed(activity.binding.saveButton, editor);
    }

    @Test
    public void emptyTextAddsNothing() throws Exception {
        Intent intent = new Intent(App.instance, WatermarkActivity.class).putExtra("IMAGE_URI", picture()).putExtra("INIT_POSITION", 0);
        WatermarkActivity activity = Robolectric.buildActivity(WatermarkActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        addText(activity, page(activity, TextStyleFragment.class), "");
        // Empty text adds no child, so the editor keeps only its 3 base children.
        assertEquals(3, activity.binding.photoEditorView.getChildCount());
    }
}
