package app.ui.handlers;

import android.graphics.Typeface;

/** Told when the add-text dialog is done. */
public interface TextEditorListener {
   /**
    * Receives the typed text, its colour and its typeface.
    */
   void onDone(String text, int colorCode, Typeface typeface);
}
