/*
 * Sets up crash-log recording. It opens the writable "npth_log.db" database into the shared
 * DatabaseHelper and installs a fresh LogRecorder. In the app's main process it posts a
 * MainProcessTask to the npth handler. When shouldStart is set, it also creates the SdkManager
 * singleton and starts its monitor once. If the database fails to open, the error is swallowed:
 * helper.database keeps its previous value and the remaining setup still runs.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.bytedance.sdk.openadsdk.api.plugin.z_2;

public final class DatabaseInitTask implements Runnable {

    public final Context context;

    public final boolean shouldStart;

    public DatabaseInitTask(Context context, boolean z) {
        this.context = context;
        this.shouldStart = z;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DatabaseHelper helper = DatabaseHelper.getInstance();
        Context dbContext = this.context;
        try {
            // Opens schema version 1. Any Throwable from creating or opening the database is
            // caught here, so a broken database cannot stop the steps below.
            helper.database = new LogDbOpenHelper(new z_2(dbContext), "npth_log.db", null, 1).getWritableDatabase();
        } catch (Throwable e) {
            Context appContext = AppEnv.context;
        }
        helper.helper = new LogRecorder();
        Context taskContext = this.context;
        // Schedules the startup task only in the main process; if the process name cannot be read, it is scheduled anyway.
        checkProcess: {
            try {
                Context envContext = AppEnv.info.context;
                if (!ProcessHelper.getCurrentProcessName(envContext).equals(taskContext.getPackageName())) {
                    break checkProcess;
                }
            } catch (Exception e) {
            }
            Handler handler = NpthHandlerHolder.getHandler();
            MainProcessTask task = new MainProcessTask();
            task.context = taskContext;
            // A zero delay still queues the task on the handler's looper rather than running it
            // inline on this thread.
            handler.postDelayed(task, 0);
        }
        if (this.shouldStart) {
            Context startContext = this.context;
            // Double-checked creation: the outer check skips the lock once an instance exists, and
            // the inner check stops two racing callers from each constructing one.
            if (SdkManager.instance == null) {
                synchronized (SdkManager.class) {
                    if (SdkManager.instance == null) {
                        SdkManager.instance = new SdkManager(startContext);
                    }
                }
            }
            Monitor monitor = SdkManager.instance.monitor;
            // The started flag makes later runs leave an already started monitor alone. It is set
            // only after the MonitorTask has been constructed.
            if (!monitor.started) {
                new MonitorTask(monitor);
                monitor.started = true;
            }
        }
    }
}
