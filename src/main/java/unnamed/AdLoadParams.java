/*
 * Mutable holder for one ad load: context, platform, placement and slot ids, config and callbacks,
 * set directly.
 */
package unnamed;

import android.content.Context;

import com.dravator.sdk.ad.framework.adinfo.AdPlatform;

public final class AdLoadParams {

    public Context context;

    public AdPlatform platform;

    public String placementId;

    public String slotId;

    public AdConfig config;

    public AdCallbacks listener;

    public Context getContext() {
        return context;
    }

}
