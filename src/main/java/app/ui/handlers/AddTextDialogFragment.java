/*
 * Started through show, which packs the text and colour into arguments and attaches the dialog.
 * onCreateView then reads them back into the edit field and colorCode, and wires the done button
 * to ActionClickListener action 1. Unlike TextEditorDialogFragment it has no palette, so the
 * colour is only ever the one passed in.
 */
package app.ui.handlers;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.ActionClickListener;

import com.solvovia.tiaoseyxq.R;

/**
 * Dialog to type a new text (opened by show with the arguments extra_input_text and
 * extra_color_code). Done hands the text, colour and typeface to listener.
 */
public final class AddTextDialogFragment extends DialogFragment {
    /**
     * Nothing here sets listener or typeface; show returns the fragment so a caller can set them
     * on it.
     */
    public TextEditorListener listener;
    public Typeface typeface;
    public int colorCode;
    public InputMethodManager mInputMethodManager;
    public EditText mAddTextEditText;

    /** Shows the dialog on the activity with the given text and colour. */
    public static AddTextDialogFragment show(FragmentActivity activity, String inputText, int colorCode) {
        Bundle args = new Bundle();
        args.putString("extra_input_text", inputText);
        args.putInt("extra_color_code", colorCode);
        AddTextDialogFragment fragment = new AddTextDialogFragment();
        fragment.setArguments(args);
        // show commits its transaction asynchronously, so onCreateView, and with it the reading of
        // the arguments, runs after this method returns.
        fragment.show(activity.getSupportFragmentManager(), "AddTextDialogFragment");
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_text, container, false);
        mInputMethodManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mAddTextEditText = view.findViewById(R.id.add_text_edit_text);
        // A missing extra_input_text leaves the field empty.
        mAddTextEditText.setText(requireArguments().getString("extra_input_text"));
        // A missing extra_color_code reads as 0, a fully transparent colour.
        colorCode = requireArguments().getInt("extra_color_code");
        mAddTextEditText.setTextColor(colorCode);
        view.findViewById(R.id.add_text_done_tv).setOnClickListener(new ActionClickListener(1, this));
        return view;
    }

    /** Full screen width. */
    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, once the dialog's window exists.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
