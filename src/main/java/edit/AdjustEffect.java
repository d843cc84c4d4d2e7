package edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvovia.tiaoseyxq.R;
import com.zero.magicshow.core.widget.TwoLineSeekBar;

import adjust.AdjustType;
import effect.FilterEffect;
import engine.EditEngine;
import seek.SeekChangeListener;
import ui.listener.AdjustRadioListener;

/**
 * The app's adjust panel: six radios pick contrast, exposure, saturation, sharpness, brightness or
 * hue (AdjustRadioListener mode 1 sets up the bar for each), and moving the bar hands its value,
 * mapped onto that adjustment's range, to the engine.
 */
public class AdjustEffect extends FilterEffect implements SeekChangeListener {
    public TwoLineSeekBar seekBar;
    public TextView valueText;
    public View menu, label;
    /** The bar value last set for each adjustment. */
    public float contrast = -50.0f, exposure, saturation, sharpness, brightness, hue;
    public AdjustType mode = AdjustType.NONE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_edit_adjust, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        seekBar = view.findViewById(R.id.item_seek_bar);
        seekBar.setOnSeekChangeListener(this);
        valueText = view.findViewById(R.id.item_val);
        label = view.findViewById(R.id.item_label);
        menu = view.findViewById(R.id.seek_bar_item_menu);
        RadioGroup radioGroup = view.findViewById(R.id.fragment_adjust_radiogroup);
        radioGroup.setOnCheckedChangeListener(new AdjustRadioListener(1, this));
        EditEngine.setAdjustType(AdjustType.IMAGE_ADJUST);
        radioGroup.getChildAt(0).performClick();
    }

    @Override
    public boolean isModified() {
        return contrast != -50.0f || exposure != 0 || saturation != 0 || sharpness != 0 || brightness != 0 || hue != 0;
    }

    @Override
    public void onSeekChanged(float value) {
        valueText.setText("" + value);
        label.setPressed(value != 0.0f);
        EditEngine.applyAdjust(map(value), mode);
    }

    @Override
    public void onTouchRelease() {
    }

    /**
     * Stores value as the current adjustment's and maps it as AdjustFragment.applyAdjustment does:
     * -100..100 onto contrast 0..4, exposure -2..2, saturation 0..2, sharpness -4..4, brightness
     * -0.5..0.5; hue 0..360 stays 0..360 (in steps of 3.6).
     */
    public float map(float value) {
        int percent = Math.round((value + 100.0f) / 2.0f);
        switch (mode) {
            case CONTRAST:
                contrast = value;
                return 4.0f * percent / 100.0f;
            case EXPOSURE:
                exposure = value;
                return 4.0f * percent / 100.0f - 2.0f;
            case SATURATION:
                saturation = value;
                return 2.0f * percent / 100.0f;
            case SHARPEN:
                sharpness = value;
                return 8.0f * percent / 100.0f - 4.0f;
            case BRIGHTNESS:
                brightness = value;
                return percent / 100.0f - 0.5f;
            default:
                hue = value;
                return 360.0f * Math.round(value * 100.0f / 360.0f) / 100.0f;
        }
    }
}
