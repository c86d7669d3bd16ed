/*
 * Forwards ad events to a fixed, ordered pair of EventReporter6 handlers, an AdFrequencyController
 * followed by a DailyCappedAdFilter, both created in the constructor. getInstance lazily builds
 * one shared dispatcher using double-checked locking. dispatchSlots gives each handler its own
 * settings. dispatchLabels and dispatchRecord send failures and events to every handler in list
 * order. queryResult asks the handlers in turn and stops at the first positive answer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdEventDispatcher {
    /**
     * Volatile, so a thread that reads a non-null instance also sees the writes made by the
     * constructor, including the filled handlers list.
     */
    private static volatile AdEventDispatcher instance;
    /**
     * List order decides which handler queryResult asks first.
     */
    private ArrayList<EventReporter6> handlers = new ArrayList<>();

    /**
     * Public, so each directly constructed dispatcher gets its own handler objects, separate from
     * the shared instance returned by getInstance.
     */
    public AdEventDispatcher() {
        this.handlers.add(new AdFrequencyController());
        this.handlers.add(new DailyCappedAdFilter());
    }

    public static AdEventDispatcher getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventDispatcher adEventDispatcher = instance;
        // The unlocked first read skips locking once the instance exists. The second read inside
        // the lock stops two racing threads from each building one.
        if (adEventDispatcher == null) {
            synchronized (AdEventDispatcher.class) {
                try {
                    adEventDispatcher = instance;
                    if (adEventDispatcher == null) {
                        adEventDispatcher = new AdEventDispatcher();
                        instance = adEventDispatcher;
                    }
                } catch (Throwable th) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716171616084L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw th;
                }
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716171616084L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventDispatcher;
    }

    /**
     * Sends i and i2 to AdFrequencyController.configure, and i3 and the list to
     * DailyCappedAdFilter.setConfig. A handler of any other type is skipped. The list is passed on
     * as the same reference.
     */
    public void dispatchSlots(int i, int i2, int i3, List<String> list) {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator<EventReporter6> it = this.handlers.iterator();
        while (it.hasNext()) {
            EventReporter6 next = it.next();
            if (next instanceof AdFrequencyController) {
                ((AdFrequencyController) next).configure(i, i2);
            } else if (next instanceof DailyCappedAdFilter) {
                ((DailyCappedAdFilter) next).setConfig(i3, list);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616084L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void dispatchLabels(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator<EventReporter6> it = this.handlers.iterator();
        while (it.hasNext()) {
            // Every handler receives the same three strings. If one handler throws, the loop stops
            // and later handlers never receive the call.
            it.next().recordFailure(str, str2, str3);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616084L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logEvent(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds the first argument by concatenating a decoded prefix with str; str2 is passed
        // through unchanged as the second argument.
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + str, str2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616084L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: if AdFrequencyController returns 0 and DailyCappedAdFilter returns 2, the result is
     * 2. If the first returns 3, the filter is never asked. When every handler returns zero or a
     * negative number, the result is 0, so negative codes never reach the caller.
     */
    public int queryResult(String str, String str2, String str3, boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator<EventReporter6> it = this.handlers.iterator();
        while (it.hasNext()) {
            int shouldSend = it.next().shouldSend(str, str2, str3, z, z2);
            if (shouldSend > 0) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716171616084L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return shouldSend;
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1716171616084L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    public void dispatchRecord(String str, String str2, String str3, int i, String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator<EventReporter6> it = this.handlers.iterator();
        while (it.hasNext()) {
            // Calls recordEvent on every handler in list order; an exception from one handler
            // skips the rest.
            it.next().recordEvent(str, str2, str3, i, str4);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171616084L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
