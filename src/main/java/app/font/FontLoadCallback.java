/*
 * Bridges a ResourcesCompat font load back to a TextAppearance and a TextAppearanceFontCallback:
 * each outcome first updates the appearance's shared state, then notifies the wrapped callback.
 */
package app.font;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class FontLoadCallback extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;

    public FontLoadCallback(TextAppearance textAppearance, TextAppearanceFontCallback fontCallback) {
        this.appearance = textAppearance;
        this.callback = fontCallback;
    }

    @Override // ResourcesCompat.FontCallback
    public final void onFontRetrievalFailed(int reason) {
        // Marking the font loaded even on failure makes later loadFont or fetchFont calls report
        // the fallback typeface at once instead of retrying.
        this.appearance.fontLoaded = true;
        this.callback.onFontRetrievalFailed(reason);
    }

    @Override // ResourcesCompat.FontCallback
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        // The loaded font is restyled with textStyle before it is stored, and it is reported with
        // fromCache false because it came from a real load.
        textAppearance.typeface = Typeface.create(typeface, textAppearance.textStyle);
        textAppearance.fontLoaded = true;
        Typeface loadedTypeface = textAppearance.typeface;
        this.callback.onFontRetrieved(loadedTypeface, false);
    }
}
