/*
 * Shows the image from the IMAGE_URI extra blended with a bundled foreground asset that is
 * stretched to the image's size, with one alpha value weighting source against overlay. onCreate
 * wires the back and save buttons and an alpha seek bar to listeners given this activity, then
 * renders an even 0.5 mix and keeps it in bitmap. blendOverlay reads both images fresh on each
 * call and returns a new bitmap, so nothing carries over between calls. Saving passes through
 * requestStoragePermission, which shows a permission dialog and launches the request, or starts
 * OverlaySaveCoroutine; onDestroy closes the dialogs and unregisters the launcher.
 */
package com.solvovia.tiaoseyxq.category;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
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
import databinding.OverlayBinding;

import dialog.PermissionDialog;

import java.io.InputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import ui.listener.OverlayActivityClickListener;
import listener.OverlaySaveCoroutine;

import permission.PermissionResultHandler;
import androidx.core.content.ContextCompat;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.listeners.SeekBarChangeListener;

public final class OverlayActivity extends AppCompatActivity {
    public Uri imageUri;
    public final Lazy binding;
    /**
     * Blended result from onCreate, also the bitmap placed in the image view.
     */
    public Bitmap bitmap;
    public PermissionDialog permissionRationaleDialog;
    public PermissionDialog permissionDialog;
    public final ActivityResultLauncher permissionLauncher;

    public OverlayActivity() {
        this.binding = LazyKt.lazy(
                new BindingFactory(this, 10)
        );

        ActivityResultContracts.RequestPermission requestPermission = new ActivityResultContracts.RequestPermission();
        // Registration in the constructor satisfies the AndroidX rule that it precede the
        // activity's start; this handler is the callback for the Boolean result.
        PermissionResultHandler activityResultHandler = new PermissionResultHandler(6, this);
        ActivityResultLauncher activityResultLauncher = registerForActivityResult(
                requestPermission,
                activityResultHandler
        );
        // Fails with NullPointerException on a null launcher, keeping the final field non-null.
        Intrinsics.checkNotNullExpressionValue(activityResultLauncher, "registerForActivityResul\u2026     if (it) save()\n    }");
        this.permissionLauncher = activityResultLauncher;
    }

    public final OverlayBinding getBinding() {
        return (OverlayBinding) this.binding.getValue();
    }

