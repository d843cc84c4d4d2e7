/*
 * Drives the image-adjust panel. A radio group selects which of six settings the shared seek bar
 * edits, and AdjustSeekListener passes each seek change through applyAdjustment to the edit
 * engine. onViewCreated finds the views, attaches the listeners, puts EditEngine into IMAGE_ADJUST
 * mode and clicks the first radio button. Raw seek values are kept per setting so isModified can
 * compare them with their defaults. Hiding the fragment resets those values, the checked option
 * and the engine mode.
 */
package editor.adjust;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvovia.tiaoseyxq.R;
import com.zero.magicshow.core.widget.TwoLineSeekBar;

import effect.FilterEffect;
import engine.EditEngine;
import adjust.AdjustType;
import ui.listener.AdjustRadioListener;

public class AdjustFragment extends FilterEffect {
    public TwoLineSeekBar seekBar;
    public RadioGroup radioGroup;
    public ImageView label;
    public TextView valueText;
    public LinearLayout menu;
    /**
     * Raw seek value, not the engine value. -50 is the neutral default that isModified and the
     * hide reset use, and the contrast mapping turns it into 1.0.
     */
    public float contrast = -50.0f;
    public float exposure = 0.0f;
    public float saturation = 0.0f;
    public float sharpness = 0.0f;
    public float brightness = 0.0f;
    public float hue = 0.0f;
    /**
     * Sent with every value to EditEngine.applyAdjust. Inside this class it is only ever set to
     * NONE.
     */
    public AdjustType mode = AdjustType.NONE;
    /**
     * Built with this fragment as its target, so onSeekChanged can cast the target back to
     * AdjustFragment.
     */
    public final AdjustSeekListener seekListener = new AdjustSeekListener(this);

    // Stores the seek value for the checked option and maps it onto that option's range.
    public static float applyAdjustment(AdjustFragment adjustFragment, float f) {
        // Stays 0 when no option is checked, for example right after clearCheck. In that case the
        // raw value is not stored in any field.
        float f2 = 0.0f;
        if (adjustFragment.radioGroup.getCheckedRadioButtonId() == R.id.fragment_radio_contrast) {
            adjustFragment.contrast = f;
            // (f + 100) / 2 maps -100..100 onto 0..100. For f = -50: round(25) = 25, and 0 + 4 ×
            // 25 / 100 = 1.0. For f = 100 the result is 4.0.
            f2 = adjustFragment.interpolate(0.0f, 4.0f, Math.round((f + 100.0f) / 2.0f));
        } else if (adjustFragment.radioGroup.getCheckedRadioButtonId() == R.id.fragment_radio_exposure) {
            adjustFragment.exposure = f;
            // f = 0 falls mid-range: percent 50 gives -2 + 4 × 50 / 100 = 0. Saturation, sharpness
            // and brightness also map 0 to the middle of their ranges (1.0, 0 and 0).
            f2 = adjustFragment.interpolate(-2.0f, 2.0f, Math.round((f + 100.0f) / 2.0f));
        } else if (adjustFragment.radioGroup.getCheckedRadioButtonId() == R.id.fragment_radio_saturation) {
            adjustFragment.saturation = f;
            f2 = adjustFragment.interpolate(0.0f, 2.0f, Math.round((f + 100.0f) / 2.0f));
        } else if (adjustFragment.radioGroup.getCheckedRadioButtonId() == R.id.fragment_radio_sharpness) {
            adjustFragment.sharpness = f;
            f2 = adjustFragment.interpolate(-4.0f, 4.0f, Math.round((f + 100.0f) / 2.0f));
        } else if (adjustFragment.radioGroup.getCheckedRadioButtonId() == R.id.fragment_radio_bright) {
            adjustFragment.brightness = f;
            f2 = adjustFragment.interpolate(-0.5f, 0.5f, Math.round((f + 100.0f) / 2.0f));
        } else if (adjustFragment.radioGroup.getCheckedRadioButtonId() == R.id.fragment_radio_hue) {
            adjustFragment.hue = f;
            // Hue scales differently. f = 180 gives round(50) = 50 and 360 × 50 / 100 = 180, so
            // the output follows f in steps of 3.6; f = 181 still yields 180.
            f2 = adjustFragment.interpolate(0.0f, 360.0f, Math.round((f * 100.0f) / 360.0f));
        }
        return f2;
    }

    @Override
    public final boolean isModified() {
        // A change to any one of the six raw values counts as a modification. Exact float
        // comparison matches because the defaults are assigned as literals.
        return (this.contrast == -50.0f && this.exposure == 0.0f && this.saturation == 0.0f && this.sharpness == 0.0f && this.brightness == 0.0f && this.hue == 0.0f) ? false : true;
    }

    // Linear interpolation from f to f2 by a percentage i (0..100).
    public final float interpolate(float f, float f2, int i) {
        // Example: interpolate(-0.5, 0.5, 75) = 1 × 75 / 100 - 0.5 = 0.25. A percentage outside
        // 0..100 extrapolates beyond the range.
        return ((f2 - f) * i) / 100.0f + f;
    }

    @Override
    public final void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        // When hidden, the values and the checked option are reset and the seek menu is made
        // invisible. Clicking the first option then rechecks a default choice for the next time
        // the fragment is shown.
        if (z) {
            this.contrast = -50.0f;
            this.exposure = 0.0f;
            this.saturation = 0.0f;
            this.sharpness = 0.0f;
            this.brightness = 0.0f;
            this.hue = 0.0f;
            this.radioGroup.clearCheck();
            // The getClass result is discarded; setAdjustType itself is a static call.
            EditEngine.getInstance().getClass();
            EditEngine.setAdjustType(AdjustType.NONE);
            this.menu.setVisibility(View.INVISIBLE);
            this.mode = AdjustType.NONE;
            this.radioGroup.getChildAt(0).performClick();
            return;
        }
        // When shown again, the engine returns to IMAGE_ADJUST so seek changes are applied once
        // more.
        EditEngine.getInstance().getClass();
        EditEngine.setAdjustType(AdjustType.IMAGE_ADJUST);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The preferences object is fetched and not kept.
        requireContext().getSharedPreferences("PicEditorSP", Context.MODE_PRIVATE);
        this.radioGroup = (RadioGroup) getView().findViewById(R.id.fragment_adjust_radiogroup);
        this.radioGroup.setOnCheckedChangeListener(new AdjustRadioListener(2, this));
        TwoLineSeekBar twoLineSeekBar = (TwoLineSeekBar) view.findViewById(R.id.item_seek_bar);
        this.seekBar = twoLineSeekBar;
        twoLineSeekBar.setOnSeekChangeListener(this.seekListener);
        this.valueText = (TextView) view.findViewById(R.id.item_val);
        this.label = (ImageView) view.findViewById(R.id.item_label);
        this.menu = (LinearLayout) view.findViewById(R.id.seek_bar_item_menu);
        EditEngine.getInstance().getClass();
        EditEngine.setAdjustType(AdjustType.IMAGE_ADJUST);
        // The click comes after both listeners are attached, so the radio listener sees it and an
        // option is checked before the first seek change.
        this.radioGroup.getChildAt(0).performClick();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_image_edit_adjust, viewGroup, false);
    }
}
