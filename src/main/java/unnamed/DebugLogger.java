package unnamed;

/** Debug log lines too long for one log entry, written in pieces. */
public final class DebugLogger {

    private static final int CHUNK = 3000;

    private DebugLogger() {
    }

    public static void debugChunked(String tag, String message) {
        if (!Logger.isDebugEnabled() || message == null) {
            return;
        }
        for (int start = 0; start < message.length(); start += CHUNK) {
            Logger.debug(tag, message.substring(start, Math.min(message.length(), start + CHUNK)));
        }
    }
}
