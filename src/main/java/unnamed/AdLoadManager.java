/*
 * Loads a splash ad from a primary position and, when a second position id is given, from a backup
 * position in parallel, then shows whichever one is ready or pays more. Both controllers send
 * their callbacks into one internal AdListener. That listener sets shared atomic flags and, under
 * a lock, tells the external AdStateListener either that the ad loaded or that the load timed out,
 * whichever comes first, and not the other. Timers on mainHandler, armed by scheduleTimeouts, give
 * the primary a head start before a backup load is reported and end the whole load wait. A
 * separate timeoutHandler closes a shown ad after a configured interval.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 开屏广告管理中心
 */
public class AdLoadManager {
    public final String decodedText = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private AdController primaryAd;
    private AdController secondaryAd;
    /**
     * Ad chosen by showAd, reset to null at the start of each call; onCurrentAdExpired closes it
     * and getCurrentAd returns it.
     */
    private AdController currentAd;
    /**
     * Lazy cache for getTimeoutSeconds; -1 means it has not yet been read from SplashStore.
     */
    private int cachedTimeoutSeconds = -1;
    /**
     * Whole seconds of load wait already elapsed, set by either timeout callback; it stays -1
     * until one fires, so the backup's early-ready check fails before then.
     */
    private final AtomicInteger loadedSeconds = new AtomicInteger(-1);
    /**
     * True once a load success has been reported; it stops a later onSecondaryTimeout from also
     * reporting a timeout.
     */
    private final AtomicBoolean closed = new AtomicBoolean(false);
    private final AtomicBoolean primaryReady = new AtomicBoolean(false);
    /**
     * Set when the backup controller reports a load; showAd and onPrimaryTimeout treat it as
     * meaning the backup is ready.
     */
    private final AtomicBoolean dualMode = new AtomicBoolean(false);
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean secondaryFailed = new AtomicBoolean(false);
    /**
     * Set when the overall load timeout fires before any success was reported; after that,
     * internalListener.onAdLoaded reports nothing.
     */
    private final AtomicBoolean secondaryLoaded = new AtomicBoolean(false);
    /**
     * Guards the check-then-set between reporting success and reporting a timeout, so only the
     * first of the two reaches the listener.
     */
    private final Object lock = new Object();
    /**
     * True when loadAd got a non-empty secondary id; it selects which failure rule
     * internalListener.onAdFailed applies.
     */
    private final AtomicBoolean hasSecondary = new AtomicBoolean(false);
    private AdStateListener listener;
    private AdListener internalListener;
    /**
     * Holds the load-wait timers; cancelTimeouts clears only this handler's messages.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the display-expiry timer on its own handler, so clearing the load timers never drops
     * it, and the primary callbacks can clear it without touching the load timers.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());

    /**
     * Builds a request for the primary position, creates its controller with a callback that sets
     * primaryReady or primaryFailed and forwards events to the given listener, then starts it.
     * Completion, skip and dismissal each forward whether the ad manager accepts the ad's source.
     */
    private void loadPrimary(Context context, String adId, ViewGroup container,
                             @NonNull AdListener listener) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setPositionId(adId);
        adRequest.setContainer(container);
        adRequest.setEnabled(true);
        adRequest.setExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        primaryAd = ComponentManager.Companion.getInstance().getAdManager().createAd(adRequest, new AdCallback() {
            // True only when the controller exists, has ad info, and the ad manager accepts its
            // source id.
            private boolean isAdValid() {
                return primaryAd != null &&
                        primaryAd.getAdInfo() != null &&
                        ComponentManager.Companion.getInstance().getAdManager().isValidSource(primaryAd.getAdInfo().getSourceId());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // Set before forwarding, so a showAd call triggered by the forwarded load event
                // already finds the primary ready.
                primaryReady.set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onAdCompleted() {
                // Clearing timeoutHandler drops any pending display-expiry close once the ad has
                // finished.
                timeoutHandler.removeCallbacksAndMessages(null);
                listener.onStateChanged(isAdValid());
            }

            @Override
            public void onAdShowed() {
                AdCallback.super.onAdShowed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                listener.onAdExposed();
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String text = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg;
                timeoutHandler.removeCallbacksAndMessages(null);
                // Set before forwarding because internalListener.onAdFailed reads this flag to
                // decide whether the whole load failed.
                primaryFailed.set(true);
                listener.onAdFailed(msg);
            }

            @Override
            public void onAdShowFailed(StatusInfo statusInfo) {
                AdCallback.super.onAdShowFailed(statusInfo);
                timeoutHandler.removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String text = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + statusInfo.getMessage()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // A show failure is forwarded as a close, not as a load failure.
                listener.onAdClosed();
            }

            @Override
            public void onAdSkipped() {
                timeoutHandler.removeCallbacksAndMessages(null);
                listener.onVisibilityChanged(isAdValid());
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                timeoutHandler.removeCallbacksAndMessages(null);
                listener.onLoadResult(isAdValid());
            }
        });


        String text = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adId +
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
        startAd(primaryAd);
    }

