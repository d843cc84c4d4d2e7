/*
 * Passes the outcome of a font lookup to an ApplyFont owner, applying one typeface per callback
 * unless the cancelled flag is set.
 */
package app.font;

import android.graphics.Typeface;

import com.google.android.material.resources.CancelableFontCallback;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class CancellableFontCallback extends TextAppearanceFontCallback {
    /**
     * Once set to true, both callbacks return without touching the owner, so a font that arrives
     * afterwards is ignored; nothing here resets it.
     */
    public boolean cancelled;
    public final Typeface typeface;
    public final CancelableFontCallback.ApplyFont owner;

    public CancellableFontCallback(CancelableFontCallback.ApplyFont owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override // TextAppearanceFontCallback
    public final void onFontRetrievalFailed(int reason) {
        // On failure the typeface given at construction is applied as the fallback.
        if (!this.cancelled) {
            this.owner.apply(this.typeface);
        }
    }

    @Override // TextAppearanceFontCallback
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        if (!this.cancelled) {
            this.owner.apply(typeface);
        }
    }
}
