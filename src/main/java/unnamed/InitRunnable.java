package unnamed;

import android.content.Context;

/**
 * Carries the arguments for one init call so it can run later or on another thread.
 */
public final class InitRunnable implements Runnable {
    public final BidWinRecord initializer;
    public final Context context;
    public final int initType;
    public final boolean trackEnabled;

    public InitRunnable(BidWinRecord initializer, Context context, int initType, boolean trackEnabled) {
        this.initializer = initializer;
        this.context = context;
        this.initType = initType;
        this.trackEnabled = trackEnabled;
    }

    /**
     * Starts executing the active part of the class' code. This method is
     * called when a thread is started that has been created with a class which
     * implements {@code Runnable}.
     */
    @Override
    public final void run() {
        // Init runs first; the record call after it is reached only if init returns without
        // throwing.
        this.initializer.init(this.context, this.initType, this.trackEnabled);
        ThreadUtils2.recordGdtTest(this.context, InitRunnable.class.getName());
    }
}
