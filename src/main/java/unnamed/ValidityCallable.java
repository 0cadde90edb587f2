/*
 * Reports the state of a bid source's LADI object as a number.
 */
package unnamed;

import com.qq.e.comm.pi.LADI;

import java.util.concurrent.Callable;

public final class ValidityCallable implements Callable {
   public final BidManager.Source source;

   public ValidityCallable(BidManager.Source source) {
      this.source = source;
   }

   @Override
   public Object call() {
      LADI ladi = this.source.ladi;
      // Returns 2 when the object exists and isValid() is true; it returns 4 when the object is
      // null or invalid.
      return ladi != null && ladi.isValid() ? 2 : 4;
   }
}
