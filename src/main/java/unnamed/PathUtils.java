/*
 * Static helpers for trimming a path to a rotated fractional segment, reading display density,
 * closing a Closeable without checked failures, and scaling a bitmap. The trim helper gets a
 * PathMeasure and two scratch Paths from per-thread caches, so after the first call on a thread it
 * allocates no new measuring objects.
 */
package unnamed;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.sqrt;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import androidx.annotation.NonNull;

import java.io.Closeable;

public final class PathUtils {
  public static final Matrix MATRIX = new Matrix();
  /**
   * Kept per thread so that these mutable measuring and scratch objects are never shared between
   * threads, and no locking is needed.
   */
  public static final ThreadLocal<PathMeasure> measureCache =
      new ThreadLocal<PathMeasure>() {
        @Override
        protected PathMeasure initialValue() {
          return new PathMeasure();
        }
      };

  public static final ThreadLocal<Path> path1Cache =
      new ThreadLocal<Path>() {
        @Override
        protected Path initialValue() {
          return new Path();
        }
      };

  public static final ThreadLocal<Path> path2Cache =
      new ThreadLocal<Path>() {
        @Override
        protected Path initialValue() {
          return new Path();
        }
      };

  public static final ThreadLocal<float[]> floatsCache =
      new ThreadLocal<float[]>() {
        @Override
        protected float[] initialValue() {
          return new float[4];
        }
      };
  /**
   * sqrt(2) / 2, about 0.7071, computed once.
   */
  public static final float SQRT_HALF = (float) (sqrt(2) / 2);

  /**
   * start and end are fractions of the path length, and rotation shifts both by the same fraction.
   * The trimmed segment replaces the contents of path. On the early returns below, path is left as
   * it was, except when both ends coincide, which clears it.
   */
  public static void getSegmentPath(Path path, float start, float end, float rotation) {
    PathMeasure pathMeasure = measureCache.get();
    Path out = path1Cache.get();
    Path out2 = path2Cache.get();

    pathMeasure.setPath(path, false);
    float length = pathMeasure.getLength();
    // A start of 1 with an end of 0 leaves the path untouched.
    if (start == 1f && end == 0f) {
      return;
    }
    if (length < 1f || abs(end - start - 1f) < 0.01) {
      // Only draw path if isn't too small the draw to avoid artifact when starting to draw
      // and as the trim path follows the circle path when finishing to draw.
      return;
    }

    // Example: with length 100, start 0.6, end 0.9 and rotation 0.2, offset is 20, so the ends
    // become 80 and 110. They are not both past the length, so no wrapping happens.
    float offset = length * rotation;
    start = (start * length) + offset;
    end = (end * length) + offset;
    float minEnd = min(start, end);
    float maxEnd = max(start, end);
    // If both start and end are past the length, wrap them back into range.
    if (minEnd >= length && maxEnd >= length) {
      minEnd = Interpolator2.wrap(minEnd, length);
      maxEnd = Interpolator2.wrap(maxEnd, length);
    }
    if (minEnd < 0) {
      minEnd = Interpolator2.wrap(minEnd, length);
    }
    if (maxEnd < 0) {
      maxEnd = Interpolator2.wrap(maxEnd, length);
    }
    // If start and end are equals, return nothing
    if (minEnd == maxEnd) {
      path.reset();
      return;
    }
    // Swap if needed
    if (minEnd >= maxEnd) {
      // After wrapping, minEnd can still exceed maxEnd. Moving it down by one length makes the
      // segment start at a negative distance, which the minEnd < 0 branch below completes.
      minEnd -= length;
    }
    out.reset();
    // getSegment clamps distances to 0..length, so this adds only the in-range part. In the
    // example, that is 80 to 100, and the branch below adds 0 to 110 % 100 = 10.
    pathMeasure.getSegment(minEnd, maxEnd, out, true);

    // Check for looping
    if (maxEnd > length) {
      out2.reset();
      pathMeasure.getSegment(0, maxEnd % length, out2, true);
      out.addPath(out2);
    } else if (minEnd < 0) {
      out2.reset();
      pathMeasure.getSegment(minEnd + length, length, out2, true);
      out.addPath(out2);
    }
    // The result is copied from the per-thread scratch Path, so the caller's path does not share
    // it with later calls.
    path.set(out);
  }

  /**
   * Uses the system Resources, so this is the device's default density, not one taken from a
   * specific Context's configuration.
   */
  public static float getDisplayDensity() {
    return Resources.getSystem().getDisplayMetrics().density;
  }

  /**
   * null is ignored and checked exceptions from close() are dropped, but RuntimeExceptions still
   * propagate.
   */
  public static void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) {
        closeable.close();
      }
    } catch (RuntimeException rethrown) {
      throw rethrown;
    } catch (Exception ignored) {
    }
  }

    /**
     * Callers must continue with the returned bitmap. When the size changes, the input has been
     * recycled; when it matches, both are the same object. Scaling uses filtering.
     */
    public static Bitmap scaleBitmap(@NonNull Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap.getWidth() != newWidth || bitmap.getHeight() != newHeight) {
            // Create a scaled bitmap
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
            bitmap.recycle(); // Recycle the original bitmap
            return scaledBitmap;
        }
        return bitmap; // Return the original if dimensions match
    }
}
