/*
 * Transformation that returns its input unchanged; one shared instance serves every type.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

public final class IdentityTransformation<T> implements Transformation<T> {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    @NonNull
    public final Resource transform(@NonNull android.content.Context context, @NonNull Resource resource, int i, int i2) {
        return resource;
    }

    /**
     * Adds nothing to the digest, so applying it leaves the cache key as it was.
     */
    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
