/*
 * Runs the app's launcher entry point under Robolectric as a standalone check and renders whatever
 * appears. It resolves the launch intent from the package manager, builds that activity through
 * setup() and idles the main looper so posted work such as a dialog show can run. A dialog that is
 * showing is rendered in place of the activity, and the printed line names both. Native graphics
 * mode makes the drawing into the bitmap real.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import com.solvovia.tiaoseyxq.AppTest;

/**
 * The app's host: starts the stand-in servers, opens the activity the manifest marks LAUNCHER as a
 * launcher tap would, prints which screen opened and writes a picture of it to target/start.png.
 * Run by the README's start command, not by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws if the manifest's launcher class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picks the showing dialog's window when there is one, otherwise the activity's own
        // window.
        View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        // Comparing with the activity's decor view tells whether a dialog was picked.
        System.out.println("Opened " + screen.getName() + (shown == activity.getWindow().getDecorView() ? "" : " showing " + dialog.getClass().getName()));
        // Exactly 1080 wide, while AT_MOST lets the height settle on the content's needs, up to
        // 1920.
        shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        shown.layout(0, 0, shown.getMeasuredWidth(), shown.getMeasuredHeight());
        // The bitmap takes the measured size, so nothing is cropped or padded.
        Bitmap picture = Bitmap.createBitmap(shown.getMeasuredWidth(), shown.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist; try-with-resources closes the stream.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/start.png");
    }
}
