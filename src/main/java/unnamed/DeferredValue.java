/*
 * Kotlin property reference that reads its value by calling the reflected getter with no
 * arguments.
 */
package unnamed;

public class DeferredValue extends kotlin.jvm.internal.PropertyReference0Impl {
    public DeferredValue(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object get() {
        return this.getGetter().call();
    }
}
