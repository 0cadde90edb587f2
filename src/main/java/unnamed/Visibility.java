/*
 * Declaration subtype adding one accessor that returns its visibility value.
 */
package unnamed;

public interface Visibility extends Declaration {
    VisibilityValue getVisibility();
}
