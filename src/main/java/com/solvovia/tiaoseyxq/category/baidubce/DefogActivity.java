/*
 * Sends one picked image to Baidu's dehaze endpoint to remove haze. loadImage shows the image,
 * decodes it to a Bitmap and posts it as a URL-encoded Base64 PNG form body with the stored access
 * token, and a BaiduReplyCallback receives the reply. The binding is built lazily and reused. The
 * permission launcher is registered during construction, as the Activity Result API requires, and
 * released in onDestroy together with both dialogs.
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
import databinding.DefogBinding;

import permission.PermissionResultHandler;

import app.effect.BaiduReplyCallback;
import app.effect.DefogClickListener;

/**
 * 去除薄雾
 */
public final class DefogActivity extends AppCompatActivity {

    /**
     * Lazy calls the factory only on the first getValue; later getBinding calls return the same
     * binding object.
     */
    public final Lazy bindingHolder = LazyKt.lazy(new BindingFactory(this, 12));

    public PermissionDialog deniedDialog;

    public PermissionDialog noticeDialog;

    public Uri imageUri;

    public Bitmap bitmap;
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultHandler(8,this));

    public final DefogBinding getBinding() {
        return (DefogBinding) bindingHolder.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // The int marks which button each listener serves: 0 goes on back, 1 on select and 2 on
        // save.
        getBinding().backButton.setOnClickListener(new DefogClickListener(this, 0));
        getBinding().compareButton.setOnTouchListener(new CompareTouchListener(4,this));
        getBinding().saveButton.setOnClickListener(new DefogClickListener(this, 2));
        getBinding().selectButton.setOnClickListener(new DefogClickListener(this, 1));
        Uri uri= getIntent().getParcelableExtra("IMAGE_URI");
        // A missing "IMAGE_URI" extra leaves the screen empty with no request sent.
        if (uri != null) {
            loadImage(uri);
        }
    }

    /**
     * The preview and imageUri always update. A visible loadingView marks a
     * request in flight, so a repeat call during one sends nothing.
     */
    public final void loadImage(Uri uri){
        imageUri=uri;
        getBinding().imageView.setImageURI(uri);

        if (getBinding().loadingView.getVisibility() == View.VISIBLE) {
            return;
        }
        getBinding().loadingView.setVisibility(View.VISIBLE);
        Bitmap image;
        // The stream is closed on every exit from this block. An IOException escapes loadImage
        // unwrapped through sneakyThrow.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            image = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // The throw keyword makes this branch terminate for the compiler, so image counts as
            // assigned afterwards.
            throw sneakyThrow(e);
        }
        BaiduReplyCallback callback = new BaiduReplyCallback(this,1);
        // Base64 output may contain '+', '/' and '=', which are special in form bodies, so
        // encoding turns them into %2B, %2F and %3D.
        try {
            // Form body "image=<value>", URL-encoded as UTF-8. Any failure building or sending it
            // is logged and hides the loading view, so a later load sends again.
            String body = "image=" + URLEncoder.encode(ImageFiles.toBase64Png(image), "UTF-8");
            // The token is read from VipManager.prefs on each call, so a token saved after
            // onCreate is used by the next load.
            BaiduImageApi.post("https://aip.baidubce.com/rest/2.0/image-process/v1/dehaze",
                    VipManager.prefs.getString("access_token", ""), body, callback);
        } catch (Exception e) {
            e.printStackTrace();
            getBinding().loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The dialogs are dismissed so they do not outlive the window, and the fields are nulled
        // to drop them.
        if (deniedDialog != null) deniedDialog.dismiss();
        if (noticeDialog != null) noticeDialog.dismiss();
        deniedDialog=null;
        noticeDialog=null;
        permissionLauncher.unregister();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast lets a checked exception pass through as is; T is inferred as
        // RuntimeException at the call site, so no throws clause is needed.
        throw (T) thrown;
    }

    public final static ScreenStarter Companion = new ScreenStarter(23);
}
