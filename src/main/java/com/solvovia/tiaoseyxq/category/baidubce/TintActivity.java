/*
 * Colours a picked black-and-white image through Baidu's colourize endpoint. loadImage shows the
 * image, decodes it to a Bitmap and posts it as a URL-encoded Base64 PNG form body together with
 * the stored access token, and a BaiduReplyCallback handles the answer. The binding is built
 * lazily and reused. The permission launcher is registered during construction, as the Activity
 * Result API requires, and unregistered in onDestroy together with dismissing both dialogs.
 */
package com.solvovia.tiaoseyxq.category.baidubce;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import databinding.BindingFactory;
import databinding.TintBinding;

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

import permission.PermissionResultHandler;

import app.effect.BaiduReplyCallback;
import app.effect.TintClickListener;

/**
 * 黑白图像上色
 */
public final class TintActivity extends AppCompatActivity {

    /**
     * The factory runs once, on the first getValue, and every later getBinding call returns that
     * one binding.
     */
    public final Lazy bindingHolder = LazyKt.lazy(new BindingFactory(this, 13));

    public PermissionDialog deniedDialog;

    public PermissionDialog noticeDialog;

    public Uri imageUri;

    public Bitmap bitmap;
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(9,this));

    public final TintBinding getBinding() {
        return (TintBinding) bindingHolder.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // The int tells each listener its button: 0 goes on back, 1 on select and 2 on save.
        getBinding().backButton.setOnClickListener(new TintClickListener(this, 0));
        getBinding().compareButton.setOnTouchListener(new CompareTouchListener(5,this));
        getBinding().saveButton.setOnClickListener(new TintClickListener(this, 2));
        getBinding().selectButton.setOnClickListener(new TintClickListener(this, 1));
        Uri uri = getIntent().getParcelableExtra("IMAGE_URI");
        // With no "IMAGE_URI" extra the screen starts empty and sends no request.
        if (uri != null) {
            loadImage(uri);
        }

    }

    /**
     * The preview and imageUri update on every call. A visible loadingView
     * means a request is pending, and the method returns before sending another.
     */
    public final void loadImage(Uri uri) {
        imageUri=uri;
        getBinding().imageView.setImageURI(uri);

        if (getBinding().loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        getBinding().loadingView.setVisibility(View.VISIBLE);
        Bitmap image;
        // try-with-resources closes the stream on every exit. An IOException from it leaves
        // loadImage unwrapped through sneakyThrow.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // Using throw here ends the branch for the compiler, so image is definitely assigned
            // below.
            throw sneakyThrow(e);
        }
        BaiduReplyCallback callback = new BaiduReplyCallback(this,2);
        // Base64 may contain '+', '/' and '=', which a form body treats specially, so encoding
        // turns them into %2B, %2F and %3D.
        try {
            // Form body "image=<value>", URL-encoded as UTF-8. Any failure here is logged and
            // hides the loading view, so a later load sends again.
            String body = "image=" + URLEncoder.encode(ImageFiles.toBase64Png(image), "UTF-8");
            // The token comes from VipManager.prefs at each call, so a token stored after onCreate
            // is used on the next load.
            BaiduImageApi.post("https://aip.baidubce.com/rest/2.0/image-process/v1/colourize",
                    VipManager.prefs.getString("access_token", ""), body, callback);
        } catch (Exception e) {
            e.printStackTrace();
            getBinding().loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Dismissing keeps the dialogs from outliving the window, and the nulled fields release
        // them.
        if (deniedDialog != null) deniedDialog.dismiss();
        if (noticeDialog != null) noticeDialog.dismiss();
        deniedDialog=null;
        noticeDialog=null;
        permissionLauncher.unregister();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the checked exception is thrown as is; T is
        // inferred as RuntimeException where it is called, so no throws clause is needed.
        throw (T) thrown;
    }

    public static final ScreenStarter Companion = new ScreenStarter(24);
}
