package com.solvovia.tiaoseyxq.protocol;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.MeClickListener;
import app.ui.listeners.VipManager;

import com.solvovia.tiaoseyxq.R;
import com.solvovia.tiaoseyxq.ScreenStarter;

/**
 * The "我的" page: contact mail, privacy policy, feedback, and the account buttons. Login shows
 * while no token is stored; logout and account deletion show while one is.
 */
public final class MeActivity extends AppCompatActivity {
    public static final ScreenStarter Companion = new ScreenStarter(0);
    /** The buttons of activity_me; each one's place is its MeClickListener kind. */
    private static final int[] BUTTONS = {R.id.back_iv, R.id.email_tv, R.id.privacy_tv, R.id.feedback_tv,
            R.id.login_tv, R.id.logout_tv, R.id.delete_tv};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);
        for (int kind = 0; kind < BUTTONS.length; kind++) {
            findViewById(BUTTONS[kind]).setOnClickListener(new MeClickListener(this, kind));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rechecked on every return, e.g. from the login screen.
        boolean loggedIn = !VipManager.prefs.getString("token", "").isEmpty();
        findViewById(R.id.login_tv).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        findViewById(R.id.logout_tv).setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        findViewById(R.id.delete_tv).setVisibility(loggedIn ? View.VISIBLE : View.INVISIBLE);
    }
}
