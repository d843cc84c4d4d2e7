package app.ui.handlers;

import android.graphics.Typeface;

public interface FontLoadCallback {
   /**
    * Receives a text, an int value and the typeface loaded for them.
    */
   void onFontLoaded(String text, int value, Typeface typeface);
}
