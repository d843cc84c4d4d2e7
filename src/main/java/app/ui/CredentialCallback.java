/*
 * Bundles every callback a CredentialActivity needs into one object: a permission-style activity
 * result carrying a Boolean, plus the success, failure and completion listeners of a segmentation
 * task. On success the foreground bitmap is shown on a white background. On failure the error is
 * printed and a short toast appears. On completion the activity's analyzer is stopped. All four
 * methods act on state held by the wrapped activity.
 */
package app.ui;

import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.solvovia.tiaoseyxq.R;
import com.solvovia.tiaoseyxq.category.segment.CredentialActivity;

import java.io.IOException;

public final class CredentialCallback implements ActivityResultCallback, OnSuccessListener, OnCompleteListener, OnFailureListener {
    public final CredentialActivity activity;

    public CredentialCallback(CredentialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        CredentialActivity activity = this.activity;
        try {
            MLImageSegmentationAnalyzer mLImageSegmentationAnalyzer = activity.analyzer;
            // A null analyzer is skipped, and an IOException from stop() is only printed, so
            // completion never throws.
            if (mLImageSegmentationAnalyzer != null) {
                mLImageSegmentationAnalyzer.stop();
            }
        } catch (IOException iOException) {
            iOException.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast and the later unboxing expect a non-null Boolean from the launcher.
        Boolean it = (Boolean) obj;
        CredentialActivity activity = this.activity;
        // The popup is dismissed whether or not permission was granted; the save runs only on
        // true.
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (it) {
            activity.saveImage();
        }
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        Toast.makeText(this.activity, "请求异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSuccess(Object obj) {
        MLImageSegmentation image = (MLImageSegmentation) obj;
        CredentialActivity activity = this.activity;
        // White is painted behind the image so any transparent pixels of the foreground bitmap
        // appear white.
        int a = ContextCompat.getColor(activity, R.color.white);
        activity.getBinding().imageView.setBackgroundColor(a);
        activity.getBinding().imageView.setImageBitmap(image.foreground);
    }
}
