/*
 * Marker interface that adds nothing to BaseCallback.
 */
package unnamed;

public interface ChainedCallback extends BaseCallback {}
