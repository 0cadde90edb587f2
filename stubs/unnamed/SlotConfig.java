// Stand-in: the mediation SDK's Kuaishou adapter slot config, named as unnamed/KsFeedAdLoadListener names it; only the members its copies call.
package unnamed;

public class SlotConfig {
    public boolean clientBidding;
}
