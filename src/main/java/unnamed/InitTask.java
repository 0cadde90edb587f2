package unnamed;

import android.content.Context;

import com.dravator.app.sdk.Umeng;

/**
 * Start-up work of the common SDK (SdkInitializer runs it on its own thread at process start):
 * registers the app's analytics SDK with Analytics. type is the work's number (4).
 */
public final class InitTask implements Runnable {
    public final int type;
    public final Context context;

    public InitTask(int type, Context context) {
        this.type = type;
        this.context = context;
    }

    @Override
    public void run() {
        if (!Analytics.getInstance().sdks.contains(Umeng.get())) {
            Analytics.getInstance().sdks.add(Umeng.get());
        }
    }
}
