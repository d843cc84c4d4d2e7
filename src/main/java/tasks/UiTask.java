package tasks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity;
import com.solvovia.tiaoseyxq.category.baidubce.DefogActivity;
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a Baidu image reply on its screen, run on the UI thread: kind 4 ContrastActivity, 5
 * DefogActivity, 6 TintActivity. The returned picture is shown and kept as the screen's bitmap;
 * otherwise the error is toasted. The loading view goes away either way.
 */
public final class UiTask implements Runnable {
    public final Activity activity;
    public final int kind;
    public final String response;

    public UiTask(Activity activity, int kind, String response) {
        this.activity = activity;
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final void run() {
        Bitmap result = decode();
        switch (kind) {
            case 4: {
                ContrastActivity screen = (ContrastActivity) activity;
                show(screen.getBinding().loadingView, screen.getBinding().imageView, result);
                if (result != null) screen.bitmap = result;
                return;
            }
            case 5: {
                DefogActivity screen = (DefogActivity) activity;
                show(screen.getBinding().loadingView, screen.getBinding().imageView, result);
                if (result != null) screen.bitmap = result;
                return;
            }
            default: {
                TintActivity screen = (TintActivity) activity;
                show(screen.getBinding().loadingView, screen.getBinding().imageView, result);
                if (result != null) screen.bitmap = result;
                return;
            }
        }
    }

    /** The reply's picture, or null after toasting its error_msg (or the text itself when no JSON). */
    private Bitmap decode() {
        String error;
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("image")) {
                byte[] bytes = Base64.decode(json.getString("image"), Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            }
            error = json.optString("error_msg", response);
        } catch (JSONException e) {
            error = response;
        }
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        return null;
    }

    private static void show(View loadingView, ImageView imageView, Bitmap result) {
        loadingView.setVisibility(View.GONE);
        if (result != null) {
            imageView.setImageBitmap(result);
        }
    }
}
