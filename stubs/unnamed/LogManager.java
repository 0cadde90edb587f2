// Stand-in: the AppLog SDK's appender registry, named as unnamed/BaseLogger names it: the appenders that get
// every record and those that get the records of one logger name.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LogManager {
    public static final CopyOnWriteArraySet<LogAppender> appenders = new CopyOnWriteArraySet<>();
    public static final ConcurrentHashMap<String, LogAppender> namedAppenders = new ConcurrentHashMap<>();
}
