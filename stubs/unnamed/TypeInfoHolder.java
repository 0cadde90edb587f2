// Stand-in: what unnamed/TypeResolver.asTypeInfo returns (a stdlib reflection type); it names no member.
package unnamed;

public interface TypeInfoHolder {
}
