package editor.adjust;

import android.util.Log;

import edit.EditModeListener;
import engine.EditEngine;
import functions.Finder;
import model.LookupKey;
import model.TrackedListener;
import seek.SeekChangeListener;
import timing.TimeTracker;
import types.AdjustType;

import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;

// Shared implementation: the target is an AdjustFragment, a Finder, a TimeTracker or a set of listeners,
// depending on which constructor created it.
public final class AdjustSeekListener implements SeekChangeListener, EditModeListener, Finder {
    public final Object target;

    public AdjustSeekListener(Object obj) {
        this.target = obj;
    }

    public AdjustSeekListener(TimeUnit timeUnit) {
        this.target = new TimeTracker(timeUnit);
    }

    public AdjustSeekListener(int i) {
        if (i != 3) {
            this.target = new TimeTracker(TimeUnit.MINUTES);
        } else {
            this.target = new LinkedHashSet();
        }
    }

    @Override
    public final void onSeekChanged(float f) {
        AdjustFragment fragment = (AdjustFragment) this.target;
        fragment.valueText.setText("" + f);
        fragment.label.setPressed(f != 0.0f);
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

    public final synchronized void removeListener(TrackedListener listener) {
        ((Set) this.target).remove(listener);
    }

    @Override
    public final Object findOptional(Object obj) {
        LookupKey key = (LookupKey) obj;
        return Optional.ofNullable(((Finder) this.target).findOptional(key));
    }
}
