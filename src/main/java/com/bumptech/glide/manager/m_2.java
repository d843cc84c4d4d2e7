package com.bumptech.glide.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.solvovia.tiaoseyxq.App;
import com.solvovia.tiaoseyxq.MainActivity;
import com.solvovia.tiaoseyxq.RegisterActivity;
import com.solvovia.tiaoseyxq.VipActivity;
import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity;
import com.solvovia.tiaoseyxq.category.baidubce.DefogActivity;
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity;
import com.solvovia.tiaoseyxq.category.crop.ReadyActivity;
import com.solvovia.tiaoseyxq.category.segment.CredentialActivity;
import com.solvovia.tiaoseyxq.category.segment.SegmentActivity;

import org.json.JSONObject;

import java.io.IOException;

import app.ui.listeners.VipManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The screens' starters, one index a screen: 13 MainActivity, 16 VipActivity, 17 RegisterActivity,
 * 18 ReadyActivity, 19 CredentialActivity, 20 SegmentActivity, 22 ContrastActivity, 23
 * DefogActivity, 24 TintActivity. Index 21 is the reply handler of Baidu's access-token request.
 */
public final class m_2 implements Callback {
    public final int index;

    public m_2(int index, int marker) {
        this.index = index;
    }

    public m_2(int index) {
        this.index = index;
    }

    /** The application context. */
    public static Context d() {
        return App.instance;
    }

    /** Shows the add-text dialog on the activity with the given text and colour. */
    public static app.ui.handlers.AddTextDialogFragment h(androidx.fragment.app.FragmentActivity activity, String inputText, int colorCode) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("extra_input_text", inputText);
        args.putInt("extra_color_code", colorCode);
        app.ui.handlers.AddTextDialogFragment fragment = new app.ui.handlers.AddTextDialogFragment();
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "AddTextDialogFragment");
        return fragment;
    }

    /** Opens this index's screen. */
    public final void b(Context context) {
        context.startActivity(new Intent(context, screen()));
    }

    /** Opens this index's screen on the picture at uri. */
    public final void c(Context context, Uri uri) {
        context.startActivity(new Intent(context, screen()).putExtra("IMAGE_URI", uri));
    }

    private Class<?> screen() {
        switch (index) {
            case 13: return MainActivity.class;
            case 16: return VipActivity.class;
            case 17: return RegisterActivity.class;
            case 18: return ReadyActivity.class;
            case 19: return CredentialActivity.class;
            case 20: return SegmentActivity.class;
            case 22: return ContrastActivity.class;
            case 23: return DefogActivity.class;
            default: return TintActivity.class;
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("BaiduToken", "token request failed", e);
    }

    /** Stores the token and its end in epoch seconds, which App.onCreate compares. */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            JSONObject json = new JSONObject(response.body().string());
            if (!json.has("access_token")) {
                Log.e("BaiduToken", "token refused: " + json);
                return;
            }
            VipManager.prefs.edit().putString("access_token", json.getString("access_token"))
                    .putLong("expire_time", System.currentTimeMillis() / 1000 + json.getLong("expires_in")).apply();
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
