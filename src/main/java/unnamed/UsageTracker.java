/*
 * Persists and reads timestamps, int counters and a boolean through PreferenceStore, with the
 * store name and every key produced by StringDecoder. Methods build a new PreferenceStore for each
 * access rather than keeping one. checkAndInit records a first-run time and sets the static
 * initialized flag. resetIfNewDay compares the stored time's formatted day with today's and calls
 * resetState, which writes the boolean and then refreshes a timestamp. decrementCount chains
 * getCount and storeCount as a read-then-write, and each method times its own body against a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class UsageTracker {

    /**
     * Set to true only by checkAndInit when the stored long is zero or below; nothing in this
     * class sets it back to false.
     */
    public static boolean initialized;

    /**
     * A stored long of zero or below counts as a first run: it sets initialized, logs, and stores
     * the current time through the same store instance. Any positive value only takes the other
     * logging branch.
     */
    public static void checkAndInit(Context context) {
        long start = System.currentTimeMillis();
        PreferenceStore store = new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long lastTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lastTime <= 0) {
            initialized = true;
            DebugLog.infoSection(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            store.setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else {
            DebugLog.infoSection(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes isEnforcing as a boolean, then calls refreshTimestamp so every reset also stamps the
     * current time; resetIfNewDay always passes false.
     */
    public static void resetState(Context context, boolean isEnforcing) {
        long start = System.currentTimeMillis();
        new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{})).setBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), isEnforcing);
        refreshTimestamp(context);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Overwrites a long with the current wall-clock time in milliseconds.
     */
    public static void refreshTimestamp(Context context) {
        long start = System.currentTimeMillis();
        new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored long unchanged, so it may be zero or negative; resetIfNewDay tests for
     * that case itself.
     */
    public static long getTimestamp(Context context) {
        long start = System.currentTimeMillis();
        long value = new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    public static long getTimestampOrZero(Context context) {
        long start = System.currentTimeMillis();
        long value = new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clamps negatives to zero: -5 becomes 0 while 1000 stays 1000, so getElapsedHours only
        // has to test for a non-positive value.
        value = Math.max(value, 0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * The false passed here is the default handed to PreferenceStore.
     */
    public static boolean getFlag(Context context) {
        long start = System.currentTimeMillis();
        boolean value = new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Returns 0 when no positive time is stored; otherwise it returns the elapsed time truncated
     * to whole hours.
     */
    public static int getElapsedHours(Context context) {
        long start = System.currentTimeMillis();
        long ts = getTimestampOrZero(context);
        if (ts <= 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // whole hours since the stored time
        int hours = (int) ((System.currentTimeMillis() - ts) / 1000 / 3600);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hours;
    }

    /**
     * Overwrites a long with the current wall-clock time in milliseconds.
     */
    public static void saveTimestamp(Context context) {
        long start = System.currentTimeMillis();
        new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Overwrites a long with the current wall-clock time in milliseconds.
     */
    public static void touchTimestamp(Context context) {
        long start = System.currentTimeMillis();
        new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the given int as is; decrementCount writes through this method.
     */
    public static void storeCount(Context context, int value) {
        long start = System.currentTimeMillis();
        new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the given int as is, with no range check.
     */
    public static void storeIntValue(Context context, int value) {
        long start = System.currentTimeMillis();
        new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setInt(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the stored int without clamping, so hasNoCount and decrementCount see negative
     * values too.
     */
    public static int getCount(Context context) {
        long start = System.currentTimeMillis();
        int value = new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Has no lower bound: 1 becomes 0, 0 becomes -1, and Integer.MIN_VALUE wraps to
     * Integer.MAX_VALUE. The read and the write go through two separate store instances.
     */
    public static void decrementCount(Context context) {
        long start = System.currentTimeMillis();
        int current = getCount(context);
        storeCount(context, current - 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Any stored value of zero or below is replaced, so callers always get a positive number of
     * seconds.
     */
    public static int getIntervalSeconds(Context context) {
        long start = System.currentTimeMillis();
        int seconds = new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // fall back to one day when nothing usable is stored
        if (seconds <= 0) seconds = 86400;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return seconds;
    }

    /**
     * Returns the stored long unchanged, including zero or negative values.
     */
    public static long getStartTime(Context context) {
        long start = System.currentTimeMillis();
        long value = new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * Resets when the stored time is zero or below. Otherwise it resets only when the stored time
     * and the current time format to different strings.
     */
    public static void resetIfNewDay(Context context) {
        long start = System.currentTimeMillis();
        long ts = getTimestamp(context);
        if (ts <= 0) {
            resetState(context, false);
        } else {
            try {
                // If building the formatter or formatting throws, the exception is swallowed and
                // no reset happens.
                SimpleDateFormat fmt = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // DateFormat.format accepts a Number as epoch milliseconds, so the long is
                // formatted directly, using the default time zone and locale.
                String prevDay = fmt.format(ts);
                String today = fmt.format(System.currentTimeMillis());
                if (!prevDay.equals(today)) {
                    resetState(context, false);
                }
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * True for zero or negative counts, for example after decrementCount takes 1 down to 0.
     */
    public static boolean hasNoCount(Context context) {
        long start = System.currentTimeMillis();
        int count = getCount(context);
        boolean result = count <= 0;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns the stored long unchanged, including zero or negative values.
     */
    public static long getLastTimestamp(Context context) {
        long start = System.currentTimeMillis();
        long value = new PreferenceStore(context, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616448L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }
}
