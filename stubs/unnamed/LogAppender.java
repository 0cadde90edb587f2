// Stand-in: the AppLog SDK's log appender, named as unnamed/BaseLogger names it; it takes each record.
package unnamed;

public interface LogAppender {
    void append(LogRecord record);
}
