// Stand-in for Huawei ML Kit's segmentation result: the foreground picture and its mask.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public final class MLImageSegmentation {
    /** The picture with everything outside the person transparent. */
    public final Bitmap foreground;
    /** One byte a pixel, row by row: 1 for the person, 0 for the background. */
    public final byte[] masks;

    public MLImageSegmentation(Bitmap foreground, byte[] masks) {
        this.foreground = foreground;
        this.masks = masks;
    }
}
