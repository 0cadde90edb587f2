package unnamed;

import java.lang.reflect.Field;

/** The views of every window of the process (WindowManagerGlobal.mViews), read by reflection. */
public final class WindowViews {
    public static Object viewRoot;
    public static Field viewsField;

    static {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            viewRoot = global.getMethod("getInstance").invoke(null);
            viewsField = global.getDeclaredField("mViews");
            viewsField.setAccessible(true);
        } catch (Throwable ignored) {
        }
    }

    private WindowViews() {
    }
}
