/*
 * One listener class serves several radio groups; mode picks which kind of screen target is cast
 * to and what a check does. Mode 0 moves a CurveActivity3 seek bar to the stored offset of the
 * chosen color channel. Modes 1 and 2 switch an AdjustEffect or AdjustFragment to the chosen
 * setting, loading its range and stored value into the bar, its text and its label. Any other mode
 * shows one of two skin panels on a BeautyEffect.
 */
package ui.listener;

import android.view.View;
import android.widget.RadioGroup;

import com.solvovia.tiaoseyxq.R;
import com.solvovia.tiaoseyxq.category.CurveActivity3;

import editor.adjust.AdjustFragment;

import adjust.AdjustType;

import edit.AdjustEffect;

import beauty.BeautyEffect;

public final class AdjustRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged and so the type that target must have.
     */
    public final int mode;
    /**
     * Kept as Object; a type that does not match mode fails with ClassCastException at the first
     * cast.
     */
    public final Object target;

    public AdjustRadioListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The setting constants are read into locals once; modes 1 and 2 store one of them as the
        // target's mode.
        AdjustType sharpen = AdjustType.SHARPEN;
        AdjustType saturation = AdjustType.SATURATION;
        AdjustType exposure = AdjustType.EXPOSURE;
        AdjustType contrast = AdjustType.CONTRAST;
        AdjustType hue = AdjustType.HUE;
        AdjustType brightness = AdjustType.BRIGHTNESS;
        int listenerMode = mode;
        Object curveActivityBase = this.target;

        Object presenter;
        switch (listenerMode) {
            case 0:
                // Each channel button shows its stored offset. An unknown id falls back to the RGB
                // offset.
                float channelValue = checkedId == R.id.rgb_btn ? ((CurveActivity3) curveActivityBase).rgbOffset
                        : checkedId == R.id.red_btn ? ((CurveActivity3) curveActivityBase).redOffset
                        : checkedId == R.id.green_btn ? ((CurveActivity3) curveActivityBase).greenOffset
                        : checkedId == R.id.blue_btn ? ((CurveActivity3) curveActivityBase).blueOffset
                        : ((CurveActivity3) curveActivityBase).rgbOffset;
                presenter = curveActivityBase;
                CurveActivity3 curveActivity3 = (CurveActivity3) presenter;
                // Offsets map to progress by adding 150 and truncating, so -150 gives 0, 0 gives
                // 150 and 12.7 gives 162.
                curveActivity3.getBinding().seekBar.setProgress((int) (channelValue + 150), true);
                break;
            case 2:
                // No id means the selection was cleared. The menu is shown for any real
                // selection, but a clear leaves it and every other setting as they were.
                if (checkedId != View.NO_ID) {
                    presenter = curveActivityBase;
                    ((AdjustFragment) curveActivityBase).menu.setVisibility(View.VISIBLE);
                }

                // Every branch sets mode first, then resets the bar, gives it the setting's range
                // and only then loads that setting's stored value.
                if (checkedId == R.id.fragment_radio_contrast) {
                    presenter = curveActivityBase;
                    AdjustFragment adjustPresenter = (AdjustFragment) presenter;
                    adjustPresenter.mode = contrast;
                    adjustPresenter.seekBar.reset();
                    // Contrast is the only setting whose third range argument is -50; the others
                    // use 0.
                    adjustPresenter.seekBar.setRange(-100, 100, -50);
                    adjustPresenter.seekBar.setValue(adjustPresenter.contrast);
                    // The label shows the stored number as is, so a value of 25 reads "25".
                    adjustPresenter.valueText.setText("" + adjustPresenter.contrast);
                    adjustPresenter.label.setBackgroundResource(R.drawable.selector_image_edit_adjust_contrast);
                } else if (checkedId == R.id.fragment_radio_exposure) {
                    presenter = curveActivityBase;
                    AdjustFragment adjustPresenter = (AdjustFragment) presenter;
                    adjustPresenter.mode = exposure;
                    adjustPresenter.seekBar.reset();
                    adjustPresenter.seekBar.setRange(-100, 100, 0);
                    adjustPresenter.seekBar.setValue(adjustPresenter.exposure);
                    adjustPresenter.valueText.setText("" + adjustPresenter.exposure);
                    adjustPresenter.label.setBackgroundResource(R.drawable.selector_image_edit_adjust_exposure);
                } else if (checkedId == R.id.fragment_radio_saturation) {
                    presenter = curveActivityBase;
                    AdjustFragment adjustPresenter = (AdjustFragment) presenter;
                    adjustPresenter.mode = saturation;
                    adjustPresenter.seekBar.reset();
                    adjustPresenter.seekBar.setRange(-100, 100, 0);
                    adjustPresenter.seekBar.setValue(adjustPresenter.saturation);
                    adjustPresenter.valueText.setText("" + adjustPresenter.saturation);
                    adjustPresenter.label.setBackgroundResource(R.drawable.selector_image_edit_adjust_saturation);
                } else if (checkedId == R.id.fragment_radio_sharpness) {
                    presenter = curveActivityBase;
                    AdjustFragment adjustPresenter = (AdjustFragment) presenter;
                    adjustPresenter.mode = sharpen;
                    adjustPresenter.seekBar.reset();
                    adjustPresenter.seekBar.setRange(-100, 100, 0);
                    adjustPresenter.seekBar.setValue(adjustPresenter.sharpness);
                    adjustPresenter.valueText.setText("" + adjustPresenter.sharpness);
                    adjustPresenter.label.setBackgroundResource(R.drawable.selector_image_edit_adjust_sharpness);
                } else if (checkedId == R.id.fragment_radio_bright) {
                    presenter = curveActivityBase;
                    AdjustFragment adjustPresenter = (AdjustFragment) presenter;
                    adjustPresenter.mode = brightness;
                    adjustPresenter.seekBar.reset();
                    adjustPresenter.seekBar.setRange(-100, 100, 0);
                    adjustPresenter.seekBar.setValue(adjustPresenter.brightness);
                    adjustPresenter.valueText.setText("" + adjustPresenter.brightness);
                    adjustPresenter.label.setBackgroundResource(R.drawable.selector_image_edit_adjust_bright);
                } else if (checkedId == R.id.fragment_radio_hue) {
                    presenter = curveActivityBase;
                    AdjustFragment adjustPresenter = (AdjustFragment) presenter;
                    adjustPresenter.mode = hue;
                    adjustPresenter.seekBar.reset();
                    // Hue is the only setting with a 0 to 360 range.
                    adjustPresenter.seekBar.setRange(0, 360, 0);
                    adjustPresenter.seekBar.setValue(adjustPresenter.hue);
                    adjustPresenter.valueText.setText("" + adjustPresenter.hue);
                    adjustPresenter.label.setBackgroundResource(R.drawable.selector_image_edit_adjust_hue);
                }

                break;
            // Same steps as mode 2, but on an AdjustEffect target; ranges and stored fields match
            // setting by setting.
            case 1:
                // A cleared selection leaves the menu and every setting as they were.
                if (checkedId != View.NO_ID) {
                    presenter = curveActivityBase;
                    ((AdjustEffect) presenter).menu.setVisibility(View.VISIBLE);
                }
                if (checkedId == R.id.fragment_radio_contrast) {
                    presenter = curveActivityBase;
                    AdjustEffect effectPresenter = (AdjustEffect) presenter;
                    effectPresenter.mode = contrast;
                    effectPresenter.seekBar.reset();
                    // As in mode 2, contrast alone gets -50 as the third range argument.
                    effectPresenter.seekBar.setRange(-100, 100, -50);
                    effectPresenter.seekBar.setValue(effectPresenter.contrast);
                    effectPresenter.valueText.setText("" + effectPresenter.contrast);
                    effectPresenter.label.setBackgroundResource(R.drawable.selector_image_edit_adjust_contrast);
                } else if (checkedId == R.id.fragment_radio_exposure) {
                    presenter = curveActivityBase;
                    AdjustEffect effectPresenter = (AdjustEffect) presenter;
                    effectPresenter.mode = exposure;
                    effectPresenter.seekBar.reset();
                    effectPresenter.seekBar.setRange(-100, 100, 0);
                    effectPresenter.seekBar.setValue(effectPresenter.exposure);
                    effectPresenter.valueText.setText("" + effectPresenter.exposure);
                    effectPresenter.label.setBackgroundResource(R.drawable.selector_image_edit_adjust_exposure);
                } else if (checkedId == R.id.fragment_radio_saturation) {
                    presenter = curveActivityBase;
                    AdjustEffect effectPresenter = (AdjustEffect) presenter;
                    effectPresenter.mode = saturation;
                    effectPresenter.seekBar.reset();
                    effectPresenter.seekBar.setRange(-100, 100, 0);
                    effectPresenter.seekBar.setValue(effectPresenter.saturation);
                    effectPresenter.valueText.setText("" + effectPresenter.saturation);
                    effectPresenter.label.setBackgroundResource(R.drawable.selector_image_edit_adjust_saturation);
                } else if (checkedId == R.id.fragment_radio_sharpness) {
                    presenter = curveActivityBase;
                    AdjustEffect effectPresenter = (AdjustEffect) presenter;
                    effectPresenter.mode = sharpen;
                    effectPresenter.seekBar.reset();
                    effectPresenter.seekBar.setRange(-100, 100, 0);
                    effectPresenter.seekBar.setValue(effectPresenter.sharpness);
                    effectPresenter.valueText.setText("" + effectPresenter.sharpness);
                    effectPresenter.label.setBackgroundResource(R.drawable.selector_image_edit_adjust_sharpness);
                } else if (checkedId == R.id.fragment_radio_bright) {
                    presenter = curveActivityBase;
                    AdjustEffect effectPresenter = (AdjustEffect) presenter;
                    effectPresenter.mode = brightness;
                    effectPresenter.seekBar.reset();
                    effectPresenter.seekBar.setRange(-100, 100, 0);
                    effectPresenter.seekBar.setValue(effectPresenter.brightness);
                    effectPresenter.valueText.setText("" + effectPresenter.brightness);
                    effectPresenter.label.setBackgroundResource(R.drawable.selector_image_edit_adjust_bright);
                } else if (checkedId == R.id.fragment_radio_hue) {
                    presenter = curveActivityBase;
                    AdjustEffect effectPresenter = (AdjustEffect) presenter;
                    effectPresenter.mode = hue;
                    effectPresenter.seekBar.reset();
                    // Hue again gets 0 to 360, the other settings -100 to 100.
                    effectPresenter.seekBar.setRange(0, 360, 0);
                    effectPresenter.seekBar.setValue(effectPresenter.hue);
                    effectPresenter.valueText.setText("" + effectPresenter.hue);
                    effectPresenter.label.setBackgroundResource(R.drawable.selector_image_edit_adjust_hue);
                }

                break;
            // Taken for every mode other than 0, 1 and 2, negative values included.
            default:
                // Each button shows its own panel and hides the other; any other id changes
                // nothing.
                if (checkedId == R.id.fragment_beauty_btn_skinsmooth) {
                    presenter = curveActivityBase;
                    BeautyEffect beautyEffect = (BeautyEffect) presenter;
                    beautyEffect.skinSmoothView.setVisibility(View.VISIBLE);
                    beautyEffect.skinColorView.setVisibility(View.GONE);
                } else if (checkedId == R.id.fragment_beauty_btn_skincolor) {
                    presenter = curveActivityBase;
                    BeautyEffect beautyEffect = (BeautyEffect) presenter;
                    beautyEffect.skinColorView.setVisibility(View.VISIBLE);
                    beautyEffect.skinSmoothView.setVisibility(View.GONE);
                }

                break;
        }
    }
}
