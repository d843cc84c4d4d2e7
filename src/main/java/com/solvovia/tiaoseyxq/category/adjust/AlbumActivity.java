/*
 * Builds the photo editing screen. start packs the chosen image Uri and a category keyword into an
 * Intent, and onCreate reads the Uri back, shows the decoded bitmap in a MagicImageView and fills
 * a map with three effect fragments. The fragments are keyed "adjust", "beauty" and "filter", the
 * same keywords start writes. They all share the one editController field, which also opens the
 * panel once the navigation view has been posted. All four toolbar buttons send their clicks to
 * the single clickHandler.
 */
package com.solvovia.tiaoseyxq.category.adjust;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import engine.EditEngine;

import com.solvovia.tiaoseyxq.MainActivity;
import com.solvovia.tiaoseyxq.R;
import com.zero.magicshow.core.widget.MagicImageView;

import handler.ClickHandler;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import base.BaseActivity;
import base.ScaleType;

import edit.AdjustEffect;
import app.album.EditController;
import edit.FilterEffectImpl;

import effect.FilterEffect;

import beauty.BeautyEffect;

public class AlbumActivity extends BaseActivity {
    /** 调节分类 **/
    public static final int TYPE_ADJUST = 0;

    /**
     * Raw map from keyword string to effect fragment, filled in onCreate; currentFragment scans
     * its values.
     */
    public final HashMap fragments=new HashMap();

    public final ClickHandler clickHandler=new ClickHandler(this);

    public final EditController editController=new EditController(this);

    public MagicImageView imageView;

    public LinearLayout navigationLayout;

    public ImageView backButton, closeButton, saveButton;

    public TextView titleView, saveText;

    public View modifyControllerBlock, topBar;

    public AlbumActivity() {
        // an extra controller is created here and not kept
        new EditController(this);
    }

    /**
     * Type 0 puts "adjust", 1 "beauty" and 2 "filter" into the "type" extra, and any other value
     * starts the screen with no "type" extra at all. The image goes under "imageUrl", the key
     * onCreate reads back.
     */
    public static void start(MainActivity activity, Uri imageUri, int type) {
        Intent intent = new Intent(activity, AlbumActivity.class);

        //传递图片地址
        intent.putExtra("imageUrl", imageUri);
        switch (type) {
            case TYPE_ADJUST:
                intent.putExtra("type", "adjust");
                break;
            case 1:
                intent.putExtra("type", "beauty");
                break;
            case 2:
                intent.putExtra("type", "filter");
                break;
        }
        activity.startActivity(intent);
    }

    public final Fragment currentFragment() {
        // HashMap iteration order is unspecified, so if more than one fragment were visible, which
        // one is returned is not fixed. With none visible, or an empty map before onCreate, the
        // result is null.
        Set<Map.Entry> entries = fragments.entrySet();
        for (Map.Entry entry : entries) {
            Fragment fragment = (Fragment) entry.getValue();
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        getWindow().setStatusBarColor(Color.BLACK);

        backButton = (ImageView) findViewById(R.id.image_edit_back);
        saveText = (TextView) findViewById(R.id.image_edit_save);
        titleView = (TextView) findViewById(R.id.image_edit_title);
        imageView = (MagicImageView) findViewById(R.id.image_edit_magicimageview);
        navigationLayout = (LinearLayout) findViewById(R.id.image_edit_navigation);
        modifyControllerBlock = findViewById(R.id.image_edit_modify_controller_block);
        topBar = findViewById(R.id.image_edit_topbar);
        closeButton = (ImageView) findViewById(R.id.image_edit_modify_controller_close);
        saveButton = (ImageView) findViewById(R.id.image_edit_modify_controller_save);


        EditEngine.build(imageView);

        // Each effect gets the same editController instance held in the field, so all three
        // fragments and the later showPanel call work through one controller.
        FilterEffect ae = new AdjustEffect();
        ae.editController = editController;
        fragments.put("adjust",ae);

        FilterEffect be=new BeautyEffect();
        be.editController = editController;
        fragments.put("beauty",be);

        FilterEffect fe=new FilterEffectImpl();
        fe.editController = editController;
        fragments.put("filter",fe);

        // 设置显示模式和显示图片
        imageView.setGLScaleType(ScaleType.CENTER_INSIDE);

        // Read with the same "imageUrl" key that start writes; the "type" extra is not read in
        // onCreate.
        Uri uri = getIntent().getParcelableExtra("imageUrl");

        Bitmap bitmap = null;
        // If the bitmap can't be read or decoded, the view stays without an image and a toast
        // tells the user. The rest of setup still runs.
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            Toast.makeText(this, "图片加载失败", Toast.LENGTH_SHORT).show();
        }

        // One handler instance serves all four buttons, so it receives both the saveText and the
        // saveButton clicks.
        backButton.setOnClickListener(clickHandler);
        saveText.setOnClickListener(clickHandler);
        closeButton.setOnClickListener(clickHandler);
        saveButton.setOnClickListener(clickHandler);

        // post queues the call on the main thread to run after onCreate returns and the layout is
        // attached, rather than during setup.
        navigationLayout.post(() -> editController.showPanel());

    }

}
