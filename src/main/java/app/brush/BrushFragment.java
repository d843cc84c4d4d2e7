/*
 * Shows a colour palette whose picks go to a ColorPickerClickHandler. While the page is resumed,
 * it puts the activity's shared PhotoEditor into brush drawing with this page's ShapeBuilder, and
 * it turns drawing off again on pause. Subclasses reuse all of this, and a WatermarkFragment gives
 * the handler index 0 instead of 2.
 */
package app.brush;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.ColorPickerAdapter;
import app.ui.handlers.ColorPickerClickHandler;
import app.ui.handlers.StickerHost;
import app.ui.handlers.WatermarkFragment;

import com.solvovia.tiaoseyxq.R;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

/**
 * Brush page: drawing on the picture is on while the page is shown, and a palette colour becomes
 * the brush colour (ClickDispatcher kind 0, index 2; index 0 for WatermarkFragment).
 */
public class BrushFragment extends Fragment {
    /**
     * The editor gets this same instance on every resume, so whatever is set on it carries over
     * between visits to the page.
     */
    public final ShapeBuilder mShapeBuilder = new ShapeBuilder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView view = (RecyclerView) inflater.inflate(R.layout.fragment_sticker, container, false);
        ColorPickerAdapter adapter = new ColorPickerAdapter(requireContext());
        adapter.listener = new ColorPickerClickHandler(this, this instanceof WatermarkFragment ? 0 : 2);
        view.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        PhotoEditor editor = StickerHost.editorOf(requireActivity());
        editor.setBrushDrawingMode(true);
        editor.setShape(mShapeBuilder);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The editor is shared through the activity, so without this the brush would stay on after
        // leaving the page.
        StickerHost.editorOf(requireActivity()).setBrushDrawingMode(false);
    }
}
