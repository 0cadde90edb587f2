// Stand-in: kotlin-reflect's JVM built-ins, as unnamed/BuiltInsInitializer takes them; the module field is inherited.
package unnamed;

public class PlatformBuiltInsHolder extends BuiltInsHolder {
}
