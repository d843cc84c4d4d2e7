/*
 * Shows the image from the IMAGE_URI intent extra after drawing it through two 4x5 color matrices,
 * and saves the edit behind a storage-permission check. onCreate wires the back, save and reset
 * buttons, the radio group and the seek bar to listeners that receive this activity, then runs
 * applyColorFilter and keeps the result in bitmap. applyColorFilter reads both matrices at call
 * time, so whatever entries they hold then shape the output. requestStoragePermission either shows
 * a dialog and asks through the launcher registered in the constructor, or starts
 * CurveSaveCoroutine; onDestroy closes the dialogs and unregisters that launcher.
 */
package com.solvovia.tiaoseyxq.category;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.activity.result.contract.ActivityResultContracts;

import databinding.BindingFactory;
import databinding.CurveBinding;

import dialog.PermissionDialog;

import java.io.InputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import ui.listener.AdjustRadioListener;
import ui.listener.CurveActivityClickListener;
import listener.CurveSaveCoroutine;

import permission.PermissionResultHandler;
import androidx.core.content.ContextCompat;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.listeners.SeekBarChangeListener;

/**
 * Screen that previews a picked image through an RGB offset matrix followed by a single-channel
 * offset matrix, and can save the result.
 */
public final class CurveActivity3 extends AppCompatActivity {
    public float redOffset;
    /**
     * Kotlin lazy holder for the view binding: built by BindingFactory on the first getBinding
     * call and reused afterwards.
     */
    public final Lazy binding;
    /**
     * Set only when onCreate finds the IMAGE_URI extra; otherwise it stays null.
     */
    public Uri imageUri;
    /**
     * Filtered ARGB_8888 bitmap produced by applyColorFilter and shown in the image view; it is a
     * new bitmap, separate from the decoded source.
     */
    public Bitmap bitmap;
    public PermissionDialog permissionRationaleDialog;
    public PermissionDialog permissionDialog;
    public final ActivityResultLauncher permissionLauncher;
    public float blueOffset;
    public float rgbOffset;
    /**
     * ColorMatrix layout: 20 entries, 4 rows of 5, one row per output channel R, G, B, A. The
     * references are final but the entries are not, and applyColorFilter uses whatever they hold
     * when it runs.
     */
    public final float[] rgbOffsetMatrix;
    public final float[] channelOffsetMatrix;
    public float greenOffset;

    public CurveActivity3() {
        this.binding = LazyKt.lazy(
                new BindingFactory(this, 8)
        );

        // 4x5 identity color matrix
        float[] rgbOffsetMatrix = new float[20];
        // Index i falls in row i/5, column i%5, so i%6==0 hits 0, 6, 12 and 18, the diagonal that
        // scales R, G, B and A by 1; the offset column at 4, 9, 14 and 19 stays 0.
        for (int i = 0; i < 20; i++) {
            rgbOffsetMatrix[i] = 0;
            if (i % 6 == 0) {
                rgbOffsetMatrix[i] = 1;
            }
        }
        this.rgbOffsetMatrix = rgbOffsetMatrix;

        float[] channelOffsetMatrix = new float[20];
        for (int i = 0; i < 20; i++) {
            channelOffsetMatrix[i] = 0;
            if (i % 6 == 0) {
                channelOffsetMatrix[i] = 1;
            }
        }
        this.channelOffsetMatrix = channelOffsetMatrix;

        ActivityResultContracts.RequestPermission requestPermission = new ActivityResultContracts.RequestPermission();
        PermissionResultHandler activityResultHandler = new PermissionResultHandler(4, this);
        // AndroidX requires registration before the activity is started, which doing it in the
        // constructor guarantees; the handler is the callback that receives the Boolean grant
        // result.
        ActivityResultLauncher activityResultLauncher = registerForActivityResult(
                requestPermission,
                activityResultHandler
        );
        Intrinsics.checkNotNullExpressionValue(activityResultLauncher, "registerForActivityResul\u2026     if (it) save()\n    }");
        this.permissionLauncher = activityResultLauncher;
    }

    public final CurveBinding getBinding() {
        // The cast is needed because the Lazy field is raw; getValue builds the binding once and
        // returns the same instance on later calls.
        return (CurveBinding) this.binding.getValue();
    }

