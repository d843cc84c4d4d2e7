/*
 * Handles a positive button press in a dialog and picks the action from kind. Kind 0 treats the
 * host as MeActivity and sends a member delete request through the shared Retrofit client. Any
 * other kind treats the host as CameraActivity and opens the system details settings page for this
 * app.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import api.ApiClient;
import api.ApiService;

import app.ui.handlers.ApiCallback;

import com.solvovia.tiaoseyxq.protocol.MeActivity;
import com.zero.magicshow.activity.CameraActivity;

import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final FragmentActivity host;

    public DialogClickListener(FragmentActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        FragmentActivity host = this.host;
        switch (kind) {
            case 0:
                MeActivity meActivity = (MeActivity) host;
                // Calling getClass() throws a NullPointerException here if the host is null,
                // before any request is built.
                meActivity.getClass();
                Retrofit factory = ApiClient.retrofit;
                // The shared client in ApiClient.retrofit must be created before this click, or the
                // call throws. The response is handled later on ApiCallback kind 5.
                if (factory != null) {
                    ((ApiService) factory.create(ApiService.class)).request("https://app.example/app/member/delete").enqueue(new ApiCallback(5, meActivity));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("retrofit");
                    throw null;
                }
                break;
            default:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Context context = (CameraActivity) host;
                // A package URI with the app's own package name points the settings screen at this
                // app.
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                // Adds NEW_TASK so the settings screen opens as its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
        }
    }
}
