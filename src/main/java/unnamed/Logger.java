/*
 * Logging contract with variants for verbose, debug, info, warn and error levels, combining plain
 * argument lists, format strings with arguments, optional tag lists, optional throwables and
 * optional numeric codes.
 */
package unnamed;

import java.util.List;

/**
 * 日志接口
 */
public interface Logger {
    void logDebugArgs(Object... args);

    void logDebugFormat(String format, Object... args);

    /**
     * 打印日志
     *
     * @param tags   List 标签列表
     * @param format 格式化字符串
     * @param args   可变长参数
     */
    void logDebugWithTags(List<String> tags, String format, Object... args);

    void logErrorFormat(String format, Object... args);

    void logErrorThrowable(String format, Throwable throwable, Object... args);

    void logErrorWithTagsThrowable(List<String> tags, String format, Throwable throwable, Object... args);

    void logInfoArgs(Object... args);

    void logInfoFormat(String format, Object... args);

    void logInfoWithTags(List<String> tags, String format, Object... args);

    void logVerboseFormat(String format, Object... args);

    void logVerboseWithTags(List<String> tags, String format, Object... args);

    void logWarnArgs(Object... args);

    void logWarnFormat(String format, Object... args);

    void logWarnWithTagsThrowable(List tags, String format, Throwable throwable, Object... args);

    void logWithCodeThrowable(int code, Throwable throwable, String format, Object... args);

    /**
     * The code-taking variants put the int first and the tags before the format, while
     * logWithCodeThrowable takes code, then throwable, then format.
     */
    void logDebugWithCode(int code, List<String> tags, String format, Object... args);

    void logInfoWithCode(int code, List<String> tags, String format, Object... args);

    void logWarnWithCode(int code, List<String> tags, String format, Object... args);
}