    /**
     * Saves directly when the permission is already granted or the device runs API 29 (Q) or
     * later, since the second condition then fails; only below Q without the grant does it show a
     * dialog instead.
     */
    public final void requestStoragePermission() {
        Context context = this;
        String str = "android.permission.WRITE_EXTERNAL_STORAGE";
        int havePermission = ContextCompat.checkSelfPermission(context, str);
        boolean samePermission = havePermission == PackageManager.PERMISSION_GRANTED;

        if (!samePermission && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android returns true here once the user has denied the permission before; this
            // branch only shows the rationale dialog and launches no request.
            boolean showRequestRationale = shouldShowRequestPermissionRationale(str);
            if (showRequestRationale) {
                PermissionDialog permissionRationaleDialog = this.permissionRationaleDialog;
                if (permissionRationaleDialog == null) {
                    permissionRationaleDialog = new PermissionDialog(this, 1);
                    this.permissionRationaleDialog = permissionRationaleDialog;
                }

                if (permissionRationaleDialog != null) {
                    String content = "写入存储权限未授权，无法正常使用功能，请前往手机设置开启权限";
                    permissionRationaleDialog.setTitle(content);
                }

                if (permissionRationaleDialog != null) {
                    boolean showing = permissionRationaleDialog.isShowing();
                    boolean hasShowing = showing;
                    if (!hasShowing) {
                        View view = getBinding().root;
                        int gravity = Gravity.TOP;
                        int x = 0;
                        int y = 0;
                        permissionRationaleDialog.showAtLocation(view, gravity, x, y);
                    }
                }
            } else {
                // Case without a rationale, e.g. the first request: the usage explanation is shown
                // and the system prompt is launched in the same call.
                PermissionDialog permissionDialog = this.permissionDialog;
                if (permissionDialog == null) {
                    permissionDialog = new PermissionDialog(this, 0);
                    this.permissionDialog = permissionDialog;
                }

                if (permissionDialog != null) {
                    String title = "写入存储权限使用说明";
                    permissionDialog.setTitle(title);
                }

                if (permissionDialog != null) {
                    String content = "LR修图调色 想访问您的相册，用于帮助您保存编辑后的图片视频等多媒体内容";
                    permissionDialog.setMessage(content);
                    View view = getBinding().root;
                    permissionDialog.showAtLocation(view, Gravity.TOP, 0, 0);
                }

                ActivityResultLauncher launcher = this.permissionLauncher;
                String permission = str;
                launcher.launch(permission);
            }
        } else {
            // Permission granted or not needed: save in the lifecycle scope
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CurveSaveCoroutine(this));
        }
    }

    /**
     * The binding root becomes the content view before any listener is attached, because every
     * getBinding call below returns that same instance whose views are on screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = getBinding().root;
        setContentView(contentView);

        CurveBinding binding = getBinding();
        ImageView imageView = binding.backButton;
        CurveActivityClickListener clickListener = new CurveActivityClickListener(this, 0);
        imageView.setOnClickListener(clickListener);

        CurveBinding binding2 = getBinding();
        TextView textView2 = binding2.saveButton;
        CurveActivityClickListener clickListener2 = new CurveActivityClickListener(this, 1);
        textView2.setOnClickListener(clickListener2);

        CurveBinding binding3 = getBinding();
        ImageView textView3 = binding3.resetButton;
        CurveActivityClickListener clickListener3 = new CurveActivityClickListener(this, 2);
        textView3.setOnClickListener(clickListener3);

        CurveBinding binding4 = getBinding();
        RadioGroup radioGroup = binding4.radioGroup;
        AdjustRadioListener radioListener = new AdjustRadioListener(0, this);
        radioGroup.setOnCheckedChangeListener(radioListener);

        CurveBinding binding5 = getBinding();
        SeekBar seekBar = binding5.seekBar;
        SeekBarChangeListener seekbarChangeListener = new SeekBarChangeListener(this, 1);
        seekBar.setOnSeekBarChangeListener(seekbarChangeListener);

        Intent intent = getIntent();
        // Null when the extra is missing; then imageUri, bitmap and the image view are left as
        // they were.
        Uri uri = (Uri) intent.getParcelableExtra("IMAGE_URI");
        if (uri != null) {
            this.imageUri = uri;

            ImageView imageView2 = getBinding().imageView;
            imageView2.setImageURI(uri);

            Uri srcUri = this.imageUri;
            // Both matrices are still identity here, so the first result looks like the source.
            Bitmap srcBitmap = applyColorFilter(srcUri);
            this.bitmap = srcBitmap;

            ImageView imageView3 = getBinding().imageView;
            Bitmap bitmap2 = this.bitmap;
            imageView3.setImageBitmap(bitmap2);
        }
    }

    @Override
    public final void onDestroy() {
        // Dismissing keeps the dialogs from outliving the activity, clearing drops the references,
        // and unregister releases the launcher registered in the constructor.
        super.onDestroy();
        if (this.permissionRationaleDialog != null) this.permissionRationaleDialog.dismiss();
        if (this.permissionDialog != null) this.permissionDialog.dismiss();
        this.permissionRationaleDialog = null;
        this.permissionDialog = null;
        ActivityResultLauncher launcher = this.permissionLauncher;
        launcher.unregister();
    }

    /**
     * Re-opens and fully decodes the image on every call rather than reusing bitmap, then draws it
     * once through the combined filter into a new bitmap of equal size. A stream BitmapFactory
     * cannot decode gives null, so getWidth throws NullPointerException; that and any I/O error
     * leave unchanged through sneakyThrow.
     */
    public final Bitmap applyColorFilter(Uri imageUri) {
        try {
            ContentResolver resolver = getContentResolver();
            InputStream inputStream = resolver.openInputStream(imageUri);

            Bitmap b = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            Bitmap bitmap = b;

            Bitmap result = Bitmap.createBitmap(
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888
            );

            Canvas canvas = new Canvas(result);
            ColorMatrix rgbMatrix = new ColorMatrix(this.rgbOffsetMatrix);
            ColorMatrix channelMatrix = new ColorMatrix(this.channelOffsetMatrix);

            // An empty ColorMatrix is identity, so after the two postConcat calls the filter
            // equals the channel matrix times the RGB matrix.
            ColorMatrix mixMatrix = new ColorMatrix();
            // postConcat applies each added matrix after the earlier ones, so colors pass through
            // the RGB offsets first, then the single-channel offsets.
            mixMatrix.postConcat(rgbMatrix);
            mixMatrix.postConcat(channelMatrix);

            Paint paint = new Paint();
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(mixMatrix);
            paint.setColorFilter(colorFilter);

            float left = 0f;
            float top = 0f;
            // Drawn at the origin on a canvas of the source's size, so the image fills the result
            // with no scaling.
            canvas.drawBitmap(bitmap, left, top, paint);
            String content = "resultBitmap";
            Intrinsics.checkNotNullExpressionValue(result, content);
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // original throwable is thrown as is; the RuntimeException return type only lets callers
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
