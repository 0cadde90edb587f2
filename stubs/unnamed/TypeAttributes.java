// Stand-in: kotlin-reflect's type attributes, as unnamed/LazyValueFactory takes the default ones.
package unnamed;

public final class TypeAttributes {
    public static final TypeAttributes DEFAULT = new TypeAttributes();
}
