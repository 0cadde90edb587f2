package unnamed;

/**
 * Appends several strings to a builder in order.
 */
public final class StringBuilderHelper {
    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
