/*
 * One click listener class serves both of CredentialActivity's buttons, close and save. Each
 * button is told apart by the type it was given at construction.
 */
package app.ui;

import android.view.View;

import com.solvovia.tiaoseyxq.category.segment.CredentialActivity;

/**
 * Any type other than 0 runs saveImage, not just 1; 0 closes the activity.
 */
public final class CredentialClickListener implements View.OnClickListener {
    public final int type;
    public final CredentialActivity activity;

    /**
     * type is fixed for the listener's life, so each button needs its own instance.
     */
    public CredentialClickListener(CredentialActivity activity, int type) {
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
                activity.saveImage();
                return;
        }
    }
}
