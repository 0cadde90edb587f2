// Stand-in for the ad SDK's call result (com.bykv.vk.openvk.api.proto.Result, not served by a registry): the
// outcome of a bridge call with its code, message and values.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    boolean isSuccess();

    int code();

    String message();

    ValueSet values();
}
