/*
 * Callable adapter that returns the result of compute on the held BidResult.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SupplierCallable implements Callable<Object> {
  public final BidManager.BidResult task;

  public SupplierCallable(BidManager.BidResult task) {
    this.task = task;
  }

  @Override
  public Object call() {
    return task.compute();
  }
}
