/*
 * Date helpers that format and parse with SimpleDateFormat patterns taken from StringDecoder, plus
 * millisecond arithmetic on fixed hour and day lengths. Each formatting call builds its own
 * SimpleDateFormat in the default time zone, so no formatter instance is shared between threads.
 * The "server" variants format the time from ServerClock instead of the device clock. HOUR_MILLIS
 * and DAY_MILLIS are set in the static block at the end of the class and used only by
 * isSameTimeSlot.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {
    private static final long HOUR_MILLIS;
    private static final long DAY_MILLIS;

    public static long parseDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParsePosition pos = new ParsePosition(0);
        // The ParsePosition overload returns null on a parse failure instead of throwing
        // ParseException.
        Date date1 = simpleDateFormat.parse(date, pos);
        return date1.getTime();
    }

    public static String formatServerNow() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(ServerClock.getInstance().currentTimeMillis());
    }

    public static boolean isSameDay(long time1, long time2) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Two instants count as the same day when they format to equal strings, so the pattern and
        // the default time zone decide the granularity.
        return sdf.format(time1).equals(sdf.format(time2));
    }

    public static String formatCurrentDateTime() {
        Date currentDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(currentDate);
    }

    public static String formatMillis(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(new Date(millis));
    }

    public static int daysBetween(Date smdate, Date bdate) {
        // Raw millisecond difference in whole 24-hour units, truncated toward zero. 47 hours gives
        // 1, and a negative span gives a negative count.
        long between_days = (bdate.getTime() - smdate.getTime()) / (1000 * 60 * 60 * 24);
        return (int) between_days;
    }

    public static String formatDate(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = simpleDateFormat.format(date);
        return result;
    }

    public static Date parseDateTime(String stringTime) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Returns null when the text does not match the pattern, so callers must check.
        return sdf.parse(stringTime, new ParsePosition(0));
    }

    /**
     * 获取当前日期的字符串
     */
    public static String formatCurrentDate() {
        Date currentDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(currentDate);
    }

    public static boolean isSameTimeSlot(long timestamp1, long timestamp2) {
        // 按 UTC 天划分，16 点及以后的时间归入下一天
        long dayStart1 = (timestamp1 / DAY_MILLIS) * DAY_MILLIS;
        long dayStart2 = (timestamp2 / DAY_MILLIS) * DAY_MILLIS;
        long slotStart1 = (timestamp1 % DAY_MILLIS) / HOUR_MILLIS >= 16 ? dayStart1 + DAY_MILLIS : dayStart1;
        long slotStart2 = (timestamp2 % DAY_MILLIS) / HOUR_MILLIS >= 16 ? dayStart2 + DAY_MILLIS : dayStart2;
        // 比较时间段的开始时间戳是否相同
        return slotStart1 == slotStart2;
    }

    /**
     * 获取服务器当前日期的字符串
     */
    public static String formatServerDate() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(ServerClock.getInstance().currentTimeMillis());
    }

    /**
     * 格式化一个毫秒时间戳
     */
    public static String formatTimestamp(final long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date(timestamp));
    }

    /**
     * 将一个毫秒时间戳转成 分钟
     */
    public static String minutesPart(long mills) {
        // restParts is the offset into the UTC day, and restHours is the offset into the hour. For
        // 3,723,000 ms (1 h 2 min 3 s), this returns "2".
        long restParts = mills - mills / 86400000 * 86400000;
        long restHours = restParts - restParts / 3600000 * 3600000;
        return restHours / 60000 + "";    //分
    }

    /**
     * 获取当前日期的字符串
     */
    public static String formatNowDate() {
        Date currentDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return formatter.format(currentDate);
    }

    public static long daysBetweenDates(long date1, long date2) {
        // Both instants are cut back to local midnight in the default time zone, so only calendar
        // dates count: 23:00 one day and 01:00 the next give 1.
        Calendar calDate1 = Calendar.getInstance();
        calDate1.setTime(new Date(date1));
        calDate1.set(Calendar.HOUR_OF_DAY, 0);
        calDate1.set(Calendar.MINUTE, 0);
        calDate1.set(Calendar.SECOND, 0);
        calDate1.set(Calendar.MILLISECOND, 0);
        Calendar calDate2 = Calendar.getInstance();
        calDate2.setTime(new Date(date2));
        calDate2.set(Calendar.HOUR_OF_DAY, 0);
        calDate2.set(Calendar.MINUTE, 0);
        calDate2.set(Calendar.SECOND, 0);
        calDate2.set(Calendar.MILLISECOND, 0);
        long difference = calDate2.getTime().getTime() - calDate1.getTime().getTime();
        // Math.abs makes the argument order irrelevant.
        return Math.abs(difference / (1000 * 60 * 60 * 24));
    }

    /**
     * 返回格式化的日期字符串
     *
     * @param date java.util.Date
     */
    public static String formatDateValue(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(date);
    }

    static {
        HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
        DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    }
}