    /**
     * Blends the source at uri with the asset overlay pixel by pixel: alpha 1 reproduces the
     * source, 0 the overlay, and values between mix them linearly. Both images are decoded on
     * every call, and any failure, including an undecodable stream that makes decodeStream return
     * null, is rethrown unchanged through sneakyThrow.
     */
    public final Bitmap blendOverlay(Uri uri, float alpha) {

        try {
            ContentResolver resolver = getContentResolver();
            InputStream inputStream = resolver.openInputStream(uri);
            Bitmap b = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            Bitmap src = b;

            int width = src.getWidth();
            int height = src.getHeight();

            Bitmap.Config rgb565 = Bitmap.Config.RGB_565;
            // RGB_565 has no alpha channel, so the blended alpha computed below does not survive
            // into the result.
            Bitmap resultBitmap = Bitmap.createBitmap(width, height, rgb565);

            AssetManager assets = getAssets();
            // Loaded from the app's assets on every call and not cached.
            InputStream inputStream2 = assets.open("overlay/foreground.jpg");

            Bitmap b2 = BitmapFactory.decodeStream(inputStream2);
            inputStream2.close();
            Bitmap smallBitmap = b2;

            int widthSmall = smallBitmap.getWidth();
            int heightSmall = smallBitmap.getHeight();

            // Scale the overlay to the size of the source image
            Matrix matrix = new Matrix();
            float scaleX = 1f;
            float scaleY = 1f;

            float widthFloat = width;
            // Per-axis factors that stretch the overlay to the source's size without keeping its
            // aspect ratio, e.g. source 1000x800 and overlay 500x200 give 2.0 and 4.0.
            float sw = widthFloat / widthSmall;
            float scaleWidth = scaleX * sw;

            float heightFloat = height;
            float sh = heightFloat / heightSmall;

            float scaleHeight = scaleY * sh;
            matrix.postScale(scaleWidth, scaleHeight);
            boolean filter = true;
            // filter true smooths the stretched overlay with bilinear sampling instead of
            // nearest-neighbour.
            Bitmap largeBitMap = Bitmap.createBitmap(smallBitmap, 0, 0, widthSmall, heightSmall, matrix, filter);


            int[] pixels = new int[width * height];
            // Same size as pixels so both arrays share one row-major index.
            int[] overlayPixels = new int[width * height];

            int offset = 0;
            int stride = width;
            int estride = width;
            int x = 0;
            int y = 0;
            int pixelW = width;
            int pixelH = height;

            src.getPixels(pixels, offset, stride, x, y, pixelW, pixelH);
            // Reads the same width x height region from the stretched overlay, so index i holds
            // the same position in both images.
            largeBitMap.getPixels(overlayPixels, offset, estride, x, y, pixelW, pixelH);

            for (int y2 = 0; y2 < height; y2++) {
                for (int x2 = 0; x2 < width; x2++) {

                    int index = (y2 * width) + x2;

                    int pixel = pixels[index];
                    int overlayPixel = overlayPixels[index];

                    int redBase = Color.red(pixel);
                    int greenBase = Color.green(pixel);
                    int blueBase = Color.blue(pixel);
                    int alphaBase = Color.alpha(pixel);

                    int redOverlay = Color.red(overlayPixel);
                    int greenOverlay = Color.green(overlayPixel);
                    int blueOverlay = Color.blue(overlayPixel);
                    int alphaOverlay = Color.alpha(overlayPixel);

                    // Linear blend: alpha weights the source, the rest the overlay
                    float reverseAlpha = 1 - alpha;
                    // Example with alpha 0.5: source red 200 and overlay red 100 give
                    // 0.5*200+0.5*100 = 150.
                    int red = (int) ((alpha * redBase) + (reverseAlpha * redOverlay));
                    int minRed = 0;
                    int redTmp = Math.max(minRed, red);
                    // Clamping to 0..255 matters when alpha lies outside 0..1; alpha 1.5 with
                    // source red 250 and overlay 0 gives 375, capped to 255.
                    int rr = Math.min(255, redTmp);

                    int green = (int) ((alpha * greenBase) + (reverseAlpha * greenOverlay));
                    int minGreen = 0;
                    int greenTmp = Math.max(minGreen, green);
                    int gg = Math.min(255, greenTmp);

                    int blue = (int) ((alpha * blueBase) + (reverseAlpha * blueOverlay));
                    int minBlue = 0;
                    int blueTmp = Math.max(minBlue, blue);
                    int bb = Math.min(255, blueTmp);

                    int a = (int) ((alpha * alphaBase) + (reverseAlpha * ((float) alphaOverlay)));

                    int aMin = 0;
                    int aInt = Math.max(aMin, a);
                    int alphaMax = 255;
                    int alphaInt = Math.min(alphaMax, aInt);

                    int pixelColor = Color.argb(alphaInt, rr, gg, bb);
                    // Written back into pixels, which later indices never read again, so the
                    // source array doubles as the output.
                    pixels[index] = pixelColor;
                }
            }

            // Same offset, stride and extent as the reads, so every pixel returns to its original
            // position.
            resultBitmap.setPixels(pixels, offset, stride, x, y, pixelW, pixelH);
            return resultBitmap;

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The root view is made the content view before wiring, so the listeners below attach to views
     * on screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View contentView = getBinding().root;
        setContentView(contentView);

        OverlayBinding binding = getBinding();
        ImageView imageView = binding.backButton;
        OverlayActivityClickListener clickListener = new OverlayActivityClickListener(this, 0);

        imageView.setOnClickListener(clickListener);
        OverlayBinding binding2 = getBinding();
        TextView textView2 = binding2.saveButton;
        OverlayActivityClickListener clickListener2 = new OverlayActivityClickListener(this, 1);

        textView2.setOnClickListener(clickListener2);

        OverlayBinding binding3 = getBinding();
        SeekBar alphaSeek = binding3.seekBar;
        // The shared seek-bar listener class gets 3 here; CurveActivity3 passes 1 and
        // FuncActivity1 passes 2.
        SeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener(this, 3);
        alphaSeek.setOnSeekBarChangeListener(seekBarChangeListener);

        Intent intent = getIntent();
        Uri uri = (Uri) intent.getParcelableExtra("IMAGE_URI");
        // Without the extra nothing is loaded, and imageUri and bitmap stay null.
        if (uri != null) {
            this.imageUri = uri;
            OverlayBinding binding4 = getBinding();
            binding4.imageView.setImageURI(this.imageUri);

            Uri srcUri = this.imageUri;
            // 0.5 weights source and overlay equally, so the first view is an even mix.
            float initAlpha = 0.5f;

            Bitmap bitmap2 = blendOverlay(srcUri, initAlpha);
            this.bitmap = bitmap2;

            OverlayBinding binding5 = getBinding();
            Bitmap curBitmap = this.bitmap;
            // Replaces the raw image set just above with the blended one.
            binding5.imageView.setImageBitmap(curBitmap);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dialogs are dismissed before their references are dropped so none stays attached after
        // destruction; the launcher is then unregistered.
        if (this.permissionRationaleDialog != null) this.permissionRationaleDialog.dismiss();
        if (this.permissionDialog != null) this.permissionDialog.dismiss();
        this.permissionRationaleDialog = null;
        this.permissionDialog = null;
        ActivityResultLauncher launcher = this.permissionLauncher;
        launcher.unregister();
    }

    /**
     * Launches OverlaySaveCoroutine straight away if the permission is granted or the device is at
     * API 29 (Q) or later; otherwise a dialog is shown.
     */
    public final void requestStoragePermission() {

        Context context = this;
        String str = "android.permission.WRITE_EXTERNAL_STORAGE";
        int havePermission = ContextCompat.checkSelfPermission(context, str);
        boolean samePermission = havePermission == PackageManager.PERMISSION_GRANTED;

        if (!samePermission && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android reports true once the user has turned this permission down before; only a
            // dialog is shown then, without a new request.
            boolean showRequestRationale = shouldShowRequestPermissionRationale(str);
            if (showRequestRationale) {
                PermissionDialog permissionRationaleDialog = this.permissionRationaleDialog;
                // Built on first need, then reused by every later call.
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
                // Otherwise, as on a first request, explain the use and ask in the same pass.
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
                // Returns immediately; the answer arrives later through the handler set up in the
                // constructor.
                launcher.launch(permission);
            }
        } else {
            // Permission granted or not needed: save in the lifecycle scope
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OverlaySaveCoroutine(this));
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op, so the exact throwable propagates, and the
        // RuntimeException return type lets callers throw the call's result.
        throw (T) thrown;
    }
}
