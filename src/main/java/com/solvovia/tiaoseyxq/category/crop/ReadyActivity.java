/*
 * Crop screen: loads the IMAGE_URI picture into a CropView. On save it writes the crop to crop.png
 * in the cache folder, sets outputUri, then starts a coroutine in the lifecycle scope that runs
 * CropSaveCoroutine on this activity. The binding is built lazily by BindingFactory code 14, so
 * the getBinding call in onCreate's setContentView is what first inflates it. outputUri is set
 * before the coroutine starts, because CropSaveCoroutine gets the whole activity and not the uri.
 */
package com.solvovia.tiaoseyxq.category.crop;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.solvovia.tiaoseyxq.R;
import com.solvovia.tiaoseyxq.ScreenStarter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.crop.CropSaveCoroutine;
import app.crop.CropView;
import databinding.BindingFactory;
import databinding.ReadyBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 裁剪: crops the picked picture; save writes the crop to outputUri and CropSaveCoroutine copies it
 * into MediaStore; cancel closes the screen and saves nothing.
 */
public final class ReadyActivity extends AppCompatActivity {
    public static final ScreenStarter Companion = new ScreenStarter(18);

    public final Lazy bindingHolder = LazyKt.lazy(new BindingFactory(this, 14));
    /** The crop as a PNG in the cache folder, set on save. */
    public Uri outputUri;
    private CropView cropView;

    public final ReadyBinding getBinding() {
        return (ReadyBinding) bindingHolder.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        cropView = getBinding().root.findViewById(R.id.crop_view);
        // An I/O failure here is rethrown unchecked and ends onCreate.
        try (InputStream in = getContentResolver().openInputStream(getIntent().getParcelableExtra("IMAGE_URI"))) {
            cropView.setBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        getBinding().root.findViewById(R.id.cancel_tv).setOnClickListener(view -> finish());
        getBinding().root.findViewById(R.id.save_tv).setOnClickListener(view -> save());
    }

    private void save() {
        // Every save uses the same file name, so each one overwrites the previous crop.
        File file = new File(getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality argument, so 100 has no effect.
            cropView.crop().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        outputUri = Uri.fromFile(file);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new CropSaveCoroutine(this).save(continuation));
    }
}
