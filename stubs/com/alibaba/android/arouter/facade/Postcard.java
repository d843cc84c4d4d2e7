// Small working replacement of ARouter's Postcard: a path looked up in the route table.
package com.alibaba.android.arouter.facade;

import com.alibaba.android.arouter.core.LogisticsCenter;

public final class Postcard {
    private final String path;

    public Postcard(String path, String group) {
        this.path = path;
    }

    /** Returns what is registered under the path, or null for an unknown path. */
    public Object navigation() {
        return LogisticsCenter.routes.get(path);
    }
}
