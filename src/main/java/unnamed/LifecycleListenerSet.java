/*
 * Passes each Glide lifecycle event on to every Target in a set, calling the same callback on
 * each.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleListenerSet implements LifecycleListener
{
    /**
     * Backed by a WeakHashMap, so a Target held nowhere else can be garbage-collected and drops
     * out of the set without explicit removal.
     */
    public final Set<Target<?>> listeners;
    
    public LifecycleListenerSet() {
        this.listeners = Collections.newSetFromMap(new WeakHashMap<Target<?>, Boolean>());
    }
    
    @Override
    public final void onDestroy() {
        // Iterates a snapshot copy so a Target may add or remove entries during its callback
        // without breaking the loop.
        for (final Target lifecycleListener : (ArrayList<Target>) Util.getSnapshot((Set)this.listeners)) {
            lifecycleListener.onDestroy();
        }
    }
    
    @Override
    public final void onStart() {
        for (final Target lifecycleListener : (ArrayList<Target>) Util.getSnapshot((Set)this.listeners)) {
            lifecycleListener.onStart();
        }
    }
    
    @Override
    public final void onStop() {
        for (final Target lifecycleListener : (ArrayList<Target>) Util.getSnapshot((Set)this.listeners)) {
            lifecycleListener.onStop();
        }
    }
}
