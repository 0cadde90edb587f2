// Stand-in: kotlin-reflect's function delegate, as unnamed/FunctionDelegateHolder returns it; it names no member.
package unnamed;

public interface FunctionDelegate<T> {
}
