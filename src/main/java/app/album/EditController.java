package app.album;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.solvovia.tiaoseyxq.R;
import com.solvovia.tiaoseyxq.category.adjust.AlbumActivity;

/**
 * Drives AlbumActivity's editing: shows the panel the "type" extra names, hides it again, and
 * tells the user when the picture was saved.
 */
public final class EditController {
    public final AlbumActivity activity;

    public EditController(AlbumActivity activity) {
        this.activity = activity;
    }

    /** Shows the panel for "type" ("adjust", "beauty" or "filter") in place of the top bar. */
    public void showPanel() {
        Fragment panel = (Fragment) activity.fragments.get(activity.getIntent().getStringExtra("type"));
        activity.getSupportFragmentManager().beginTransaction().add(R.id.image_edit_fragment_container, panel).commitNow();
        activity.modifyControllerBlock.setVisibility(View.VISIBLE);
        activity.topBar.setVisibility(View.GONE);
    }

    /** Hides the panel and brings back the top bar with its save button. */
    public void hidePanel() {
        activity.modifyControllerBlock.setVisibility(View.GONE);
        activity.topBar.setVisibility(View.VISIBLE);
    }

    /** Called by SaveImageTask, off the main thread, once the picture is written. */
    public void onSaved() {
        activity.runOnUiThread(() -> Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show());
    }
}
