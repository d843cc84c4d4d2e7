package app.ui.handlers;

import androidx.fragment.app.Fragment;

import app.dialog2.ColorPickListener;

/**
 * Pairs a fragment with an int index for use as a ColorPickListener.
 */
public final class ColorPickerClickHandler implements ColorPickListener {
   public final int index;
   public final Fragment fragment;

   public ColorPickerClickHandler(Fragment fragment, int index) {
      this.index = index;
      this.fragment = fragment;
   }
}
