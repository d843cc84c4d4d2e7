/*
 * Keeps the curve screen's views, which the caller finds and passes in, as final fields. The
 * constructor only assigns them.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Views of activity_curve, bound by BindingFactory index 8.
 */
public final class CurveBinding {
    public final LinearLayoutCompat root;
    public final ImageView backButton;
    public final RadioGroup radioGroup;
    public final SeekBar seekBar;
    public final ImageView resetButton;
    public final ImageView imageView;
    public final TextView saveButton;

    /**
     * colorRg becomes radioGroup and progressSb becomes seekBar. Three arguments are ImageView:
     * backIv, resetIv and resultIv. Mixing up their order compiles but wires the wrong views.
     */
    public CurveBinding(LinearLayoutCompat root, ImageView backIv, RadioGroup colorRg, SeekBar progressSb, ImageView resetIv, ImageView resultIv, TextView saveTv) {
        this.root = root;
        this.backButton = backIv;
        this.radioGroup = colorRg;
        this.seekBar = progressSb;
        this.resetButton = resetIv;
        this.imageView = resultIv;
        this.saveButton = saveTv;
    }
}
