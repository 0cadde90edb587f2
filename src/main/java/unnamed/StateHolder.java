/*
 * Pairs a KeyValueStore callback with a volatile state that is visible across threads.
 */
package unnamed;

public final class StateHolder {
    public KeyValueStore callback;
    public volatile StoreState state;
}
