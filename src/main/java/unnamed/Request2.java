/*
 * Contract for a cancellable request and a listener told of its failure, success or cancellation,
 * with Glide's key, fetcher and data source passed along.
 */
package unnamed;

import androidx.annotation.Nullable;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;

public interface Request2
{

  boolean isCancelled();

  void cancel();

  interface RequestListener {

    /**
     * Called when a load fails.
     */
    void onFailure(
        Key source,
        Exception e, DataFetcher<?> fetcher2, DataSource dataSource);

    /**
     * Called when a load finishes successfully.
     */
    void onSuccess(
        Key source, @Nullable Object model,
        DataFetcher<?> fetcher2, DataSource dataSource, Key alternate
    );

    void onCancelled();
  }
}
