package unnamed;

/** Debug log lines of an ad request: its source, its loader, its position, or a message. */
public final class DebugTool {

    private DebugTool() {
    }

    public static void logAdSource(Object requestId, Object source) {
        Logger.debug(String.valueOf(requestId), String.valueOf(source));
    }

    public static void logLoaderState(Object requestId, Object loader) {
        Logger.debug(String.valueOf(requestId), String.valueOf(loader));
    }

    public static void logAdPosition(Object requestId, Object position) {
        Logger.debug(String.valueOf(requestId), String.valueOf(position));
    }

    public static void logMessage(String message) {
        Logger.d(message);
    }
}
