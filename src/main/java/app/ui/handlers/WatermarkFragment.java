package app.ui.handlers;

import app.brush.BrushFragment;

/**
 * The brush page of WatermarkActivity (pager position 2).
 */
public final class WatermarkFragment extends BrushFragment {
}
