// Stand-in: the stdlib's kotlin.jvm.internal.Reflection (its factory field is private); the factory is TypeResolver.
package unnamed;

public final class ReflectionSupport {
    public static final TypeResolver factory = new TypeResolver();
}
