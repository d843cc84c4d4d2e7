// Small working replacement of ARouter's LogisticsCenter: a route table of path to service.
package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.InterceptorService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class LogisticsCenter {
    public static final Map<String, Object> routes = new HashMap<>();

    /** Registers the routes this app has: only ARouter's own interceptor service. */
    public static void init(Context context, ThreadPoolExecutor executor) {
        routes.put("/arouter/service/interceptor", new InterceptorService() {
        });
    }
}
