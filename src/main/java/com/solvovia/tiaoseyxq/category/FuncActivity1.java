/*
 * Shows the image from the IMAGE_URI extra converted to sepia by a per-pixel loop, with an
 * intensity value that raises the red contribution to every output channel. onCreate wires the
 * back and save buttons and a seek bar to listeners that receive this activity, then renders the
 * image with intensity 0 and keeps one result in bitmap. Saving goes through
 * requestStoragePermission, which either shows a permission dialog and launches the system
 * request, or starts FuncSaveCoroutine in the lifecycle scope; onDestroy closes the dialogs and
 * unregisters the launcher.
 */
package com.solvovia.tiaoseyxq.category;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.activity.result.contract.ActivityResultContracts;

import databinding.BindingFactory;
import databinding.Func1Binding;

import dialog.PermissionDialog;

import java.io.InputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import ui.listener.FuncActivityClickListener;
import listener.FuncSaveCoroutine;

import permission.PermissionResultHandler;
import androidx.core.content.ContextCompat;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.listeners.SeekBarChangeListener;

public final class FuncActivity1 extends AppCompatActivity {
    public Uri imageUri;
    /**
     * Lazy view binding, created by BindingFactory when getBinding is first called and shared by
     * every later call.
     */
    public final Lazy binding;
    /**
     * Sepia result from onCreate; a different Bitmap object from the one put in the image view,
     * though both come from the same call arguments.
     */
    public Bitmap bitmap;
    public PermissionDialog permissionRationaleDialog;
    public PermissionDialog permissionDialog;
    /**
     * Registered in the constructor for a single WRITE_EXTERNAL_STORAGE request; unregistered in
     * onDestroy.
     */
    public final ActivityResultLauncher permissionLauncher;

    public FuncActivity1() {
        this.binding = LazyKt.lazy(
                new BindingFactory(this, 9)
        );

        ActivityResultContracts.RequestPermission requestPermission = new ActivityResultContracts.RequestPermission();
        // Creating the launcher here meets the AndroidX rule that registration happens before the
        // activity starts; the handler receives the Boolean grant result.
        PermissionResultHandler activityResultHandler = new PermissionResultHandler(5, this);
        ActivityResultLauncher activityResultLauncher = registerForActivityResult(
                requestPermission,
                activityResultHandler
        );
        Intrinsics.checkNotNullExpressionValue(activityResultLauncher, "registerForActivityResul\u2026     if (it) save()\n    }");
        this.permissionLauncher = activityResultLauncher;
    }

    public final Func1Binding getBinding() {
        return (Func1Binding) this.binding.getValue();
    }