    /**
     * Mirrors loadPrimary for the backup position, except that a load is not reported at once
     * while the primary still has head-start time left, and failures set secondaryFailed.
     */
    private void loadSecondary(Context context, String adId, ViewGroup container,
                               AdListener listener) {
        AdRequest adRequest = new AdRequest();
        adRequest.setContext(context);
        adRequest.setPositionId(adId);
        adRequest.setContainer(container);
        adRequest.setEnabled(true);
        adRequest.setExtra(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        secondaryAd = ComponentManager.Companion.getInstance().getAdManager().createAd(adRequest, new AdCallback() {
            private boolean isAdValid() {
                return secondaryAd != null &&
                        secondaryAd.getAdInfo() != null &&
                        ComponentManager.Companion.getInstance().getAdManager().isValidSource(secondaryAd.getAdInfo().getSourceId());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});

                // Marks the backup as ready, so onPrimaryTimeout or showAd can pick it up later.
                dualMode.set(true);

                // 主广告等待时间已到时才直接回调加载完成
                if (loadedSeconds.get() * 1000 >= computeTimeoutMs()) {
                    // Reached only if a timeout has already stored its elapsed seconds. For
                    // example, with computeTimeoutMs at 3000, the primary timeout stores 3, and 3
                    // * 1000 >= 3000 holds. While loadedSeconds is still -1 the test fails, and
                    // reporting waits for onPrimaryTimeout.
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdCompleted() {
                listener.onStateChanged(isAdValid());
            }

            @Override
            public void onAdShowed() {
                AdCallback.super.onAdShowed();
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                listener.onAdExposed();
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String text = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + msg;

                // Set before forwarding so the both-failed check in internalListener.onAdFailed
                // sees it.
                secondaryFailed.set(true);
                listener.onAdFailed(msg);
            }

            @Override
            public void onAdSkipped() {
                listener.onVisibilityChanged(isAdValid());
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdDismissed() {
                listener.onLoadResult(isAdValid());
            }
        });


        String text = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adId;
        startAd(secondaryAd);
    }

    /**
     * Each controller is initialised before its load is requested.
     */
    private void startAd(AdController controller) {
        controller.init();
        controller.load();
    }

    /**
     * Runs when the primary's head start ends. It stores the elapsed whole seconds (3000 ms stores
     * 3). If the backup has already loaded, it reports success through the internal listener,
     * which still applies the lock and flags.
     */
    private void onPrimaryTimeout(int timeout) {
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + timeout +
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
        loadedSeconds.set(timeout / 1000);
        if (dualMode.get()) {
            internalListener.onAdLoaded();
        }
    }

    /**
     * Runs when the overall load wait ends. Under the lock, it reports a timeout only if no
     * success has been reported, then sets secondaryLoaded so that a later success is ignored.
     */
    private void onSecondaryTimeout(int timeout) {
        loadedSeconds.set(timeout / 1000);
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + loadedSeconds.get()
                + StringDecoder.decode(new byte[]{},
                new byte[]{});

        synchronized (lock) {
            if (!closed.get()) {
                secondaryLoaded.set(true);

                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (listener != null) {
                    listener.onLoadTimeout();
                }
            }
        }
    }

    /**
     * Closes the shown ad when the display interval set in showAd runs out; it does nothing if
     * showAd chose no ad.
     */
    private void onCurrentAdExpired(int expireSeconds) {
        String msg = StringDecoder.decode(new byte[]{},
                new byte[]{}) + expireSeconds +
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
        if (currentAd != null) {
            currentAd.close();
        }
    }

    /**
     * Callbacks to the app. Only the first of onAdLoaded and onLoadTimeout is delivered for a
     * load, and completion, skip and dismissal all arrive as onVisibilityChanged.
     */
    public interface AdStateListener {
        void onAdLoaded();

        void onLoadTimeout();

        void onVisibilityChanged(boolean show);

        void onLoadFailed();

        void onAdClosed();

        void onAdExposed();
    }


    /**
     * 加载主广告，备用广告位非空时一并加载
     */
    public void loadAd(@NonNull Context context, @NonNull String primaryId,
                       @Nullable String secondaryId, @NonNull ViewGroup container) {
        // One listener shared by both controllers; it merges their events and decides when the
        // load as a whole has succeeded or failed.
        internalListener = new AdListener() {
            // Recorded on click; clicks are not forwarded to the external listener.
            public boolean clicked = false;

            // Completion, skip and dismissal events all reach the app here, each as
            // onVisibilityChanged with the source-validity flag.
            private void forwardState(boolean show) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (listener != null) listener.onVisibilityChanged(show);
            }

            @Override
            public void onVisibilityChanged(boolean show) {
                forwardState(show);
            }

            @Override
            public void onAdClicked() {
                clicked = true;
            }

            @Override
            public void onAdClosed() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (listener != null) listener.onAdClosed();
            }

            @Override
            public void onAdExposed() {
                if (listener != null) listener.onAdExposed();
            }

            @Override
            public void onStateChanged(boolean valid) {
                forwardState(valid);
            }

            @Override
            public void onAdFailed(String err) {
                // With a backup, the load fails only when both positions have failed. If one fails
                // while the other is already ready, success is reported instead: a primary failure
                // after the backup loaded finds dualMode true and runs onAdLoaded. If the other is
                // still loading, nothing is reported yet.
                if (hasSecondary.get()) {

                    if (primaryFailed.get() && secondaryFailed.get()) {

                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + err;
                        cancelTimeouts();

                        if (listener != null) listener.onLoadFailed();

                    } else {

                        if (primaryReady.get() || dualMode.get()) {
                            cancelTimeouts();
                            onAdLoaded();
                        }
                    }
                } else {
                    // Without a backup, a primary failure ends the load.
                    if (primaryFailed.get()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        String msg = StringDecoder.decode(new byte[]{},
                                new byte[]{}) + err;
                        cancelTimeouts();

                        if (listener != null) listener.onLoadFailed();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                // Reports success at most once, and only if the overall timeout has not fired;
                // setting closed inside the lock blocks onSecondaryTimeout from reporting
                // afterwards.
                synchronized (lock) {

                    if (!secondaryLoaded.get()) {
                        cancelTimeouts();
                        if (listener != null && !closed.get()) {
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            listener.onAdLoaded();
                            closed.set(true);
                        }
                    }
                }
            }

            @Override
            public void onLoadResult(boolean success) {
                forwardState(success);
            }
        };

        // A null or empty secondary id leaves hasSecondary false, so only the primary is loaded.
        if (!TextUtils.isEmpty(secondaryId)) {
            hasSecondary.set(true);
        }

        // The listener is built before either load starts because both controller callbacks
        // forward to it.
        loadPrimary(context, primaryId, container, internalListener);


        if (hasSecondary.get()) {
            loadSecondary(context, secondaryId, container, internalListener);
        }
    }

    public void setListener(AdStateListener listener) {
        this.listener = listener;
    }

    /**
     * Clears only mainHandler, meaning the load timers; the display-expiry timer on timeoutHandler
     * stays in place.
     */
    public void cancelTimeouts() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Picks the primary if it is ready and the backup if only the backup is ready. When both are
     * ready, the backup wins only with a strictly higher ecpm, so ties go to the primary; for
     * example, primary 12.0 and backup 15.5 shows the backup.
     */
    public void showAd(Activity activity) {
        currentAd = null;

        if (primaryReady.get()) {
            currentAd = primaryAd;
        }

        if (dualMode.get()) {

            if (currentAd == null) {
                currentAd = secondaryAd;

                String text = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + computeTimeoutMs() +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
            } else {
                // 两个广告都已就绪时，展示 ecpm 更高的一个
                double priEcpm = currentAd.getAdInfo().getEcpm();
                double secEcpm = secondaryAd.getAdInfo().getEcpm();
                String text = StringDecoder.decode(new byte[]{},
                        new byte[]{}) + priEcpm +
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}) + secEcpm;
                if (secEcpm > priEcpm) {
                    currentAd = secondaryAd;
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }

        if (currentAd != null) {
            currentAd.prepareShow();
            currentAd.show(activity);

            String providerName =
                    currentAd.getProvider() != null ? currentAd.getProvider().getName() : "";
            String text = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + providerName;

            // The interval is in seconds, and -1 means no expiry timer. A value of 5 posts
            // onCurrentAdExpired after 5000 ms, replacing any earlier timer.
            int expireSeconds = ConfigCache.getInstance().getCachedInterval();
            if (expireSeconds != -1) {
                timeoutHandler.removeCallbacksAndMessages(null);
                timeoutHandler.postDelayed(() -> onCurrentAdExpired(expireSeconds),
                        expireSeconds * 1000L);
            } else {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }

        } else {
            // With no ad to show, any earlier expiry timer is cleared.
            timeoutHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
    }

    /**
     * Releases both controllers; flags, currentAd and posted timers are left as they are.
     */
    public void destroy() {
        if (primaryAd != null) {
            primaryAd.destroy();
            primaryAd = null;
        }
        if (secondaryAd != null) {
            secondaryAd.destroy();
            secondaryAd = null;
        }
    }

    /**
     * Arms the load timers after clearing earlier ones. The head-start timer fires 10 ms before
     * computeTimeoutMs, so when that equals the overall timeout, a ready backup is still reported
     * before the timeout marks the load as timed out. A 3 s splash with 5000 ms config posts at
     * 2990 and 5000; a 6 s splash posts at 4990 and 5000.
     */
    public void scheduleTimeouts() {
        cancelTimeouts();
        StringDecoder.decode(new byte[]{},
                new byte[]{});

        int secondaryTimeoutMs = ConfigCache.getInstance().getTimeoutMs();
        int primaryTimeoutMs = computeTimeoutMs();

        if (primaryTimeoutMs > 0) {
            mainHandler.postDelayed(() -> onPrimaryTimeout(primaryTimeoutMs)
                    , primaryTimeoutMs - 10);
        }

        mainHandler.postDelayed(() -> onSecondaryTimeout(secondaryTimeoutMs)
                , secondaryTimeoutMs);
    }

    /**
     * Returns the smaller of the splash timeout in ms and the configured overall timeout: 3 s with
     * 5000 ms gives 3000, and 6 s gives 5000, so the head start never outlasts the overall wait.
     */
    private int computeTimeoutMs() {
        int seconds = getTimeoutSeconds();
        int primaryTimeout = seconds * 1000;
        int secondaryTimeout = ConfigCache.getInstance().getTimeoutMs();
        // 取本地超时与配置超时中的较小者
        return (seconds * 1000 >= secondaryTimeout) ? secondaryTimeout : primaryTimeout;
    }

    /**
     * Reads the splash timeout in seconds once and caches it; if the store returns -1, it is read
     * again on the next call.
     */
    public int getTimeoutSeconds() {
        if (cachedTimeoutSeconds == -1) {
            cachedTimeoutSeconds = SplashStore.getInstance().getSplashTimeout();
        }
        return cachedTimeoutSeconds;
    }

    public AdController getCurrentAd() {
        return currentAd;
    }

    /**
     * Config bound by fastjson; JSONField maps the JSON keys timeout and userGroup onto these
     * fields.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeout;

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits userGroup on a decoded separator, which String.split treats as a regular
         * expression; returns null when userGroup is null.
         */
        public String[] getUserGroups() {
            return userGroup != null ?
                    userGroup.split(StringDecoder.decode(new byte[]{},
                            new byte[]{})) : null;
        }
    }

    /**
     * Internal events from both controllers; onLoadResult, onStateChanged and onVisibilityChanged
     * carry whether the ad's source is valid.
     */
    public interface AdListener {
        void onVisibilityChanged(boolean show);

        void onAdClosed();

        void onLoadResult(boolean success);

        void onStateChanged(boolean valid);

        void onAdExposed();

        void onAdClicked();

        void onAdFailed(String err);

        void onAdLoaded();
    }
}
