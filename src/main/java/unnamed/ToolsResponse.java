package unnamed;

/** Log lines of the install tools, written through {@link DebugLog}. */
public final class ToolsResponse {

    private ToolsResponse() {
    }

    public static void info(String tag, String message) {
        DebugLog.info(tag, message);
    }
}
