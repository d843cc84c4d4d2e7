/*
 * Runs Baidu's contrast enhancement on one picked image. loadImage shows the image, decodes it and
 * posts it to the contrast_enhance endpoint as a URL-encoded Base64 PNG form body with the stored
 * access token, handing the reply to a BaiduReplyCallback. The view binding is created lazily on
 * the first getBinding call and reused after that. The permission launcher is registered while the
 * activity is being constructed, as the Activity Result API requires, and unregistered in
 * onDestroy.
 */
package com.solvovia.tiaoseyxq.category.baidubce;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import api.BaiduImageApi;
import app.storage.ImageFiles;
import com.solvovia.tiaoseyxq.ScreenStarter;

import androidx.activity.result.contract.ActivityResultContracts;

import dialog.PermissionDialog;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import app.ui.listeners.CompareTouchListener;
import app.ui.listeners.VipManager;

import databinding.BindingFactory;
import databinding.ContrastBinding;

import permission.PermissionResultHandler;

import app.effect.BaiduReplyCallback;
import app.effect.ContrastClickListener;

/**
 * 对比度增强
 */
public final class ContrastActivity extends AppCompatActivity {

    /**
     * Kotlin's Lazy runs the factory once, on the first getValue, so the layout is inflated in
     * onCreate's first getBinding call and every later call returns that same binding.
     */
    public final Lazy bindingHolder = LazyKt.lazy(new BindingFactory(this, 11));

    public PermissionDialog deniedDialog;

    public PermissionDialog noticeDialog;

    public Uri imageUri;

    public Bitmap bitmap;
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(7,this));

    public final ContrastBinding getBinding() {
        return (ContrastBinding) bindingHolder.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getBinding().root);
        // The int tells each listener which button it serves: 0 goes on back, 1 on select and 2 on
        // save.
        getBinding().backButton.setOnClickListener(new ContrastClickListener(this, 0));
        getBinding().compareButton.setOnTouchListener(new CompareTouchListener(3,this));
        getBinding().saveButton.setOnClickListener(new ContrastClickListener(this, 2));
        getBinding().selectButton.setOnClickListener(new ContrastClickListener(this, 1));
        Uri uri = getIntent().getParcelableExtra("IMAGE_URI");
        // Without an "IMAGE_URI" extra the screen opens empty and sends nothing until loadImage is
        // called.
        if (uri != null) {
            loadImage(uri);
        }
    }

    /**
     * The preview and imageUri update on every call. A visible loadingView
     * acts as an in-flight flag, so a second call made during a pending request sends nothing.
     */
    public final void loadImage(Uri uri) {
        imageUri=uri;
        getBinding().imageView.setImageURI(uri);

        if (getBinding().loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        getBinding().loadingView.setVisibility(View.VISIBLE);
        Bitmap image;
        // try-with-resources closes the stream even when decoding throws. An IOException from
        // opening or closing the stream propagates out of loadImage through sneakyThrow, without
        // being wrapped.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // Writing throw here lets the compiler treat this branch as ending, so image is
            // definitely assigned below; sneakyThrow itself throws before it could return.
            throw sneakyThrow(e);
        }
        BaiduReplyCallback callback = new BaiduReplyCallback(this,0);
        // Encoding is needed because Base64 text can contain '+', '/' and '=', which a form body
        // would misread; they become %2B, %2F and %3D.
        try {
            // Form body "image=<value>", with the value URL-encoded as UTF-8. Any failure here is
            // logged and hides the loading view, so a later load sends again.
            String body = "image=" + URLEncoder.encode(ImageFiles.toBase64Png(image), "UTF-8");
            // An absent token is sent as an empty string. The three screens pass 0, 1 and 2 to
            // BaiduReplyCallback.
            BaiduImageApi.post("https://aip.baidubce.com/rest/2.0/image-process/v1/contrast_enhance",
                    VipManager.prefs.getString("access_token", ""), body, callback);
        } catch (Exception e) {
            e.printStackTrace();
            getBinding().loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Dismissing the dialogs keeps them from outliving this activity's window, and clearing
        // the fields drops the references.
        if (deniedDialog != null) deniedDialog.dismiss();
        if (noticeDialog != null) noticeDialog.dismiss();
        deniedDialog=null;
        noticeDialog=null;
        permissionLauncher.unregister();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original exception object is thrown as is. At
        // the call site T is inferred as RuntimeException, and the return type exists only so
        // callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }

    public final static ScreenStarter Companion = new ScreenStarter(22);
}
