// Stand-in for the Kuaishou ad SDK (com.kwad, not served by a registry): a native ad whose video play the host
// reports.
package com.kwad.sdk.api;

public interface KsNativeAd {
    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();
}
