/*
 * Gives the indicator's navigator one clipped title for each entry of the activity's tabNames,
 * which is read again on every call. Each title gets its own EditImageTabClickListener holding
 * that title's index.
 */
package app.ui.listeners;

import android.content.Context;
import android.graphics.Color;

import com.solvovia.tiaoseyxq.EditImageActivity2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * The tab strip of the editing activity: one title a tab name; a tap goes to
 * EditImageTabClickListener.
 */
public final class EditImageTabAdapter extends CommonNavigatorAdapter {
    public final EditImageActivity2 activity;

    public EditImageTabAdapter(EditImageActivity2 editImageActivity2) {
        super();
        this.activity = editImageActivity2;
    }

    @Override
    public int getCount() {
        // Read on each call, so tabNames must be filled before the navigator asks for the count.
        return activity.tabNames.size();
    }

    @Override
    public ClipPagerTitleView getTitleView(Context context, int index) {
        ClipPagerTitleView title = new ClipPagerTitleView(context);
        title.setText(activity.tabNames.get(index));
        // Gray is the normal text colour; black is the title's clip colour.
        title.setTextColor(Color.GRAY);
        title.setClipColor(Color.BLACK);
        title.setOnClickListener(new EditImageTabClickListener(index, activity));
        return title;
    }
}
