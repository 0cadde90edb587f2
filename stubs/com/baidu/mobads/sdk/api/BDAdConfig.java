// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by a registry): the SDK settings and init.
// No network: init succeeds when an app id is set.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private static volatile boolean initialised;

    private final Context context;
    private final Builder builder;

    private BDAdConfig(Context context, Builder builder) {
        this.context = context;
        this.builder = builder;
    }

    static boolean isInitialised() {
        return initialised;
    }

    public void init() {
        initialised = context != null && builder.appsid != null && !builder.appsid.isEmpty();
        if (builder.listener != null) {
            if (initialised) {
                builder.listener.success();
            } else {
                builder.listener.fail();
            }
        }
    }

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    public static class Builder {
        private String appName;
        private String appsid;
        private String wxAppid;
        private boolean debug;
        private BDDialogParams dialogParams;
        private BDAdInitListener listener;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public Builder setDialogParams(BDDialogParams params) {
            this.dialogParams = params;
            return this;
        }

        /**
         * Debug, app name, WeChat app id and dialog settings are only stored and never read here,
         * while the Baidu SDK applies them when it starts.
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setWXAppid(String wxAppid) {
            this.wxAppid = wxAppid;
            return this;
        }

        public Builder setBDAdInitListener(BDAdInitListener listener) {
            this.listener = listener;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, this);
        }
    }
}
