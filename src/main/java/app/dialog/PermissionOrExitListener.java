/*
 * Click handler shared by dialogs: one kind sends the user to the system settings page for this
 * app, and the other closes the screen that showed the dialog. ProtocolDialog passes kind 1 for
 * its refuse button.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import android.app.Activity;

import dialog.PermissionDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 opens this app's system settings page. Any other kind finishes the context, which must
 * then be an Activity.
 */
public final class PermissionOrExitListener implements View.OnClickListener {
    public final int kind;
    public final Context context;

    public PermissionOrExitListener(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    public final void onClick(View view) {
        int kind = this.kind;
        Context context = this.context;
        switch (kind) {
            case 0:
                int permissionDialogKind = PermissionDialog.defaultKind;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                // NEW_TASK is added because the context may not be an Activity, and starting an
                // activity from a non-Activity context needs that flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            default:
                int protocolDialogKind = ProtocolDialog.defaultKind;
                Intrinsics.checkNotNullParameter(context, "$context");
                ((Activity) context).finish();
                return;
        }
    }
}
