package app.font;

import android.graphics.Typeface;

import app.eventloop.FontCallback;

/**
 * Bridges a font load back to its TextAppearance, storing the result before the wrapped callback
 * runs.
 */
public final class FontLoadCallback extends com.bumptech.glide.c_2 {
    public final TextAppearance appearance;
    public final FontCallback callback;

    public FontLoadCallback(TextAppearance textAppearance, FontCallback fontCallback) {
        this.appearance = textAppearance;
        this.callback = fontCallback;
    }

    @Override // com.bumptech.glide.c_2
    public final void D(int reason) {
        // Marking loaded before forwarding makes later loadFont or fetchFont calls return the
        // stored typeface instead of retrying.
        this.appearance.fontLoaded = true;
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override // com.bumptech.glide.c_2
    public final void E(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        // The requested style is reapplied to the loaded font. The result is reported with
        // fromCache false because it arrived asynchronously.
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        Typeface loadedTypeface = textAppearance.typeface;
        this.callback.onFontRetrieved(loadedTypeface, false);
    }
}
