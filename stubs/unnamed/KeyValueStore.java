// Stand-in: the callback that unnamed/StateHolder keeps (a kotlin-reflect storage type); it names no member.
package unnamed;

public interface KeyValueStore {
}
