/*
 * Stores the request, timing, retry and status attributes of one event in mutable fields, with a
 * getter and setter for each, plus three methods that derive values from those fields. Every
 * method runs its body inside try/finally. It reads System.currentTimeMillis() on entry, and in
 * the finally block it prints the elapsed milliseconds followed by the text from
 * StringDecoder.decode when that figure passes a fixed threshold. applyStatusCode stores a code
 * through setStatusCode and then picks a category constant through setCategory, so getCategory
 * reports the category of the last code applied. computeDuration combines the start and finish
 * times, and computeElapsed combines the start time with the nullable deadline. No method is
 * synchronized.
 */
package unnamed;

/**
 * Plain data holder. Every accessor times itself and prints the elapsed
 * time when it exceeds a fixed threshold.
 */
public class EventData {

    /**
     * Public category values that applyStatusCode can store: 1 for retry, 2 for failure, 3 for
     * custom and 4 for other. CATEGORY_OTHER_ALT and CATEGORY_FAILURE_ALT repeat 4 and 2, so
     * comparing a category to either name of a pair gives the same answer.
     */
    public static final int CATEGORY_OTHER = 4;
    public static final int CATEGORY_FAILURE = 2;
    /**
     * The private *_INTERNAL constants hold the same numbers as their public counterparts: retry
     * 1, failure 2, custom 3, other 4.
     */
    private static final int CATEGORY_CUSTOM_INTERNAL = 3;
    /**
     * NO_CODE (-2) and UNKNOWN_CODE (-1) are the two sentinels that formatCode checks by equality.
     * Both are below 1000 and outside the 5xx lists, so passing either to applyStatusCode yields
     * CATEGORY_OTHER.
     */
    public static final int NO_CODE = -2;
    private static final int CATEGORY_OTHER_INTERNAL = 4;
    private static final int CATEGORY_FAILURE_INTERNAL = 2;
    public static final int CATEGORY_OTHER_ALT = 4;
    public static final int CATEGORY_CUSTOM = 3;
    private static final int CATEGORY_RETRY_INTERNAL = 1;
    public static final int CATEGORY_FAILURE_ALT = 2;
    public static final int UNKNOWN_CODE = -1;
    public static final int CATEGORY_RETRY = 1;
    /**
     * The class declares no constructor, so every field starts at its Java default until a setter
     * runs: null for String, Long and Boolean, 0 or 0.0 for numbers, and false for boolean.
     */
    private String title;
    private boolean enabled;
    /**
     * A boxed Long, so "no deadline" can be held as null; computeElapsed turns that null into -1.
     */
    private Long deadline;
    private double ratio;
    private String label;
    /**
     * A boxed Boolean with three states: TRUE, FALSE, or null when never set or set to null.
     */
    private Boolean flag;
    /**
     * No unit is enforced on startTime or finishTime. computeDuration and computeElapsed subtract
     * them in whatever unit the caller used, so both values must share one unit.
     */
    private long startTime;
    private String summary;
    private String detail;
    private int port;
    private String reason;
    private String tag;
    private int retryCount;
    private int level;
    private double weight;
    private int index;
    private long timeoutMillis;
    private boolean active;
    private long finishTime;
    private String url;
    private int attempts;
    /**
     * Holds the last value given to setCategory, either directly or through applyStatusCode. It is
     * 0 before any such call, and 0 matches none of the category constants.
     */
    private int category;
    private int severity;
    private int maxRetries;
    private String host;
    /**
     * Written by setStatusCode; applyStatusCode writes it and category together.
     */
    private int statusCode;
    private String message;
    private String path;
    private String requestMethod;
    private String contentType;
    private String body;
    private int retryDelay;
    private String description;
    private double scale;
    private String authToken;

