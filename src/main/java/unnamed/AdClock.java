package unnamed;

/** The load timeout the ad presenters share, in milliseconds. */
public class AdClock {

    private static volatile long timeoutMillis;

    private AdClock() {
    }

    public static void setTimeout(long millis) {
        if (millis > 0) {
            timeoutMillis = millis;
        }
    }
}
