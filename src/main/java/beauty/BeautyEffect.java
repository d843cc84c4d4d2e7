package beauty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.solvovia.tiaoseyxq.R;
import com.zero.magicshow.core.widget.BubbleSeekBar;

import adjust.SeekCallback;
import effect.FilterEffect;
import ui.listener.AdjustRadioListener;

/**
 * The app's beauty panel: two radios switch between the skin-smoothing and the skin-colour
 * sub-panel (AdjustRadioListener, mode 3), each with a bar whose releases go to the beauty
 * renderer (SeekBarChangeListener mode 4).
 */
public class BeautyEffect extends FilterEffect {
    public View skinSmoothView, skinColorView;
    /** Whether a bar was last released away from 0. */
    public volatile boolean adjusted;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_edit_beauty, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        skinSmoothView = view.findViewById(R.id.fragment_beauty_skin);
        skinColorView = view.findViewById(R.id.fragment_beauty_color);
        ((BubbleSeekBar) view.findViewById(R.id.fragment_beauty_skin_seekbar)).listener = new SeekCallback(1, this);
        ((BubbleSeekBar) view.findViewById(R.id.fragment_beauty_white_seekbar)).listener = new SeekCallback(0, this);
        RadioGroup radioGroup = view.findViewById(R.id.fragment_beauty_radiogroup);
        radioGroup.setOnCheckedChangeListener(new AdjustRadioListener(3, this));
        radioGroup.getChildAt(0).performClick();
    }

    @Override
    public boolean isModified() {
        return adjusted;
    }
}
