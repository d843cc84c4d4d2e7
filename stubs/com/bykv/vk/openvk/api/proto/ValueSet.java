// Stand-in for the Pangle/CSJ ad SDK bridge interface ValueSet: values under int keys.
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface ValueSet {
    boolean isEmpty();

    int size();

    Set<Integer> keys();

    <T> T objectValue(int key, Class<T> type);
}
