/*
 * Fans out events to many receivers. Each callback of the three listener interfaces is passed in
 * turn to every listener in the matching public set, and callers register by adding to those sets.
 * A listener that throws stops delivery to the listeners after it in that loop.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class CompositeEventListener implements EventListener, DataListener, JsonListener {
    /**
     * Copy-on-write sets iterate over a snapshot. A listener added or removed during dispatch does
     * not affect the loop in progress and causes no ConcurrentModificationException, and adding a
     * listener already present has no effect.
     */
    public final CopyOnWriteArraySet<EventListener> eventListeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<DataListener> dataListeners = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet<JsonListener> jsonListeners = new CopyOnWriteArraySet<>();

    @Override public final void onJsonReceived(JSONObject jsonObject) {
        for (JsonListener each: jsonListeners) each.onJsonReceived(jsonObject);
    }

    @Override public final void onDataChanged(@Nullable JSONObject jsonObject, boolean z) {
        for (DataListener each: dataListeners) each.onDataChanged(jsonObject, z);
    }

    @Override public final void onEventV3(@NonNull String str, @Nullable JSONObject jsonObject) {
        for (EventListener each: eventListeners) each.onEventV3(str, jsonObject);
    }

    @Override public final void onJsonSent(JSONObject jsonObject) {
        for (JsonListener each: jsonListeners) each.onJsonSent(jsonObject);
    }

    @Override public final void onDataEvent(@NonNull String str, @Nullable JSONObject jsonObject) {
        for (DataListener each: dataListeners) each.onDataEvent(str, jsonObject);
    }

    @Override public final void onJsonFailed(JSONObject jsonObject) {
        for (JsonListener each: jsonListeners) each.onJsonFailed(jsonObject);
    }

    @Override public final void onDataLoaded(@Nullable JSONObject jsonObject) {
        for (DataListener each: dataListeners) each.onDataLoaded(jsonObject);
    }
}
