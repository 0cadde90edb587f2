/*
 * Static wrappers that each forward a single call to an Android platform or AndroidX API, filling
 * in fixed arguments such as inspector property names, a platform attribute id or a zero default
 * style resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.function.IntFunction;

public final class ApiCompatHelper {

    public static void setSystemWindowInsets(
            WindowInsets.Builder builder, Insets inset
    ) {
        builder.setSystemWindowInsets(inset);
    }

    public static void saveStyleableData(CoordinatorLayout layout, Context context, int[] attset, AttributeSet attrs, TypedArray t, int defStyleAttr) {
        // The trailing 0 is the defStyleRes argument, so only defStyleAttr supplies default
        // styling for the saved attribute data.
        layout.saveAttributeDataForStyleable(context, attset, attrs, t, defStyleAttr, 0);
    }

    public static int mapTrackTintMode(final PropertyMapper p, int resId) {
        // Each map method registers a property name with the inspector's PropertyMapper and
        // returns the id it assigns; callers keep that id to write the value later.
        return p.mapObject("trackTintMode", resId);
    }

    public static int mapTint(final PropertyMapper p, int resId) {
        return p.mapObject("tint", resId);
    }

    public static int mapMenu(final PropertyMapper p, int resId) {
        return p.mapObject("menu", resId);
    }

    public static int mapBaselineAlignedChildIndex(final PropertyMapper p) {
        // Unlike the other mappers, the attribute id is fixed here to the platform attribute
        // instead of coming from the caller.
        return p.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int mapAutoSizeTextType(final PropertyMapper p, int resId, IntFunction<String> value) {
        // value turns each int the property can hold into the name the inspector shows for it.
        return p.mapIntEnum("autoSizeTextType", resId, value);
    }

}
