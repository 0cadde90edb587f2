/*
 * Declares an empty subtype of EventCallback that adds no members.
 */
package unnamed;

public interface SplashEvent extends EventCallback {
}
