/*
 * Holds a PhotoEditor over the IMAGE_URI picture and a pager of pages from PagerFragmentAdapter;
 * pages reach the editor through the public photoEditor field via StickerHost.editorOf. Save asks
 * the editor for the composed bitmap, writes it as a PNG to a new picture uri named by the time,
 * then shows a toast with the result.
 */
package com.solvovia.tiaoseyxq.category.watermark;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.handlers.StickerHost;
import app.storage.ImageFiles;
import app.ui.listeners.PagerFragmentAdapter;
import databinding.BindingFactory;
import databinding.WatermarkBinding;
import ja.burhanrashid52.photoeditor.PhotoEditor;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Watermark screen (the home screen's brush button): the picture of IMAGE_URI in the editor, and
 * pages for text, stickers and the brush, starting at INIT_POSITION. Save stores the composed
 * picture as a new MediaStore PNG.
 */
public final class WatermarkActivity extends AppCompatActivity implements StickerHost {
    /**
     * Three titles in this order: text, stickers and brush.
     */
    public final ArrayList<String> tabNames = new ArrayList<>(Arrays.asList("文字", "贴纸", "画笔"));
    public PhotoEditor photoEditor;
    public WatermarkBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (WatermarkBinding) new BindingFactory(this, 16).invoke();
        setContentView(binding.root);
        // Built before the pager adapter is set, so pages that call StickerHost.editorOf find the
        // field already set.
        photoEditor = new PhotoEditor.Builder(this, binding.photoEditorView).build();
        Uri uri = getIntent().getParcelableExtra("IMAGE_URI");
        if (uri != null) {
            binding.photoEditorView.getSource().setImageURI(uri);
        }
        binding.viewPager.setAdapter(new PagerFragmentAdapter(this, this));
        // Without INIT_POSITION the first page is shown; false skips the scroll animation.
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("INIT_POSITION", 0), false);
        binding.backButton.setOnClickListener(v -> finish());
        binding.saveButton.setOnClickListener(v -> photoEditor.saveAsBitmap(this::save));
    }

    private void save(Bitmap bitmap) {
        Uri uri = ImageFiles.newPictureUri(System.currentTimeMillis() + ".png");
        String message = "保存成功";
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // An I/O error while opening or writing the output switches the toast to the failure
            // message.
            message = "保存失败";
        }
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
