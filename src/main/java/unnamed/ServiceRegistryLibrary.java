package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView helper that had been merged into ServiceRegistry: it calls RecyclerView's package-private
 * exceptionLabel(), which only code inside androidx.recyclerview.widget can reach, so this file stays out of the
 * build (pom.xml out.of.build); the rest of ServiceRegistry compiles without it.
 */
public final class ServiceRegistryLibrary {
    /**
     * 追加 RecyclerView 的异常标签并返回拼接结果。
     */
    public static String formatException(RecyclerView source, StringBuilder prefixBuilder) {
        prefixBuilder.append(source.exceptionLabel());
        return prefixBuilder.toString();
    }
}
