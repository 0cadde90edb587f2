// Stand-in for the loader source that unnamed/ValueCallable2 calls (origin not known); only its member.
package unnamed;

public final class AsyncLoader {

    public interface Source {
        Object load();
    }
}
