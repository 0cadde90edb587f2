/*
 * A pair of calls for objects that register themselves and later undo that registration.
 */
package unnamed;

public interface Registrable {
    void register();

    void unRegister();
}
