/*
 * Parses, formats, converts and shifts dates held as Date objects or as strings, using DateStyle
 * patterns or free-form ones. String input usually goes first through detectDateStyle. It tries
 * every parseable DateStyle with strict, whole-string matching and uses closestDate to pick one
 * style when several match. That style then drives parsing and, in the add...ToString methods,
 * reformatting, so the result keeps the input's layout. Parsing and formatting share one
 * SimpleDateFormat per thread from getSimpleDateFormat, which re-applies the requested pattern on
 * each call. Parse and format errors are caught and printed, and surface as null, 0 or -1 results.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日期格式化工具类。
 * 支持多种日期格式化风格、相互转换、加减计算、差值计算等。
 */
public class DateUtils4 {

    private static final String DATE_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * One SimpleDateFormat per thread, since that class is not thread-safe; its pattern changes on
     * every getSimpleDateFormat call, so a caller must finish with it before the next call on the
     * same thread.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
    /**
     * Held while a thread creates its cached format in getSimpleDateFormat.
     */
    private static final Object formatLock = new Object();

    public static String addHoursToString(String dateString, int amount) {
        return addFieldToString(dateString, Calendar.HOUR_OF_DAY, amount);
    }

    /**
     * Picks one timestamp from several. Over all pairs it finds the smallest absolute gap and
     * returns the member of that pair with the larger magnitude. Example: 1000, 5000 and 5600 give
     * gaps of 4000, 4600 and 600; the 600 pair wins and 5600 is returned. A single entry is
     * returned as is; null, empty, or a chosen value of 0 gives null.
     */
    private static Date closestDate(List<Long> candidates) {
        Map<Long, long[]> diffToPairs = new HashMap<>();
        List<Long> diffValues = new ArrayList<>();
        long closestMillis = 0;
        if (candidates != null && candidates.size() > 0) {
            if (candidates.size() <= 1) {
                closestMillis = candidates.get(0);
            } else {
                for (int i = 0; i < candidates.size(); i++) {
                    for (int j = i + 1; j < candidates.size(); j++) {
                        long diff = Math.abs(candidates.get(i) - candidates.get(j));
                        diffValues.add(diff);
                        long[] pair = new long[]{candidates.get(i), candidates.get(j)};
                        // Pairs with equal gaps share a key, so the last such pair found is the
                        // one kept.
                        diffToPairs.put(diff, pair);
                    }
                }
                long minDiff = -1;
                if (!diffValues.isEmpty()) {
                    minDiff = diffValues.get(0);
                    for (int k = 1; k < diffValues.size(); k++) {
                        if (minDiff > diffValues.get(k)) {
                            minDiff = diffValues.get(k);
                        }
                    }
                }
                if (minDiff != -1) {
                    long[] pair = diffToPairs.get(minDiff);
                    closestMillis = pair[0];
                    long alternate = pair[1];
                    if (diffValues.size() >= 1) {
                        // When both members have the same magnitude, the second is chosen.
                        closestMillis = Math.abs(closestMillis) <= Math.abs(alternate) ? alternate : closestMillis;
                    } else {
                        closestMillis = 0;
                    }
                }
            }
        }
        // A timestamp of exactly 0 counts as no result.
        return closestMillis != 0 ? new Date(closestMillis) : null;
    }

    /**
     * Parses with the free-form inputFormat and writes with the style's pattern; a null style
     * returns null without parsing.
     */
    public static String formatWithStyle(String dateString, String inputFormat, DateStyle style) {
        return style != null ? convertFormat(dateString, inputFormat, style.getValue()) : null;
    }

