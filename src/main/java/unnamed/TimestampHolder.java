/*
 * Mutable holder for one long timestamp, which starts at -1.
 */
package unnamed;

public final class TimestampHolder {
    public long lastUpdate = -1;
}
