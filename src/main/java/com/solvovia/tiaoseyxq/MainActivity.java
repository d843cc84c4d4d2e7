/*
 * Home screen with an image banner and a set of editing-function buttons. Each function button
 * records its code in selectedFunction and goes through requestStoragePermission, while the camera
 * button asks for the camera permission instead. Both paths store a LaunchRunnable in
 * pendingPermissionAction and run it at once if the permission is already granted. Otherwise they
 * show either a settings tip, after an earlier refusal, or an explanation popup together with the
 * system request, whose answer goes to PermissionResultHandler. onCreate also requests the VIP
 * flag when it is not 1 and posts a pay-configuration request handled by ApiCallback.
 */
package com.solvovia.tiaoseyxq;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import app.dialog2.ImageBannerAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import api.ApiClient;
import api.ApiService;

import app.ui.listeners.ActionClickListener;
import app.ui.listeners.LaunchRunnable;
import app.ui.listeners.VipManager;

import permission.PermissionResultHandler;
import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import databinding.BindingFactory;
import databinding.MainBinding;

import app.ui.handlers.ApiCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONObject;

import dialog.PermissionDialog;

import retrofit2.Retrofit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public static final ScreenStarter Companion = new ScreenStarter(13);
    public final Lazy binding = LazyKt.lazy(new BindingFactory(this, 4));
    /**
     * The three drawables handed to the banner adapter.
     */
    public final List bannerImages = CollectionsKt.listOf(new Integer[]{R.drawable.home_banner1, R.drawable.home_banner2, R.drawable.home_banner3});
    public static int bannerIndex;
    /**
     * Action to run once the requested permission is available. It is replaced on every button
     * press, so only the latest request's action is kept.
     */
    public LaunchRunnable pendingPermissionAction;
    public PermissionDialog storageTipDialog;
    public PermissionDialog permissionDialog;
    /**
     * Assigned in the constructor because activity result launchers must be registered before the
     * activity reaches STARTED.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Function code chosen by the last storage-backed button. It is empty until one is pressed,
     * and the camera button leaves it unchanged.
     */
    public String selectedFunction;

    public MainActivity() {
        this.selectedFunction = "";
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(3, this));
        this.permissionLauncher = launcher;
    }

    /**
     * Returns the lazily created binding; the first call, in onCreate, creates it.
     */
    public final MainBinding requireBinding() {
        return (MainBinding) this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            this.setContentView(this.requireBinding().root);
            this.requireBinding().banner.setAdapter(new ImageBannerAdapter(this.bannerImages)).setIndicator(this.requireBinding().indicator, false).addBannerLifecycleObserver(this);
            // The settings button gets its own listener, and every other button is routed through
            // onClick below.
            this.requireBinding().settingsButton.setOnClickListener(new ActionClickListener(0, this));
            this.requireBinding().colorButton.setOnClickListener(this);
            this.requireBinding().contrastButton.setOnClickListener(this);
            this.requireBinding().cameraButton.setOnClickListener(this);
            this.requireBinding().cropButton.setOnClickListener(this);
            this.requireBinding().cutoutButton.setOnClickListener(this);
            this.requireBinding().colorizeButton.setOnClickListener(this);
            this.requireBinding().qualityButton.setOnClickListener(this);
            this.requireBinding().filterButton.setOnClickListener(this);
            this.requireBinding().beautyButton.setOnClickListener(this);
            this.requireBinding().watermarkButton.setOnClickListener(this);
            this.requireBinding().credentialButton.setOnClickListener(this);
            VipManager manager = VipManager.instance;
            // Any stored value other than 1, including the default 0 on first run, triggers a VIP
            // status request.
            if (VipManager.prefs.getInt("vip_flag", 0) != 1) {
                VipManager.requestVipFlag(null);
            }

            // Request body carrying the app code and platform for the pay-configuration endpoint.
            JSONObject json = new JSONObject();
            json.put("appCode", "tiaoseyxq");
            json.put("platform", "vivo");
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
            // This client is built in App.onCreate, at every process start, so the check below
            // passes even when the system restores this screen without the launcher.
            Retrofit retrofit = ApiClient.retrofit;
            if (retrofit == null) {
                Intrinsics.throwUninitializedPropertyAccessException("retrofit");
                throw null;
            }

            ((ApiService) retrofit.create(ApiService.class)).post("https://app.example/app/apiSys/appApi/payConfig", body).enqueue(new ApiCallback(1, this));
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException from put are rethrown unchanged instead of
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onClick(View view) {
        // Views are compared against each bound button in turn; a view that matches none is
        // ignored.
        if (Intrinsics.areEqual(view, this.requireBinding().colorButton)) {
            this.selectedFunction = "FUNC_COLOR";
            this.requestStoragePermission();
        } else if (Intrinsics.areEqual(view, this.requireBinding().contrastButton)) {
            this.selectedFunction = "FUNC_CONTRAST";
            this.requestStoragePermission();
        } else if (Intrinsics.areEqual(view, this.requireBinding().cameraButton)) {
            // Camera presses store the mode-1 runnable and leave selectedFunction as it was.
            this.pendingPermissionAction = new LaunchRunnable(this, 1);
            String permission = "android.permission.CAMERA";
            int granted = ContextCompat.checkSelfPermission(this, permission);
            LaunchRunnable action;
            if (granted == PackageManager.PERMISSION_GRANTED) {
                action = this.pendingPermissionAction;
                if (action != null) {
                    action.run();
                }

            } else if (this.shouldShowRequestPermissionRationale(permission)) {
                String tip = "相机权限未授权，无法正常使用功能，请前往手机设置开启权限";
                this.showPermissionTip(tip);
            } else {
                String title = "相机权限使用说明";
                String message = "LR修图调色 需要访问您的相机，用于帮助您拍摄照片";
                // The explanation popup is shown at the same time as the system dialog, so the
                // user sees why the permission is needed while answering.
                this.showPermissionRationale(title, message);
                this.permissionLauncher.launch(permission);
            }
        } else if (Intrinsics.areEqual(view, this.requireBinding().cropButton)) {
            this.selectedFunction = "FUNC_CROP";
            this.requestStoragePermission();
        } else if (Intrinsics.areEqual(view, this.requireBinding().cutoutButton)) {
            this.selectedFunction = "FUNC_CUTOUT";
            this.requestStoragePermission();
        } else if (Intrinsics.areEqual(view, this.requireBinding().colorizeButton)) {
            this.selectedFunction = "FUNC_SKY";
            this.requestStoragePermission();
        } else if (Intrinsics.areEqual(view, this.requireBinding().qualityButton)) {
            this.selectedFunction = "FUNC_QUALITY";
            this.requestStoragePermission();
        } else if (Intrinsics.areEqual(view, this.requireBinding().filterButton)) {
            this.selectedFunction = "FUNC_FILTER";
            this.requestStoragePermission();
        } else if (Intrinsics.areEqual(view, this.requireBinding().beautyButton)) {
            this.selectedFunction = "FUNC_BEAUTY";
            this.requestStoragePermission();
        } else if (Intrinsics.areEqual(view, this.requireBinding().watermarkButton)) {
            this.selectedFunction = "FUNC_BRUSH";
            this.requestStoragePermission();
        } else if (Intrinsics.areEqual(view, this.requireBinding().credentialButton)) {
            this.selectedFunction = "FUNC_CREDENTIAL";
            this.requestStoragePermission();
        }

    }

    public final void requestStoragePermission() {
        this.pendingPermissionAction = new LaunchRunnable(this, 0);
        String permission;
        // From Android 13 (API 33), images are read through READ_MEDIA_IMAGES, and
        // READ_EXTERNAL_STORAGE no longer grants media access there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = "android.permission.READ_MEDIA_IMAGES";
        } else {
            permission = "android.permission.READ_EXTERNAL_STORAGE";
        }

        int granted = ContextCompat.checkSelfPermission(this, permission);
        LaunchRunnable action;
        if (granted == PackageManager.PERMISSION_GRANTED) {
            action = this.pendingPermissionAction;
            if (action != null) {
                // When the permission is granted, the action runs synchronously, before onClick
                // returns.
                action.run();
            }

        } else if (this.shouldShowRequestPermissionRationale(permission)) {
            String tip = "读取存储权限未授权，无法正常使用功能，请前往手机设置开启权限";
            this.showPermissionTip(tip);
        } else {
            String title = "读取存储权限使用说明";
            String message = "LR修图调色 想访问您的相册存储的图片视频及其他多媒体内容，用于帮助您导入图片视频等多媒体内容进行后续编辑处理";
            this.showPermissionRationale(title, message);
            // The answer arrives later in PermissionResultHandler; pendingPermissionAction keeps
            // the runnable until the next button press.
            this.permissionLauncher.launch(permission);
        }

    }

    /**
     * The popup is created once and reused, and its text is replaced on each call. It shows at the
     * top of the root view.
     */
    public final void showPermissionRationale(String title, String message) {
        if (this.permissionDialog == null) {
            this.permissionDialog = new PermissionDialog(this, 0);
        }

        PermissionDialog dialog = this.permissionDialog;
        if (dialog != null) {
            dialog.setTitle(title);
        }

        if (dialog != null) {
            dialog.setMessage(message);
        }

        if (dialog != null) {
            dialog.showAtLocation(this.requireBinding().root, Gravity.TOP, 0, 0);
        }

    }

    /**
     * Uses a popup separate from permissionDialog. The tip becomes its title, and it is not shown
     * again while already visible, so repeated presses do not stack it.
     */
    public final void showPermissionTip(String tip) {
        if (this.storageTipDialog == null) {
            this.storageTipDialog = new PermissionDialog(this, 1);
        }

        PermissionDialog dialog = this.storageTipDialog;
        if (dialog != null) {
            dialog.setTitle(tip);
        }

        if (dialog != null && !dialog.isShowing()) {
            dialog.showAtLocation(this.requireBinding().root, Gravity.TOP, 0, 0);
        }

    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred unchecked, so the cast never fails and the original throwable propagates
        // as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
