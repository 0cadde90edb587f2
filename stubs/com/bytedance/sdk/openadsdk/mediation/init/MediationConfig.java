// Stand-in for the ad mediation SDK (com.bytedance.sdk.openadsdk, not served by a registry): mediation settings of the SDK.
package com.bytedance.sdk.openadsdk.mediation.init;

/**
 * Mediation settings built by Builder. The SDK's class also takes a custom local config and other
 * settings that this stub leaves out.
 */
public class MediationConfig {
    private MediationConfigUserInfoForSegment userInfoForSegment;
    private boolean openAdnTest;
    private String wxAppId;
    private boolean https;

    public MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment() {
        return userInfoForSegment;
    }

    public boolean isOpenAdnTest() {
        return openAdnTest;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment info) {
            config.userInfoForSegment = info;
            return this;
        }

        public Builder setOpenAdnTest(boolean openAdnTest) {
            config.openAdnTest = openAdnTest;
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            config.wxAppId = wxAppId;
            return this;
        }

        public Builder setHttps(boolean https) {
            config.https = https;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
