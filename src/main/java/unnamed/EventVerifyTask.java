/*
 * Repeated task that re-checks whether one named event passes the store's verifier, counting
 * consecutive failures and marking the event unverified once they pass a limit.
 */
package unnamed;

public final class EventVerifyTask extends EventTask {
    /**
     * A shared schedule of one 1000 ms step, returned by getDelays.
     */
    public static final long[] delays = {1000};
    public int failCount;
    public final String eventName;

    public EventVerifyTask(TaskContext context, String str) {
        super(context);
        this.eventName = str;
        this.failCount = 0;
    }

    @Override
    public long getInitialDelay() {
        return 1000;
    }

    @Override
    public boolean execute() {
        int i;
        EventStore store = this.store;
        EventVerifier verifier = store.verifier;
        String event = this.eventName;
        boolean result = verifier.verify(event, null);
        // A pass resets the counter and a failure adds one. Example: four failures in a row give 4
        // > 3 and mark the event unverified, and each further failure marks it again.
        if (result) {
            i = 0;
        } else {
            int i2 = this.failCount;
            i = i2 + 1;
        }
        this.failCount = i;
        if (i > 3) {
            store.setVerified(event, false);
        }
        // Returns true whatever the verification gave.
        return true;
    }

    @Override
    public String getName() {
        return "RangersEventVerify";
    }

    @Override
    public long[] getDelays() {
        return delays;
    }
}
