/*
 * Runnable that, when run, hands the stored slot value set to the initializer and then records a
 * sample under this class's name against the application context.
 */
package unnamed;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public final class AdConfigInitTask implements Runnable {
  public final AdConfigInitializer initializer;
  public final MediationAdSlotValueSet slotValueSet;
  public final Context context;

  public AdConfigInitTask(AdConfigInitializer initializer, MediationAdSlotValueSet slotValueSet, Context context) {
    this.initializer = initializer;
    this.slotValueSet = slotValueSet;
    this.context = context;
  }

  @Override
  public void run() {
    // Initialization runs first, so if init throws, no sample is recorded.
    this.initializer.init(this.slotValueSet);
    ThreadUtils3.recordSample(this.context.getApplicationContext(), AdConfigInitTask.class.getName());
  }
}
