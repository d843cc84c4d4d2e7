/*
 * Sits between TextAppearance.fetchFont and a caller's callback for one TextPaint. When the font
 * arrives, it is applied to that paint through applyFontToPaint before the caller is told, so the
 * caller sees an already updated paint.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class PaintFontCallback extends TextAppearanceFontCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final TextAppearanceFontCallback callback;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, TextAppearanceFontCallback fontCallback) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = fontCallback;
    }

    @Override // TextAppearanceFontCallback
    public final void onFontRetrievalFailed(int reason) {
        // On failure the paint keeps the typeface that applyFontAsync set before the fetch began.
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override // TextAppearanceFontCallback
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        TextPaint textPaint = this.paint;
        // The paint is updated before the caller is notified, so the caller observes the paint
        // already using the new font.
        this.appearance.applyFontToPaint(this.context, textPaint, typeface);
        this.callback.onFontRetrieved(typeface, fromCache);
    }
}
