// Plain stand-in for Huawei ML Kit's segmentation analyzer (nothing served segments people): the "person" is a centred ellipse.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public final class MLImageSegmentationAnalyzer {
    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        try {
            // Segments on the calling thread before returning, whereas the ML Kit analyzer works
            // in the background.
            return new Task<>(segment(frame.bitmap), null);
        } catch (RuntimeException e) {
            return new Task<>(null, e);
        }
    }

    private static MLImageSegmentation segment(Bitmap picture) {
        int w = picture.getWidth();
        int h = picture.getHeight();
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        byte[] masks = new byte[w * h];
        for (int y = 0; y < h; y++) {
            float dy = (y + 0.5f - h / 2f) / (h * 0.4f);
            for (int x = 0; x < w; x++) {
                float dx = (x + 0.5f - w / 2f) / (w * 0.4f);
                if (dx * dx + dy * dy <= 1f) {
                    masks[y * w + x] = 1;
                } else {
                    pixels[y * w + x] = 0;
                }
            }
        }
        return new MLImageSegmentation(Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888), masks);
    }

    /**
     * Releases nothing, whereas the ML Kit analyzer's stop frees its resources.
     */
    public void stop() throws IOException {
    }
}
