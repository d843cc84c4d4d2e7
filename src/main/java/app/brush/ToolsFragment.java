/*
 * Builds one row of four equal-width labels in code. Tapping a label only records its key in the
 * activity's selectedTool; the fragment applies no adjustment itself.
 */
package app.brush;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvovia.tiaoseyxq.EditImageActivity2;

/**
 * Colour-adjustment page of EditImageActivity2 (tab 调色): a tapped tool becomes the one the seek
 * bar drives.
 */
public final class ToolsFragment extends Fragment {
    /**
     * NAMES and TOOLS are parallel arrays, with entry i the label and key of the same tool, so
     * both must keep the same length and order.
     */
    private static final String[] NAMES = {"亮度", "对比度", "锐化", "暗角"};
    private static final String[] TOOLS = {"COLOR_BRIGHTNESS", "COLOR_CONTRAST", "COLOR_SHARPEN", "COLOR_VIGNETTE"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(requireContext());
        for (int i = 0; i < TOOLS.length; i++) {
            TextView tool = new TextView(requireContext());
            tool.setText(NAMES[i]);
            tool.setGravity(Gravity.CENTER);
            // Copied to a per-iteration local so that each lambda captures its own key.
            String key = TOOLS[i];
            tool.setOnClickListener(v -> ((EditImageActivity2) requireActivity()).selectedTool = key);
            // Width 0 with weight 1 splits the row evenly, so each of the four tools gets a
            // quarter.
            row.addView(tool, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        return row;
    }
}
