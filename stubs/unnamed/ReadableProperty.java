// Stand-in: the stdlib's kotlin.reflect.KProperty1 under the names unnamed/ReflectiveCallable uses.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface ReadableProperty extends KProperty, Function1 {
    Getter getPropertyGetter();

    interface Getter extends KProperty.Getter {
    }
}
