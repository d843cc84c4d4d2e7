// Small working replacement of ARouter's facade (ARouter): init state and service lookup by type.
package router;

import com.alibaba.android.arouter.core.LogisticsCenter;

import logging.RouterLogger;

public final class FocusModeUtils {
    private static final FocusModeUtils INSTANCE = new FocusModeUtils();
    public static volatile boolean hasInit;
    public static RouterLogger logger;

    public static FocusModeUtils getInstance() {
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
