/*
 * Marker interface that adds nothing to BaseOptions and gives exposure options their own type.
 */
package unnamed;

public interface ExposureOptions extends BaseOptions {
}
