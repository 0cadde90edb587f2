// Stand-in for the ad SDK's security module (ms.bz.bd.c.Pgl, not served by a registry; the SDK ships it under
// these short names): the report listener type unnamed/StatsReporter implements.
package ms.bz.bd.c.Pgl;

public final class n0 {
    public interface pgla {
        void O8〇oO8〇88(String content);
    }
}
