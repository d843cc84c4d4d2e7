// Stand-in for the Pangle/CSJ ad SDK bridge interface Bridge.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    Object call(int code, ValueSet args, Class<?> returnType);

    ValueSet values();
}
