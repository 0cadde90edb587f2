// Stand-in for the ad SDK's bridge (com.bykv.vk.openvk.api.proto.Bridge, not served by a registry): an object the
// SDK calls by code with a value set.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int code, ValueSet arguments, Class<T> type);

    ValueSet values();
}
