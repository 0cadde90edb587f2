// Stand-in for the ocean-engine AppLog SDK (not served here): the observer that hears the OAID the SDK
// reads itself. OceanengineAppLog turns that reading off (oaidEnabled), and this stand-in reads none.
package unnamed;

public interface OaidListener {
    void onOaidLoaded(OaidInfo oaidInfo);

    final class OaidInfo {
        public final String oaid;

        public OaidInfo(String oaid) {
            this.oaid = oaid;
        }
    }
}
