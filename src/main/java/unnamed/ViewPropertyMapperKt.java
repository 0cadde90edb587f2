/*
 * Static helpers that register view properties with an inspector PropertyMapper under fixed names
 * and return the int ID the mapper assigns for later reading; the last helper sets stable insets
 * on a WindowInsets builder.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class ViewPropertyMapperKt {

  public static int mapNavigationContentDescription(PropertyMapper $this$map, int defAttr) {
    return $this$map.mapObject("navigationContentDescription", defAttr);
  }

  /**
   * Uses the platform textOn attribute as the attribute ID instead of taking one as a parameter,
   * as mapGravity does with gravity.
   */
  public static int mapTextOn(PropertyMapper $this$mapTextOn) {
    return $this$mapTextOn.mapObject("textOn", android.R.attr.textOn);
  }

  public static int mapTitleMarginEnd(PropertyMapper $this$map, int defAttr) {
    return $this$map.mapInt("titleMarginEnd", defAttr);
  }

  public static int mapTintMode(PropertyMapper $this$map, int defAttr) {
    return $this$map.mapObject("tintMode", defAttr);
  }

  public static int mapGravity(PropertyMapper $this$mapGravity) {
    return $this$mapGravity.mapGravity("gravity", android.R.attr.gravity);
  }

  public static int mapButtonTint(PropertyMapper $this$map, int defAttr) {
    return $this$map.mapObject("buttonTint", defAttr);
  }

  public static void applyStableInsets(WindowInsets.Builder setStableInsets, Insets insets) {
    setStableInsets.setStableInsets(insets);
  }
}
