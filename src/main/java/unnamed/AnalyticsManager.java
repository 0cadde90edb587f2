package unnamed;

/**
 * Holds the attribution analytics (init/start at splash, events from EventTracker); null while
 * none is set up.
 */
public final class AnalyticsManager {

    public static volatile AnalyticsManager instance;

    public Analytics2 analytics;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }
}
