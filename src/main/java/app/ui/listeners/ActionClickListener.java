package app.ui.listeners;

import android.graphics.Typeface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.common.ValueHolder;
import app.editor.ImageEditor;
import app.editor.ImageEditorImpl;
import app.editor.OverlayItem;
import app.editor.PhotoEditorListener;
import app.editor.TextStyle;
import app.editor.TextStyleKey;
import app.ui.dialogs.ColorPickerDialog;
import app.ui.dialogs.PermissionDialog;
import app.ui.handlers.AddTextDialogFragment;
import app.ui.handlers.FontLoadCallback;
import app.ui.handlers.TextStyleCallback;
import app.ui.handlers.TextStyleFragment;

import com.solvovia.tiaoseyxq.MainActivity;
import com.solvovia.tiaoseyxq.protocol.MeActivity;
import com.solvovia.tiaoseyxq.protocol.ProtocolActivity;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.List;
import java.util.Stack;

/**
 * One click handler shared by several screens. The mode picks the action and fixes the type of
 * target: 0 MainActivity, 1 AddTextDialogFragment, 2 TextStyleFragment, 3 ColorPickerDialog, 4
 * PermissionDialog, 5 ProtocolActivity, any other OverlayItem. A mismatched target throws
 * ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ActionClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                MeActivity.Companion.f((MainActivity) target);
                return;
            case 1:
                AddTextDialogFragment dialogFragment = (AddTextDialogFragment) target;
                InputMethodManager inputMethodManager = dialogFragment.mInputMethodManager;
                // The keyboard is hidden and the dialog dismissed before the text is read. The
                // held EditText reference still returns its contents.
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                dialogFragment.dismiss();
                EditText editText = dialogFragment.mAddTextEditText;
                String inputStr = editText.getText().toString();
                FontLoadCallback callback = dialogFragment.listener;
                // Empty text or no listener closes the dialog without any callback.
                if (!(inputStr.length() > 0) || callback == null) {
                    return;
                }
                callback.onFontLoaded(inputStr, dialogFragment.colorCode, dialogFragment.typeface);
                return;
            case 2:
                TextStyleFragment fragment = (TextStyleFragment) target;
                FragmentActivity requireActivity = fragment.requireActivity();
                AddTextDialogFragment addTextDialogFragment = com.bumptech.glide.manager.m_2.h(requireActivity, "", fragment.color);
                // The dialog returned by m_2.h is given the fragment's typeface and a
                // TextStyleCallback as its listener only after it is created.
                Typeface typeface = fragment.mTypeface;
                addTextDialogFragment.typeface = typeface;
                FontLoadCallback fontLoadCallback = new TextStyleCallback(fragment);
                addTextDialogFragment.listener = fontLoadCallback;
                return;
            case 3:
                ColorPickerDialog colorPickerDialog = (ColorPickerDialog) target;
                InputMethodManager inputMethodManager1 = colorPickerDialog.mInputMethodManager;
                inputMethodManager1.hideSoftInputFromWindow(v.getWindowToken(), 0);
                colorPickerDialog.dismiss();
                EditText editText1 = colorPickerDialog.mAddTextEditText;
                String inputStr1 = editText1.getText().toString();
                TextEditListener editTextChangeListener = colorPickerDialog.listener;
                // Only the color goes into the style. Empty text or no listener leaves the
                // existing text view unchanged.
                if ((inputStr1.length() > 0) && editTextChangeListener != null) {
                    TextStyle textStyle = new TextStyle();
                    textStyle.values.put(TextStyleKey.COLOR, colorPickerDialog.colorCode);
                    ImageEditor imageEditor = editTextChangeListener.owner.editor();
                    ((ImageEditorImpl) imageEditor).editText(editTextChangeListener.view, inputStr1, textStyle);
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
                OverlayItem item = (OverlayItem) target;
                ValueHolder manager = item.manager;
                // Without a manager the tap does nothing.
                if (manager != null) {
                    // manager.primary is the PhotoEditorView and manager.tertiary the optional
                    // listener. state.secondary is the list of added views and state.tertiary the
                    // redo stack.
                    ValueHolder state = (ValueHolder) manager.secondary;
                    // The contains check makes a second tap on an already removed view a no-op, so
                    // the view is never pushed twice onto the redo stack.
                    View v2 = item.rootView;
                    // Remove the view only if it is still among the added views, then keep it for redo
                    if (((List) state.secondary).contains(v2)) {
                        ((PhotoEditorView) manager.primary).removeView(v2);
                        ((List) ((ValueHolder) manager.secondary).secondary).remove(v2);
                        ((Stack) ((ValueHolder) manager.secondary).tertiary).push(v2);
                        PhotoEditorListener photoEditorListener = (PhotoEditorListener) manager.tertiary;
                        // The view is removed whether or not a listener is set; the listener only
                        // receives the item type.
                        if (photoEditorListener != null) {
                            ((List) ((ValueHolder) manager.secondary).secondary).size();
                            photoEditorListener.onViewRemoved(item.type);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
