// A small working replacement of MagicShow's BubbleSeekBar: a SeekBar that shows its value in a
// bubble above the thumb while dragged and hands each release to its listener. The drag and
// release handling is app.ui.listeners.SeekBarChangeListener's mode 4.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import app.ui.listeners.SeekBarChangeListener;
import bubble.BubblePopup;
import bubble.ProgressListener;

public class BubbleSeekBar extends SeekBar {
    /** The thumb, whose bounds place the bubble. */
    public final Drawable thumb;
    /** The bubble. */
    public final BubblePopup bubble;
    /** Told of each release. */
    public ProgressListener listener;
    /** The value a full bar stands for in the bubble's label. */
    public final int end = 100;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb = getThumb();
        bubble = new BubblePopup(context);
        setOnSeekBarChangeListener(new SeekBarChangeListener(this, 4));
    }
}
