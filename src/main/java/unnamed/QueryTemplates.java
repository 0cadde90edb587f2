package unnamed;

/**
 * GraphQL query text written as indented multi-line strings.
 */
public final class QueryTemplates {
    private QueryTemplates() {
    }

    /**
     * Drops the first and last lines when blank and the indentation common to all non-blank lines.
     */
    public static String trimIndent(String text) {
        String[] lines = text.split("\n", -1);
        int from = 0, to = lines.length;
        if (from < to && lines[from].trim().isEmpty()) from++;
        if (to > from && lines[to - 1].trim().isEmpty()) to--;
        int indent = Integer.MAX_VALUE;
        for (int i = from; i < to; i++) {
            String line = lines[i];
            if (!line.trim().isEmpty()) {
                int n = 0;
                while (n < line.length() && Character.isWhitespace(line.charAt(n))) n++;
                indent = Math.min(indent, n);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++) {
            String line = lines[i];
            sb.append(line.trim().isEmpty() ? "" : line.substring(indent));
            if (i < to - 1) sb.append('\n');
        }
        return sb.toString();
    }
}
