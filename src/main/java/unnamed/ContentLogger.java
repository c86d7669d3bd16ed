package unnamed;

/** Error lines of the content module. */
public final class ContentLogger {

    private ContentLogger() {
    }

    public static void logErrorToSink(String message) {
        Logger.error(ContentLogger.class.getSimpleName(), message);
    }
}
