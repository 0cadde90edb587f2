/*
 * Base class for Kotlin property references that passes the receiver, owner class, name, signature
 * and flags unchanged to PropertyReference.
 */
package unnamed;

public abstract class AbstractReflectiveMember extends kotlin.jvm.internal.PropertyReference implements kotlin.reflect.KProperty {
    public AbstractReflectiveMember(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
