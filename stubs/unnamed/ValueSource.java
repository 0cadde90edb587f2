// Stand-in: the stdlib reference that unnamed/TypeResolver.asValueType passes through; it names no member.
package unnamed;

public interface ValueSource extends ReflectTypeInfo {
}
