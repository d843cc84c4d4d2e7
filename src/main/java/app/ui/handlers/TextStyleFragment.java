package app.ui.handlers;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.StyleListener;

import com.solvovia.tiaoseyxq.R;

/**
 * Text page: a font list, a text-colour list and the add-text button, which opens the add-text
 * dialog; the typed text goes on the picture in the chosen font and colour.
 */
public class TextStyleFragment extends Fragment implements StyleListener {
    public int color = Color.WHITE;
    public Typeface mTypeface = Typeface.DEFAULT;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text_style, container, false);
        StyleAdapter fonts = new StyleAdapter(0);
        fonts.settings = this;
        ((RecyclerView) view.findViewById(R.id.font_rv)).setAdapter(fonts);
        StyleAdapter colors = new StyleAdapter(1);
        colors.settings = this;
        ((RecyclerView) view.findViewById(R.id.color_rv)).setAdapter(colors);
        view.findViewById(R.id.add_text_btn).setOnClickListener(new ActionClickListener(2, this));
        return view;
    }

    /** A Typeface from the font list, or a colour resource id from the colour list. */
    @Override
    public void applyData(Object data) {
        if (data instanceof Typeface) {
            mTypeface = (Typeface) data;
        } else {
            color = ContextCompat.getColor(requireContext(), (Integer) data);
        }
    }
}
