package app.ui.handlers;

import android.graphics.Typeface;

/**
 * Puts the text typed in the add-text dialog on the picture of the fragment's screen.
 */
public final class TextStyleCallback implements FontLoadCallback {
    public final TextStyleFragment fragment;

    public TextStyleCallback(TextStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFontLoaded(String text, int value, Typeface typeface) {
        StickerHost.editorOf(fragment.requireActivity()).addText(typeface, text, value);
    }
}
