/*
 * Static helpers and shared state for a preview built on the legacy android.hardware.Camera API
 * and drawn through GLES20 with a selectable image effect. The static camera and cameraId fields
 * are shared by getPreviewInfo, releaseCamera and configureCamera, so a camera must be opened and
 * stored in camera before it is configured or queried, and releaseCamera clears it afterwards.
 * createEffect turns an AdjustType into an effect object and records it in currentMode, while
 * compileShader and checkGlError support the GL side. The remaining helpers map touch points to
 * focus areas, fade views in and create MediaStore image entries.
 */
package app.camera;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.List;

import focus.FocusModeUtils;
import kotlinx.coroutines.internal.Symbol;
import callback.AutoFocusCallback;
import preview.PreviewInfo;
import effect.BlurEffect;
import effect.ContrastEffect;
import effect.EdgeEffect;
import effect.GrayscaleEffect;
import effect.InvertEffect;
import effect.NoiseEffect;
import effect.ParamEffect;
import effect.PassThroughEffect;
import effect.ScaleEffect;
import effect.SepiaEffect;
import effect.TintEffect;
import effect.VignetteEffect;
import adjust.CameraEffect;
import adjust.ExposureEffect;
import adjust.MirrorEffect;
import adjust.PosterizeEffect;
import adjust.RotateEffect;
import adjust.SaturationEffect;
import adjust.WarmthEffect;
import adjust.AdjustType;
import app.album.GlideEngine;

/**
 * Only isActive and stop are left to subclasses; every other member is static, so all instances
 * and callers see the same camera and mode.
 */
public abstract class CameraHelper {
    /**
     * Holds the open camera, or null once releaseCamera has run; getPreviewInfo returns null while
     * this is null.
     */
    public static Camera camera;
    /**
     * getPreviewInfo treats id 1 as the front camera, and releaseCamera(true) sets it back to 0.
     */
    public static int cameraId;
    public static final GlideEngine imageEngine = new GlideEngine();
    public static final AutoFocusCallback autoFocusCallback = new AutoFocusCallback();
    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");
    public static SurfaceTexture surfaceTexture;
    /**
     * Written by createEffect on every call, including for NONE and for ordinals that produce no
     * effect.
     */
    public static AdjustType currentMode = AdjustType.NONE;
    public static volatile CameraController instance;

    // Maps a view point to the camera's focus-area coordinate space (-1000..1000 on both axes).
    public static Rect calculateFocusArea(float centerX, float centerY, float areaSize, int viewWidth, int viewHeight) {
        // Scales the position to 0..2000 and shifts it by 1000, e.g. centerX 540 in a view 1080
        // wide gives 540/1080*2000-1000 = 0, the centre.
        int normalizedX = (int) ((centerX / viewWidth) * 2000 - 1000);
        int normalizedY = (int) ((centerY / viewHeight) * 2000 - 1000);
        // The cast comes before the division, so the half width is an integer: areaSize 1 gives
        // 300/2 = 150 and areaSize 0.5 gives 150/2 = 75.
        int halfSize = (int) (areaSize * 300) / 2;

        // Each edge is clamped on its own, so near a border the area shrinks instead of moving:
        // centerX 1080 in a 1080 view gives left 850 and right 1150, clamped to 1000.
        int left = normalizedX - halfSize;
        if (left > 1000) {
            left = 1000;
        } else if (left < -1000) {
            left = -1000;
        }
        int top = normalizedY - halfSize;
        if (top > 1000) {
            top = 1000;
        } else if (top < -1000) {
            top = -1000;
        }
        int right = normalizedX + halfSize;
        if (right > 1000) {
            right = 1000;
        } else if (right < -1000) {
            right = -1000;
        }
        int bottom = normalizedY + halfSize;
        if (bottom > 1000) {
            bottom = 1000;
        } else if (bottom < -1000) {
            bottom = -1000;
        }

        return new Rect(left, top, right, bottom);
    }

    public static final void checkGlError(String op) {
        // glGetError returns 0 (GL_NO_ERROR) when no error is pending; it reads one error flag per
        // call, so this should follow the GL call named in op.
        int error = GLES20.glGetError();
        if (error != 0) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }

