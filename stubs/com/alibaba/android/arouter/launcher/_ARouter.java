// Small working replacement of ARouter's core: the state App's inlined init sets.
package com.alibaba.android.arouter.launcher;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.service.InterceptorService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.alibaba.android.arouter.utils.DefaultLogger;

public final class _ARouter {
    private static final _ARouter INSTANCE = new _ARouter();
    public static DefaultLogger logger = new DefaultLogger();
    public static Context mContext;
    public static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public static volatile boolean hasInit;
    public static Handler mHandler;
    public static InterceptorService interceptorService;

    /**
     * Returns the instance even before init, unlike ARouter, which throws until hasInit is set.
     */
    public static _ARouter getInstance() {
        return INSTANCE;
    }
}
