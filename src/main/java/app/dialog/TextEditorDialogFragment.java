/*
 * Inflates the shared add-text layout and fills the field from the arguments. It wires a palette
 * whose picks go to a ColorPickerClickHandler with index 1, and a done button handled by
 * ActionClickListener action 3. The colour being edited is kept in selectedColor, starting from
 * extra_color_code.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.ColorPickerAdapter;
import app.ui.handlers.ColorPickerClickHandler;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.TextEditorTarget;

import com.solvovia.tiaoseyxq.R;

/**
 * Dialog to edit a text already on the picture (long press in EditImageActivity2): the text and a
 * palette colour, from the arguments extra_input_text and extra_color_code. Done edits the view of
 * onTextEditorListener.
 */
public final class TextEditorDialogFragment extends DialogFragment {
    public static final String fragmentName = "ColorPickerDialog";
    public TextEditorTarget onTextEditorListener;
    public int selectedColor;
    public InputMethodManager mInputMethodManager;
    public EditText mAddTextEditText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_text, container, false);
        mInputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mAddTextEditText = view.findViewById(R.id.add_text_edit_text);
        // A missing extra_input_text leaves the field empty, because TextView treats a null text
        // as empty.
        mAddTextEditText.setText(requireArguments().getString("extra_input_text"));
        // A missing extra_color_code reads as 0, which as a colour is fully transparent, so the
        // text would not be visible.
        selectedColor = requireArguments().getInt("extra_color_code");
        mAddTextEditText.setTextColor(selectedColor);
        // The palette and the done button are wired again each time the view is created.
        ColorPickerAdapter adapter = new ColorPickerAdapter(requireContext());
        adapter.listener = new ColorPickerClickHandler(this, 1);
        ((RecyclerView) view.findViewById(R.id.add_text_color_rv)).setAdapter(adapter);
        view.findViewById(R.id.add_text_done_tv).setOnClickListener(new ActionClickListener(3, this));
        return view;
    }

    /** Full screen width. */
    @Override
    public void onStart() {
        super.onStart();
        // This is done in onStart, when the dialog and its window exist; the layout is full width,
        // and WRAP_CONTENT keeps the height to the content.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
