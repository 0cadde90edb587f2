// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): privacy choices the host makes for the networks.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public interface IMediationPrivacyConfig {
    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();

    List<String> getCustomAppList();

    List<String> getCustomDevImeis();

    boolean isCanUseOaid();
}
