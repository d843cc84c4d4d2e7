// Small working replacement of ARouter's facade: init state and service lookup by type.
package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.core.LogisticsCenter;

import com.alibaba.android.arouter.utils.DefaultLogger;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();
    public static volatile boolean hasInit;
    public static DefaultLogger logger;

    public static ARouter getInstance() {
        return INSTANCE;
    }

    /** Returns the registered service of the given type, or null when none is registered. */
    public static Object navigation(Class<?> service) {
        for (Object route : LogisticsCenter.routes.values()) {
            if (service.isInstance(route)) {
                return route;
            }
        }
        return null;
    }
}
