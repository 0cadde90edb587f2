/*
 * Wraps the ShortcutInfo.Builder constructor, returning a new builder for the context and id.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ShortcutInfo;

/**
 * 创建ShortcutInfo.Builder的工厂类
 */
public final class ShortcutBuilderFactory {
    public static ShortcutInfo.Builder createBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }
}
