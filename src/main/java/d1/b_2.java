package d1;

import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.util.concurrent.ThreadPoolExecutor;

import retrofit2.Retrofit;

/** Shared statics: the app-wide Retrofit client and the null and equality checks. */
public final class b_2 {
    /** Built in App.onCreate and again in LauncherActivity.loadSplashAd, read by every backend call. */
    public static Retrofit n;

    /** Null-safe equality. */
    public static boolean c(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Throws when a parameter that must not be null is null. */
    public static void i(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws for a field read before it was set. */
    public static void M(String name) {
        throw new IllegalStateException("lateinit property " + name + " has not been initialized");
    }

    /** Loads the router's route table. */
    public static void w(Context context, ThreadPoolExecutor executor) {
        LogisticsCenter.init(context, executor);
    }
}
