// Stand-in: kotlin-reflect's type, as unnamed/ChainedBuilder and other descriptor copies name it; it names no member.
package unnamed;

public interface AdDataType {
}