    /**
     * Splits milliseconds into days, hours, minutes and seconds, in that order, and drops leftover
     * milliseconds. Example: 90061000 gives 1 day and a remainder of 3661000, which gives 1 hour,
     * then 61000 gives 1 minute and 1 second. Negative input yields negative parts, because Java
     * division truncates toward zero.
     */
    public static long[] splitDuration(long durationMillis) {
        long[] result = new long[4];
        // 86,400,000 fits in an int, so this product does not overflow before widening to long.
        long dayMs = 1000 * 86400;
        result[0] = durationMillis / dayMs;
        long hourRemainder = durationMillis % dayMs;
        result[1] = hourRemainder / (1000 * 3600);
        long minuteRemainder = hourRemainder % (1000 * 3600);
        result[2] = minuteRemainder / (1000 * 60);
        result[3] = minuteRemainder % (1000 * 60) / 1000;
        return result;
    }

    public static int getYear(Date date) {
        return getCalendarField(date, Calendar.YEAR);
    }

    public static int getDayOfMonth(Date date) {
        return getCalendarField(date, Calendar.DAY_OF_MONTH);
    }

    public static int getYearFromString(String dateString) {
        return getYear(parseDateAuto(dateString));
    }

    public static Date addMonths(Date date, int amount) {
        return addCalendarField(date, Calendar.MONTH, amount);
    }

    public static String toYearMonthDay(String dateString) {
        return convertStyleOf(dateString, DateStyle.YYYY_MM_DD);
    }

    public static String toTimeString(Date date) {
        return formatDateWithStyle(date, DateStyle.HH_MM_SS);
    }

    public static Date addYears(Date date, int amount) {
        return addCalendarField(date, Calendar.YEAR, amount);
    }

    /**
     * Adds on a Calendar in the default time zone, so overflow carries into larger fields; for
     * example, adding 25 hours also moves the day forward. A null date returns null.
     */
    private static Date addCalendarField(Date date, int field, int amount) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 maps it onto the
     * cases 0 to 6.
     */
    public static Week getWeek(Date date) {
        Week week = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        switch (dayOfWeek) {
            case 0: week = Week.SUNDAY; break;
            case 1: week = Week.MONDAY; break;
            case 2: week = Week.TUESDAY; break;
            case 3: week = Week.WEDNESDAY; break;
            case 4: week = Week.THURSDAY; break;
            case 5: week = Week.FRIDAY; break;
            case 6: week = Week.SATURDAY; break;
            default: week = null; break;
        }
        return week;
    }

    /**
     * Returns -1 when either string has no detectable style.
     */
    public static int daysBetweenStrings(String date1String, String date2String) {
        Date date1 = parseDateAuto(date1String);
        Date date2 = parseDateAuto(date2String);
        return daysBetween(date1, date2);
    }

    /**
     * Whole days, truncated toward zero: 129600000 ms, one and a half days, gives 1.
     */
    public static long toDays(long millis) {
        return millis / (1000 * 86400);
    }

