// Stand-in for ARouter's InterceptorService: the registered one intercepts nothing.
package com.alibaba.android.arouter.facade.service;

public interface InterceptorService {
}
