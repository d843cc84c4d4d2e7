/*
 * Acts on an integer result delivered through ResultCallback for the activity passed in, treating
 * 1 as the go-ahead value and any other value as refusal; the mode fixes both the action and the
 * type host must have. Mode 2 handles AlbumActivity inline, queuing an image save or opening
 * VipActivity, while every other mode converts the result to int and goes through handleResult.
 * Modes 3, 4, 5 and the default share one flow: on refusal open VipActivity, and on the go-ahead
 * either settle the storage permission first or launch a save coroutine in the activity's
 * lifecycle scope.
 */
package app.ui.listeners;

import android.net.Uri;
import android.os.Build;
import android.widget.LinearLayout;

import databinding.SegmentBinding;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import app.album.EditController;
import app.camera.CameraHelper;
import app.effect.ContrastSaveCoroutine;
import app.effect.DefogSaveCoroutine;
import app.effect.ResultCallback;
import app.effect.TintSaveCoroutine;
import app.segment.SegmentSaveCoroutine;
import app.storage.ImageSaver;
import app.task.SaveImageTask;
import app.task.TaskExecutor;
import dialog.PermissionDialog;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.solvovia.tiaoseyxq.MainActivity;
import com.solvovia.tiaoseyxq.VipActivity;
import com.solvovia.tiaoseyxq.category.adjust.AlbumActivity;
import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity;
import com.solvovia.tiaoseyxq.category.baidubce.DefogActivity;
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity;
import com.solvovia.tiaoseyxq.category.segment.SegmentActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PermissionCallback implements ResultCallback {
    /**
     * Also decides which activity type host is cast to, so a mismatched pair fails with
     * ClassCastException only when the result arrives.
     */
    public final int mode;
    public final FragmentActivity host;

    public PermissionCallback(FragmentActivity fragmentActivity, int i) {
        this.mode = i;
        this.host = fragmentActivity;
    }

    @Override
    public final void onResult(Object result) {
        switch (mode) {
            // Going through Number accepts any boxed numeric type; a fractional value would be
            // truncated by intValue.
            case 0:
                handleResult(((Number) result).intValue());
                return;
            case 1:
                handleResult(((Number) result).intValue());
                return;
            case 2: {
                // Unlike the other modes this casts to Integer directly, so only a boxed Integer
                // is accepted here.
                int intValue = (Integer) result;
                if (intValue == 1) {
                    AlbumActivity albumActivity = (AlbumActivity) host;
                    ImageSaver.getInstance();
                    // prepare runs before the output Uri is created.
                    ImageSaver.prepare();
                    // The name is the current time in milliseconds plus .png, so two saves get the
                    // same name only if they fall in the same millisecond.
                    String outFileName = (System.currentTimeMillis() + ".png");
                    ImageSaver.getInstance();
                    Uri insertImageUri = CameraHelper.insertImageUri(albumActivity, outFileName);
                    EditController editController = new EditController(albumActivity);
                    // The task takes the destination Uri and a new EditController over the
                    // activity and is queued on TaskExecutor, so onResult returns without waiting
                    // for the save.
                    SaveImageTask saveImageTask = new SaveImageTask(insertImageUri, editController);
                    TaskExecutor.INSTANCE.execute(saveImageTask);
                } else {
                    VipActivity.Companion.start((AlbumActivity) host);
                }
                return;
            }
            case 3:
                handleResult(((Number) result).intValue());
                return;
            case 4:
                handleResult(((Number) result).intValue());
                return;
            case 5:
                handleResult(((Number) result).intValue());
                return;
            default:
                handleResult(((Number) result).intValue());
                return;
        }
    }

    /**
     * Mode 2 has no case here and is handled inside onResult; callers may also call this directly
     * with an int.
     */
    public final void handleResult(int result) {
        switch (mode) {
            case 0:
                // VipActivity opens only when both hold; for example, result 0 with bannerIndex 2
                // still opens the gallery.
                if (result != 1 && MainActivity.bannerIndex == 1) {
                    VipActivity.Companion.start((MainActivity) host);
                } else {
                    MainActivity mainActivity = (MainActivity) host;
                    // The picker shows images only, allows a single choice, hides the camera entry
                    // and passes the pick to PickResultListener in mode 0.
                    PictureSelector.create(mainActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(CameraHelper.imageEngine)
                            .setSelectionMode(1).isDisplayCamera(false).forResult(new PickResultListener(mainActivity, 0));
                }
                return;
            case 1:
                // On 1 the VIP screen closes; any other result leaves it open.
                if (result == 1) {
                    ((VipActivity) host).finish();
                    return;
                }
                return;
            case 3:
                if (result == 1) {
                    ContrastActivity activity = (ContrastActivity) host;
                    // Below Android 10 the storage permission is needed before saving
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                            && Build.VERSION.SDK_INT < 29) {
                        // The rationale branch only shows the go-to-settings dialog and does not
                        // request again; the other branch explains the use and then requests.
                        if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            // Each dialog is built once on first need and kept on the activity for
                            // reuse.
                            if (activity.deniedDialog == null) {
                                activity.deniedDialog = new PermissionDialog(activity, 1);
                            }
                            PermissionDialog deniedDialog = activity.deniedDialog;
                            if (deniedDialog != null) {
                                deniedDialog.setTitle("写入存储权限未授权，无法正常使用功能，请前往手机设置开启权限");
                                if (!deniedDialog.isShowing()) {
                                    // 48 is Gravity.TOP, so the dialog sits at the top of the root
                                    // view; the isShowing check stops it being shown twice.
                                    deniedDialog.showAtLocation(activity.getBinding().root, 48, 0, 0);
                                }
                            }
                        } else {
                            if (activity.noticeDialog == null) {
                                activity.noticeDialog = new PermissionDialog(activity, 0);
                            }
                            PermissionDialog noticeDialog = activity.noticeDialog;
                            if (noticeDialog != null) {
                                noticeDialog.setTitle("写入存储权限使用说明");
                                noticeDialog.setMessage("LR修图调色 想访问您的相册，用于帮助您保存编辑后的图片视频等多媒体内容");
                                // The notice is shown without an isShowing check, then the system
                                // request is launched straight after, so both are on screen
                                // together.
                                noticeDialog.showAtLocation(activity.getBinding().root, 48, 0, 0);
                            }
                            // The grant or denial comes back through the activity's
                            // permissionLauncher, not through this callback.
                            activity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    } else {
                        // The coroutine runs in the activity's lifecycle scope, so it is cancelled
                        // when the activity is destroyed.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new ContrastSaveCoroutine(activity).save(c));
                    }
                } else {
                    // Any result other than 1 opens VipActivity instead of saving.
                    VipActivity.Companion.start((ContrastActivity) host);
                }
                return;
            case 4:
                if (result == 1) {
                    // Same flow as mode 3, for DefogActivity and its own dialogs and launcher.
                    DefogActivity activity = (DefogActivity) host;
                    // Below Android 10 the storage permission is needed before saving
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                            && Build.VERSION.SDK_INT < 29) {
                        if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            if (activity.deniedDialog == null) {
                                activity.deniedDialog = new PermissionDialog(activity, 1);
                            }
                            PermissionDialog deniedDialog = activity.deniedDialog;
                            if (deniedDialog != null) {
                                deniedDialog.setTitle("写入存储权限未授权，无法正常使用功能，请前往手机设置开启权限");
                                if (!deniedDialog.isShowing()) {
                                    deniedDialog.showAtLocation(activity.getBinding().root, 48, 0, 0);
                                }
                            }
                        } else {
                            if (activity.noticeDialog == null) {
                                activity.noticeDialog = new PermissionDialog(activity, 0);
                            }
                            PermissionDialog noticeDialog = activity.noticeDialog;
                            if (noticeDialog != null) {
                                noticeDialog.setTitle("写入存储权限使用说明");
                                noticeDialog.setMessage("LR修图调色 想访问您的相册，用于帮助您保存编辑后的图片视频等多媒体内容");
                                noticeDialog.showAtLocation(activity.getBinding().root, 48, 0, 0);
                            }
                            activity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    } else {
                        // Here the save is done by DefogSaveCoroutine.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new DefogSaveCoroutine(activity).save(c));
                    }
                } else {
                    VipActivity.Companion.start((DefogActivity) host);
                }
                return;
            case 5:
                if (result == 1) {
                    // Same flow as mode 3, for TintActivity and its own dialogs and launcher.
                    TintActivity activity = (TintActivity) host;
                    // Below Android 10 the storage permission is needed before saving
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                            && Build.VERSION.SDK_INT < 29) {
                        if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            if (activity.deniedDialog == null) {
                                activity.deniedDialog = new PermissionDialog(activity, 1);
                            }
                            PermissionDialog deniedDialog = activity.deniedDialog;
                            if (deniedDialog != null) {
                                deniedDialog.setTitle("写入存储权限未授权，无法正常使用功能，请前往手机设置开启权限");
                                if (!deniedDialog.isShowing()) {
                                    deniedDialog.showAtLocation(activity.getBinding().root, 48, 0, 0);
                                }
                            }
                        } else {
                            if (activity.noticeDialog == null) {
                                activity.noticeDialog = new PermissionDialog(activity, 0);
                            }
                            PermissionDialog noticeDialog = activity.noticeDialog;
                            if (noticeDialog != null) {
                                noticeDialog.setTitle("写入存储权限使用说明");
                                noticeDialog.setMessage("LR修图调色 想访问您的相册，用于帮助您保存编辑后的图片视频等多媒体内容");
                                noticeDialog.showAtLocation(activity.getBinding().root, 48, 0, 0);
                            }
                            activity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    } else {
                        // Here the save is done by TintSaveCoroutine.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new TintSaveCoroutine(activity).save(c));
                    }
                } else {
                    VipActivity.Companion.start((TintActivity) host);
                }
                return;
            default:
                if (result == 1) {
                    // Same flow as mode 3, except that the dialogs are anchored to binding.root
                    // rather than getBinding().root.
                    SegmentActivity activity = (SegmentActivity) host;
                    // Below Android 10 the storage permission is needed before saving
                    if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0
                            && Build.VERSION.SDK_INT < 29) {
                        if (activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            if (activity.deniedDialog == null) {
                                activity.deniedDialog = new PermissionDialog(activity, 1);
                            }
                            PermissionDialog deniedDialog = activity.deniedDialog;
                            if (deniedDialog != null) {
                                deniedDialog.setTitle("写入存储权限未授权，无法正常使用功能，请前往手机设置开启权限");
                                if (!deniedDialog.isShowing()) {
                                    SegmentBinding binding = activity.binding;
                                    // The binding's root is cast to LinearLayout before it serves
                                    // as the anchor.
                                    deniedDialog.showAtLocation((LinearLayout) binding.root, 48, 0, 0);
                                }
                            }
                        } else {
                            if (activity.noticeDialog == null) {
                                activity.noticeDialog = new PermissionDialog(activity, 0);
                            }
                            PermissionDialog noticeDialog = activity.noticeDialog;
                            if (noticeDialog != null) {
                                noticeDialog.setTitle("写入存储权限使用说明");
                                noticeDialog.setMessage("LR修图调色 想访问您的相册，用于帮助您保存编辑后的图片视频等多媒体内容");
                                SegmentBinding binding = activity.binding;
                                noticeDialog.showAtLocation((LinearLayout) binding.root, 48, 0, 0);
                            }
                            activity.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    } else {
                        // Here the save is done by SegmentSaveCoroutine.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new SegmentSaveCoroutine(activity).save(c));
                    }
                } else {
                    // Any result other than 1 opens VipActivity, as in the other effect modes.
                    VipActivity.Companion.start((SegmentActivity) host);
                }
                return;
        }
    }
}
