// Small working replacement of ARouter's default logger: it writes to android.util.Log.
package com.alibaba.android.arouter.utils;

import android.util.Log;

public class DefaultLogger {
    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }
}
