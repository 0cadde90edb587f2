/*
 * Formats log messages and passes them to the appenders held in LogManager. Each logger's tag list
 * starts with one tag carrying its identity hash. log builds one LogRecord per call, and only when
 * LogManager holds a global or a name-keyed appender. It merges tags, fills "{}" placeholders
 * through format, and then hands the record to every global appender and to the appender
 * registered under loggerName.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class BaseLogger implements Logger {

    public static final ConcurrentHashMap registry = new ConcurrentHashMap<>();
    public final ArrayList<String> tags = new ArrayList<>();
    public String loggerName;

    public BaseLogger() {
        // Seeds every record from this logger with a per-instance tag.
        this.tags.add("logger@" + this.hashCode());
    }

    /**
     * Replaces each "{}" in the pattern with the next argument; placeholders without an argument are dropped.
     */
    public static String format(String pattern, Object... args) {
        // For example, "x={} y={} z" with args (5, null) becomes "x=5 y= z", since a null arg
        // renders as empty text. With no args or no "{}", or if anything throws (such as a null
        // args array), the pattern comes back unchanged.
        try {
            StringBuilder builder = new StringBuilder();
            if (args.length != 0 && pattern.contains("{}")) {
                int length = pattern.length();
                int argIndex = 0;

                for (int i = 0; i < length; ++i) {
                    char current = pattern.charAt(i);
                    // A space stands in past the last character, so a trailing '{' is copied as a
                    // literal.
                    char next = i < length - 1 ? pattern.charAt(i + 1) : ' ';
                    if (current == '{' && next == '}') {
                        if (argIndex < args.length) {
                            int index = argIndex++;
                            Object arg = args[index];
                            builder.append(arg != null ? arg.toString() : "");
                        }

                        // Skips the '}' of the pair just consumed.
                        ++i;
                    } else {
                        builder.append(current);
                    }
                }
            } else {
                builder.append(pattern);
            }

            pattern = builder.toString();
        } catch (Throwable ignored) {
        }

        return pattern;
    }

    public void log(int level, int category, List<String> extraTags, Throwable throwable, String message, Object... args) {
        CopyOnWriteArraySet<LogAppender> appenders = LogManager.appenders;
        // No record is built when neither appender set has entries.
        if (!appenders.isEmpty() || !LogManager.namedAppenders.isEmpty()) {
            LogRecord record = new LogRecord();
            record.category = 1;
            record.level = 0;
            record.timestamp = System.currentTimeMillis();
            record.timestamp = System.currentTimeMillis();
            record.loggerName = this.loggerName;
            record.level = level;
            record.category = category;
            record.threadName = Thread.currentThread().getName();
            record.throwable = throwable;
            ArrayList<String> baseTags = this.tags;
            ArrayList<String> recordTags = baseTags;
            // When extraTags is null or empty, the record shares this logger's own tags list.
            // Otherwise a new list holds the base tags followed by the extras.
            if (extraTags != null) {
                recordTags = baseTags;
                if (extraTags.size() > 0) {
                    recordTags = new ArrayList<>();
                    recordTags.addAll(baseTags);
                    recordTags.addAll(extraTags);
                }
            }

            record.tags = recordTags;
            record.message = format(message, args);
            if (!appenders.isEmpty()) {
                Iterator iterator = appenders.iterator();

                while (iterator.hasNext()) {
                    ((LogAppender) iterator.next()).append(record);
                }
            }

            // Appender registered for this logger's name, if any
            String name = this.loggerName;
            // Delivery by name runs after the global appenders, and loggers with no name skip it.
            if (name != null && name.length() > 0) {
                LogAppender appender = (LogAppender) LogManager.namedAppenders.get(name);
                if (appender != null) {
                    appender.append(record);
                    return;
                }
            }
        }

    }
}