    /**
     * Computes elapsed execution time between start and finish.
     */
    public long computeDuration() {
        // The start stamp is taken before the try, so the finally block measures the whole body,
        // including evaluation of the return expression.
        long aTs = System.currentTimeMillis();
        try {
            // Plain long subtraction, which wraps silently on overflow. Example: startTime 1000
            // and finishTime 4500 give 3500; a finish earlier than the start gives a negative
            // result; with both unset the result is 0.
            return this.finishTime - this.startTime;
        } finally {
            // Computed in finally, so it runs on a normal return and also when the body throws,
            // and it cannot change the value already chosen for return.
            long elapsed = System.currentTimeMillis() - aTs;
            // The comparison is strictly greater than, so a duration exactly equal to the
            // threshold prints nothing.
            if (elapsed > 1716171616331L) {
                // StringDecoder.decode is called only inside this branch, so its cost is paid only
                // when the threshold is passed. Its result is appended after the number.
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the reference as given; null is accepted, and getRequestMethod returns it unchanged.
     */
    public void setRequestMethod(String requestMethod) {
        long bTs = System.currentTimeMillis();
        try {
            this.requestMethod = requestMethod;
        } finally {
            long elapsed = System.currentTimeMillis() - bTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0 until setCategory or applyStatusCode has run. A later setStatusCode call alone
     * does not refresh this value.
     */
    public int getCategory() {
        long cTs = System.currentTimeMillis();
        try {
            return category;
        } finally {
            long elapsed = System.currentTimeMillis() - cTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Accepts null, which getFlag hands back unchanged; a caller that unboxes that null into a
     * boolean gets a NullPointerException.
     */
    public void setFlag(Boolean flag) {
        long bTs = System.currentTimeMillis();
        try {
            this.flag = flag;
        } finally {
            long elapsed = System.currentTimeMillis() - bTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No range is enforced on level, so any int stored by setLevel comes back here, 0 by default.
     */
    public int getLevel() {
        long dTs = System.currentTimeMillis();
        try {
            return level;
        } finally {
            long elapsed = System.currentTimeMillis() - dTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0.0 until setWeight runs; NaN or infinities are stored and returned as given.
     */
    public double getWeight() {
        long aTs = System.currentTimeMillis();
        try {
            return weight;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns null when no deadline was ever set or when setDeadline(null) cleared it, so callers
     * must check before unboxing.
     */
    public Long getDeadline() {
        long jTs = System.currentTimeMillis();
        try {
            return deadline;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Not checked against maxRetries or attempts; any int, including a negative one, is stored.
     */
    public void setRetryCount(int retryCount) {
        long aTs = System.currentTimeMillis();
        try {
            this.retryCount = retryCount;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the description exactly as last stored, or null.
     */
    public String getDescription() {
        long aTs = System.currentTimeMillis();
        try {
            return description;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Any int is stored; no bounds check ties index to a collection.
     */
    public void setIndex(int index) {
        long jTs = System.currentTimeMillis();
        try {
            this.index = index;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the label reference without trimming or validation.
     */
    public void setLabel(String label) {
        long aTs = System.currentTimeMillis();
        try {
            this.label = label;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Formats a code as text; {@link #NO_CODE} has its own text.
     */
    public String formatCode(int code) {
        // Comparisons run in order: NO_CODE first, then UNKNOWN_CODE, then the general case.
        long jTs = System.currentTimeMillis();
        try {
            // For NO_CODE (-2) the result is whatever StringDecoder.decode returns for the two
            // byte arrays, not the digits "-2".
            if (code == NO_CODE) {
                return StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            // For UNKNOWN_CODE the text is "-1", the decimal form of the constant.
            if (code == UNKNOWN_CODE) {
                return String.valueOf(UNKNOWN_CODE);
            }
            // Any other code becomes its decimal text, for example 404 gives "404" and -7 gives
            // "-7".
            return String.valueOf(code);
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the value from setRequestMethod, or null.
     */
    public String getRequestMethod() {
        long jTs = System.currentTimeMillis();
        try {
            return requestMethod;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stored separately from url and host; nothing here combines them.
     */
    public void setPath(String path) {
        long aTs = System.currentTimeMillis();
        try {
            this.path = path;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the value shared by computeDuration and computeElapsed, or 0 if unset.
     */
    public long getStartTime() {
        long jTs = System.currentTimeMillis();
        try {
            return startTime;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the summary reference as given, null included.
     */
    public void setSummary(String summary) {
        long jTs = System.currentTimeMillis();
        try {
            this.summary = summary;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0 until setAttempts runs; no method here increments it.
     */
    public int getAttempts() {
        long bTs = System.currentTimeMillis();
        try {
            return attempts;
        } finally {
            long elapsed = System.currentTimeMillis() - bTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Independent of active; setting one leaves the other unchanged.
     */
    public void setEnabled(boolean enabled) {
        long jTs = System.currentTimeMillis();
        try {
            this.enabled = enabled;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Any double, including NaN or negative values, is stored without checks.
     */
    public void setScale(double scale) {
        long bTs = System.currentTimeMillis();
        try {
            this.scale = scale;
        } finally {
            long elapsed = System.currentTimeMillis() - bTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the title reference as given; getTitle returns it.
     */
    public void setTitle(String title) {
        long jTs = System.currentTimeMillis();
        try {
            this.title = title;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Read by computeDuration. Start and finish may be set in either order, but both should be set
     * before the duration is read.
     */
    public void setFinishTime(long finishTime) {
        long jTs = System.currentTimeMillis();
        try {
            this.finishTime = finishTime;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Time from start to deadline, or -1 when no deadline is set.
     */
    public long computeElapsed() {
        long bTs = System.currentTimeMillis();
        try {
            // The field is read once into lv, so the null check and the unboxing in the
            // subtraction see the same reference even if setDeadline runs on another thread
            // between them.
            Long lv = deadline;
            if (lv != null) {
                // Unboxes and subtracts with long arithmetic. Example: deadline 5000 and startTime
                // 2000 give 3000; a deadline before the start gives a negative value.
                return lv - startTime;
            }
            // A null deadline yields -1.
            return -1L;
        } finally {
            long elapsed = System.currentTimeMillis() - bTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the reason as last stored, or null.
     */
    public String getReason() {
        long fTs = System.currentTimeMillis();
        try {
            return reason;
        } finally {
            long elapsed = System.currentTimeMillis() - fTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the detail reference without copying or checking it.
     */
    public void setDetail(String detail) {
        long aTs = System.currentTimeMillis();
        try {
            this.detail = detail;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Read back by getWeight; no other method here uses weight.
     */
    public void setWeight(double weight) {
        long aTs = System.currentTimeMillis();
        try {
            this.weight = weight;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0 until setMaxRetries runs; no method compares it with retryCount or attempts.
     */
    public int getMaxRetries() {
        long aTs = System.currentTimeMillis();
        try {
            return maxRetries;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * No method here reads timeoutMillis; computeDuration and computeElapsed use only the time and
     * deadline fields.
     */
    public void setTimeoutMillis(long timeoutMillis) {
        long aTs = System.currentTimeMillis();
        try {
            this.timeoutMillis = timeoutMillis;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the message reference as given, null included.
     */
    public void setMessage(String message) {
        long aTs = System.currentTimeMillis();
        try {
            this.message = message;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the tag reference; getTag returns it unchanged.
     */
    public void setTag(String tag) {
        long hTs = System.currentTimeMillis();
        try {
            this.tag = tag;
        } finally {
            long elapsed = System.currentTimeMillis() - hTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false until setActive(true) is called.
     */
    public boolean getActive() {
        long aTs = System.currentTimeMillis();
        try {
            return active;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces any earlier reason; null clears it.
     */
    public void setReason(String reason) {
        long fTs = System.currentTimeMillis();
        try {
            this.reason = reason;
        } finally {
            long elapsed = System.currentTimeMillis() - fTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The url is stored unparsed, and host, port and path are not derived from it.
     */
    public void setUrl(String url) {
        long bTs = System.currentTimeMillis();
        try {
            this.url = url;
        } finally {
            long elapsed = System.currentTimeMillis() - bTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passing null clears the deadline, after which computeElapsed returns -1 and getDeadline
     * returns null.
     */
    public void setDeadline(Long deadline) {
        long aTs = System.currentTimeMillis();
        try {
            this.deadline = deadline;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stored without validation; host is kept apart from url.
     */
    public void setHost(String host) {
        long hTs = System.currentTimeMillis();
        try {
            this.host = host;
        } finally {
            long elapsed = System.currentTimeMillis() - hTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0 until setPort runs; no range check exists.
     */
    public int getPort() {
        long aTs = System.currentTimeMillis();
        try {
            return port;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the value used as the minuend in computeDuration.
     */
    public long getFinishTime() {
        long jTs = System.currentTimeMillis();
        try {
            return finishTime;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Shared input of computeDuration and computeElapsed, so changing it shifts both results.
     */
    public void setStartTime(long startTime) {
        long jTs = System.currentTimeMillis();
        try {
            this.startTime = startTime;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the description reference as given.
     */
    public void setDescription(String description) {
        long aTs = System.currentTimeMillis();
        try {
            this.description = description;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores only the code; category keeps its old value. applyStatusCode sets both.
     */
    public void setStatusCode(int statusCode) {
        long jTs = System.currentTimeMillis();
        try {
            this.statusCode = statusCode;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the stored token reference as given, or null.
     */
    public String getAuthToken() {
        long bTs = System.currentTimeMillis();
        try {
            return authToken;
        } finally {
            long elapsed = System.currentTimeMillis() - bTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the message as last stored, or null.
     */
    public String getMessage() {
        long aTs = System.currentTimeMillis();
        try {
            return message;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the status code and derives the category from it.
     */
    public void applyStatusCode(int statusCode) {
        // Calls setStatusCode and setCategory, each of which runs its own timing block nested
        // inside this one.
        long aTs = System.currentTimeMillis();
        try {
            // The status code is stored first, so it is kept even if the category step is never
            // reached.
            setStatusCode(statusCode);
            // Codes 501, 502, 503, 504, 506 and 507 map to CATEGORY_RETRY; for example, 503 gives
            // category 1.
            if (statusCode != 503 && statusCode != 501 && statusCode != 502
                    && statusCode != 504 && statusCode != 507 && statusCode != 506) {
                // Of the remaining codes, 500, 505 and 509 map to CATEGORY_FAILURE (2).
                if (statusCode != 500 && statusCode != 509 && statusCode != 505) {
                    // Codes of 1000 and above map to CATEGORY_CUSTOM; for example, 999 is not
                    // custom but 1000 gives 3.
                    if (statusCode >= 1000) {
                        setCategory(CATEGORY_CUSTOM);
                    } else {
                        // Everything else maps to CATEGORY_OTHER (4), including 200, 404, 508, 0
                        // and the negative sentinels.
                        setCategory(CATEGORY_OTHER);
                    }
                } else {
                    setCategory(CATEGORY_FAILURE);
                }
            } else {
                setCategory(CATEGORY_RETRY);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the summary as last stored, or null.
     */
    public String getSummary() {
        long jTs = System.currentTimeMillis();
        try {
            return summary;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the body reference as given, without copying.
     */
    public void setBody(String body) {
        long aTs = System.currentTimeMillis();
        try {
            this.body = body;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Any int is accepted; getLevel returns it as is.
     */
    public void setLevel(int level) {
        long gTs = System.currentTimeMillis();
        try {
            this.level = level;
        } finally {
            long elapsed = System.currentTimeMillis() - gTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stored only; nothing here limits retryCount or attempts by it.
     */
    public void setMaxRetries(int maxRetries) {
        long hTs = System.currentTimeMillis();
        try {
            this.maxRetries = maxRetries;
        } finally {
            long elapsed = System.currentTimeMillis() - hTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0 until setIndex runs.
     */
    public int getIndex() {
        long jTs = System.currentTimeMillis();
        try {
            return index;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0.0 until setScale runs.
     */
    public double getScale() {
        long fTs = System.currentTimeMillis();
        try {
            return scale;
        } finally {
            long elapsed = System.currentTimeMillis() - fTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Accepts any int, not only the category constants. A value set here is replaced the next time
     * applyStatusCode runs.
     */
    public void setCategory(int category) {
        long aTs = System.currentTimeMillis();
        try {
            this.category = category;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the content type as last stored, or null.
     */
    public String getContentType() {
        long bTs = System.currentTimeMillis();
        try {
            return contentType;
        } finally {
            long elapsed = System.currentTimeMillis() - bTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the path as last stored, or null.
     */
    public String getPath() {
        long jTs = System.currentTimeMillis();
        try {
            return path;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * An int with no unit enforced and no bounds check.
     */
    public void setRetryDelay(int retryDelay) {
        long hTs = System.currentTimeMillis();
        try {
            this.retryDelay = retryDelay;
        } finally {
            long elapsed = System.currentTimeMillis() - hTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the title as last stored, or null.
     */
    public String getTitle() {
        long aTs = System.currentTimeMillis();
        try {
            return title;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Independent of enabled; both flags start false.
     */
    public void setActive(boolean active) {
        long bTs = System.currentTimeMillis();
        try {
            this.active = active;
        } finally {
            long elapsed = System.currentTimeMillis() - bTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the label as last stored, or null.
     */
    public String getLabel() {
        long aTs = System.currentTimeMillis();
        try {
            return label;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0 until setTimeoutMillis runs.
     */
    public long getTimeoutMillis() {
        long aTs = System.currentTimeMillis();
        try {
            return timeoutMillis;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Any int is stored, including values outside the usual port range.
     */
    public void setPort(int port) {
        long aTs = System.currentTimeMillis();
        try {
            this.port = port;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the code from the last setStatusCode or applyStatusCode call, or 0.
     */
    public int getStatusCode() {
        long jTs = System.currentTimeMillis();
        try {
            return statusCode;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the body as last stored, or null.
     */
    public String getBody() {
        long hTs = System.currentTimeMillis();
        try {
            return body;
        } finally {
            long elapsed = System.currentTimeMillis() - hTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Separate from category; applyStatusCode never writes severity.
     */
    public int getSeverity() {
        long jTs = System.currentTimeMillis();
        try {
            return severity;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the tag as last stored, or null.
     */
    public String getTag() {
        long aTs = System.currentTimeMillis();
        try {
            return tag;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0 until setRetryCount runs; no method here increments it.
     */
    public int getRetryCount() {
        long jTs = System.currentTimeMillis();
        try {
            return retryCount;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the host as last stored, or null.
     */
    public String getHost() {
        long hTs = System.currentTimeMillis();
        try {
            return host;
        } finally {
            long elapsed = System.currentTimeMillis() - hTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Any double, NaN included, is stored without checks.
     */
    public void setRatio(double ratio) {
        long bTs = System.currentTimeMillis();
        try {
            this.ratio = ratio;
        } finally {
            long elapsed = System.currentTimeMillis() - bTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Replaces the count outright; it does not add to it.
     */
    public void setAttempts(int attempts) {
        long aTs = System.currentTimeMillis();
        try {
            this.attempts = attempts;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the detail as last stored, or null.
     */
    public String getDetail() {
        long jTs = System.currentTimeMillis();
        try {
            return detail;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0.0 until setRatio runs.
     */
    public double getRatio() {
        long cTs = System.currentTimeMillis();
        try {
            return ratio;
        } finally {
            long elapsed = System.currentTimeMillis() - cTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the token reference as given; null clears it.
     */
    public void setAuthToken(String authToken) {
        long jTs = System.currentTimeMillis();
        try {
            this.authToken = authToken;
        } finally {
            long elapsed = System.currentTimeMillis() - jTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Any int is accepted, with no tie to the category constants.
     */
    public void setSeverity(int severity) {
        long aTs = System.currentTimeMillis();
        try {
            this.severity = severity;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the content type without parsing it.
     */
    public void setContentType(String contentType) {
        long iTs = System.currentTimeMillis();
        try {
            this.contentType = contentType;
        } finally {
            long elapsed = System.currentTimeMillis() - iTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * May return null, which is distinct from Boolean.FALSE.
     */
    public Boolean getFlag() {
        long aTs = System.currentTimeMillis();
        try {
            return flag;
        } finally {
            long elapsed = System.currentTimeMillis() - aTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns false until setEnabled(true) is called.
     */
    public boolean getEnabled() {
        long dTs = System.currentTimeMillis();
        try {
            return enabled;
        } finally {
            long elapsed = System.currentTimeMillis() - dTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the url string exactly as stored, or null.
     */
    public String getUrl() {
        long cTs = System.currentTimeMillis();
        try {
            return url;
        } finally {
            long elapsed = System.currentTimeMillis() - cTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns 0 until setRetryDelay runs.
     */
    public int getRetryDelay() {
        long eTs = System.currentTimeMillis();
        try {
            return retryDelay;
        } finally {
            long elapsed = System.currentTimeMillis() - eTs;
            if (elapsed > 1716171616331L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
