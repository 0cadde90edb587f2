// Stand-in for the Kuaishou SDK's splash monitoring record (com.kwad, not served by a registry): a status.
package com.kwad.components.ad.splashscreen.monitor;

public class SplashMonitorInfo {
    private int status;

    public SplashMonitorInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    public int getStatus() {
        return status;
    }
}
