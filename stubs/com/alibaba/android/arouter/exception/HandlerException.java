// Stand-in for ARouter's HandlerException, thrown by the router set-up that App inlines.
package com.alibaba.android.arouter.exception;

public class HandlerException extends RuntimeException {
    public HandlerException(String message) {
        super(message);
    }
}