    /**
     * Goes straight to FuncSaveCoroutine when the permission is held or the API level is 29 (Q) or
     * higher; below Q without the grant, the user sees a dialog instead.
     */
    public final void requestStoragePermission() {

        Context context = this;
        String str = "android.permission.WRITE_EXTERNAL_STORAGE";
        int havePermission = ContextCompat.checkSelfPermission(context, str);
        boolean samePermission = havePermission == PackageManager.PERMISSION_GRANTED;

        if (!samePermission && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            boolean showRequestRationale = shouldShowRequestPermissionRationale(str);
            // After an earlier denial only the rationale dialog appears and nothing is launched;
            // the other branch explains the use and asks for the permission.
            if (showRequestRationale) {
                PermissionDialog permissionRationaleDialog = this.permissionRationaleDialog;
                // Built lazily and kept, so the same dialog serves every call until onDestroy
                // clears it.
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
                // The system dialog opens asynchronously; the answer goes to the handler passed to
                // registerForActivityResult.
                launcher.launch(permission);
            }
        } else {
            // Permission granted or not needed: save in the lifecycle scope
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FuncSaveCoroutine(this));
        }
    }

    /**
     * setContentView gets the binding root first, so the views wired below are the ones on screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = getBinding().root;
        setContentView(contentView);

        Func1Binding binding = getBinding();

        ImageView imageView = binding.backButton;
        FuncActivityClickListener clickListener = new FuncActivityClickListener(this, 0);
        imageView.setOnClickListener(clickListener);

        Func1Binding binding2 = getBinding();
        TextView textView2 = binding2.saveButton;
        FuncActivityClickListener clickListener2 = new FuncActivityClickListener(this, 1);
        textView2.setOnClickListener(clickListener2);

        Func1Binding binding3 = getBinding();
        SeekBar seekbar = binding3.seekBar;
        // SeekBarChangeListener is shared with the other screens, each passing its own number: 1
        // in CurveActivity3, 3 in OverlayActivity.
        int mode = 2;

        SeekBarChangeListener listener = new SeekBarChangeListener(this, mode);
        seekbar.setOnSeekBarChangeListener(listener);

        Intent intent = getIntent();
        // A missing extra yields null and skips all image loading, leaving imageUri and bitmap
        // null.
        Uri uri = (Uri) intent.getParcelableExtra("IMAGE_URI");
        if (uri != null) {
            this.imageUri = uri;
            Func1Binding binding4 = getBinding();
            binding4.imageView.setImageURI(this.imageUri);
            Uri srcUri = this.imageUri;
            float fixThreshold = 0f;
            Bitmap srcBitmap = applySepia(srcUri, fixThreshold);
            this.bitmap = srcBitmap;

            Uri srcUri2 = this.imageUri;
            // A second full decode and conversion, so the displayed bitmap and the stored one are
            // separate objects with equal pixels.
            Bitmap srcBitmap2 = applySepia(srcUri2, fixThreshold);
            getBinding().imageView.setImageBitmap(srcBitmap2);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismiss first so no dialog outlives the activity, then drop the references and
        // unregister the launcher.
        if (this.permissionRationaleDialog != null) this.permissionRationaleDialog.dismiss();
        if (this.permissionDialog != null) this.permissionDialog.dismiss();
        this.permissionRationaleDialog = null;
        this.permissionDialog = null;
        ActivityResultLauncher launcher = this.permissionLauncher;
        launcher.unregister();
    }

    /**
     * Decodes the URI afresh, converts every pixel with sepia weights and returns a new RGB_565
     * bitmap of the same size; an undecodable stream makes decodeStream return null and getWidth
     * throw, and any error leaves unchanged through sneakyThrow.
     */
    public final Bitmap applySepia(Uri uri, float intensity) {

        try {
            ContentResolver resolver = getContentResolver();
            Uri imageUri = uri;
            InputStream inputStream = resolver.openInputStream(imageUri);

            Bitmap b = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

            Bitmap sourceBitmap = b;

            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();

            Bitmap.Config rgb565 = Bitmap.Config.RGB_565;
            // RGB_565 stores no alpha, which fits the fixed alpha of 255 written for each pixel.
            Bitmap resultBitmap = Bitmap.createBitmap(width, height, rgb565);

            int[] pixels = new int[width * height];
            int offset = 0;
            int stride = width;
            int argbStride = width;
            int i2 = 0;
            // Reads all pixels as ARGB ints in row-major order; a stride equal to width packs the
            // rows back to back.
            sourceBitmap.getPixels(pixels, offset, stride, i2, i2, argbStride, height);

            int i = 0;
            while (true) {
                if (i >= height) {
                    break;
                }

                for (int j = 0; j < width; j++) {

                    // Row-major position, e.g. width 4, row 2, column 1 gives 4*2+1 = 9.
                    int index = (width * i) + j;
                    int pixel = pixels[index];

                    int r = Color.red(pixel);
                    int g = Color.green(pixel);
                    int b2 = Color.blue(pixel);

                    // Sepia tone; the intensity is added to the red weight of each channel
                    double tr = ((0.393 + intensity) * r) + (0.769 * g) + (0.189 * b2);
                    // The cast truncates and values over 255 are capped. Example with r=g=b=200
                    // and intensity 0: red 0.393*200+0.769*200+0.189*200 = 270.2, cast to 270,
                    // capped to 255; green 240.6 becomes 240; blue 187.4 becomes 187.
                    int rr = (int) tr;
                    if (rr > 255) {
                        rr = 255;
                    }

                    double tg = ((0.349 + intensity) * r) + (0.686 * g) + (0.168 * b2);
                    int gg = (int) tg;
                    if (gg > 255) {
                        gg = 255;
                    }

                    double tb = ((0.272 + intensity) * r) + (0.534 * g) + (0.131 * b2);
                    int bb = (int) tb;
                    if (bb > 255) {
                        bb = 255;
                    }

                    int A = 255;
                    int pixelColor = Color.argb(A, rr, gg, bb);
                    // Overwrites the source value in place; that index is not read again, so later
                    // pixels are unaffected.
                    pixels[index] = pixelColor;
                }

                i++;
            }

            int x = 0;
            int y = 0;
            int stride2 = width;
            int pixelW = width;
            int pixelH = height;
            // Uses the same offset, stride and extent as the read, so each pixel lands where it
            // came from.
            resultBitmap.setPixels(pixels, x, stride2, y, y, pixelW, pixelH);
            return resultBitmap;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable passes through untouched while callers
        // can still write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
