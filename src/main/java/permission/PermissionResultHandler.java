package permission;

import android.app.Activity;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultCallback;

import com.solvovia.tiaoseyxq.MainActivity;
import com.solvovia.tiaoseyxq.category.CurveActivity3;
import com.solvovia.tiaoseyxq.category.FuncActivity1;
import com.solvovia.tiaoseyxq.category.OverlayActivity;
import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity;
import com.solvovia.tiaoseyxq.category.baidubce.DefogActivity;
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity;

import app.ui.listeners.PermissionCallback;
import app.ui.listeners.VipManager;

/**
 * The screens' permission-request results, one index a screen: 3 MainActivity, 4 CurveActivity3,
 * 5 FuncActivity1, 6 OverlayActivity, 7 ContrastActivity, 8 DefogActivity, 9 TintActivity. Each
 * dismisses the usage popup shown beside the system prompt and, when granted, goes on with what
 * asked for the permission: the home screen's pending action, or the screen's save.
 */
public final class PermissionResultHandler implements ActivityResultCallback<Boolean> {
    public final int index;
    public final Activity host;

    public PermissionResultHandler(int index, Activity host) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        switch (index) {
            case 3: {
                MainActivity screen = (MainActivity) host;
                dismiss(screen.permissionDialog);
                if (granted && screen.pendingPermissionAction != null) {
                    screen.pendingPermissionAction.run();
                }
                return;
            }
            case 4: {
                CurveActivity3 screen = (CurveActivity3) host;
                dismiss(screen.permissionDialog);
                // With the permission held, requestStoragePermission goes straight to the save.
                if (granted) screen.requestStoragePermission();
                return;
            }
            case 5: {
                FuncActivity1 screen = (FuncActivity1) host;
                dismiss(screen.permissionDialog);
                if (granted) screen.requestStoragePermission();
                return;
            }
            case 6: {
                OverlayActivity screen = (OverlayActivity) host;
                dismiss(screen.permissionDialog);
                if (granted) screen.requestStoragePermission();
                return;
            }
            // 7 to 9 ask after the VIP check has passed; granted, the check runs again and saves.
            case 7: {
                ContrastActivity screen = (ContrastActivity) host;
                dismiss(screen.noticeDialog);
                if (granted) VipManager.instance.checkVip(new PermissionCallback(screen, 3));
                return;
            }
            case 8: {
                DefogActivity screen = (DefogActivity) host;
                dismiss(screen.noticeDialog);
                if (granted) VipManager.instance.checkVip(new PermissionCallback(screen, 4));
                return;
            }
            default: {
                TintActivity screen = (TintActivity) host;
                dismiss(screen.noticeDialog);
                if (granted) VipManager.instance.checkVip(new PermissionCallback(screen, 5));
                return;
            }
        }
    }

    private static void dismiss(PopupWindow popup) {
        if (popup != null) {
            popup.dismiss();
        }
    }
}
