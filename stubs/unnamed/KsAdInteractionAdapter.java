// Stand-in: the mediation SDK's Kuaishou adapter feed ad interaction listener, named as unnamed/KsFeedAdLoadListener names it; only the members its copies call.
package unnamed;

import com.kwad.sdk.api.KsFeedAd;

public class KsAdInteractionAdapter implements KsFeedAd.AdInteractionListener {
    public final KsFeedAdHolder holder;

    public KsAdInteractionAdapter(KsFeedAdHolder holder) {
        this.holder = holder;
    }
}
