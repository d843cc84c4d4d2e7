/*
 * Button handler for a dialog whose action is fixed at construction. Action 0 opens the system's
 * app-details settings screen for this app. Any other action closes the editor activity. Either
 * way the click is fully handled here.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solvovia.tiaoseyxq.EditImageActivity2;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final EditImageActivity2 activity;

    public DialogButtonClickListener(int i, EditImageActivity2 editImageActivity2) {
        this.action = i;
        this.activity = editImageActivity2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.action;
        EditImageActivity2 editImageActivity2 = this.activity;
        switch (i2) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The settings screen learns which app to show from a package-scheme URI built
                // from this app's package name.
                intent.setData(Uri.fromParts("package", editImageActivity2.getPackageName(), null));
                // NEW_TASK starts the settings screen in a task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                editImageActivity2.startActivity(intent);
                return;
            default:
                editImageActivity2.finish();
                return;
        }
    }
}
