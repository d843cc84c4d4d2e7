// Small working replacement of ARouter's core (_ARouter): the state App's inlined init sets.
package router;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.service.InterceptorService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import logging.RouterLogger;

public final class RouterCore {
    private static final RouterCore INSTANCE = new RouterCore();
    public static RouterLogger logger = new RouterLogger();
    public static Context context;
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public static volatile boolean initialized;
    public static Handler mainHandler;
    public static InterceptorService interceptorService;

    public static RouterCore getInstance() {
        return INSTANCE;
    }
}
