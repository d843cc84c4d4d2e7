// Stand-in for the Pangle/CSJ ad SDK bridge interface Result.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
