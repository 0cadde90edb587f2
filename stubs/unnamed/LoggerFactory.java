// Stand-in: the AppLog SDK's global logger, named as the AppLog copies in unnamed/ name it. It is the tree's
// Logger over BaseLogger: each call becomes one record for LogManager's appenders (levels as android.util.Log's,
// the code as the category).
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public final class LoggerFactory {
    private static final Logger logger = new BaseLogger() {
        @Override
        public void logDebugArgs(Object... args) {
            log(Log.DEBUG, 0, null, null, TextUtils.join(" ", args));
        }

        @Override
        public void logDebugFormat(String format, Object... args) {
            log(Log.DEBUG, 0, null, null, format, args);
        }

        @Override
        public void logDebugWithTags(List<String> tags, String format, Object... args) {
            log(Log.DEBUG, 0, tags, null, format, args);
        }

        @Override
        public void logErrorFormat(String format, Object... args) {
            log(Log.ERROR, 0, null, null, format, args);
        }

        @Override
        public void logErrorThrowable(String format, Throwable throwable, Object... args) {
            log(Log.ERROR, 0, null, throwable, format, args);
        }

        @Override
        public void logErrorWithTagsThrowable(List<String> tags, String format, Throwable throwable, Object... args) {
            log(Log.ERROR, 0, tags, throwable, format, args);
        }

        @Override
        public void logInfoArgs(Object... args) {
            log(Log.INFO, 0, null, null, TextUtils.join(" ", args));
        }

        @Override
        public void logInfoFormat(String format, Object... args) {
            log(Log.INFO, 0, null, null, format, args);
        }

        @Override
        public void logInfoWithTags(List<String> tags, String format, Object... args) {
            log(Log.INFO, 0, tags, null, format, args);
        }

        @Override
        public void logVerboseFormat(String format, Object... args) {
            log(Log.VERBOSE, 0, null, null, format, args);
        }

        @Override
        public void logVerboseWithTags(List<String> tags, String format, Object... args) {
            log(Log.VERBOSE, 0, tags, null, format, args);
        }

        @Override
        public void logWarnArgs(Object... args) {
            log(Log.WARN, 0, null, null, TextUtils.join(" ", args));
        }

        @Override
        public void logWarnFormat(String format, Object... args) {
            log(Log.WARN, 0, null, null, format, args);
        }

        @Override
        public void logWarnWithTagsThrowable(List tags, String format, Throwable throwable, Object... args) {
            log(Log.WARN, 0, tags, throwable, format, args);
        }

        @Override
        public void logWithCodeThrowable(int code, Throwable throwable, String format, Object... args) {
            log(Log.ERROR, code, null, throwable, format, args);
        }

        @Override
        public void logDebugWithCode(int code, List<String> tags, String format, Object... args) {
            log(Log.DEBUG, code, tags, null, format, args);
        }

        @Override
        public void logInfoWithCode(int code, List<String> tags, String format, Object... args) {
            log(Log.INFO, code, tags, null, format, args);
        }

        @Override
        public void logWarnWithCode(int code, List<String> tags, String format, Object... args) {
            log(Log.WARN, code, tags, null, format, args);
        }
    };

    public static Logger getLogger() {
        return logger;
    }
}
