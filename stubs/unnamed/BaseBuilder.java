// Stand-in: kotlin-reflect's builder base, as unnamed/ChainedBuilder extends it; it names no member.
package unnamed;

public interface BaseBuilder {
}
