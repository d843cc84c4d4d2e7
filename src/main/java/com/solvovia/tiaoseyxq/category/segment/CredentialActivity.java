/*
 * ID-photo screen: decodes the IMAGE_URI picture and runs asynchronous segmentation, whose result
 * CredentialCallback shows; PreviewAdapter supplies the background colours. Saving draws the
 * cut-out over the image view's background colour into a new PNG that ImageFiles writes on the
 * lifecycle scope, then shows a toast with the outcome. Below Android 10 a save first needs the
 * storage permission, and the callback calls saveImage again once it is granted.
 */
package com.solvovia.tiaoseyxq.category.segment;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.storage.ImageFiles;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.solvovia.tiaoseyxq.ScreenStarter;

import java.io.IOException;
import java.io.InputStream;

import app.ui.CredentialCallback;
import app.ui.CredentialClickListener;
import app.ui.PreviewAdapter;
import databinding.BindingFactory;
import databinding.CredentialBinding;
import dialog.PermissionDialog;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 证件照: the person cut out of the picture over a background colour picked from color_rv.
 */
public final class CredentialActivity extends AppCompatActivity {
    public static final ScreenStarter Companion = new ScreenStarter(19);

    /**
     * Built lazily by BindingFactory code 15; the first getBinding call inflates the layout.
     */
    public final Lazy bindingHolder = LazyKt.lazy(new BindingFactory(this, 15));
    public MLImageSegmentationAnalyzer analyzer;
    /** The storage-permission notice, dismissed by CredentialCallback. */
    public PermissionDialog popupWindow;
    /**
     * Registered as a field initializer because the result API requires registration before the
     * activity starts.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CredentialCallback(this));

    public final CredentialBinding getBinding() {
        return (CredentialBinding) bindingHolder.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        getBinding().backButton.setOnClickListener(new CredentialClickListener(this, 0));
        getBinding().saveButton.setOnClickListener(new CredentialClickListener(this, 1));
        getBinding().colorList.setAdapter(new PreviewAdapter());
        Bitmap picture;
        try (InputStream in = getContentResolver().openInputStream(getIntent().getParcelableExtra("IMAGE_URI"))) {
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        CredentialCallback callback = new CredentialCallback(this);
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer();
        // Success, failure and completion all go to one callback, which tells them apart by which
        // listener method is called.
        analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(picture)).addOnSuccessListener(callback).addOnFailureListener(callback).addOnCompleteListener(callback);
    }

    /**
     * Saves the person over the shown background colour as a PNG; below Android 10 it asks for the
     * storage permission first, and CredentialCallback calls back here once it is granted.
     */
    public final void saveImage() {
        // From Android 10, writing to MediaStore needs no write permission, so the check applies
        // only below Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // The notice is created once and reused, so repeated saves do not stack dialogs.
            if (popupWindow == null) {
                popupWindow = new PermissionDialog(this, 0);
            }
            popupWindow.setTitle("写入存储权限使用说明");
            popupWindow.setMessage("LR修图调色 想访问您的相册，用于帮助您保存编辑后的图片视频等多媒体内容");
            popupWindow.showAtLocation(getBinding().root, Gravity.TOP, 0, 0);
            // The notice stays at the top while the system prompt is up; saving stops here until
            // the callback calls again.
            permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            return;
        }
        // Returns without saving when the image view holds no BitmapDrawable.
        if (!(getBinding().imageView.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        Bitmap person = ((BitmapDrawable) getBinding().imageView.getDrawable()).getBitmap();
        // A new ARGB_8888 bitmap the size of the cut-out: the colour fills it first, then the
        // person is drawn on top, so transparent pixels take the chosen colour.
        Bitmap picture = Bitmap.createBitmap(person.getWidth(), person.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // Throws ClassCastException if the background is not a plain ColorDrawable.
        canvas.drawColor(((ColorDrawable) getBinding().imageView.getBackground()).getColor());
        canvas.drawBitmap(person, 0, 0, null);
        // Named after the current time in milliseconds, so saves made in different milliseconds
        // get different files.
        Uri uri = ImageFiles.newPictureUri(System.currentTimeMillis() + ".png");
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ImageFiles.writePng(picture, uri, continuation))
                .invokeOnCompletion(error -> {
                    // A null error means the write finished normally; any failure or cancellation
                    // shows the failure toast.
                    Toast.makeText(this, error == null ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                });
    }
}
