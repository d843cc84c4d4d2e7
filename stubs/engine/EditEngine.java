// A stand-in for MagicShow's MagicEngine, which runs GL filters over the picture a MagicImageView
// shows. There is no GL renderer here: the engine keeps the filter and the adjustment values
// handed to it, and the picture shown stays as loaded.
package engine;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.zero.magicshow.core.widget.MagicImageView;

import java.util.EnumMap;
import java.util.Map;

import adjust.AdjustType;

public final class EditEngine {
    private static EditEngine instance;
    /** The filter last set. */
    public static AdjustType filter = AdjustType.NONE;
    /** The adjustment values handed over since the filter was set, by kind. */
    public static final Map<AdjustType, Float> values = new EnumMap<>(AdjustType.class);
    public final MagicImageView view;

    private EditEngine(MagicImageView view) {
        this.view = view;
    }

    /** Builds the engine for view and makes it the shared one. */
    public static EditEngine build(MagicImageView view) {
        setAdjustType(AdjustType.NONE);
        return instance = new EditEngine(view);
    }

    public static EditEngine getInstance() {
        return instance;
    }

    /** Sets the filter; a new filter starts from its default values. */
    public static void setAdjustType(AdjustType type) {
        filter = type;
        values.clear();
    }

    public static void applyAdjust(float value, AdjustType type) {
        values.put(type, value);
    }

    /** The picture the view shows. */
    public Bitmap picture() {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }
}
