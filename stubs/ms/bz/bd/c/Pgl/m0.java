// Stand-in for the ad SDK's security module (ms.bz.bd.c.Pgl, not served by a registry; the SDK ships it under
// these short names): the report settings unnamed/StatsReporter reads, an id (-1 when unset) and an extra value.
package ms.bz.bd.c.Pgl;

public final class m0 {
    public long O8〇oO8〇88 = -1L;
    public Object 〇Ooo;
}
