/*
 * Builds the filter panel's view in code: a horizontally scrolling row with one text item per
 * AdjustType value declared before CONTRAST, each labelled with its name. A tap goes through
 * setEditMode to EditEngine.setAdjustType, and isModified reads the engine's shared filter back.
 */
package edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import adjust.AdjustType;
import effect.FilterEffect;
import engine.EditEngine;

/** The app's filter panel: a row of the engine's filters; tapping one sets it on the engine. */
public class FilterEffectImpl extends FilterEffect implements EditModeListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(requireContext());
        // The kinds from CONTRAST on are adjustments, not filters.
        for (AdjustType type : AdjustType.values()) {
            // Stopping here keeps each item's child index equal to its value's ordinal, which is
            // how the filter test finds SUNSET.
            if (type == AdjustType.CONTRAST) break;
            TextView item = new TextView(requireContext());
            item.setText(type.name());
            item.setPadding(24, 32, 24, 32);
            item.setOnClickListener(v -> setEditMode(type));
            row.addView(item);
        }
        HorizontalScrollView list = new HorizontalScrollView(requireContext());
        list.addView(row);
        return list;
    }

    @Override
    public void setEditMode(AdjustType type) {
        EditEngine.setAdjustType(type);
    }

    @Override
    public boolean isModified() {
        // EditEngine.filter is static, so doFinishAction's reset to NONE makes this false again.
        return EditEngine.filter != AdjustType.NONE;
    }
}
