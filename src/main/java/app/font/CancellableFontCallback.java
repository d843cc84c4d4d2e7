package app.font;

import android.graphics.Typeface;

import app.common.FontHolder;
import app.eventloop.FontCallback;
import app.text.FontTarget;

/**
 * Forwards font results to the owner's target, unless cancelled first; once cancelled is set,
 * later results are dropped.
 */
public final class CancellableFontCallback extends FontCallback {
    public boolean cancelled;
    public final Typeface typeface;
    public final FontHolder owner;

    public CancellableFontCallback(FontHolder owner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = owner;
    }

    @Override // app.eventloop.FontCallback
    public final void onFontRetrievalFailed(int reason) {
        // On failure the typeface given at construction is applied as the fallback. Pending is
        // cleared only if applyTypeface reports true.
        if (!this.cancelled) {
            FontTarget owner = (FontTarget) this.owner.target;
            if (owner.applyTypeface(this.typeface)) {
                owner.setPending(false);
            }
        }
    }

    @Override // app.eventloop.FontCallback
    public final void onFontRetrieved(Typeface typeface, boolean fromCache) {
        if (!this.cancelled) {
            FontTarget owner = (FontTarget) this.owner.target;
            if (owner.applyTypeface(typeface)) {
                owner.setPending(false);
            }
        }
    }
}
