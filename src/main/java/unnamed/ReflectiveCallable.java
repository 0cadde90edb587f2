/*
 * Abstract property reference whose reflected form comes from
 * ReflectionSupport.factory.asFieldRef. Getter lookups delegate to that reflected object, while
 * invoke goes straight to the receiver getter.
 */
package unnamed;

public abstract class ReflectiveCallable extends AbstractReflectiveMember implements ReadableProperty {
    public ReflectiveCallable(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override
    public final kotlin.reflect.KCallable computeReflected() {
        return ReflectionSupport.factory.asFieldRef(this);
    }

    @Override
    public final Object invoke(Object obj) {
        // The concrete subclass must also implement ReceiverProperty, or this cast throws
        // ClassCastException.
        return ((ReceiverProperty) this).getReceiverGetter().call(obj);
    }

    @Override
    public final kotlin.reflect.KProperty.Getter getGetter() {
        return ((ReadableProperty) getReflected()).getGetter();
    }

    @Override
    public final ReadableProperty.Getter getPropertyGetter() {
        return ((ReadableProperty) getReflected()).getPropertyGetter();
    }
}
