/*
 * Computes the running Java major version once, at class load, from the java.version system
 * property, and defaults to 6 when no number can be read.
 */
package unnamed;

public final class JavaMajorVersion {
    public static final int JAVA_MAJOR_VERSION;

    static {
        int i;
        String property = System.getProperty("java.version");
        int i2 = -1;
        try {
            String[] split = property.split("[._]", 3);
            int parseInt = Integer.parseInt(split[0]);
            // Older "1.x" forms use the second part, so "1.8.0_292" gives 8, while "17.0.2" gives
            // 17 directly.
            i = (parseInt != 1 || split.length <= 1) ? parseInt : Integer.parseInt(split[1]);
        } catch (NumberFormatException unused) {
            i = -1;
        }
        if (i == -1) {
            // Fall back to the leading run of digits
            try {
                StringBuilder sb = new StringBuilder();
                int i3 = 0;
                while (true) {
                    if (i3 >= property.length()) {
                        break;
                    }
                    char charAt = property.charAt(i3);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                    i3++;
                }
                // An empty digit run makes parseInt throw, which leaves -1 and so selects the
                // default.
                i2 = Integer.parseInt(sb.toString());
            } catch (NumberFormatException unused2) {
            }
        } else {
            i2 = i;
        }
        JAVA_MAJOR_VERSION = i2 != -1 ? i2 : 6;
    }
}
