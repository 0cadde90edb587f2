// Stand-in for the ad SDK's plugin value set (com.bykv.vk.openvk.api.proto.PluginValueSet, not served by a
// registry): the value set that the mediation bridge hands between the SDK and the app's adapters.
package com.bykv.vk.openvk.api.proto;

public interface PluginValueSet extends ValueSet {
}
