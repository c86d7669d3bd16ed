/*
 * Splits a millisecond span into whole days, hours, minutes and seconds and joins them with
 * decoded unit labels; formatBetween only computes end minus start and hands the span to
 * formatDuration.
 */
package unnamed;

import java.util.Date;

public class DurationFormatter {
    private DurationFormatter() {
        // 私有构造函数，防止实例化
    }

    /**
     * Both dates must be non-null, since getTime is called on each; an end earlier than the start
     * gives a negative span.
     */
    public static String formatBetween(Date start, Date end) {
        long startTime = start.getTime();
        long endTime = end.getTime();
        long duration = endTime - startTime;

        return formatDuration(duration);
    }

    public static String formatDuration(long millis) {
        long s = 86400000;
        // Each unit takes the remainder below the next larger unit, so 90,061,000 ms gives 1 day,
        // 1 hour, 1 minute and 1 second; leftover milliseconds are dropped, and negative input
        // yields negative parts because Java's % keeps the dividend's sign.
        long diffInDays = millis / s;
        long diffInDays1 = millis % s;

        long diffInHours = diffInDays1 / 3600000;
        long mod = millis % 3600000;

        long diffInMinutes = mod / 60000;
        long mod1 = millis % 60000;

        long diffInSeconds = mod1 / 1000;

        String s2 = StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        String diff = diffInDays + s2 + diffInHours + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + diffInMinutes + StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + diffInSeconds + StringDecoder.decode(
                new byte[]{},
                new byte[]{});

        return diff;
    }
}
