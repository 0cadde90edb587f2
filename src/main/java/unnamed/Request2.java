package unnamed;

import androidx.annotation.Nullable;

public interface Request2
{

  boolean isCancelled();

  void cancel();

  interface RequestListener {

    /**
     * Called when a load fails.
     */
    void onFailure(
        CacheKey source,
        Exception e, DataFetcher<?> fetcher2, DataSource dataSource);

    /**
     * Called when a load finishes successfully.
     */
    void onSuccess(
        CacheKey source, @Nullable Object model,
        DataFetcher<?> fetcher2, DataSource dataSource, CacheKey alternate
    );

    /**
     * Called on cancellation, without a source, fetcher or data source.
     */
    void onCancelled();
  }
}
