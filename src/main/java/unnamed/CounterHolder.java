/*
 * Holds one mutable public int counter, tick, with no accessors or synchronization.
 */
package unnamed;

public final class CounterHolder {

    public int tick;
}
