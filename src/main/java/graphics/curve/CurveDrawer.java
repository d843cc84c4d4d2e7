/*
 * Holds the path and paints for drawing a curve, with one base color split into three alpha
 * levels. The instance block runs before the constructor body, giving a black base color and a
 * transparent grid paint first.
 */
package graphics.curve;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class CurveDrawer {

    public final Path curvePath = new Path();
    public final Paint gridPaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint;
    public final Paint shadowPaint;

    public static final int[] triColors = new int[3];
    public static final float[] triStops = {0.0f, 0.5f, 1.0f};
    public static final int[] quadColors = new int[4];
    public static final float[] quadStops = {0.0f, 0.0f, 0.5f, 1.0f};

    {
        setBaseColor(Color.BLACK);
        gridPaint.setColor(Color.TRANSPARENT);
    }

    /**
     * These have no initializers of their own, so the values setBaseColor writes in the block
     * above are kept.
     */
    public int primaryColor;
    public int midColor;
    public int fadeColor;

    public CurveDrawer() {
        // shadowPaint is copied after the style is set, so it starts with FILL as well.
        strokePaint = new Paint(Paint.DITHER_FLAG);
        strokePaint.setStyle(Paint.Style.FILL);
        shadowPaint = new Paint(strokePaint);
    }

    public final void setBaseColor(int color) {
        // Only the alpha changes; for black, 68 gives 0x44000000, 20 gives 0x14000000 and 0 leaves
        // it fully transparent.
        primaryColor = ColorUtils.setAlphaComponent(color, 68);
        midColor = ColorUtils.setAlphaComponent(color, 20);
        fadeColor = ColorUtils.setAlphaComponent(color, 0);
        fillPaint.setColor(primaryColor);
    }
}
