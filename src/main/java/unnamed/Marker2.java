/*
 * Declares an empty marker interface that has no methods.
 */
package unnamed;

public interface Marker2 {
}
