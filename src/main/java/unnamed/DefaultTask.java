/*
 * Concrete subclass of BaseTask that adds no members of its own.
 */
package unnamed;

public final class DefaultTask extends BaseTask {
}
