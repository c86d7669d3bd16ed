/*
 * Static Android logging helpers that print a message only when the global filterEnabled switch is
 * on and ContentFilter.getInstance() accepts the tag. Each level method checks isLoggable, then
 * rewrites the tag with prefixTag, then drops null text before calling android.util.Log. Text
 * longer than MAX_LOG_CHUNK is split into a limited number of 4000-character pieces, and whatever
 * is left goes out in one final call. The info and error paths can also append the tag, the text
 * and CRLF to a file through FileUtils.appendTextAsync.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * 日志工具：按Tag过滤输出，长日志分段输出
 */
public class DebugLog {
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Starts false, and isLoggable returns false while it is false, so nothing is logged until
     * setFilterEnabled(true) is called.
     */
    private static boolean filterEnabled = false;
    // 长日志分段输出时每段的长度
    public static final int MAX_LOG_CHUNK = 4000;
    /**
     * The loops break once the counter exceeds this value, so at most five full chunks (counter 0
     * to 4) are written before the remainder.
     */
    public static final int MAX_CHUNK_STEPS = 4;

    /**
     * 显示警告
     */
    public static void warn(String tag, String text) {
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            // Null text is checked only after the filter and the tag rewrite, so a null message is
            // dropped silently and never reaches Log.
            if (text == null) {
                return;
            }
            Log.w(tag, text);
        }
    }

    /**
     * 显示信息
     */
    public static void info(String tag, String text) {
        infoWithFile(tag, text, false);
    }

    /**
     * 启用或者禁用日志过滤器
     */
    public static void setFilterEnabled(boolean enabled) {
        filterEnabled = enabled;
    }

    /**
     * 显示信息
     *
     * @param needWrite 是否需要同步写入文件
     */
    public static void infoWithFile(String tag, String text, boolean needWrite) {
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (text == null) {
                return;
            }
            int i = 0;
            // Example: 25000 characters give five 4000-character calls covering 20000, then the
            // counter reaches 5, the loop breaks and the remaining 5000 characters go out in one
            // call below; 9000 characters give two chunks and a 1000-character tail.
            if (text.length() > MAX_LOG_CHUNK) {
                while (text.length() > MAX_LOG_CHUNK) {
                    if (i > MAX_CHUNK_STEPS) {
                        break;
                    }
                    Log.i(tag, text.substring(0, MAX_LOG_CHUNK));
                    text = text.substring(MAX_LOG_CHUNK);
                    i++;
                }
            }
            Log.i(tag, text);
            // The file line uses the prefixed tag and, for long input, only the remainder left
            // after the loop, not the whole message.
            if (needWrite) {
                FileUtils.appendTextAsync(((StorageConstants.ExternalStorage) null).packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + text + "\r\n");
            }
        }
    }
    /**
     * Debug level with a throwable attached; unlike the chunked methods it never splits the text.
     */
    public static void debugWithThrowable(String tag, String text, Throwable throwable) {
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (text == null) {
                return;
            }
            Log.d(tag, text,throwable);
        }
    }
    /**
     * 以警告级别分段显示信息
     */
    public static void warnSection(String tag, String text) {
        // Each of the five lines goes through warn, and so through the filter, on its own; only
        // the third carries the caller's text.
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 是否输出该Tag的日志
     */
    private static boolean isLoggable(String tag) {
        if (filterEnabled) {
            // ContentFilter is given the raw tag, before any prefixing.
            return ContentFilter.getInstance().isLoggable(tag);
        }
        return false;
    }

    /**
     * 显示调试信息
     *
     * @param text 调试信息
     * @param tag  信息Tag
     */
    public static void debugExtended(String tag, String text) {
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (text == null) {
                return;
            }
            int i = 0;
            if (text.length() > MAX_LOG_CHUNK) {
                while (text.length() > MAX_LOG_CHUNK) {
                    // Uses a fixed limit of 8 instead of MAX_CHUNK_STEPS, so up to nine chunks
                    // (36000 characters) are split off before the tail is written whole.
                    if (i > 8) {
                        break;
                    }
                    Log.d(tag, text.substring(0, MAX_LOG_CHUNK));
                    text = text.substring(MAX_LOG_CHUNK);
                    i++;
                }
            }
            Log.d(tag, text);
        }
    }

    /**
     * 显示详细信息
     *
     * @param text 详细信息
     * @param tag  信息Tag
     */
    public static void verboseLong(String tag, String text) {
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (text == null) {
                return;
            }
            int i = 0;
            if (text.length() > MAX_LOG_CHUNK) {
                while (text.length() > MAX_LOG_CHUNK) {
                    if (i > MAX_CHUNK_STEPS) {
                        break;
                    }
                    Log.v(tag, text.substring(0, MAX_LOG_CHUNK));
                    text = text.substring(MAX_LOG_CHUNK);
                    i++;
                }
            }
            Log.v(tag, text);
        }
    }

    /**
     * 显示调试信息
     *
     * @param text 调试信息
     * @param tag  信息Tag
     */
    public static void debugChunked(String tag, String text) {
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (text == null) {
                return;
            }
            int i = 0;
            if (text.length() > MAX_LOG_CHUNK) {
                while (text.length() > MAX_LOG_CHUNK) {
                    if (i > MAX_CHUNK_STEPS) {
                        break;
                    }
                    Log.d(tag, text.substring(0, MAX_LOG_CHUNK));
                    text = text.substring(MAX_LOG_CHUNK);
                    i++;
                }
            }
            Log.d(tag, text);
        }
    }

    /**
     * 分段显示信息
     *
     * @param tag  信息Tag
     * @param text 信息
     */
    public static void infoSection(String tag, String text) {
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks the filter itself, then either prints the stack trace when the message is null,
     * bypassing Log and the tag, or passes the message to error, which checks the filter again and
     * prefixes the tag.
     */
    public static void logThrowable(String tag, Throwable throwable) {
        if (isLoggable(tag)) {
            String msg = throwable.getMessage();
            if (msg == null) {
                throwable.printStackTrace();
            } else {
                error(tag, msg);
            }
        }
    }

    /**
     * Returns a new LogWriter on every call; text may be null.
     */
    public static LogWriter createLogTag(@Nullable String text) {
        return new LogWriter(text);
    }

    /**
     * Reports only the global switch, not whether a given tag would pass ContentFilter.
     */
    public static boolean isFilterEnabled() {
        return filterEnabled;
    }

    /**
     * 显示错误
     *
     * @param tag       信息Tag
     * @param text      错误信息
     * @param needWrite 是否需要同步写入文件
     */
    public static void errorWithFile(String tag, String text, boolean needWrite) {
        if (isLoggable(tag)) {
            tag = prefixTag(tag);
            if (text == null) {
                return;
            }
            Log.e(tag, text);
            if (needWrite) {
                FileUtils.appendTextAsync(((StorageConstants.ExternalStorage) null).packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + text + "\r\n");
            }
        }
    }

    /**
     * Null or empty tags, as TextUtils.isEmpty judges them, are replaced by a decoded constant.
     * Tags that already start with TAG_PREFIX are returned unchanged, and any other tag gets a
     * decoded prefix put in front.
     */
    private static String prefixTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (tag.startsWith(TAG_PREFIX)) {
            return tag;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
    }

    /**
     * 显示错误信息
     *
     * @param text 错误信息
     * @param tag  信息Tag
     */
    public static void error(String tag, String text) {
        errorWithFile(tag, text, false);
    }

    /** The short names some callers use for the methods above. */
    public static void i(String tag, String text) {
        info(tag, text);
    }

    /**
     * Both d and logDetail forward to debugChunked, so they stop splitting after five chunks,
     * unlike debugExtended.
     */
    public static void d(String tag, String text) {
        debugChunked(tag, text);
    }

    public static void logDetail(String tag, String text) {
        debugChunked(tag, text);
    }

    /**
     * isEnabled and isDebug both return only the global switch.
     */
    public static boolean isEnabled() {
        return isFilterEnabled();
    }

    public static boolean isDebug() {
        return isFilterEnabled();
    }
}