    public static void fadeIn(View view) {
        // Returning early for a view that is already visible keeps repeated calls from restarting
        // the fade.
        if(view.getVisibility()==View.VISIBLE) return;
        view.setVisibility(View.VISIBLE);
        // A running animation, such as an earlier fade, is cancelled so it does not compete with
        // the new 300 ms fade from transparent to opaque.
        if (view.getAnimation() != null) {
            view.getAnimation().cancel();
        }
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(300);
        view.startAnimation(alphaAnimation);
    }

    public static PreviewInfo getPreviewInfo() {
        // A null result means no camera is open, so callers must check for it.
        if (camera == null) return null;
        PreviewInfo previewInfo = new PreviewInfo();
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size sz = parameters.getPreviewSize();
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        previewInfo.previewWidth = sz.width;
        previewInfo.previewHeight = sz.height;
        previewInfo.orientation = info.orientation;
        // Front-facing is decided by the id alone, not by CameraInfo.facing as configureCamera
        // does.
        previewInfo.isFront = cameraId == 1;
        Camera.Size pictureSize = camera.getParameters().getPictureSize();
        // The output height is fixed at 720; the picture size read just above is only logged.
        previewInfo.outputHeight = 720;
        Log.e("CamDev", "size.width:" + pictureSize.width + ";size.height:" + pictureSize.height + ";info.previewWidth:" + previewInfo.previewWidth + ";info.previewHeight:" + previewInfo.previewHeight + ";isFront:" + previewInfo.isFront);
        return previewInfo;
    }

    /**
     * Creates an empty PNG entry with the given display name and returns the Uri from
     * ContentResolver.insert, which the caller then writes the image bytes to.
     */
    public static Uri insertImageUri(Context context, String displayName) {
        Uri uri;
        ContentValues contentValues = new ContentValues();
        contentValues.put("_display_name", displayName);
        contentValues.put("mime_type", "image/png");
        // From Android Q on, the primary external volume is requested by name; older versions use
        // the fixed external content Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            uri = MediaStore.Images.Media.getContentUri("external_primary");
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        return context.getContentResolver().insert(uri, contentValues);
    }

    // Cases follow the declaration order of AdjustType; ordinal 0 has no effect.
    public static CameraEffect createEffect(AdjustType adjustType) {
        currentMode = adjustType;
        switch (adjustType.ordinal()) {
            case 1:
                return new PassThroughEffect();

            case 2:
                return new GrayscaleEffect();

            case 3:
                return new TintEffect(2);

            case 4:
                return new ScaleEffect(7);

            case 5:
                return new ScaleEffect(1);

            case 6:
                return new ContrastEffect(1);

            case 7:
                return new TintEffect(1);

            case 8:
                return new VignetteEffect();

            case 9:
                return new ScaleEffect(6);

            case 10:
                return new ContrastEffect(0);

            case 11:
                return new TintEffect(3);

            case 12:
                return new ScaleEffect(0);

            case 13:
                return new InvertEffect();

            case 14:
                return new TintEffect(0);

            case 15:
                return new ScaleEffect(5);

            case 16:
                return new ContrastEffect(2);

            case 17:
                return new ScaleEffect(2);

            case 18:
                return new ScaleEffect(3);

            case 19:
                return new ScaleEffect(4);

            case 20:
                return new BlurEffect(0);

            case 21:
                return new BlurEffect(1);

            case 22:
                return new ParamEffect(0);

            case 23:
                return new ParamEffect(1);

            case 24:
                return new ParamEffect(2);

            case 25:
                return new ParamEffect(3);

            case 26:
                return new EdgeEffect();

            case 27:
                return new ParamEffect(4);

            case 28:
                return new ParamEffect(5);

            case 29:
                return new ParamEffect(6);

            case 30:
                return new ParamEffect(7);

            case 31:
                return new ParamEffect(8);

            case 32:
                return new ParamEffect(9);

            case 33:
                return new ParamEffect(10);

            case 34:
                return new ParamEffect(11);

            case 35:
                return new SepiaEffect();

            case 36:
                return new ParamEffect(12);

            case 37:
                return new ParamEffect(13);

            case 38:
                return new ParamEffect(14);

            case 39:
                return new ParamEffect(15);

            case 40:
                return new ParamEffect(16);

            case 41:
                return new ParamEffect(17);

            case 42:
                return new SaturationEffect();

            case 43:
                return new WarmthEffect();

            case 44:
                return new ExposureEffect();

            case 45:
                return new MirrorEffect();

            case 46:
                return new RotateEffect();

            case 47:
                return new PosterizeEffect();

            case 48:
                return new NoiseEffect();

            // Ordinal 0 and any ordinal past 48 return null, but currentMode has already been set
            // to the requested type.
            default:
                return null;
        }
    }

