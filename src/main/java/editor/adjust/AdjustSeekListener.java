/*
 * Connects the adjust seek bar to EditEngine. Each seek change updates the fragment's value label,
 * is stored and mapped through AdjustFragment.applyAdjustment, and is sent with the fragment's
 * mode to EditEngine.applyAdjust. The other constructors and methods serve unrelated roles, and
 * each works only with its own target type: removeListener needs the set target and convert needs
 * a Converter target.
 */
package editor.adjust;

import android.util.Log;

import edit.EditModeListener;
import engine.EditEngine;
import okhttp3.ConnectionPool;
import okhttp3.ResponseBody;
import okhttp3.Route;
import retrofit2.Converter;
import seek.SeekChangeListener;
import adjust.AdjustType;

import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

// Shared implementation: the target is an AdjustFragment, a Converter, a ConnectionPool or a set of routes,
// depending on which constructor created it.
public final class AdjustSeekListener implements SeekChangeListener, EditModeListener, Converter {
    public final Object target;

    /**
     * The target type decides which methods can run. onSeekChanged casts to AdjustFragment and
     * throws ClassCastException for any other target.
     */
    public AdjustSeekListener(Object obj) {
        this.target = obj;
    }

    /**
     * Creates an OkHttp pool that keeps up to 5 idle connections alive for 5 units of the given
     * time unit.
     */
    public AdjustSeekListener(TimeUnit timeUnit) {
        this.target = new ConnectionPool(5, 5, timeUnit);
    }

    /**
     * Only 3 produces the route set; every other value produces a default ConnectionPool.
     */
    public AdjustSeekListener(int i) {
        if (i != 3) {
            this.target = new ConnectionPool();
        } else {
            this.target = new LinkedHashSet();
        }
    }

    @Override
    public final void onSeekChanged(float f) {
        AdjustFragment fragment = (AdjustFragment) this.target;
        // The text shows the raw seek value, and the label icon looks pressed whenever that value
        // is nonzero.
        fragment.valueText.setText("" + f);
        fragment.label.setPressed(f != 0.0f);
        // applyAdjustment runs here for the log and again below for the engine. Both runs store
        // the same raw value and return the same result.
        Log.e("JunWei", "percent:" + AdjustFragment.applyAdjustment(fragment, f));
        EditEngine engine = EditEngine.getInstance();
        float value = AdjustFragment.applyAdjustment(fragment, f);
        AdjustType mode = fragment.mode;
        engine.getClass();
        EditEngine.applyAdjust(value, mode);
    }

    @Override
    public final void onTouchRelease() {
    }

    @Override
    public final void setEditMode(AdjustType adjustType) {
        EditEngine.getInstance().getClass();
        EditEngine.setAdjustType(adjustType);
    }

    /**
     * Synchronized on this listener, so two removals cannot modify the LinkedHashSet at the same
     * time.
     */
    public final synchronized void removeListener(Route listener) {
        ((Set) this.target).remove(listener);
    }

    @Override
    public final Object convert(Object obj) throws java.io.IOException {
        ResponseBody key = (ResponseBody) obj;
        // The delegate's result is wrapped, so a null conversion becomes an empty Optional instead
        // of null.
        return Optional.ofNullable(((Converter) this.target).convert(key));
    }
}
