// A small working replacement of MagicShow's TwoLineSeekBar: a SeekBar over a range whose user
// moves go to its listener as values of that range; reset() returns it to the range's origin.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import seek.SeekChangeListener;

public class TwoLineSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {
    private SeekChangeListener listener;
    private int origin;

    public TwoLineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(this);
    }

    public void setOnSeekChangeListener(SeekChangeListener listener) {
        this.listener = listener;
    }

    /** Values run from min to max; origin is where the bar starts and resets to. */
    public void setRange(int min, int max, int origin) {
        setMax(max);
        setMin(min);
        this.origin = origin;
    }

    public void reset() {
        setProgress(origin);
    }

    public void setValue(float value) {
        setProgress(Math.round(value));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && listener != null) {
            listener.onSeekChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            listener.onTouchRelease();
        }
    }
}
