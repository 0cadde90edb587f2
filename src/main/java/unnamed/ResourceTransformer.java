package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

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
  Resource<R> transform(@NonNull Resource<Z> decodeResult, @NonNull Options options);
}
