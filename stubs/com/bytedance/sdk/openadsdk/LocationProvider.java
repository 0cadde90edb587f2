// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): a location the host hands to the SDK.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
