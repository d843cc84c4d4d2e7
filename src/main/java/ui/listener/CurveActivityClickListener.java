/*
 * Click listener whose action value picks one of three things to do on a CurveActivity3. Action 0
 * closes it and 1 asks for storage permission. Any other value puts the curve screen back to no
 * adjustment: channel offsets, offset matrix entries, kept bitmap, shown image and seek bar.
 */
package ui.listener;

import android.view.View;

import com.solvovia.tiaoseyxq.category.CurveActivity3;

public final class CurveActivityClickListener implements View.OnClickListener {
    public final int action;
    public final CurveActivity3 activity;

    public CurveActivityClickListener(CurveActivity3 activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        int actionId = action;

        switch (actionId) {
            case 0: {
                CurveActivity3 curveActivity = activity;
                curveActivity.finish();
                break;
            }

            case 1: {
                CurveActivity3 curveActivity = this.activity;
                curveActivity.requestStoragePermission();
                break;
            }

            // Every action other than 0 and 1 lands here, not just 2.
            default: {
                CurveActivity3 curveActivity = activity;
                curveActivity.rgbOffset = 0.0f;
                curveActivity.redOffset = 0.0f;
                curveActivity.greenOffset = 0.0f;
                curveActivity.blueOffset = 0.0f;
                // Matrix offsets and the kept bitmap go back too, so a later save or move starts clean.
                for (int i = 4; i < 15; i += 5) {
                    curveActivity.rgbOffsetMatrix[i] = 0.0f;
                    curveActivity.channelOffsetMatrix[i] = 0.0f;
                }
                // With no image the kept bitmap is dropped; otherwise it is built again from the
                // image through applyColorFilter.
                curveActivity.bitmap = curveActivity.imageUri == null ? null : curveActivity.applyColorFilter(curveActivity.imageUri);
                curveActivity.getBinding().imageView.setImageURI(curveActivity.imageUri);
                // 150 is the progress that stands for a zero offset under the plus-150 mapping the
                // channel buttons use.
                curveActivity.getBinding().seekBar.setProgress(150, true);
                break;
            }
        }
    }
}
