// Stand-in for the Kuaishou ad SDK (com.kwad, not served by a registry): a feed ad.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

public interface KsFeedAd {
    int getECPM();

    int getInteractionType();

    View getFeedView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    void setVideoPlayConfig(KSAdVideoPlayConfigImpl config);

    interface AdInteractionListener {
    }

    interface AdRenderListener {
        void onAdRenderFailed(int code, String message);

        void onAdRenderSuccess(View view);
    }
}
