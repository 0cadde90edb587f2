/*
 * Holds an entry's size and three text fields, all final, plus an icon bitmap that is the only
 * mutable field and may stay null.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

final public class BitmapEntry
{
    public final int width;
    public final int height;
    public final String title;
    public final String subtitle;
    public final String label;

    @Nullable
    public Bitmap icon;

    /**
     * Use is restricted to the owning library; icon is not set here and starts null.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public BitmapEntry(int width, int height, String title, String subtitle, String label)
    {
        this.width = width;
        this.height = height;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
    }
}
