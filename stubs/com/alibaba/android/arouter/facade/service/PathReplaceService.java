// Stand-in for ARouter's PathReplaceService: rewrites a route path.
package com.alibaba.android.arouter.facade.service;

public interface PathReplaceService {
    String forString(String path);
}
