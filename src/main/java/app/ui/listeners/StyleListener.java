package app.ui.listeners;

/**
 * Receives the font (a Typeface) or text colour (a colour resource id) picked in a StyleAdapter.
 */
public interface StyleListener {
    void applyData(Object data);
}
