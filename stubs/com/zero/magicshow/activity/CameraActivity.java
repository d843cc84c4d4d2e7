// A stand-in for MagicShow's camera screen: there is no camera device here, so it shows no
// preview. Without the camera permission it offers the app's settings page.
package com.zero.magicshow.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogClickListener;

public class CameraActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("相机");
        setContentView(text);
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this).setMessage("相机权限未授权，无法正常使用功能，请前往手机设置开启权限")
                    .setPositiveButton("去设置", new DialogClickListener(this, 1)).show();
        }
    }
}
