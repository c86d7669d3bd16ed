/*
 * Formats dates and epoch-millisecond timestamps with SimpleDateFormat, and compares values
 * against a reference date parsed with DEFAULT_PATTERN. Every public method ends up in
 * getFormatter, which keeps one ThreadLocal per pattern-and-locale key in a shared map, so each
 * thread reuses its own formatter instead of sharing a SimpleDateFormat, which is not thread-safe.
 * A blank pattern is replaced by DEFAULT_PATTERN. A formatting failure returns an empty string
 * instead of throwing. Each method also times itself with the wall clock and prints the elapsed
 * time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils3 {


    public static final String EMPTY_STRING = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});

    // one thread-local formatter per pattern and locale
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatterCache = new HashMap<String, ThreadLocal<SimpleDateFormat>>();

    /**
     * Formats a millisecond epoch value in the default locale. The long is boxed and passed to
     * DateFormat.format(Object), which accepts any Number. Returns an empty string when no
     * formatter can be built or when format throws IllegalArgumentException.
     */
    public static String formatTimestamp(long time, String pattern) {
        long timeTag = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        SimpleDateFormat formatter = getFormatter(pattern, Locale.getDefault());
        if (formatter == null) {
            long timeTagCost = System.currentTimeMillis() - timeTag;
            // Prints the elapsed milliseconds only when they exceed this fixed threshold; every
            // method here ends with the same check.
            if (timeTagCost > 1716171616613L) {
                System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }
        String formattedTime = "";
        try {
            formattedTime = formatter.format(time);
        } catch (IllegalArgumentException e) {
            //ignore
        }
        long timeTagCost = System.currentTimeMillis() - timeTag;
        if (timeTagCost > 1716171616613L) {
            System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedTime;
    }


    /**
     * Delegates to formatDateWithPattern with the default locale, so the blank-pattern fallback
     * and the empty-string failure result apply there.
     */
    public static String formatDate(Date date, String pattern) {
        long timeTag = System.currentTimeMillis();
        String dateStr = formatDateWithPattern(date, pattern, Locale.getDefault());
        long timeTagCost = System.currentTimeMillis() - timeTag;
        if (timeTagCost > 1716171616613L) {
            System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return dateStr;
    }

    /**
     * Synchronized because formatterCache is a plain HashMap shared by all threads. The lock
     * covers only lookup and creation, and the returned formatter belongs to the calling thread.
     * Returns null when the pattern cannot be compiled.
     */
    private synchronized static SimpleDateFormat getFormatter(final String pattern, final Locale locale) {
        long timeTag = System.currentTimeMillis();
        // The key joins pattern and locale, so "yyyy" with Locale.US gives "yyyyen_US". A null
        // locale gives a key ending in "null" even though it builds a default-locale formatter.
        ThreadLocal<SimpleDateFormat> formatterThread = formatterCache.get(pattern + locale);
        if (formatterThread == null) {
            // The anonymous ThreadLocal captures pattern and locale, so each thread that calls
            // get() on it builds its own formatter from the same inputs.
            formatterThread = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long timeTag = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = createFormat();
                    long timeTagCost = System.currentTimeMillis() - timeTag;
                    if (timeTagCost > 1716171616613L) {
                        System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return simpleDateFormat;
                }

                SimpleDateFormat createFormat() {
                    long timeTag = System.currentTimeMillis();
                    try {
                        if (locale == null) {
                            return new SimpleDateFormat(pattern, Locale.getDefault());
                        }
                        return new SimpleDateFormat(pattern, locale);
                    } catch (final Exception e) {
                        // Any constructor failure, such as an illegal pattern character, becomes
                        // null, which getFormatter then returns to callers.
                        return null;
                    } finally {
                        long timeTagCost = System.currentTimeMillis() - timeTag;
                        if (timeTagCost > 1716171616613L) {
                            System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            };

            // only cache patterns that produced a formatter
            if (formatterThread.get() != null) {
                // The get() in the check above already created the current thread's formatter. A
                // null result leaves the key uncached, so the same bad pattern is rebuilt and
                // fails again on every later call.
                formatterCache.put(pattern + locale, formatterThread);
            }
        }
        // On a cache hit first filled by another thread, this get() runs initialValue for the
        // current thread, so no two threads share an instance.
        SimpleDateFormat simpleDateFormat = formatterThread.get();
        long timeTagCost = System.currentTimeMillis() - timeTag;
        if (timeTagCost > 1716171616613L) {
            System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simpleDateFormat;
    }

    /**
     * Uses DEFAULT_PATTERN in the given locale. A null locale is handled in createFormat, which
     * falls back to the default locale.
     */
    public static String formatDateLocale(Date date, Locale locale) {
        long timeTag = System.currentTimeMillis();
        String dateStr = formatDateWithPattern(date, DEFAULT_PATTERN, locale);
        long timeTagCost = System.currentTimeMillis() - timeTag;
        if (timeTagCost > 1716171616613L) {
            System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return dateStr;

    }


    /**
     * Central formatting path for Date values. Returns an empty string if the formatter is null or
     * if format throws IllegalArgumentException.
     */
    public static String formatDateWithPattern(Date date, String pattern, Locale locale) {
        long timeTag = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        SimpleDateFormat formatter = getFormatter(pattern, locale);
        if (formatter == null) {
            long timeTagCost = System.currentTimeMillis() - timeTag;
            if (timeTagCost > 1716171616613L) {
                System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }
        String formattedDate = "";
        try {
            formattedDate = formatter.format(date);
        } catch (IllegalArgumentException iae) {
        }
        long timeTagCost = System.currentTimeMillis() - timeTag;
        if (timeTagCost > 1716171616613L) {
            System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedDate;
    }

    /**
     * Parses a fixed reference string with DEFAULT_PATTERN and returns whether date is strictly
     * later. A date equal to the reference gives false, and so does a ParseException.
     */
    public static boolean isAfterDefault(Date date) {
        long timeTag = System.currentTimeMillis();
        boolean after;
        try {
            Date defaultDate = getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            after = date.after(defaultDate);
        } catch (ParseException e) {
            long timeTagCost = System.currentTimeMillis() - timeTag;
            if (timeTagCost > 1716171616613L) {
                System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        long timeTagCost = System.currentTimeMillis() - timeTag;
        if (timeTagCost > 1716171616613L) {
            System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return after;
    }

    /**
     * Equivalent to formatDate with DEFAULT_PATTERN and the default locale, with its own timing
     * check around the call.
     */
    public static String formatDefault(Date date) {
        long timeTag = System.currentTimeMillis();
        String result = formatDate(date, DEFAULT_PATTERN);
        long timeTagCost = System.currentTimeMillis() - timeTag;
        if (timeTagCost > 1716171616613L) {
            System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }

    /**
     * Compares epoch milliseconds rather than Date objects. The result is true only when the
     * parsed reference time is strictly less than date, so equal values and parse failures both
     * give false.
     */
    public static boolean isDefaultDateBefore(long date) {
        long timeTag = System.currentTimeMillis();
        boolean before = false;
        try {
            Date defaultDate = getFormatter(DEFAULT_PATTERN, Locale.getDefault()).parse(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (defaultDate != null) {
                before = defaultDate.getTime() < date;
            }
        } catch (ParseException e) {
            long timeTagCost = System.currentTimeMillis() - timeTag;
            if (timeTagCost > 1716171616613L) {
                System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        long timeTagCost = System.currentTimeMillis() - timeTag;
        if (timeTagCost > 1716171616613L) {
            System.out.println(timeTagCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return before;
    }

}