    /**
     * Reads one field in the default time zone; a null date returns 0 instead of failing.
     */
    private static int getCalendarField(Date date, int field) {
        int result = 0;
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
            result = calendar.get(field);
        }
        return result;
    }

    /**
     * A failed or null parse gives a null date, which formatDate turns into a null result.
     */
    public static String convertFormat(String dateString, String fromFormat, String toFormat) {
        Date date = parseDateWithPattern(dateString, fromFormat);
        return formatDate(date, toFormat);
    }

    public static int getMonth(Date date) {
        // Calendar.MONTH is zero-based, hence the +1; a null date therefore gives 1, not 0.
        return getCalendarField(date, Calendar.MONTH) + 1;
    }

    public static int getSecond(Date date) {
        return getCalendarField(date, Calendar.SECOND);
    }

    /**
     * Parsing is strict because the shared format is non-lenient, so out-of-range values fail. Any
     * exception is printed and null is returned, as it is for a null string.
     */
    public static Date parseDateWithPattern(String dateString, String pattern) {
        Date date = null;
        if (dateString != null) {
            try {
                date = getSimpleDateFormat(pattern).parse(dateString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    public static int getSecondFromString(String dateString) {
        return getSecond(parseDateAuto(dateString));
    }

    public static int getHourOfDay(Date date) {
        return getCalendarField(date, Calendar.HOUR_OF_DAY);
    }

    public static String toTimeStringOf(String dateString) {
        return convertStyleOf(dateString, DateStyle.HH_MM_SS);
    }

    public static int getMonthFromString(String dateString) {
        return getMonth(parseDateAuto(dateString));
    }

    /**
     * Both dates go through a format-and-parse round trip with DateStyle.YYYY_MM_DD, so fields
     * that pattern does not hold are reset before subtracting. The absolute gap is divided by
     * 86400000, so argument order does not matter. Either side null or unparsable gives -1.
     */
    public static int daysBetween(Date date1, Date date2) {
        String dateStr1 = toDateString(date1);
        Date d1 = parseDate(dateStr1, DateStyle.YYYY_MM_DD);
        String dateStr2 = toDateString(date2);
        Date d2 = parseDate(dateStr2, DateStyle.YYYY_MM_DD);
        return d1 != null && d2 != null
                ? (int) (Math.abs(d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24))
                : -1;
    }

    public static String toDateString(Date date) {
        return formatDateWithStyle(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * Formats the instant with a decoded pattern and parses it back, so any precision that pattern
     * omits is cut off; if either step throws, the input is returned unchanged.
     */
    public static long normalizeMillis(long millis) {
        try {
            SimpleDateFormat sdf = getSimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Date date = new Date(millis);
            String formatted = sdf.format(date);
            return sdf.parse(formatted).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return millis;
        }
    }

    public static String addYearsToString(String dateString, int amount) {
        return addFieldToString(dateString, Calendar.YEAR, amount);
    }

    public static Date addSeconds(Date date, int amount) {
        return addCalendarField(date, Calendar.SECOND, amount);
    }

    public static int getDayOfMonthFromString(String dateString) {
        return getDayOfMonth(parseDateAuto(dateString));
    }

    public static String convertToStyle(String dateString, DateStyle style) {
        return convertStyleOf(dateString, style);
    }

    public static int getMinuteFromString(String dateString) {
        return getMinute(parseDateAuto(dateString));
    }

    public static Date addHours(Date date, int amount) {
        return addCalendarField(date, Calendar.HOUR_OF_DAY, amount);
    }

    /**
     * A null date, or an exception such as a pattern rejected by applyPattern, gives null.
     */
    public static String formatDate(Date date, String pattern) {
        String resultString = null;
        if (date != null) {
            try {
                resultString = getSimpleDateFormat(pattern).format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resultString;
    }

    public static Week getWeekFromString(String dateString) {
        Week week = null;
        DateStyle style = detectDateStyle(dateString);
        // getWeek is reached only when a style was found.
        if (style != null) {
            Date date = parseDate(dateString, style);
            week = getWeek(date);
        }
        return week;
    }

    public static String convertStyleOf(String dateString, DateStyle targetStyle) {
        // An undetectable source style makes convertStyle return null.
        DateStyle sourceStyle = detectDateStyle(dateString);
        return convertStyle(dateString, sourceStyle, targetStyle);
    }

    public static Date addDays(Date date, int amount) {
        return addCalendarField(date, Calendar.DAY_OF_MONTH, amount);
    }

    public static Date parseDate(String dateString, DateStyle style) {
        return style != null ? parseDateWithPattern(dateString, style.getValue()) : null;
    }

    /**
     * Creates the thread's format once, non-lenient, then re-applies the requested pattern on
     * every call. The same instance is returned on each call from a thread, and it reflects only
     * the latest pattern.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getSimpleDateFormat(String pattern) throws RuntimeException {
        SimpleDateFormat sdf = formatCache.get();
        if (sdf == null) {
            synchronized (formatLock) {
                sdf = new SimpleDateFormat(pattern);
                sdf.setLenient(false);
                formatCache.set(sdf);
            }
        }
        // Runs even on the creating call; an invalid pattern throws IllegalArgumentException here.
        sdf.applyPattern(pattern);
        return sdf;
    }

    /**
     * Tries each DateStyle not marked show-only and keeps a result only when parsing consumed the
     * whole string, so a shorter pattern cannot match just a prefix. Matches are keyed by
     * timestamp; closestDate picks one timestamp, and the style stored for it is returned. Null
     * input or no match gives null.
     */
    public static DateStyle detectDateStyle(String dateString) {
        Map<Long, DateStyle> timeToStyle = new HashMap<>();
        List<Long> timestamps = new ArrayList<>();
        for (DateStyle style : DateStyle.values()) {
            if (!style.isShowOnly()) {
                Date parsed = null;
                if (dateString != null) {
                    try {
                        ParsePosition pos = new ParsePosition(0);
                        SimpleDateFormat sdf = getSimpleDateFormat(style.getValue());
                        parsed = sdf.parse(dateString, pos);
                        // parse with a ParsePosition returns null on failure instead of throwing,
                        // and it may stop before the end; both cases end as null here.
                        if (pos.getIndex() != dateString.length()) {
                            parsed = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (parsed != null) {
                    timestamps.add(parsed.getTime());
                    // Two styles that give the same instant share one key, so the later style in
                    // DateStyle order wins.
                    timeToStyle.put(parsed.getTime(), style);
                }
            }
        }
        Date closest = closestDate(timestamps);
        return closest != null ? timeToStyle.get(closest.getTime()) : null;
    }

    public static String addSecondsToString(String dateString, int amount) {
        return addFieldToString(dateString, Calendar.SECOND, amount);
    }

    public static String addDaysToString(String dateString, int amount) {
        return addFieldToString(dateString, Calendar.DAY_OF_MONTH, amount);
    }

    public static String addMonthsToString(String dateString, int amount) {
        return addFieldToString(dateString, Calendar.MONTH, amount);
    }

    public static String convertToPattern(String dateString, String targetPattern) {
        DateStyle sourceStyle = detectDateStyle(dateString);
        return convertFormatWithStyle(dateString, sourceStyle, targetPattern);
    }

    /**
     * The shifted date is formatted with the detected style. If that style shows no time of day,
     * adding 25 hours still moves the date by one day while the hour is not shown.
     */
    private static String addFieldToString(String dateString, int field, int amount) {
        DateStyle style = detectDateStyle(dateString);
        String result = null;
        if (style != null) {
            Date date = parseDate(dateString, style);
            Date targetDate = addCalendarField(date, field, amount);
            result = formatDateWithStyle(targetDate, style);
        }
        return result;
    }

    public static Date parseDateAuto(String dateString) {
        return parseDate(dateString, detectDateStyle(dateString));
    }

    public static int daysBetweenMillis(long millis1, long millis2) {
        // Signed and truncated: a difference of 90000000 gives 1, and the reversed arguments give
        // -1. The long quotient is then cast to int.
        return (int) ((millis1 - millis2) / (1000 * 86400));
    }

    public static boolean isDate(String dateString) {
        // True only when some parseable style matches the whole string.
        return dateString != null && detectDateStyle(dateString) != null;
    }

    public static String convertFormatWithStyle(String dateString, DateStyle inputStyle, String outputFormat) {
        return inputStyle != null ? convertFormat(dateString, inputStyle.getValue(), outputFormat) : null;
    }

    public static String formatDateWithStyle(Date date, DateStyle style) {
        return style != null ? formatDate(date, style.getValue()) : null;
    }

    public static int getMinute(Date date) {
        return getCalendarField(date, Calendar.MINUTE);
    }

    public static String addMinutesToString(String dateString, int amount) {
        return addFieldToString(dateString, Calendar.MINUTE, amount);
    }

    public static int getHourFromString(String dateString) {
        return getHourOfDay(parseDateAuto(dateString));
    }

    public static String convertStyle(String dateString, DateStyle inputStyle, DateStyle outputStyle) {
        // Either style being null gives null before any parsing.
        return inputStyle != null && outputStyle != null
                ? convertFormat(dateString, inputStyle.getValue(), outputStyle.getValue())
                : null;
    }

    public static Date addMinutes(Date date, int amount) {
        return addCalendarField(date, Calendar.MINUTE, amount);
    }
}
