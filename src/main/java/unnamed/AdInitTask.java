/*
 * Runnable that passes the application context and the slot value set to the initializer, then
 * records a sample keyed by this class's name.
 */
package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public final class AdInitTask implements Runnable {
  public final AdInitializer initializer;
  public final Context context;
  public final MediationAdSlotValueSet slotValueSet;

  public AdInitTask(AdInitializer initializer, Context context, MediationAdSlotValueSet slotValueSet) {
    this.initializer = initializer;
    this.context = context;
    this.slotValueSet = slotValueSet;
  }

  @Override
  public void run() {
    final Context ctx = this.context;
    // The initializer gets the application context rather than the stored context. After init
    // returns, getApplicationContext is called a second time for the sample.
    final Context appContext = ctx.getApplicationContext();
    this.initializer.init(appContext, this.slotValueSet);
    ThreadUtils3.recordSample(this.context.getApplicationContext(), AdInitTask.class.getName());
  }
}
