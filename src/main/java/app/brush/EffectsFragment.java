package app.brush;

import app.ui.handlers.TextStyleFragment;

/**
 * The text page of EditImageActivity2 (tab 文字).
 */
public final class EffectsFragment extends TextStyleFragment {
}
