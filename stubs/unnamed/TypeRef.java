// Stand-in: kotlin-reflect's qualified name as unnamed/TypeConstants builds it; it keeps the name it is given.
package unnamed;

public final class TypeRef {
    public final String name;

    public TypeRef(String name) {
        this.name = name;
    }
}
