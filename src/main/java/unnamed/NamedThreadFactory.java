/*
 * Creates threads named from a per-factory prefix and a per-thread counter, forcing them
 * non-daemon and choosing their priority from the configured value. The static POOL_NUMBER gives
 * each factory instance its own number, and threadNumber numbers that factory's threads starting
 * at 1.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.component.uy.a.dl;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

   public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
   public final AtomicInteger threadNumber = new AtomicInteger(1);
   public final ThreadGroup threadGroup;
   public final String namePrefix;
   public final int priority;

   // 构造函数
   public NamedThreadFactory(int pOri, String pName) {
        priority = pOri;
        SecurityManager securityManager = System.getSecurityManager();
        threadGroup = (securityManager != null) ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();

        if (TextUtils.isEmpty(pName)) {
            // With an empty name, the first factory's prefix is "ttdefault-1-thread-", so its
            // threads are named with -thread-1, -thread-2 and so on.
            namePrefix = "ttdefault-" + POOL_NUMBER.getAndIncrement() + "-thread-";
        } else {
            namePrefix = DataEmitter.startBuilder(pName).append(POOL_NUMBER.getAndIncrement()).append("-thread-").toString();
        }
    }

   @Override // java.util.concurrent.ThreadFactory
   public final Thread newThread(Runnable r) {
       String poolName = this.namePrefix + this.threadNumber.getAndIncrement();
       ThreadGroup tGroup = this.threadGroup;
       Thread currentThread = new dl(tGroup, r, poolName, 0L);

       if (currentThread.isDaemon()) {
           currentThread.setDaemon(false);
       }

       // A configured priority whose normalizeCode is 1 yields priority 1; every other case,
       // including 0, gives 5 if the thread already has 5 and 3 otherwise.
       int priority = this.priority;
       if (priority != 0) {
           if (CommonUtils.normalizeCode(priority) == 1) {
               currentThread.setPriority(1);
           } else if (currentThread.getPriority() != 5) {
               currentThread.setPriority(3);
           } else {
               currentThread.setPriority(5);
           }
       } else if (currentThread.getPriority() != 5) {
           currentThread.setPriority(3);
       } else {
           currentThread.setPriority(5);
       }
       return currentThread;
   }
}
