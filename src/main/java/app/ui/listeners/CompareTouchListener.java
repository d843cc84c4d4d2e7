/*
 * Switches a screen's image between the original and the processed result while the compare button
 * is held. onTouch reacts only to down, up and cancel: down shows the original, and up or cancel
 * restores the result. The host is cast by index, so index and host type must agree or a
 * ClassCastException is thrown.
 */
package app.ui.listeners;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.solvovia.tiaoseyxq.EditImageActivity2;
import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity;
import com.solvovia.tiaoseyxq.category.baidubce.DefogActivity;
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity;

/**
 * Press-and-hold compare on a screen's compare button: the original picture shows while pressed,
 * the result again on release. Index 2 EditImageActivity2, 3 ContrastActivity, 4 DefogActivity,
 * 5 TintActivity.
 */
public final class CompareTouchListener implements View.OnTouchListener {
    /**
     * Picks the cast and branch that onTouch uses; values other than 2 to 5 do nothing.
     */
    public final int index;
    public final Object host;

    public CompareTouchListener(int index, Object host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // Moves and other actions are consumed without change, so the shown image holds steady
        // mid-press.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        // Cancel counts as a release, so a gesture taken over by a parent view still restores the
        // result.
        boolean pressed = action == MotionEvent.ACTION_DOWN;
        switch (index) {
            case 2:
                // The unedited picture covers the editor while pressed.
                ((EditImageActivity2) host).getBinding().originalImage.setVisibility(pressed ? View.VISIBLE : View.INVISIBLE);
                break;
            case 3: {
                ContrastActivity screen = (ContrastActivity) host;
                compare(screen.getBinding().imageView, pressed, screen.imageUri, screen.bitmap);
                break;
            }
            case 4: {
                DefogActivity screen = (DefogActivity) host;
                compare(screen.getBinding().imageView, pressed, screen.imageUri, screen.bitmap);
                break;
            }
            case 5: {
                TintActivity screen = (TintActivity) host;
                compare(screen.getBinding().imageView, pressed, screen.imageUri, screen.bitmap);
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * On release with no result bitmap yet, the original stays shown, since there is nothing to
     * switch back to.
     */
    private static void compare(ImageView imageView, boolean pressed, Uri original, Bitmap result) {
        if (pressed) {
            imageView.setImageURI(original);
        } else if (result != null) {
            imageView.setImageBitmap(result);
        }
    }
}
