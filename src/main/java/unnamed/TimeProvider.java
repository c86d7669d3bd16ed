/*
 * One instance, created when the class loads, returns wall-clock milliseconds since the epoch,
 * which jump when the device time changes.
 */
package unnamed;

/** The device clock. */
public final class TimeProvider {

    private static final TimeProvider INSTANCE = new TimeProvider();

    private TimeProvider() {
    }

    public static TimeProvider getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
