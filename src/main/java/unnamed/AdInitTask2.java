/*
 * Runs an ad SDK initialization as a Runnable: the initializer, context and slot value set are
 * captured at construction, and run() initializes, then records a sample under this class's name.
 */
package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public final class AdInitTask2 implements Runnable {
    public final Context context;
    public final AdInitializer initializer;
    public final MediationAdSlotValueSet slotSet;

    public AdInitTask2(AdInitializer adInitializer, Context context, MediationAdSlotValueSet mediationAdSlotValueSet) {
        this.initializer = adInitializer;
        this.context = context;
        this.slotSet = mediationAdSlotValueSet;
    }

    @Override// java.lang.Runnable
    public final void run() {
        Context context = this.context;
        // Both calls get the application context from the captured context, so the initializer
        // never receives the captured context itself.
        this.initializer.init(context.getApplicationContext(), this.slotSet);
        ThreadUtils3.recordSample(context.getApplicationContext(), AdInitTask2.class.getName());
    }
}
