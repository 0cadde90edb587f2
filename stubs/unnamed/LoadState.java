// Stand-in for the load-state callback that unnamed/EmptyCallback implements (all of its members have
// defaults, and no file calls one), under the name that file gives it.
package unnamed;

public final class LoadState {

    public interface Callback {
    }
}
