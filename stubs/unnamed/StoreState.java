// Stand-in: the state that unnamed/StateHolder keeps (a kotlin-reflect storage type); it names no member.
package unnamed;

public interface StoreState {
}
