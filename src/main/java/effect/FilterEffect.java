package effect;

import androidx.fragment.app.Fragment;

import adjust.AdjustType;
import app.album.EditController;
import engine.EditEngine;

/**
 * Base of AlbumActivity's panels (adjust, beauty, filter): a fragment shown under the picture and
 * put away by the panel's close or confirm button.
 */
public abstract class FilterEffect extends Fragment {
    /** The screen's shared controller, set before the panel is shown. */
    public EditController editController;

    /** Whether the panel has changed the picture. */
    public abstract boolean isModified();

    /** Close: sets the engine back to no filter and hides the panel. */
    public void doFinishAction() {
        EditEngine.setAdjustType(AdjustType.NONE);
        editController.hidePanel();
    }

    /** Confirm: keeps what the panel set and hides it. */
    public void doSaveAction() {
        editController.hidePanel();
    }
}
