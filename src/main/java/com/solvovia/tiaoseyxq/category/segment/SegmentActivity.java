/*
 * Cut-out screen: loadImage shows the loading view, decodes a picture and starts asynchronous
 * segmentation whose success, failure and completion all go to one SegmentCallback. The back,
 * select and save buttons go to SegmentClickListener kinds 0, 1 and 2. Without an IMAGE_URI extra
 * the screen opens empty, and since loadImage is public it can be called later for another
 * picture.
 */
package com.solvovia.tiaoseyxq.category.segment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import databinding.SegmentBinding;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.solvovia.tiaoseyxq.ScreenStarter;

import java.io.IOException;
import java.io.InputStream;

import app.ui.SegmentCallback;
import app.ui.SegmentClickListener;
import dialog.PermissionDialog;

/**
 * 抠图: the person cut out of the picture on a transparent background.
 */
public final class SegmentActivity extends AppCompatActivity {
    public static final ScreenStarter Companion = new ScreenStarter(20);

    public SegmentBinding binding;
    public MLImageSegmentationAnalyzer analyzer;
    /** The cut-out, set by SegmentCallback; SegmentSaveCoroutine saves it. */
    public Bitmap bitmap;
    public PermissionDialog deniedDialog;
    public PermissionDialog noticeDialog;
    /**
     * Registered at construction, because the result API requires registration before the activity
     * starts.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new SegmentCallback(this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SegmentBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.backButton.setOnClickListener(new SegmentClickListener(this, 0));
        binding.selectButton.setOnClickListener(new SegmentClickListener(this, 1));
        binding.saveButton.setOnClickListener(new SegmentClickListener(this, 2));
        Uri uri = getIntent().getParcelableExtra("IMAGE_URI");
        if (uri != null) {
            loadImage(uri);
        }
    }

    /** Shows the loading view and segments the picture; SegmentCallback shows the result. */
    public final void loadImage(Uri uri) {
        // Shown before the decode and the asynchronous analysis begin.
        binding.loadingView.setVisibility(View.VISIBLE);
        Bitmap picture;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            // Decoded at full size on the calling thread, so a large picture blocks that thread
            // until decoding ends.
            picture = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            // An I/O failure is rethrown unchecked and ends the caller.
            throw new IllegalStateException(e);
        }
        SegmentCallback callback = new SegmentCallback(this);
        // Each load makes a new analyzer, which replaces the one in the field.
        analyzer = MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer();
        analyzer.asyncAnalyseFrame(MLFrame.fromBitmap(picture)).addOnSuccessListener(callback).addOnFailureListener(callback).addOnCompleteListener(callback);
    }
}
