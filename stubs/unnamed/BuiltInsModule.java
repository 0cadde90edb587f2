// Stand-in: kotlin-reflect's module descriptor, as unnamed/BuiltInsInitializer sets it; it names no member.
package unnamed;

public interface BuiltInsModule {
}
