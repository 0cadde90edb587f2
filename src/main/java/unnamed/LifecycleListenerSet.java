package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleListenerSet implements ManagerLifecycleListener
{
    public final Set<LifecycleListener<?>> listeners;
    
    public LifecycleListenerSet() {
        // Weak keys let a listener that nothing else references drop out without being removed.
        this.listeners = Collections.newSetFromMap(new WeakHashMap<LifecycleListener<?>, Boolean>());
    }
    
    @Override
    public final void onDestroy() {
        // WeakHashMap gives no iteration order, so listeners must not rely on the order in which
        // they are called.
        for (final LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) CollectionUtils.snapshot((Set)this.listeners)) {
            lifecycleListener.onDestroy();
        }
    }
    
    @Override
    public final void onStart() {
        for (final LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) CollectionUtils.snapshot((Set)this.listeners)) {
            lifecycleListener.onStart();
        }
    }
    
    @Override
    public final void onStop() {
        for (final LifecycleListener lifecycleListener : (ArrayList<LifecycleListener>) CollectionUtils.snapshot((Set)this.listeners)) {
            lifecycleListener.onStop();
        }
    }
}
