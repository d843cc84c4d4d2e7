/*
 * Keeps the crop frame in picture pixels. It maps between view and picture space with one
 * fit-inside scale and centring offset, recomputed from the current view size on every draw and
 * touch. setBitmap must come first; until then drawing and touches are ignored. A down event picks
 * which edges the drag will move, each move event applies clamped picture-space deltas, and crop
 * cuts the frame out of the bitmap.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ReadyActivity's crop view: the picture fitted into the view with a crop frame over it. Dragging
 * near an edge or corner of the frame moves that edge; dragging elsewhere moves the whole frame.
 */
public final class CropView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Null until setBitmap is called; onDraw and onTouchEvent return early while it is null.
     */
    private Bitmap bitmap;
    /** The frame in picture pixels; it starts as the middle 80% of the picture. */
    public final RectF frame = new RectF();
    /**
     * Last touch point in picture pixels; each move uses the difference from it.
     */
    private float lastX;
    private float lastY;
    /** Edges being dragged: 1 left, 2 top, 4 right, 8 bottom; 0 moves the frame. */
    private int edges;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // E.g. a 1000x800 picture starts with the frame (100, 80, 900, 720).
        frame.set(bitmap.getWidth() * 0.1f, bitmap.getHeight() * 0.1f, bitmap.getWidth() * 0.9f, bitmap.getHeight() * 0.9f);
        invalidate();
    }

    /** The part of the picture inside the frame. */
    public Bitmap crop() {
        // The touch clamps keep the frame inside the picture, so the rounded cut stays within the
        // bitmap's bounds.
        int left = Math.round(frame.left);
        int top = Math.round(frame.top);
        return Bitmap.createBitmap(bitmap, left, top, Math.round(frame.right) - left, Math.round(frame.bottom) - top);
    }

    private float scale() {
        // The smaller ratio fits the whole picture in the view, e.g. a 1000x800 picture in a
        // 500x500 view gives min(0.5, 0.625) = 0.5.
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float scale = scale();
        // Centres the scaled picture; in the example it is 500x400, so it is shifted down by 50.
        canvas.translate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
        // After this scale, all drawing is in picture pixels, which is why the frame can be drawn
        // exactly as stored.
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        // The four rectangles dim everything outside the frame: full-width bands above and below,
        // then side strips between them, so no area is darkened twice.
        canvas.drawRect(0, 0, bitmap.getWidth(), frame.top, paint);
        canvas.drawRect(0, frame.bottom, bitmap.getWidth(), bitmap.getHeight(), paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, bitmap.getWidth(), frame.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Dividing by the scale makes the outline 2 view pixels wide on screen.
        paint.setStrokeWidth(2 / scale);
        paint.setColor(0xFFFFFFFF);
        canvas.drawRect(frame, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        // Touch point in picture pixels
        float scale = scale();
        // Undoes the onDraw transform: subtract the centring offset, then divide by the scale.
        float x = (event.getX() - (getWidth() - bitmap.getWidth() * scale) / 2) / scale;
        float y = (event.getY() - (getHeight() - bitmap.getHeight() * scale) / 2) / scale;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // 24 dp of touch slop converted to picture pixels, e.g. density 2 and scale 0.5 give
            // 96.
            float slop = 24 * getResources().getDisplayMetrics().density / scale;
            // Each bit is set on its own, so a touch near a corner grabs two edges at once.
            edges = (Math.abs(x - frame.left) < slop ? 1 : 0) | (Math.abs(y - frame.top) < slop ? 2 : 0)
                    | (Math.abs(x - frame.right) < slop ? 4 : 0) | (Math.abs(y - frame.bottom) < slop ? 8 : 0);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = x - lastX;
            float dy = y - lastY;
            // Smallest allowed frame side, a tenth of the picture's shorter side, e.g. 80 for a
            // 1000x800 picture.
            float min = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
            if (edges == 0) {
                // The offset is clamped so the frame stays inside the picture, e.g. with left at
                // 30, a drag of dx -50 moves it by only -30.
                frame.offset(Math.max(-frame.left, Math.min(dx, bitmap.getWidth() - frame.right)),
                        Math.max(-frame.top, Math.min(dy, bitmap.getHeight() - frame.bottom)));
            }
            if ((edges & 1) != 0) {
                // Each edge is clamped both to the picture border and to at least min away from
                // the opposite edge.
                frame.left = Math.max(0, Math.min(frame.left + dx, frame.right - min));
            }
            if ((edges & 2) != 0) {
                frame.top = Math.max(0, Math.min(frame.top + dy, frame.bottom - min));
            }
            if ((edges & 4) != 0) {
                frame.right = Math.min(bitmap.getWidth(), Math.max(frame.right + dx, frame.left + min));
            }
            if ((edges & 8) != 0) {
                frame.bottom = Math.min(bitmap.getHeight(), Math.max(frame.bottom + dy, frame.top + min));
            }
            invalidate();
        }
        // Stored on every event, including down, so the first move is measured from the touch-down
        // point.
        lastX = x;
        lastY = y;
        return true;
    }
}
