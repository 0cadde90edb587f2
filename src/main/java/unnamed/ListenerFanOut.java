/*
 * Broadcasts each event to every listener in its set. Because the set is a CopyOnWriteArraySet, a
 * listener is held at most once, and listeners added or removed during a broadcast do not change
 * the iteration already in progress.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把事件转发给集合里的所有监听器
 */
public final class ListenerFanOut implements EventReportListener {
    public final CopyOnWriteArraySet<EventReportListener> listeners = new CopyOnWriteArraySet<>();

    @Override
    public final void onStringEvent(@NonNull String event1, @NonNull String event2, @NonNull String event3) {
        for (EventReportListener l : this.listeners) {  // 遍历所有的监听器
            l.onStringEvent(event1, event2, event3);
        }
    }

    @Override
    public final void onJsonEvent(JSONObject json, boolean isError2) {
        for (EventReportListener l : this.listeners) {
            l.onJsonEvent(json, isError2);
        }
    }

    @Override
    public final void onReportEvent(boolean error, String eventName, @NonNull String platform, @NonNull String adPosType, @NonNull String adFlag, @NonNull String json, @NonNull String token) throws JSONException {
        // A JSONException or runtime exception thrown by one listener ends the loop and
        // propagates, so later listeners miss that event.
        for (EventReportListener l : this.listeners) {
            l.onReportEvent(error, eventName, platform, adPosType, adFlag, json, token);
        }
    }
}
