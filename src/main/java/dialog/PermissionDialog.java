package dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvovia.tiaoseyxq.R;

import app.dialog.PermissionOrExitListener;
import app.ui.listeners.ActionClickListener;

/**
 * Permission popup shown at the top of a screen. Kind 0 explains a permission while the system
 * prompt is open (title and message); kind 1 tells that it was denied and offers the settings page.
 */
public final class PermissionDialog extends PopupWindow {
    public static final int defaultKind = 0;
    public final TextView titleText;
    public final TextView messageText;

    public PermissionDialog(Activity activity, int kind) {
        super(activity.getLayoutInflater().inflate(R.layout.popup_permission, null, false), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View root = getContentView();
        titleText = root.findViewById(R.id.title_tv);
        messageText = root.findViewById(R.id.message_tv);
        View settingsButton = root.findViewById(R.id.settings_btn);
        messageText.setVisibility(kind == 0 ? View.VISIBLE : View.GONE);
        settingsButton.setVisibility(kind == 0 ? View.GONE : View.VISIBLE);
        settingsButton.setOnClickListener(new PermissionOrExitListener(activity, 0));
        root.findViewById(R.id.close_btn).setOnClickListener(new ActionClickListener(4, this));
    }

    public final void setTitle(String title) {
        titleText.setText(title);
    }

    public final void setMessage(String message) {
        messageText.setText(message);
    }
}
