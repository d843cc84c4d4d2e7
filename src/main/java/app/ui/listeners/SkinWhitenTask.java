package app.ui.listeners;

import android.widget.SeekBar;

import adjust.SeekCallback;
import render.Renderer;

/**
 * Whitens the skin at the level of the beauty panel's released skin-colour bar (progress / 20) and
 * marks the panel adjusted.
 */
public final class SkinWhitenTask implements Runnable {
    public final SeekCallback callback;
    public final SeekBar seekBar;

    public SkinWhitenTask(SeekCallback callback, SeekBar seekBar) {
        this.callback = callback;
        this.seekBar = seekBar;
    }

    @Override
    public void run() {
        Renderer.getInstance().whiteLevel = seekBar.getProgress() / 20.0f;
        callback.panel.adjusted = seekBar.getProgress() != 0;
    }
}
