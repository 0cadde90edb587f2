// Stand-in: the parser argument of unnamed/ChainedBuilder.append (a kotlin-reflect type); it names no member.
package unnamed;

public interface NodeParser {
}
