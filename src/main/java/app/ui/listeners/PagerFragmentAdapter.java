/*
 * Supplies the pages of a fragment pager for one of two host screens, chosen by which constructor
 * runs: the image editor sets mode 0 and the watermark screen sets mode 1. The mode decides which
 * fragment is built for each position. It also decides whose tabNames list gives the page count,
 * so the tabs and the pages stay the same length.
 */
package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.brush.BrushFragment;
import app.brush.EffectsFragment;
import app.brush.ToolsFragment;
import app.ui.handlers.StickerFragment;
import app.ui.handlers.TextStyleFragment;
import app.ui.handlers.WatermarkFragment;
import com.solvovia.tiaoseyxq.EditImageActivity2;
import com.solvovia.tiaoseyxq.category.watermark.WatermarkActivity;

public final class PagerFragmentAdapter extends FragmentStateAdapter {
    /**
     * Only the two constructors set this, each together with a matching activity, so the casts in
     * getItemCount and createFragment agree with the stored activity.
     */
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public PagerFragmentAdapter(EditImageActivity2 editImageActivity2, FragmentActivity fa) {
        super(fa);
        this.mode = 0;
        this.activity = editImageActivity2;
    }

    @Override
    public final Fragment createFragment(int i) {
        switch (this.mode) {
            case 0:
                // Mode 0 maps position 1 to EffectsFragment and position 2 to BrushFragment.
                // Position 0 and every position above 2 get a ToolsFragment.
                return i != 0 ? i != 1 ? i != 2 ? new ToolsFragment() : new BrushFragment() : new EffectsFragment() : new ToolsFragment();
            default:
                Fragment fragment;
                if (i != 0) {
                    if (i != 1) {
                        fragment = i != 2 ? new StickerFragment() : new WatermarkFragment();
                    } else {
                        StickerFragment stickerFragment = new StickerFragment();
                        fragment = stickerFragment;
                        // Only the position-1 sticker page gets the watermark screen as its host.
                        // A StickerFragment built for a position above 2 gets no host.
                        stickerFragment.host = (WatermarkActivity) this.activity;
                    }
                } else {
                    fragment = new TextStyleFragment();
                }
                return fragment;
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((EditImageActivity2) this.activity).tabNames.size();
            default:
                return ((WatermarkActivity) this.activity).tabNames.size();
        }
    }

    public PagerFragmentAdapter(WatermarkActivity watermarkActivity, FragmentActivity fa) {
        super(fa);
        this.mode = 1;
        this.activity = watermarkActivity;
    }
}
