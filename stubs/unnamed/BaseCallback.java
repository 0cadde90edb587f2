// Stand-in for the callback type that unnamed/ChainedCallback extends (origin not known); it names no member.
package unnamed;

public interface BaseCallback {
}
