/*
 * Resolves a drawable from the place context, preferring AppCompatResources and falling back to
 * ResourcesCompat with a theme. getDrawable routes through getAppCompatDrawable, which applies any
 * given theme by wrapping the context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableCompatHelper {

    /**
     * Shared across threads; once it is cleared after a NoClassDefFoundError, the AppCompat route
     * is skipped for the rest of the process.
     */
    public static volatile boolean useAppCompatResources = true;

    public static Drawable getDrawable(Context context, final Context place, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        try {
            if (useAppCompatResources) {
                return getAppCompatDrawable(place, resId, theme);
            }
        } catch (NoClassDefFoundError e) {
            useAppCompatResources = false;
        } catch (IllegalStateException e) {
            // Rethrown when both contexts share a package; for a context from another package the
            // drawable comes from ContextCompat instead.
            if (context.getPackageName().equals(place.getPackageName())) {
                throw e;
            } else {
                return ContextCompat.getDrawable(place, resId);
            }
        } catch (Resources.NotFoundException ignored) {

        }

        // Reached after the class error, after a not-found error, or with the flag off; a null
        // theme becomes place's own theme.
        if (theme == null) {
            theme = place.getTheme();
        }
        return ResourcesCompat.getDrawable(place.getResources(), resId, theme);
    }

    public static Drawable getAppCompatDrawable(Context context, @DrawableRes int resId, @Nullable Resources.Theme theme) {
        Context toUse = context;
        if (theme != null) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, theme);
            wrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            toUse = wrapper;
        }
        return AppCompatResources.getDrawable(toUse, resId);
    }
}
