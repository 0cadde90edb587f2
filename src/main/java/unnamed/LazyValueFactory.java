/*
 * Function0 that, on each invoke, builds a type with no arguments, default attributes and the
 * holder's type info, whose scope is a LazyScope over a LazyValueComputation made from this
 * factory.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class LazyValueFactory implements Function0 {
    public LazyValueFactory(TypeHolder holder, Item item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        TypeAttributes attributes = TypeAttributes.DEFAULT;
        TypeInfo typeInfo = holder.getTypeInfo();
        List list = Collections.emptyList();
        // Each invoke makes a new computation and scope; nothing is cached between calls.
        LazyValueComputation computation = new LazyValueComputation(this);
        StorageManager storageManager = StorageManager.NO_LOCKS;
        return TypeFactory.createType(list, new LazyScope(storageManager, computation), attributes, typeInfo, false);
    }

    public final TypeHolder holder;
    public final Item item;
}
