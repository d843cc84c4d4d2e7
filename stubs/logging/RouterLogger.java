// Small working replacement of ARouter's default logger: it writes to android.util.Log.
package logging;

import android.util.Log;

public class RouterLogger {
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }
}
