package unnamed;

/** The SDK's log, written through {@link DebugLog}. */
public final class SdkLog {

    private SdkLog() {
    }

    public static void warn(String tag, String message) {
        DebugLog.warn(tag, message);
    }

    public static void info(String tag, String message) {
        DebugLog.info(tag, message);
    }

    /** Long messages are logged in pieces. */
    public static void debugChunked(String tag, String message) {
        DebugLog.debugChunked(tag, message);
    }
}
