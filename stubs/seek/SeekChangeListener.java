// A stand-in for MagicShow's TwoLineSeekBar.OnSeekChangeListener, in the form the app calls.
package seek;

public interface SeekChangeListener {
    /** The user moved the bar to value. */
    void onSeekChanged(float value);

    /** The user let go of the bar. */
    void onTouchRelease();
}
