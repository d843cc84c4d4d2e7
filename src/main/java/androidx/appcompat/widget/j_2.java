package androidx.appcompat.widget;

import android.widget.SeekBar;

import adjust.SeekCallback;
import render.Renderer;

/**
 * Merged Runnable. Index 17, the only one used, whitens the skin at the level of the beauty
 * panel's released skin-colour bar (progress / 20) and marks the panel adjusted.
 */
public final class j_2 implements Runnable {
    public final SeekCallback callback;
    public final SeekBar seekBar;

    public j_2(SeekCallback callback, int index, SeekBar seekBar) {
        this.callback = callback;
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        Renderer.getInstance().whiteLevel = seekBar.getProgress() / 20.0f;
        callback.panel.adjusted = seekBar.getProgress() != 0;
    }
}
