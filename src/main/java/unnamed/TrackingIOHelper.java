package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Attribution of ad events: the event, tagged with the winning network (csj, ylh, bqt, ks) and its
 * ad unit, goes on the event bus as category "tracking_io".
 */
public final class TrackingIOHelper {
    private static final TrackingIOHelper instance = new TrackingIOHelper();

    public static TrackingIOHelper getInstance() {
        return instance;
    }

    public void track(String platform, String adUnitId, Map<String, Object> event) {
        Map<String, Object> attribution = new HashMap<>(event);
        attribution.put("event_category", event.get("category"));
        attribution.put("category", "tracking_io");
        attribution.put("tracking_io_platform", platform);
        attribution.put("tracking_io_ad_unit_id", adUnitId);
        EventTracker.getInstance().track(attribution);
    }
}
