// A small working replacement of Material's TypefaceUtils (newer than the served Material 1.2.1):
// applies the system's font weight adjustment (bold text, API 31+).
package com.google.android.material.resources;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.os.Build;

public final class TypefaceUtils {
    /** The typeface with the configuration's weight adjustment, or null when there is none. */
    public static Typeface maybeCopyWithFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || typeface == null) {
            return null;
        }
        int adjustment = configuration.fontWeightAdjustment;
        if (adjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED || adjustment == 0) {
            return null;
        }
        int weight = Math.min(Math.max(typeface.getWeight() + adjustment, FontStyle.FONT_WEIGHT_MIN), FontStyle.FONT_WEIGHT_MAX);
        return Typeface.create(typeface, weight, typeface.isItalic());
    }
}
