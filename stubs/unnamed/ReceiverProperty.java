// Stand-in: the stdlib's kotlin.reflect.KProperty1, as unnamed/ReflectiveCallable reads its getter.
package unnamed;

import kotlin.reflect.KProperty;

public interface ReceiverProperty {
    KProperty.Getter getReceiverGetter();
}
