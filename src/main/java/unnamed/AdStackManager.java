/*
 * Keeps a stack of activity events that carry either an ad source or a page reference, newest on
 * top, and reports the top entry to event tracking. Callers push events as screens appear and pop
 * or remove them as they go; each change calls logState, which reads the new top. reportTop, also
 * reached through flush, sends either an ad event or a page view for whatever sits on top, but
 * only when the config provider enables reporting and the app settings check passes. The last
 * stacked ad source is remembered separately, so getLastAd still answers after that ad's event has
 * left the stack.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

import java.util.LinkedList;

public class AdStackManager {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Used as a stack: push and peek both work on the head of the list, so the first element is
     * always the most recent event.
     */
    private final LinkedList<ActivityEvent> records = new LinkedList<>();

    /** The last ad put on the stack, kept after it leaves it. */
    private AdSource lastAdSource;

    /** The ad shown last and its source; not valid while no ad was shown. */
    public static class LastAd {
        public final AdSource info;

        LastAd(AdSource info) {
            this.info = info;
        }

        public boolean isValid() {
            return info != null;
        }
    }

    /**
     * The single instance is built when this holder class is first initialized, which happens on
     * the first getInstance call.
     */
    public static class InstanceHolder {
        private static final AdStackManager INSTANCE = new AdStackManager();

        private InstanceHolder() {
        }

        public static AdStackManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdStackManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Never removes the last remaining record, so once anything was pushed the stack keeps at
     * least one entry through this method; pop has no such guard. Removal is by equals and takes
     * the first match counted from the top.
     */
    public void remove(ActivityEvent event) {
        if (records.isEmpty()) {
            return;
        }

        if (records.size() == 1) {
            return;
        }

        records.remove(event);
        logState();
    }

    public void reportTop() {
        if (ComponentManager.Companion.getInstance().getConfigProvider().isReportEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            ActivityEvent top = peekTop();
            if (top != null) {
                // An event with an ad source takes precedence; its page reference is only looked
                // at when hasAdSource is false.
                if (top.hasAdSource()) {
                    AdSource adSource = top.adSource;
                    if (adSource != null && AppSettings.getInstance().isOptedOut()) {
                        SensorsEventTracker.trackEvent(adSource.getName(), adSource.getId(), top.name);
                    }
                } else if (top.hasPageRef()) {
                    ActivityEvent.AdSourceRef adSourceRef = top.adSourceRef;
                    if (adSourceRef != null && AppSettings.getInstance().isOptedOut()) {
                        SensorsEventTracker.trackPageView(adSourceRef.pageName, top.name);
                    }
                }
            }
        }
    }

    /**
     * Wraps the remembered source in a new object on each call; isValid stays false until push has
     * stored a qualifying ad.
     */
    public LastAd getLastAd() {
        return new LastAd(lastAdSource);
    }

    /** Reports what is on top of the stack now, as the app goes to the background. */
    public void flush() {
        reportTop();
    }

    /**
     * Drops the newest record and does nothing on an empty stack; unlike remove, it may leave the
     * stack empty.
     */
    public void pop() {
        if (records.isEmpty()) {
            return;
        }
        records.pop();
        logState();
    }

    public ActivityEvent peekTop() {
        if (records.isEmpty()) {
            return null;
        }
        return records.peek();
    }

    private void logState() {
        ActivityEvent top = peekTop();
        if (top != null) {
            if (top.hasAdSource() && top.adSource != null) {
                if (DebugConfig.isDebug()) {
                    String stackMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + records.toString();
                    String topMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + top;
                    return;
                }
                return;
            } else if (top.hasPageRef() && top.adSourceRef != null && DebugConfig.isDebug()) {
                String stackMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + records.toString();
                String topMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + top;
            }
        }
    }

    private AdStackManager() {
    }

    /**
     * Only ad sources of the reward video, full video, interaction and splash types are stacked
     * and remembered. An event whose non-null ad source has any other type is dropped without
     * checking its page reference, while an event whose ad source is null falls through and is
     * stacked by its page reference if that is set.
     */
    public void push(ActivityEvent event) {
        if (event.hasAdSource()) {
            AdSource adSource = event.adSource;
            if (adSource != null) {
                AInfoAdSourceType type = adSource.getType();
                if (type == AInfoAdSourceType.REWARD_VIDEO ||
                        type == AInfoAdSourceType.FULL_VIDEO ||
                        type == AInfoAdSourceType.INTERACTION ||
                        type == AInfoAdSourceType.SPLASH) {
                    lastAdSource = adSource;
                    records.push(event);
                    logState();
                }
                return;
            }
        }
        if (event.hasPageRef()) {
            if (event.adSourceRef != null) {
                records.push(event);
                logState();
            }
        }
    }
}
