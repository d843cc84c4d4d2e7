package adjust;

import beauty.BeautyEffect;
import bubble.ProgressListener;

/**
 * The beauty panel's release listener of one bar: mode 0 the skin-colour bar, any other the
 * skin-smoothing bar. SeekBarChangeListener mode 4 does the work for each mode.
 */
public final class SeekCallback implements ProgressListener {
    public final int mode;
    public final BeautyEffect panel;

    public SeekCallback(int mode, BeautyEffect panel) {
        this.mode = mode;
        this.panel = panel;
    }
}
