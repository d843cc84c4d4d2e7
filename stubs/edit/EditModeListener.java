// A stand-in for MagicShow's FilterAdapter.onFilterChangeListener: told of the filter picked.
package edit;

import adjust.AdjustType;

public interface EditModeListener {
    void setEditMode(AdjustType type);
}
