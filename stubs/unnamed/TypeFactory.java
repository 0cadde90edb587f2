// Stand-in: kotlin-reflect's type factory, as unnamed/LazyValueFactory calls it; only the member it calls.
package unnamed;

import java.util.List;

public final class TypeFactory {
    public static KotlinType createType(List<?> arguments, LazyScope memberScope, TypeAttributes attributes,
                                        TypeInfo constructor, boolean nullable) {
        return new KotlinType(arguments, memberScope, attributes, constructor, nullable);
    }
}
