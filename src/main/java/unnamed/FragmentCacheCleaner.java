/*
 * Keeps four lookup maps, two keyed by platform or support fragment managers and two by strings,
 * plus a process-wide singleton and a Handler. Map entries are removed by messages sent to this
 * Handler, where msg.obj carries the key. Because the Handler is bound to the main Looper, those
 * removals run on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public final class FragmentCacheCleaner implements Handler.Callback {
    /**
     * Holds the ImmersionBar class name followed by a dot, for example
     * "com.gyf.immersionbar.ImmersionBar.".
     */
    public final String packagePrefix = com.gyf.immersionbar.ImmersionBar.class.getName() + ".";
    public final HashMap supportFragmentManagers = new HashMap<>();
    public final HashMap appFragmentManagers = new HashMap<>();
    public final HashMap fragmentTags = new HashMap<>();
    public final HashMap fragmentKeys = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * Holder idiom: the JVM creates INSTANCE only when this nested class is first used, once and
     * thread-safely.
     */
    public static final class InstanceHolder {
        public static final FragmentCacheCleaner INSTANCE = new FragmentCacheCleaner();
    }

    // Each message code clears the matching entry from one of the maps.
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                this.appFragmentManagers.remove((android.app.FragmentManager) msg.obj);
                return true;
            case 2:
                this.supportFragmentManagers.remove((FragmentManager) msg.obj);
                return true;
            case 3:
                this.fragmentTags.remove((String) msg.obj);
                return true;
            case 4:
                this.fragmentKeys.remove((String) msg.obj);
                return true;
            // Returning false for an unknown code lets the Handler fall through to its own
            // handleMessage.
            default:
                return false;
        }
    }
}
