// Stand-in: the stdlib reference that unnamed/TypeResolver.asTypeInfo passes through; it names no member.
package unnamed;

public interface ObjectHolder extends TypeInfoHolder {
}
