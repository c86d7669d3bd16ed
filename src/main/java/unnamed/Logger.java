/*
 * Static log facade that prints only after init installs a LogCallback. Each call picks a tag,
 * then checks the priority against the config's level. The always-on switch or the callback's
 * shouldLog then decides. The chunked variants split long text into 4000-char entries.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

/** Log facade of the app: prints through android.util.Log when the installed {@link LogCallback} allows it. */
public class Logger {
    private static final int CHUNK_SIZE = 4000;
    /**
     * Volatile so that an init on one thread is seen by others. Until init, the field is null and
     * nothing prints.
     */
    private static volatile LogCallback callback;

    public static void init(LogCallback logCallback) {
        callback = logCallback;
    }

    private static LogConfig config() {
        // Reads the field once, so a concurrent init can't mix an old callback with a new config.
        LogCallback cb = callback;
        return cb == null ? null : cb.getConfig();
    }

    /**
     * An explicit tag wins, then the config's tag, then "Logger".
     */
    private static String tagOf(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            return tag;
        }
        LogConfig config = config();
        if (config != null && !TextUtils.isEmpty(config.getTag())) {
            return config.getTag();
        }
        return Logger.class.getSimpleName();
    }

    /**
     * The level check comes before the always-on switch. With level 4 (INFO), a DEBUG (3) message
     * is dropped even when enabled is true.
     */
    private static boolean isLoggable(int priority, String tag) {
        LogCallback cb = callback;
        if (cb == null) {
            return false;
        }
        LogConfig config = cb.getConfig();
        if (config != null && priority < config.getLevel()) {
            return false;
        }
        if (config != null && config.isEnabled()) {
            return true;
        }
        return cb.shouldLog(priority, tag);
    }

    private static void print(int priority, String tag, String message) {
        String realTag = tagOf(tag);
        if (!isLoggable(priority, realTag)) {
            return;
        }
        // String.valueOf prints a null message as "null" instead of throwing.
        Log.println(priority, realTag, String.valueOf(message));
    }

    /** Prints a long message in pieces that fit into one logcat entry. */
    private static void printChunked(int priority, String tag, String message) {
        String realTag = tagOf(tag);
        if (!isLoggable(priority, realTag)) {
            return;
        }
        String text = String.valueOf(message);
        LogConfig config = config();
        int maxChunks = config != null && config.getMaxLines() > 0 ? config.getMaxLines() : Integer.MAX_VALUE;
        int chunks = 0;
        // A 9000-char text prints as 0–4000, 4000–8000 and 8000–9000. With maxLines 2, only the
        // first 8000 chars appear.
        for (int start = 0; start < text.length() && chunks < maxChunks; start += CHUNK_SIZE, chunks++) {
            Log.println(priority, realTag, text.substring(start, Math.min(text.length(), start + CHUNK_SIZE)));
        }
        // An empty text skips the loop, so this prints one empty entry.
        if (text.isEmpty()) {
            Log.println(priority, realTag, text);
        }
    }

    public static boolean isDebugEnabled() {
        // Checks with the default tag, so the answer matches what d() would do.
        return isLoggable(Log.DEBUG, tagOf(null));
    }

    public static boolean isFilterEnabled() {
        return isLoggable(Log.INFO, tagOf(null));
    }

    public static void d(String message) {
        print(Log.DEBUG, null, message);
    }

    public static void i(String message) {
        print(Log.INFO, null, message);
    }

    public static void w(String message) {
        print(Log.WARN, null, message);
    }

    public static void debug(String tag, String message) {
        print(Log.DEBUG, tag, message);
    }

    public static void info(String tag, String message) {
        print(Log.INFO, tag, message);
    }

    public static void warn(String tag, String message) {
        print(Log.WARN, tag, message);
    }

    public static void error(String tag, String message) {
        print(Log.ERROR, tag, message);
    }

    public static void error(String tag, Throwable throwable, String message) {
        // Stack trace and message go out as one plain print, not chunked.
        print(Log.ERROR, tag, message + '\n' + Log.getStackTraceString(throwable));
    }

    public static void log(String tag, String message) {
        print(Log.DEBUG, tag, message);
    }

    public static void debugChunked(String tag, String message) {
        printChunked(Log.DEBUG, tag, message);
    }

    public static void verboseLong(String tag, String message) {
        printChunked(Log.VERBOSE, tag, message);
    }

    public static void logDebugWithTag(String tag, String message) {
        printChunked(Log.DEBUG, tag, message);
    }

    public static void logExceptionWithTag(String tag, Throwable throwable) {
        print(Log.ERROR, tag, Log.getStackTraceString(throwable));
    }

    public static void logThrowable(String tag, Throwable throwable) {
        logExceptionWithTag(tag, throwable);
    }

    public static void logThrowable(Throwable throwable) {
        logExceptionWithTag(null, throwable);
    }
}
