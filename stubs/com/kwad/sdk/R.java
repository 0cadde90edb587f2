// Stand-in for the Kuaishou ad SDK (com.kwad, not served by a registry): the SDK's resource ids the app reads.
// The SDK's black is the framework's black.
package com.kwad.sdk;

public final class R {
    public static final class color {
        public static final int black = android.R.color.black;
    }
}
