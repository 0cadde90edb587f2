// Stand-in: what unnamed/TypeResolver.asValueType returns (a stdlib reflection type); it names no member.
package unnamed;

public interface ReflectTypeInfo {
}
