package unnamed;

/**
 * The API's base url and the debug switch, as the pages that build request urls ask for them.
 */
public class ApiConstants {

    /** The server the app talks to (the debug or the release one). */
    public static String getBaseUrl() {
        return DebugConfig.getServerUrl();
    }

    public static boolean isDebug() {
        return DebugConfig.isDebug();
    }

    public static boolean isDebugMode() {
        return DebugConfig.isDebugMode();
    }
}
