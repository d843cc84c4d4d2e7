/*
 * Shared seek-bar listener whose mode, fixed at construction, decides both what the target is and
 * what a drag does. Modes 0 to 3 re-apply an image adjustment on every progress change, in the
 * editor, curve, sepia and overlay screens. Any other mode drives a BubbleSeekBar: while the thumb
 * is dragged it shows a percentage bubble, and on release it removes the bubble and hands the
 * final value to the bar's SeekCallback. The target is cast according to the mode, so a target of
 * the wrong type throws ClassCastException on the first event.
 */
package app.ui.listeners;

import adjust.SeekCallback;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.effect.EffectFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import bubble.BubblePopup;
import bubble.ProgressListener;
import com.solvovia.tiaoseyxq.EditImageActivity2;
import com.solvovia.tiaoseyxq.R;
import com.solvovia.tiaoseyxq.category.CurveActivity3;
import com.solvovia.tiaoseyxq.category.FuncActivity1;
import com.solvovia.tiaoseyxq.category.OverlayActivity;
import com.zero.magicshow.core.widget.BubbleSeekBar;
import ja.burhanrashid52.photoeditor.CustomEffect;
import render.Renderer;
import worker.SlowHandler;

public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final KeyEvent.Callback target;

    public SeekBarChangeListener(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int i = this.mode;
        KeyEvent.Callback callback = this.target;
        switch (i) {
            case 0:
                EditImageActivity2 editImageActivity2 = (EditImageActivity2) callback;
                // The active tool name picks the effect, and names not listed leave the image as
                // it is. Each change builds a new effect from the current progress alone, so the
                // value is absolute rather than a step from the last one.
                switch (editImageActivity2.selectedTool) {
                    case "COLOR_BRIGHTNESS":
                        // Brightness is progress / 80 + 1, so progress 0 gives 1.0 and progress 40
                        // gives 1.5.
                        editImageActivity2.photoEditor.setFilterEffect(new CustomEffect.Builder(EffectFactory.EFFECT_BRIGHTNESS).setParameter("brightness", (progress / 80.0f) + 1.0f).build());
                        return;
                    case "COLOR_CONTRAST":
                        // Contrast rises faster: progress / 50 + 1, so progress 50 gives 2.0.
                        editImageActivity2.photoEditor.setFilterEffect(new CustomEffect.Builder(EffectFactory.EFFECT_CONTRAST).setParameter("contrast", (progress / 50.0f) + 1.0f).build());
                        return;
                    default:
                        return;
                    case "COLOR_SHARPEN":
                        // Sharpen and vignette both use progress / 100 as the scale, so progress
                        // 50 gives 0.5.
                        editImageActivity2.photoEditor.setFilterEffect(new CustomEffect.Builder(EffectFactory.EFFECT_SHARPEN).setParameter("scale", progress / 100.0f).build());
                        return;
                    case "COLOR_VIGNETTE":
                        editImageActivity2.photoEditor.setFilterEffect(new CustomEffect.Builder(EffectFactory.EFFECT_VIGNETTE).setParameter("scale", progress / 100.0f).build());
                        return;
                }
            case 1:
                System.out.println((Object) ("SeekBar progress: " + progress));
                // The offset is centred on 150: progress 150 gives 0, 100 gives -50 and 200 gives
                // +50.
                float f = progress - 150;
                CurveActivity3 curveActivity3 = (CurveActivity3) callback;
                int checkedRadioButtonId = curveActivity3.getBinding().radioGroup.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.rgb_btn) {
                    // Indices 4, 9 and 14 are the last entry of each of the first three five-wide
                    // rows. The RGB button writes one offset to all three in this matrix. The
                    // channel buttons below each write a single entry in a separate matrix.
                    float[] fArr = curveActivity3.rgbOffsetMatrix;
                    fArr[4] = f;
                    fArr[9] = f;
                    fArr[14] = f;
                    curveActivity3.rgbOffset = f;
                } else {
                    float[] fArr2 = curveActivity3.channelOffsetMatrix;
                    if (checkedRadioButtonId == R.id.red_btn) {
                        fArr2[4] = f;
                        curveActivity3.redOffset = f;
                    } else if (checkedRadioButtonId == R.id.green_btn) {
                        fArr2[9] = f;
                        curveActivity3.greenOffset = f;
                    } else if (checkedRadioButtonId == R.id.blue_btn) {
                        fArr2[14] = f;
                        curveActivity3.blueOffset = f;
                    }
                }
                // Each change rebuilds the bitmap by passing the image URI, not the current
                // bitmap, to applyColorFilter. If no URI has been set yet, only the stored offsets
                // change.
                Uri uri = curveActivity3.imageUri;
                if (uri != null) {
                    curveActivity3.bitmap = curveActivity3.applyColorFilter(uri);
                    curveActivity3.getBinding().imageView.setImageBitmap(curveActivity3.bitmap);
                    return;
                }
                return;
            case 2:
                // Sepia strength is progress / 1000, so progress 500 gives 0.5. Like the curve
                // screen, this one rebuilds the image from its URI on each change.
                float f2 = progress / 1000.0f;
                System.out.println((Object) ("SeekBar progress: " + f2));
                FuncActivity1 funcActivity1 = (FuncActivity1) callback;
                Uri uri2 = funcActivity1.imageUri;
                if (uri2 != null) {
                    funcActivity1.bitmap = funcActivity1.applySepia(uri2, f2);
                    funcActivity1.getBinding().imageView.setImageBitmap(funcActivity1.bitmap);
                    return;
                }
                return;
            case 3:
                // Overlay blending uses progress / 100, so progress 50 gives 0.5.
                float f3 = progress / 100.0f;
                System.out.println((Object) ("SeekBar progress: " + f3));
                OverlayActivity overlayActivity = (OverlayActivity) callback;
                Uri uri3 = overlayActivity.imageUri;
                if (uri3 != null) {
                    overlayActivity.bitmap = overlayActivity.blendOverlay(uri3, f3);
                    overlayActivity.getBinding().imageView.setImageBitmap(overlayActivity.bitmap);
                    return;
                }
                return;
            default:
                // Only changes made by the user move the bubble. Progress set from code leaves it
                // alone.
                if (fromUser) {
                    BubbleSeekBar bubbleSeekBar = (BubbleSeekBar) callback;
                    BubblePopup popup = bubbleSeekBar.bubble;
                    Rect bounds = bubbleSeekBar.thumb.getBounds();
                    // The label scales progress to the bar's end value and truncates: with end
                    // 200, progress 30 gives 60%.
                    int percent = (int) (bubbleSeekBar.end * progress / 100.0f);
                    if (popup.showing) {
                        popup.moveTo(bounds.centerX());
                        popup.bubbleView.textView.setText(percent + "%");
                    }
                }
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                BubbleSeekBar bubbleSeekBar = (BubbleSeekBar) this.target;
                BubblePopup popup = bubbleSeekBar.bubble;
                Rect bounds = bubbleSeekBar.thumb.getBounds();
                // A bubble already on screen is not added a second time. A bar not yet attached to
                // a window has no token, so no bubble is shown.
                if (!popup.showing) {
                    IBinder windowToken = seekBar.getWindowToken();
                    if (windowToken != null) {
                        // Places the bubble window just above the seek bar.
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = WindowManager.LayoutParams.MATCH_PARENT;
                        params.format = PixelFormat.TRANSLUCENT;
                        // The listed flags are first cleared, then NOT_FOCUSABLE, NOT_TOUCHABLE,
                        // LAYOUT_NO_LIMITS and IGNORE_CHEEK_PRESSES are set. The bubble therefore
                        // takes neither focus nor touches, and the drag keeps going to the seek
                        // bar.
                        params.flags = params.flags & ~(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                                | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                                | WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
                        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
                        params.token = windowToken;
                        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
                        params.gravity = Gravity.TOP | Gravity.START;
                        Point screenSize = popup.screenSize;
                        // The width is forced to the screen width. The height may be at most the
                        // screen height, so the measured height is the bubble's own.
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(screenSize.x, View.MeasureSpec.EXACTLY);
                        int heightSpec = View.MeasureSpec.makeMeasureSpec(screenSize.y, View.MeasureSpec.AT_MOST);
                        View bubbleView = popup.bubbleView;
                        bubbleView.measure(widthSpec, heightSpec);
                        int measuredHeight = bubbleView.getMeasuredHeight();
                        int[] location = popup.location;
                        seekBar.getLocationInWindow(location);
                        params.x = 0;
                        // The window's top is the bar's top within its window minus the bubble's
                        // height, so the bubble's bottom edge meets the bar. For example, a bar at
                        // y 900 with a 120-pixel bubble gives y 780.
                        params.y = location[1] - measuredHeight;
                        params.width = screenSize.x;
                        params.height = measuredHeight;
                        // showing is set and the bubble moved to the thumb's centre before the
                        // view is added, so it appears already in place.
                        popup.showing = true;
                        popup.moveTo(bounds.centerX());
                        popup.windowManager.addView(bubbleView, params);
                    }
                }
                return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
                return;
            default:
                BubbleSeekBar bubbleSeekBar = (BubbleSeekBar) this.target;
                BubblePopup popup = bubbleSeekBar.bubble;
                // The bubble is removed only if it was shown, which pairs this with the addView
                // done when the drag starts.
                if (popup.showing) {
                    popup.showing = false;
                    popup.windowManager.removeView(popup.bubbleView);
                }
                ProgressListener listener = bubbleSeekBar.listener;
                if (listener != null) {
                    // A listener set on the bar must be a SeekCallback. Its mode picks the work
                    // done with the final value.
                    SeekCallback seekCallback = (SeekCallback) listener;
                    switch (seekCallback.mode) {
                        case 0:
                            // Mode 0 runs the whitening step on a new thread for each release,
                            // which keeps that work off the UI thread.
                            new Thread(new SkinWhitenTask(seekCallback, seekBar)).start();
                            return;
                        default:
                            // The render level is progress / 20 with a floor of 1: progress 10
                            // gives 0.5, which is raised to 1, and progress 60 gives 3.
                            float progress = seekBar.getProgress() / 20.0f;
                            if (progress < 1.0f) {
                                progress = 1.0f;
                            }
                            Renderer renderer = Renderer.getInstance();
                            renderer.level = progress;
                            SlowHandler slowHandler = SlowHandler.INSTANCE;
                            // The background thread and its handler are created on the first
                            // release and reused afterwards.
                            if (slowHandler.handler == null) {
                                HandlerThread handlerThread = new HandlerThread("SlowHandlerThread");
                                handlerThread.start();
                                slowHandler.handler = new Handler(handlerThread.getLooper());
                            }
                            // A render still queued from an earlier release is removed first, so
                            // quick successive releases leave a single pending render using the
                            // latest level.
                            slowHandler.handler.removeCallbacks(renderer.renderTask);
                            slowHandler.post(renderer.renderTask);
                            // The panel is marked as adjusted unless the bar ends at 0.
                            if (seekBar.getProgress() != 0) {
                                seekCallback.panel.adjusted = true;
                                return;
                            } else {
                                seekCallback.panel.adjusted = false;
                                return;
                            }
                    }
                }
                return;
        }
    }
}
