// Stand-in: the AppLog SDK's log record, named as unnamed/BaseLogger names it; the fields it fills.
package unnamed;

import java.util.List;

public final class LogRecord {
    public int level;
    public int category;
    public long timestamp;
    public String loggerName;
    public String threadName;
    public Throwable throwable;
    public List<String> tags;
    public String message;
}
