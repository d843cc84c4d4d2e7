/*
 * Runs one fixed action per click, chosen by the mode given at construction and applied to the
 * target passed with it. Modes 1 and 3 both hide the keyboard, dismiss their text dialog and read
 * its field, then act only on non-empty text and a set listener. The other modes open a screen,
 * close a dialog or activity, or remove a graphic from its manager. Both fields are final, so an
 * instance always repeats the same action.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.dialog.TextEditorDialogFragment;
import dialog.PermissionDialog;
import app.ui.handlers.AddTextDialogFragment;
import app.ui.handlers.TextEditorListener;
import app.ui.handlers.TextStyleCallback;
import app.ui.handlers.TextStyleFragment;

import com.solvovia.tiaoseyxq.MainActivity;
import com.solvovia.tiaoseyxq.protocol.MeActivity;
import com.solvovia.tiaoseyxq.protocol.ProtocolActivity;

import ja.burhanrashid52.photoeditor.Graphic;
import ja.burhanrashid52.photoeditor.GraphicManager;
import ja.burhanrashid52.photoeditor.TextStyleBuilder;

/**
 * One click handler shared by several screens. The mode picks the action and fixes the type of
 * target: 0 MainActivity, 1 AddTextDialogFragment, 2 TextStyleFragment, 3 TextEditorDialogFragment,
 * 4 PermissionDialog, 5 ProtocolActivity, any other a PhotoEditor Graphic. A mismatched target throws
 * ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 5 takes the default branch, which
     * treats the target as a Graphic.
     */
    public final int mode;
    public final Object target;

    /**
     * Nothing is checked here; the pairing of mode and target is first tested by the cast in
     * onClick, on every click.
     */
    public ActionClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                MeActivity.Companion.start((MainActivity) target);
                return;
            case 1:
                AddTextDialogFragment dialogFragment = (AddTextDialogFragment) target;
                InputMethodManager inputMethodManager = dialogFragment.mInputMethodManager;
                // The keyboard is hidden using the clicked view's window token, then the dialog
                // closes whether or not any text was entered.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                dialogFragment.dismiss();
                EditText editText = dialogFragment.mAddTextEditText;
                String inputStr = editText.getText().toString();
                TextEditorListener callback = dialogFragment.listener;
                // Empty text or no listener ends here with the dialog already closed; for example,
                // a blank field dismisses the dialog and reports nothing.
                if (!(inputStr.length() > 0) || callback == null) {
                    return;
                }
                // The listener receives the text together with the dialog's current colour and
                // typeface.
                callback.onDone(inputStr, dialogFragment.colorCode, dialogFragment.typeface);
                return;
            case 2:
                TextStyleFragment fragment = (TextStyleFragment) target;
                FragmentActivity requireActivity = fragment.requireActivity();
                // The new dialog starts with an empty text field and the fragment's colour.
                AddTextDialogFragment addTextDialogFragment = AddTextDialogFragment.show(requireActivity, "", fragment.color);
                // The dialog returned by AddTextDialogFragment.show is given the fragment's typeface
                // and a TextStyleCallback as its listener only after it is created.
                Typeface typeface = fragment.mTypeface;
                addTextDialogFragment.typeface = typeface;
                TextEditorListener fontLoadCallback = new TextStyleCallback(fragment);
                addTextDialogFragment.listener = fontLoadCallback;
                return;
            case 3:
                // Same hide, dismiss and read order as mode 1, but the text is applied straight to
                // the photo editor instead of going to a listener.
                TextEditorDialogFragment colorPickerDialog = (TextEditorDialogFragment) target;
                InputMethodManager inputMethodManager1 = colorPickerDialog.mInputMethodManager;
                inputMethodManager1.hideSoftInputFromWindow(v.getWindowToken(), 0);
                colorPickerDialog.dismiss();
                EditText editText1 = colorPickerDialog.mAddTextEditText;
                String inputStr1 = editText1.getText().toString();
                TextEditorTarget editTextChangeListener = colorPickerDialog.onTextEditorListener;
                if ((inputStr1.length() > 0) && editTextChangeListener != null) {
                    // The style carries only the selected colour; it restyles the text view held
                    // by the listener, through its activity's photoEditor.
                    TextStyleBuilder textStyle = new TextStyleBuilder();
                    textStyle.withTextColor(colorPickerDialog.selectedColor);
                    editTextChangeListener.activity.photoEditor.editText(editTextChangeListener.view, inputStr1, textStyle);
                    return;
                }
                return;
            case 4:
                PermissionDialog permissionDialog = (PermissionDialog) target;
                permissionDialog.dismiss();
                return;
            case 5:
                ProtocolActivity protocolActivity = (ProtocolActivity) target;
                protocolActivity.finish();
                return;
            default:
                Graphic item = (Graphic) target;
                GraphicManager manager = item.getGraphicManager();
                // Without a manager the tap does nothing. The manager removes the view (once),
                // keeps it for redo and tells its listener.
                if (manager != null) {
                    manager.removeView(item);
                }
                return;
        }
    }
}
