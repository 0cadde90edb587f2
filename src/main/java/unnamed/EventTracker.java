package unnamed;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The ad layer's event bus: each ad event (a map with a "category") goes to every registered
 * listener (analytics, the ad framework's track listeners).
 */
public final class EventTracker {
    public interface Listener {
        void track(Map<String, Object> event);
    }

    public static final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private static final EventTracker instance = new EventTracker();

    public static EventTracker getInstance() {
        return instance;
    }

    public void track(Map<String, Object> event) {
        for (Listener listener : listeners) {
            // One failing listener must not keep the event from the others.
            try {
                listener.track(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
