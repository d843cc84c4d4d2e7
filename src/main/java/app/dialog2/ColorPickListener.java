package app.dialog2;

/**
 * The colour-pick listener of a ColorPickerAdapter; ClickDispatcher kind 0 acts on a pick by the
 * listener's fragment and index.
 */
public interface ColorPickListener {
}
