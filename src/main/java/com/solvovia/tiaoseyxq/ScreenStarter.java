/*
 * Maps a small index to an activity class and starts it, optionally passing a picture uri under
 * IMAGE_URI. Screens here keep one instance with their own index as Companion, so a caller writes,
 * for example, ReadyActivity.Companion.start(context, uri).
 */
package com.solvovia.tiaoseyxq;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solvovia.tiaoseyxq.category.baidubce.ContrastActivity;
import com.solvovia.tiaoseyxq.category.baidubce.DefogActivity;
import com.solvovia.tiaoseyxq.category.baidubce.TintActivity;
import com.solvovia.tiaoseyxq.category.crop.ReadyActivity;
import com.solvovia.tiaoseyxq.category.segment.CredentialActivity;
import com.solvovia.tiaoseyxq.category.segment.SegmentActivity;
import com.solvovia.tiaoseyxq.protocol.FeedbackActivity;
import com.solvovia.tiaoseyxq.protocol.MeActivity;

/**
 * The screens' starters, one index a screen: 0 MeActivity, 1 FeedbackActivity, 13 MainActivity,
 * 16 VipActivity, 18 ReadyActivity, 19 CredentialActivity, 20 SegmentActivity, 22 ContrastActivity,
 * 23 DefogActivity, 24 TintActivity.
 */
public final class ScreenStarter {
    /**
     * Set at construction; only screen() reads it.
     */
    public final int index;

    public ScreenStarter(int index) {
        this.index = index;
    }

    /** Opens this index's screen. */
    public final void start(Context context) {
        context.startActivity(new Intent(context, screen()));
    }

    /** Opens this index's screen on the picture at uri. */
    public final void start(Context context, Uri uri) {
        // IMAGE_URI is the key that the picture screens read with getParcelableExtra.
        context.startActivity(new Intent(context, screen()).putExtra("IMAGE_URI", uri));
    }

    private Class<?> screen() {
        switch (index) {
            case 0: return MeActivity.class;
            case 1: return FeedbackActivity.class;
            case 13: return MainActivity.class;
            case 16: return VipActivity.class;
            case 18: return ReadyActivity.class;
            case 19: return CredentialActivity.class;
            case 20: return SegmentActivity.class;
            case 22: return ContrastActivity.class;
            case 23: return DefogActivity.class;
            // Any other index, 24 included, falls through to TintActivity; an unlisted 7, for
            // example, opens TintActivity rather than failing.
            default: return TintActivity.class;
        }
    }
}
