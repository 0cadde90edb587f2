// Stand-in: kotlin-reflect's type, as unnamed/FunctionDescriptor names it and unnamed/TypeFactory builds it.
package unnamed;

import java.util.List;

/**
 * Holds the arguments, member scope, attributes, constructor and nullability exactly as the
 * constructor is given them.
 */
public final class KotlinType {
    public final List<?> arguments;
    public final LazyScope memberScope;
    public final TypeAttributes attributes;
    public final TypeInfo constructor;
    public final boolean nullable;

    public KotlinType(List<?> arguments, LazyScope memberScope, TypeAttributes attributes, TypeInfo constructor,
                      boolean nullable) {
        this.arguments = arguments;
        this.memberScope = memberScope;
        this.attributes = attributes;
        this.constructor = constructor;
        this.nullable = nullable;
    }
}
