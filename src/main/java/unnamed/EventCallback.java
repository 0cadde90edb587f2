/*
 * Declares no members of its own beyond those inherited from BaseEventCallback.
 */
package unnamed;

public interface EventCallback extends BaseEventCallback {
}
