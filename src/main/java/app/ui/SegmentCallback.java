/*
 * Bundles the permission-result and segmentation task listeners for a SegmentActivity. A
 * successful segmentation stores the foreground bitmap on the activity and shows it. On every
 * completion, whether the task succeeded or failed, the loading view is hidden and the analyzer is
 * stopped. A failure prints the error and shows a short toast. A granted permission dismisses the
 * notice popup and then runs a VIP check with a PermissionCallback of kind 6.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.LinearLayoutCompat;
import databinding.SegmentBinding;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.solvovia.tiaoseyxq.category.segment.SegmentActivity;

import java.io.IOException;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import app.ui.listeners.PermissionCallback;
import app.ui.listeners.VipManager;

public final class SegmentCallback implements ActivityResultCallback, OnSuccessListener, OnCompleteListener, OnFailureListener {
    public final SegmentActivity activity;

    public SegmentCallback(SegmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        SegmentActivity activity = this.activity;
        SegmentBinding u = activity.binding;
        ((LinearLayoutCompat) u.loadingView).setVisibility(View.GONE);
        try {
            MLImageSegmentationAnalyzer mLImageSegmentationAnalyzer = activity.analyzer;
            if (mLImageSegmentationAnalyzer != null) {
                mLImageSegmentationAnalyzer.stop();
            }
        } catch (IOException iOException) {
            iOException.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        Boolean it = (Boolean) obj;
        SegmentActivity activity = this.activity;
        // The popup is dismissed whatever the answer; only a granted result goes on.
        PopupWindow popupWindow = activity.noticeDialog;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        if (it) {
            // SegmentClickListener's default branch reaches this same VIP check with kind 6, so
            // both paths end in the same callback.
            VipManager.instance.checkVip(new PermissionCallback(activity, 6));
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
        SegmentActivity activity = this.activity;
        Bitmap it = image.foreground;
        // Kept on the activity as well as displayed, so the activity holds the most recent
        // foreground bitmap.
        activity.bitmap = it;
        SegmentBinding u = activity.binding;
        ((ImageView) u.imageView).setImageBitmap(it);
    }
}
