/*
 * Holds two hash maps, two copy-on-write lists and a delegate. All start empty and the delegate
 * starts as null, and the class has no behavior of its own.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ResourceRegistry {
    public final HashMap listenerMap = new HashMap<>();
    public final HashMap tagMap = new HashMap<>();
    public final CopyOnWriteArrayList listeners;
    public final CopyOnWriteArrayList observers;
    /**
     * Null until assigned from outside.
     */
    public RegistryDelegate delegate;

    public ResourceRegistry() {
        new CopyOnWriteArrayList<>();
        this.listeners = new CopyOnWriteArrayList<>();
        new CopyOnWriteArrayList<>();
        this.observers = new CopyOnWriteArrayList<>();
        this.delegate = null;
    }
}
