package unnamed;

/** Keeps the user agent of the app's web views. */
public final class DeviceInfo3 {

    private static volatile String userAgent;

    private DeviceInfo3() {
    }

    public static void setWebUserAgent(String webUserAgent) {
        userAgent = webUserAgent;
    }
}
