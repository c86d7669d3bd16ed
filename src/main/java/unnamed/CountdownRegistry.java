/*
 * Keeps one SpanTimer per call key in a static synchronized map and turns HTTP call events into
 * marks on that timer. onCallStart must come first for a key. It calls registerEntry, which builds
 * a fresh timer, seeds its stored value from a prefixed token inside the key and puts the timer in
 * the map, and then it starts span 7. Every other event looks up the timer by the same key and
 * calls one start or end mark on it, doing nothing when no timer is registered. The helper names
 * do not match their marks, so read the on* methods to see which event drives which span.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class CountdownRegistry {
    /**
     * Each get and put is synchronized on its own, but a lookup and the mark that follows it are
     * two separate steps. A second registerEntry with the same key replaces the earlier timer, so
     * later marks go to the new one.
     */
    private static Map<String, SpanTimer> entries = Collections.synchronizedMap(new HashMap<>());

    /**
     * Starts span 2 and is called by onConnectStart. A key that was never registered, including
     * null, finds no timer and is ignored.
     */
    public static void suspendEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan2Start();
        }
        // Each method times its own work with System.currentTimeMillis and prints the elapsed
        // millis with a decoded suffix only when it is above the fixed threshold. The print does
        // not change what the method does or returns.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends span 4, the request headers, and is called by onRequestHeadersEnd.
     */
    public static void resumeEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan4End();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts span 1, the DNS lookup, and is called by onDnsStart.
     */
    public static void cancelEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan1Start();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts span 4 and is called by onRequestHeadersStart.
     */
    public static void finishEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan4Start();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts span 8, the response body, and is called by onResponseBodyStart.
     */
    public static void startEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan8Start();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts span 7. onCallStart runs it right after registerEntry, so the timer already exists.
     */
    public static void markSpan7Entry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan7Start();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the timer for the key, or null when none was registered, so callers must check
     * before using it.
     */
    public static SpanTimer getEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return spanTimer;
    }

    /**
     * Called by onCallEnd. It marks the call as stopped instead of ending span 7.
     */
    public static void stopEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markStop();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts span 3, the TLS handshake, and is called by onSecureConnectStart.
     */
    public static void releaseEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan3Start();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by onCallFailed. It records the fallback end, so a failed call closes through this
     * path instead of markStop.
     */
    public static void tickEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markFallbackEnd();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends span 3 and is called by onSecureConnectEnd.
     */
    public static void skipEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan3End();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts span 5, the request body, and is called by onRequestBodyStart.
     */
    public static void flushEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan5Start();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends span 1 and is called by onDnsEnd.
     */
    public static void refreshEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan1End();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends span 8 and is called by onResponseBodyEnd.
     */
    public static void closeEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan8End();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends span 5 and is called by onRequestBodyEnd.
     */
    public static void muteEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan5End();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always creates a new timer, even when one exists for the key, stores the number parsed from
     * the key and registers it. A null key makes the StringTokenizer constructor throw
     * NullPointerException before anything is stored.
     */
    public static void registerEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = new SpanTimer();
        long j = 0;
        // Splits the key on the decoded delimiter characters. Because returnDelims is false, the
        // delimiters never appear as tokens.
        StringTokenizer stringTokenizer = new StringTokenizer(key, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The first token with the prefix holds the stored value; 0 if it is absent or not a number
        while (true) {
            if (!stringTokenizer.hasMoreTokens()) {
                break;
            }
            String nextToken = stringTokenizer.nextToken();
            if (nextToken != null && nextToken.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix, not only the leading one. A
                    // token made of the prefix followed by 1500 stores 1500. A token that is only
                    // the prefix leaves an empty string, which parseLong rejects, so 0 is stored.
                    j = Long.parseLong(nextToken.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                    break;
                } catch (Exception unused) {
                    // The loop stops at the first prefixed token even when it fails to parse, so a
                    // valid prefixed token later in the key is not read.
                    break;
                }
            }
        }
        spanTimer.setStoredValue(j);
        // The value is set before the timer goes into the synchronized map, so a thread that finds
        // the timer through the map sees it already seeded.
        entries.put(key, spanTimer);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends span 2, the connection, and is called by onConnectEnd.
     */
    public static void clearEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan2End();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts span 6, the response headers, and is called by onResponseHeadersStart.
     */
    public static void restartEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan6Start();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends span 6 and is called by onResponseHeadersEnd.
     */
    public static void markSpan6EndEntry(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        SpanTimer spanTimer = entries.get(key);
        if (spanTimer != null) {
            spanTimer.markSpan6End();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617410L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // The HTTP call events of CallTrackingListener, each marking its span of the call's timer.
    /** A call starts: its timer is made (span 7 is the whole call). */
    public static void onCallStart(String key) {
        // The order matters. markSpan7Entry looks the timer up, so calling it before registerEntry
        // would find nothing and drop the span 7 start.
        registerEntry(key);
        markSpan7Entry(key);
    }

    /**
     * The call ends through markStop, and no method here ends span 7 itself.
     */
    public static void onCallEnd(String key) {
        stopEntry(key);
    }

    /**
     * A failure goes through markFallbackEnd instead of markStop, so the two outcomes are recorded
     * differently on the timer.
     */
    public static void onCallFailed(String key) {
        tickEntry(key);
    }

    /** Span 1: the DNS lookup. */
    public static void onDnsStart(String key) {
        cancelEntry(key);
    }

    public static void onDnsEnd(String key) {
        refreshEntry(key);
    }

    /** Span 2: the connection. */
    public static void onConnectStart(String key) {
        suspendEntry(key);
    }

    public static void onConnectEnd(String key) {
        clearEntry(key);
    }

    /** Span 3: the TLS handshake. */
    public static void onSecureConnectStart(String key) {
        releaseEntry(key);
    }

    public static void onSecureConnectEnd(String key) {
        skipEntry(key);
    }

    /** Span 4: the request headers. */
    public static void onRequestHeadersStart(String key) {
        finishEntry(key);
    }

    public static void onRequestHeadersEnd(String key) {
        resumeEntry(key);
    }

    /** Span 5: the request body. */
    public static void onRequestBodyStart(String key) {
        flushEntry(key);
    }

    public static void onRequestBodyEnd(String key) {
        muteEntry(key);
    }

    /** Span 6: the response headers. */
    public static void onResponseHeadersStart(String key) {
        restartEntry(key);
    }

    public static void onResponseHeadersEnd(String key) {
        markSpan6EndEntry(key);
    }

    /** Span 8: the response body. */
    public static void onResponseBodyStart(String key) {
        startEntry(key);
    }

    public static void onResponseBodyEnd(String key) {
        closeEntry(key);
    }
}
