/*
 * Runs one of two launches for MainActivity, chosen by mode: mode 0 asks VipManager for the VIP
 * state and hands the answer to a PermissionCallback in mode 0, and any other mode starts
 * CameraActivity.
 */
package app.ui.listeners;

import android.content.Intent;

import com.solvovia.tiaoseyxq.MainActivity;
import com.zero.magicshow.activity.CameraActivity;

public final class LaunchRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public LaunchRunnable(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                VipManager.instance.checkVip(new PermissionCallback(activity, 0));
                return;
            default:
                MainActivity it = activity;
                it.startActivity(new Intent(it, CameraActivity.class));
                return;
        }
    }
}
