// A small working replacement of MagicShow's MagicImageView (a GL view of the edited picture): an
// ImageView, as the stand-in engine draws no GL.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MagicImageView extends ImageView {
    public MagicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGLScaleType(base.ScaleType type) {
        setScaleType(ScaleType.valueOf(type.name()));
    }
}
