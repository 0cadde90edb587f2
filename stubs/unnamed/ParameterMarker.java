// Stand-in: kotlin-reflect's type-parameter marker, as unnamed/Bounded extends it; only the member it redeclares.
package unnamed;

public interface ParameterMarker {
    TypeInfo getTypeInfo();
}
