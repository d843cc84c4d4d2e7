/*
 * Holds a response's integer code, message and payload of type T, read through getters and
 * compared, hashed and printed using all three values.
 */
package com.solvovia.tiaoseyxq.api;

import kotlin.jvm.internal.Intrinsics;

public final class ApiResponse<T> {
    private int code;
    private String msg;
    private T data;

    public final int getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ApiResponse)) return false;
        ApiResponse apiResponse = (ApiResponse) object;
        if (this.code != apiResponse.code) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so msg and
        // data compare by value after the int check on code.
        if (!Intrinsics.areEqual(this.msg, apiResponse.msg)) return false;
        if (!Intrinsics.areEqual(this.data, apiResponse.data)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int code = Integer.hashCode(this.code);
        int msg = this.msg.hashCode();
        T data = this.data;
        // The usual 31-multiplier mix, with a null data counting as 0; for example code 1, a msg
        // hash of 5 and null data give (1*31+5)*31 = 1116.
        return (((code * 31) + msg) * 31) + (data == null ? 0 : data.hashCode());
    }

    @Override
    public final String toString() {
        return "ApiResponse(code=" + this.code + ", msg=" + this.msg + ", data=" + this.data + ")";
    }
}
