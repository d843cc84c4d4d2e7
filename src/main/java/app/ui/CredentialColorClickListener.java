package app.ui;

import android.view.View;

import com.solvovia.tiaoseyxq.category.segment.CredentialActivity;

/**
 * Any type other than 0 runs pickImage (the save), not just 1; 0 closes the activity.
 */
public final class CredentialColorClickListener implements View.OnClickListener {
    public final int type;
    public final CredentialActivity activity;

    public CredentialColorClickListener(CredentialActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = type;
        CredentialActivity activity = this.activity;
        switch (id) {
            case 0:
                activity.finish();
                return;
            default:
                activity.pickImage();
                return;
        }
    }
}
