/*
 * Reads a text appearance style once and applies it to TextPaint objects, resolving its typeface
 * in one of three ways. ensureTypeface fills in a synchronous fallback, loadFont blocks on the
 * font resource, and fetchFont loads it asynchronously through FontLoadCallback. typeface and
 * fontLoaded are shared by these methods and that callback: once fontLoaded is true, loadFont and
 * fetchFont stop loading and report the stored typeface. applyFontAsync paints with the best
 * typeface available now and lets PaintFontCallback repaint when the real font arrives.
 */
package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.resources.TypefaceUtils;

public final class TextAppearance {
    /**
     * Defaults to 1 when unset; ensureTypeface maps 1 to sans-serif, 2 to serif, 3 to monospace
     * and any other value to the default typeface.
     */
    public final int fontFamilyIndex;
    public final String fontFamily;
    public final int fontId;
    /**
     * Separates an explicit letter spacing of 0 from none at all, so applyFontToPaint only
     * overrides the paint's spacing when the style set one.
     */
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    /**
     * Best typeface found so far, possibly a fallback; once fontLoaded is true, loadFont and
     * fetchFont stop loading and just report it.
     */
    public Typeface typeface;
    public boolean fontLoaded = false;
    public float textSize;
    public ColorStateList textColor;

    public TextAppearance(Context context, int textAppearance) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(textAppearance, R.styleable.TextAppearance);
        this.textSize = obtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 3);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, 4);
        MaterialResources.getColorStateList(context, obtainStyledAttributes, 5);
        // Defaults to 0, a normal style; the bits follow Typeface, 1 for bold and 2 for italic.
        this.textStyle = obtainStyledAttributes.getInt(2, 0);
        this.fontFamilyIndex = obtainStyledAttributes.getInt(1, 1);
        // app:fontFamily wins over android:fontFamily (10) whenever it has a value; both the resource id and the family
        // string come from the chosen index.
        int fontIndex = obtainStyledAttributes.hasValue(R.styleable.TextAppearance_fontFamily) ? R.styleable.TextAppearance_fontFamily : 10;
        this.fontId = obtainStyledAttributes.getResourceId(fontIndex, 0);
        this.fontFamily = obtainStyledAttributes.getString(fontIndex);
        obtainStyledAttributes.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        this.shadowColor = MaterialResources.getColorStateList(context, obtainStyledAttributes, 6);
        this.shadowDx = obtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = obtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = obtainStyledAttributes.getFloat(9, 0.0f);
        obtainStyledAttributes.recycle();
        // This second TypedArray holds a single attribute, so index 0 in it means
        // android:letterSpacing.
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(textAppearance, new int[]{android.R.attr.letterSpacing});
        this.hasLetterSpacing = obtainStyledAttributes2.hasValue(0);
        this.letterSpacing = obtainStyledAttributes2.getFloat(0, 0.0f);
        obtainStyledAttributes2.recycle();
    }

    public final void ensureTypeface() {
        // Only a missing typeface is filled, so one already set by loadFont or a font callback is
        // kept; the family name is tried before the generic index.
        if (this.typeface == null) {
            String str = this.fontFamily;
            if (str != null) {
                this.typeface = Typeface.create(str, this.textStyle);
            }
        }
        if (this.typeface == null) {
            int familyIndex = this.fontFamilyIndex;
            if (familyIndex == 1) {
                this.typeface = Typeface.SANS_SERIF;
            } else if (familyIndex == 2) {
                this.typeface = Typeface.SERIF;
            } else if (familyIndex != 3) {
                this.typeface = Typeface.DEFAULT;
            } else {
                this.typeface = Typeface.MONOSPACE;
            }
            this.typeface = Typeface.create(this.typeface, this.textStyle);
        }
    }

    public final Typeface loadFont(Context context) {
        // Once loaded, even after a failed load, the stored typeface is returned without touching
        // resources.
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface font = ResourcesCompat.getFont(context, this.fontId);
                this.typeface = font;
                if (font != null) {
                    this.typeface = Typeface.create(font, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            }
        }
        // Whatever happened above, a null typeface gets the fallback and fontLoaded is set, so a
        // failed load is not retried.
        ensureTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    public final void fetchFont(Context context, TextAppearanceFontCallback callback) {
        // A font already in the ResourcesCompat cache is loaded synchronously, which also sets
        // fontLoaded; otherwise only the fallback is set, so callers have a typeface meanwhile.
        if (isCachedFont(context)) {
            loadFont(context);
        } else {
            ensureTypeface();
        }
        int id = this.fontId;
        // No font resource means nothing to wait for, so the callback gets the fallback at once
        // with fromCache true.
        if (id == 0) {
            this.fontLoaded = true;
        }
        if (this.fontLoaded) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            ResourcesCompat.FontCallback fontCallback = new FontLoadCallback(this, callback);
            if (context.isRestricted()) {
                fontCallback.callbackFailAsync(-4, null);
            } else {
                ResourcesCompat.getFont(context, id, fontCallback, null);
            }
        } catch (Resources.NotFoundException ignored) {
            // Both failure paths mark the font loaded, so later calls settle on the fallback, and
            // then report failure to the caller with different reasons.
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    public final boolean isCachedFont(Context context) {
        Typeface typeface = null;
        int id = this.fontId;
        // Checks the cache only and never starts a load, so it returns false for a font not yet
        // loaded.
        if (id != 0) {
            if (!context.isRestricted()) {
                typeface = ResourcesCompat.getCachedFont(context, id);
            }
        }
        return typeface != null;
    }

    public final void applyFontToPaint(Context context, TextPaint textPaint, Typeface tf) {
        Typeface adjusted = TypefaceUtils.maybeCopyWithFontWeightAdjustment(context.getResources().getConfiguration(), tf);
        if (adjusted != null) {
            tf = adjusted;
        }
        textPaint.setTypeface(tf);
        // Simulate the requested style bits the typeface itself does not provide
        int style = (~tf.getStyle()) & this.textStyle;
        // Example: textStyle 3 (bold and italic) with a typeface of style 1 gives ~1 & 3 = 2, so
        // no fake bold is set and the text is skewed by -0.25 to fake italic.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    public final void applyToDrawState(Context context, TextPaint layoutText, TextAppearanceFontCallback callback) {
        int defaultColor;
        int defaultColor2;
        applyFontAsync(context, layoutText, callback);
        ColorStateList colorStateList = this.textColor;
        if (colorStateList != null) {
            // The color is picked for the paint's drawableState, falling back to the list's
            // default; with no text color the paint is set to black.
            defaultColor = colorStateList.getColorForState(layoutText.drawableState, colorStateList.getDefaultColor());
        } else {
            defaultColor = Color.BLACK;
        }
        layoutText.setColor(defaultColor);
        ColorStateList colorStateList2 = this.shadowColor;
        if (colorStateList2 != null) {
            defaultColor2 = colorStateList2.getColorForState(layoutText.drawableState, colorStateList2.getDefaultColor());
        } else {
            defaultColor2 = 0;
        }
        layoutText.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, defaultColor2);
    }

    public final void applyFontAsync(Context context, TextPaint textPaint, TextAppearanceFontCallback callback) {
        if (isCachedFont(context)) {
            // When the font is cached the paint gets it synchronously and callback is never
            // invoked.
            applyFontToPaint(context, textPaint, loadFont(context));
            return;
        }
        ensureTypeface();
        // The paint is usable with the fallback now; PaintFontCallback applies the fetched font to
        // the same paint when it arrives, or fetchFont reports at once when nothing needs loading.
        applyFontToPaint(context, textPaint, this.typeface);
        fetchFont(context, new PaintFontCallback(this, context, textPaint, callback));
    }
}
