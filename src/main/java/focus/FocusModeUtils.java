package focus;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * PictureSelector's image engine: the gallery's pictures are loaded with Glide. Merged into it:
 * the camera set-up's check for a supported focus mode (CameraHelper.configureCamera).
 */
public final class FocusModeUtils implements ImageEngine {
    /** Shared instance for the camera set-up; created on first use. */
    public static FocusModeUtils instance;

    /** Whether the camera lists mode among its supported focus modes. */
    public static boolean isSupported(String mode, List<String> modes) {
        return modes != null && modes.contains(mode);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
