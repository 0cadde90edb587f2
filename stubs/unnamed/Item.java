// Stand-in: kotlin-reflect's declaration name, as unnamed/SetUnions and two other copies type it; it names no member.
package unnamed;

public interface Item {
}
