// Stand-in: kotlin-reflect's built-ins, as unnamed/BuiltInsInitializer sets their module once.
package unnamed;

public class BuiltInsHolder {
    public BuiltInsModule module;
}
