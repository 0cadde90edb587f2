package unnamed;

@Deprecated
public abstract class NoopDestroyTarget<Z> implements LifecycleListener<Z> {
    /**
     * Final and empty, so subclasses cannot react to destroy.
     */
    @Override
    public final void onDestroy() {
    }
}
