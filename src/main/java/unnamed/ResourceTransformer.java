package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A resource transformer is used to transform one resource into another.
 *
 * @param <Z> The type of the source resource.
 * @param <R> The type of the resulting resource.
 */
public interface ResourceTransformer<Z, R> {

  /**
   * May return null, so callers must handle a missing result.
   */
  @Nullable
  DecodeResult<R> transform(@NonNull DecodeResult<Z> decodeResult, @NonNull DecodeOptions options);
}
