/*
 * Wraps an AsyncLoader.Source as a Callable whose call returns the result of its load method.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable2 implements Callable {
   public final AsyncLoader.Source source;

   public ValueCallable2(AsyncLoader.Source source) {
      this.source = source;
   }

   @Override
   public Object call() {
      return this.source.load();
   }
}
