package app.ui.handlers;

import android.graphics.Typeface;

/**
 * Puts the text typed in the add-text dialog on the picture of the fragment's screen.
 */
public final class TextStyleCallback implements TextEditorListener {
    public final TextStyleFragment fragment;

    public TextStyleCallback(TextStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDone(String text, int colorCode, Typeface typeface) {
        StickerHost.editorOf(fragment.requireActivity()).addText(typeface, text, colorCode);
    }
}
