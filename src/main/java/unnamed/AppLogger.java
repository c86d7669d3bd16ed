package unnamed;

import android.util.Log;

/**
 * Java 封装的日志记录工具类
 *
 * 1. 默认日志标签：
 *    - DEFAULT_TAG  // 默认日志标签
 *
 * 2. 日志级别：
 *    - LEVEL_ASSERT  // 日志级别：断言，值为 7
 *    - LEVEL_ERROR  // 日志级别：错误，值为 6
 *    - LEVEL_WARN  // 日志级别：警告，值为 5
 *    - LEVEL_INFO  // 日志级别：信息，值为 4
 *    - LEVEL_DEBUG  // 日志级别：调试，值为 3
 *    - LEVEL_VERBOSE  // 日志级别：详细，值为 2
 *
 * 3. 配置日志级别：
 *    - isLoggingActive()  // 返回配置的 isEnabled 状态
 *    - isEnabled()  // 判断日志是否已启用
 *
 * 4. 记录信息：
 *    - info(String tag, String message)  // 记录信息级别的日志
 *    - infoWithObject(String tag, String message, Object any)  // 记录信息级别的日志（带对象）
 *    - infoWithThrowable(String tag, String message, Throwable th)  // 记录信息级别的日志（带异常）
 *
 * 5. 记录警告：
 *    - warn(String tag, String message)  // 记录警告级别的日志
 *    - warnWithObject(String tag, String message, Object any)  // 记录警告级别的日志（带对象）
 *    - warnWithThrowable(String tag, String message, Throwable th)  // 记录警告级别的日志（带异常）
 *
 * 6. 记录错误：
 *    - error(String tag, String message)  // 记录错误级别的日志
 *    - errorWithObject(String tag, String error, Object any)  // 记录错误级别的日志（带对象）
 *    - errorWithThrowable(String tag, String message, Throwable th)  // 记录错误级别的日志（带异常）
 *
 * 7. 记录调试：
 *    - debug(String tag, String message)  // 记录调试级别的日志
 *    - debugWithObject(String tag, String message, Object any)  // 记录调试级别的日志（带对象）
 *    - debugWithThrowable(String tag, String message, Throwable th)  // 记录调试级别的日志（带异常）
 *
 * 8. 记录详细：
 *    - verbose(String tag, String message)  // 记录详细级别的日志
 *    - verboseWithObject(String tag, String message, Object any)  // 记录详细级别的日志（带对象）
 *    - verboseWithThrowable(String tag, String message, Throwable th)  // 记录详细级别的日志（带异常）
 *
 * 9. 打印日志：
 *    - printLog(int level, String tag, String message)  // 打印指定级别的日志
 *
 * 10. 其他：
 *     - stackTraceOf(Throwable th)  // 获取异常的堆栈跟踪信息
 *     - isLoggable(String tag, int level)  // 判断指定标签和日志级别的日志是否可记录
 *     - buildTag(String tag, Object any)  // 根据对象和标签构建日志标签
 */
public final class AppLogger {
    public static final String DEFAULT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int LEVEL_ASSERT = 7;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_INFO = 4;

    // 日志等级配置
    private static LevelConfig config = new LevelConfig();


    public static final void info(String tag, String msg) {
        if (config.isAtLeast(AppLogger.LEVEL_INFO)) {
            Log.i(buildTag(tag, null), msg);
        }
    }

    public static final void infoWithObject(String tag, String msg, Object any) {
        if (config.isAtLeast(AppLogger.LEVEL_INFO)) {
            Log.i(buildTag(tag, any), msg);
        }
    }

    public static final void infoWithThrowable(String tag, String msg, Throwable th) {
        if (config.isAtLeast(AppLogger.LEVEL_INFO)) {
            Log.i(buildTag(tag, null), msg, th);
        }
    }

    public static final void warn(String tag, String msg) {
        if (config.isAtLeast(AppLogger.LEVEL_WARN)) {
            Log.w(buildTag(tag, null), msg);
        }
    }

    public static final void warnWithObject(String tag, String msg, Object any) {
        if (config.isAtLeast(AppLogger.LEVEL_WARN)) {
            Log.w(buildTag(tag, any), msg);
        }
    }

    public static final void warnWithThrowable(String tag, String msg, Throwable th) {
        if (config.isAtLeast(AppLogger.LEVEL_WARN)) {
            Log.w(buildTag(tag, null), msg, th);
        }
    }

    public static final void error(String tag, String error) {
        if (config.isAtLeast(AppLogger.LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), error);
        }
    }

    public static final void errorWithObject(String tag, String message, Object any) {
        if (config.isAtLeast(AppLogger.LEVEL_ERROR)) {
            Log.e(buildTag(tag, any), message);
        }
    }

    public static final void errorWithThrowable(String tag, String error, Throwable th) {
        if (config.isAtLeast(AppLogger.LEVEL_ERROR)) {
            Log.e(buildTag(tag, null), error, th);
        }
    }

    public static final void debug(String tag, String error) {
        if (config.isAtLeast(AppLogger.LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), error);
        }
    }

    public static final void debugWithObject(String tag, String message, Object any) {
        if (config.isAtLeast(AppLogger.LEVEL_DEBUG)) {
            Log.d(buildTag(tag, any), message);
        }
    }

    public static final void debugWithThrowable(String tag, String message, Throwable th) {
        if (config.isAtLeast(AppLogger.LEVEL_DEBUG)) {
            Log.d(buildTag(tag, null), message, th);
        }
    }

    public static final void verbose(String tag, String message) {
        if (config.isAtLeast(AppLogger.LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), message);
        }
    }

    public static final void verboseWithObject(String tag, String message, Object any) {
        if (config.isAtLeast(AppLogger.LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, any), message);
        }
    }

    public static final void verboseWithThrowable(String tag, String message, Throwable th) {
        if (config.isAtLeast(AppLogger.LEVEL_VERBOSE)) {
            Log.v(buildTag(tag, null), message, th);
        }
    }

    // 按指定级别打印，级别不足时返回 -1
    public static final int printLog(int level, String tag, String message) {
        if (config.isAtLeast(level)) {
            return Log.println(level, buildTag(tag, null), message);
        }
        return -1;
    }

    public static final String stackTraceOf(Throwable th) {
        return Log.getStackTraceString(th);
    }

    public static final boolean isLoggable(String tag, int level) {
        return Log.isLoggable(tag, level);
    }

    public static final boolean isLoggingActive() {
        return config.isEnabled();
    }

    public static final boolean isEnabled() {
        return config.shouldCheck();
    }

    private static final String buildTag(String tag, Object any) {
        String tagString = StringDecoder.decode(new byte[]{}, new byte[]{}); // Initialize tagString

        try {
            if (any != null) {
                // If the 'any' object is not null, append its class name and the calling
                // method's name (stack index 2) to the tagString
                tagString = tagString + any.getClass().getName();
                tagString = tagString + StringDecoder.decode(new byte[]{}, new byte[]{});
                tagString = tagString + (new Exception()).getStackTrace()
                        [2].getMethodName();
                tagString = tagString + StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            // Append the tag string provided as the 'tag' parameter to the tagString
            tagString = tagString + tag;
        } catch (Exception e) {
            // Handle any exceptions that occur during the tag string construction
            // and prevent the app from crashing
        }

        return tagString;
    }
}