    /**
     * Returns the shader handle, or 0 when glCreateShader fails. If compilation fails, the shader
     * is deleted and a RuntimeException carrying the info log is thrown.
     */
    public static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            // glGetShaderiv writes the compile status into this one-element array at offset 0; 0
            // means the compile failed.
            int[] status = new int[1];
            // If glCreateShader fails, 0 is returned without throwing, so callers must check for
            // it.
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
            if (status[0] == 0) {
                String infoLog = GLES20.glGetShaderInfoLog(shader);
                GLES20.glDeleteShader(shader);
                throw new RuntimeException("Could not compile shader " + type + ":" + infoLog);
            }
        }
        return shader;
    }

    public static void releaseCamera(boolean resetCameraId) {
        // Returns at once when no camera is open, so calling it twice is harmless.
        Camera current = camera;
        if (current != null) {
            // Clearing the preview callback first stops frames from being delivered while the
            // preview is stopped and the camera released.
            current.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Passing false keeps cameraId, so the next open can reuse the same camera.
            if (resetCameraId) {
                cameraId = 0;
            }
            // Setting the field to null makes later getPreviewInfo calls return null instead of
            // using a released camera.
            camera = null;
        }
    }

    /**
     * Requires camera to be open, because it reads camera.getParameters() at once. It prefers
     * "auto" focus, falls back to "continuous-video", and otherwise leaves the focus mode
     * unchanged.
     */
    public static void configureCamera() {
        Camera.Size size;
        Camera.Parameters parameters = camera.getParameters();
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();

        if (FocusModeUtils.instance == null) {
            FocusModeUtils.instance = new FocusModeUtils();
        }
        if(FocusModeUtils.isSupported("auto", supportedFocusModes)){
            parameters.setFocusMode("auto");
        }else {
            if (FocusModeUtils.instance == null) {
                FocusModeUtils.instance = new FocusModeUtils();
            }
            if(FocusModeUtils.isSupported("continuous-video", supportedFocusModes)){
                parameters.setFocusMode("continuous-video");
            }
        }

        // Use the widest supported preview size.
        if (camera != null) {
            // Only width is compared, and only a strictly wider size replaces the current one, so
            // among equal widths the first listed is kept.
            List<Camera.Size> sizes = camera.getParameters().getSupportedPreviewSizes();
            size = sizes.get(0);
            for (int i = 1; i < sizes.size(); i++) {
                if (size.width < sizes.get(i).width) {
                    size = sizes.get(i);
                }
            }
        } else {
            size = null;
        }
        parameters.setPreviewSize(size.width, size.height);
        parameters.setPictureSize(1280, 720);
        parameters.setPictureFormat(ImageFormat.JPEG);
        parameters.setWhiteBalance(Camera.Parameters.WHITE_BALANCE_AUTO);
        parameters.setExposureCompensation(1);
        parameters.setSceneMode(Camera.Parameters.SCENE_MODE_AUTO);
        parameters.setAntibanding(Camera.Parameters.ANTIBANDING_AUTO);
        // All settings are applied in one setParameters call, before autoFocus, so the focus run
        // uses the focus mode chosen above.
        camera.setParameters(parameters);
        camera.autoFocus(autoFocusCallback);
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int rotation = 0;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example: a front sensor with orientation 270 gives (360 - (270+90)%360)%360 = 0, and
            // one with orientation 90 gives (360 - 180)%360 = 180.
            rotation = (360 - (cameraInfo.orientation + 90) % 360) % 360;
        } else {
            // Adding 360 keeps the result non-negative when orientation is below 90, e.g.
            // orientation 0 gives (0-90+360)%360 = 270, and 90 gives 0.
            rotation = (cameraInfo.orientation - 90 + 360) % 360;
        }
        camera.setDisplayOrientation(rotation);
    }

    public abstract boolean isActive();

    public abstract void stop();

}
