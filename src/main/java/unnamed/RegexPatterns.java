package unnamed;

import java.util.regex.Pattern;

/**
 * Patterns the forms check their input against.
 */
public final class RegexPatterns {
    /**
     * A mailbox: local part, "@", then a domain of dot-separated labels ending in a top-level name
     * of at least two letters, for example name.x@mail.example.com.
     */
    public static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
}
