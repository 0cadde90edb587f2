// Stand-in: kotlin-reflect's type, as unnamed/Bounded and LazyValueFactory name it; it names no member.
package unnamed;

public interface TypeInfo {
}
