/*
 * Runnable that initializes the given BidWinInfo with the context, then calls
 * ThreadUtils2.recordGdtTest with this class's name.
 */
package unnamed;

import android.content.Context;

public final class InitTask2 implements Runnable {
   public final BidWinInfo initializer;
   public final Context context;

   public InitTask2(BidWinInfo initializer, Context context) {
      this.initializer = initializer;
      this.context = context;
   }

   @Override
   public final void run() {
      BidWinInfo initializer = this.initializer;
      Context context = this.context;
      initializer.initialize(context);
      // Runs only if initialize returned without throwing.
      ThreadUtils2.recordGdtTest(context, InitTask2.class.getName());
   }
}
