/*
 * Keeps an images folder prefix, a map of bitmap entries and an optional application context for
 * image asset lookup.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.Map;

public final class ImageAssetManager {
   public static final Object LOCK = new Object();
   public final Map<String, BitmapEntry> images;
   public final String imagesFolder;
   @Nullable
   public final Context context;

   public ImageAssetManager(Drawable.Callback callback, String str, Map map) {
      // Ensures the prefix ends with a slash so file names can be appended directly, e.g. "images"
      // becomes "images/". Null, empty or already slash-terminated values are kept unchanged.
      if (!TextUtils.isEmpty(str) && kotlin.text.StringsKt.last(str) != '/') {
         this.imagesFolder = str + '/';
      } else {
         this.imagesFolder = str;
      }

      this.images = map;
      // A context is taken only when the callback is a View, and its application context is
      // stored; otherwise the field is null.
      if (callback instanceof View) {
         this.context = ((View)callback).getContext().getApplicationContext();
      } else {
         this.context = null;
      }

   }
}
