/*
 * Runs one rewarded-ad flow. A timestamp arrives through onTimestampReady, and prepareReward
 * either uses it at once or waits up to five seconds for it. requestAd then loads an ad through
 * the ad provider, and when the ad closes with a source, that source's fields are posted as JSON.
 * Each path ends in finishAd or closeAdFlow, and both post a sticky NotificationEventReceiver and
 * notify the reward provider. pendingTimestamp and waiting are shared by the two entry points, so
 * whichever of onTimestampReady and prepareReward runs second completes the hand-off.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardAdManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile RewardAdManager instance;

    private RewardAdManager() {
    }

    /**
     * Marks a timestamp reported as unavailable. It differs from 0, which in pendingTimestamp
     * means nothing was reported yet.
     */
    public static final long NO_TIMESTAMP = -1L;

    /**
     * Stays 0 until onTimestampReady stores a value while no prepareReward is waiting. The code
     * here never resets it, so later prepareReward calls reuse the last stored value.
     */
    private final AtomicLong pendingTimestamp = new AtomicLong(0);
    /**
     * True only between prepareReward deciding to wait and either onTimestampReady or the timeout
     * clearing it.
     */
    private AtomicBoolean waiting = new AtomicBoolean(false);
    /**
     * Null until isAdAllowed first runs, and afterwards the cached answer, so later settings
     * changes are not seen.
     */
    private Boolean adAllowed;
    /**
     * The ad currently loading or shown; requestAd destroys and replaces it each time.
     */
    public AdController2 pendingRequest;


    /**
     * Handle for the five-second wait, disposed by cancelTimer.
     */
    private Disposable timerSubscription;

    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * The first matching check wins: feature disabled gives false, needing a refresh gives true, a
     * non-empty remote parameter or a stored flag gives false, and otherwise true.
     */
    public boolean isAdAllowed() {
        if (adAllowed == null) {
            if (!AppSettings.getInstance().isFeatureEnabled()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAllowed = false;
            } else if (AppSettings.getInstance().needsRefresh()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAllowed = true;
            } else if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getConfigProvider().getRemoteParam()) ||
                    AppSettings.getInstance().isStoredFlagSet()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                adAllowed = false;
            } else {
                adAllowed = true;
            }
        }
        return adAllowed;
    }


    /**
     * Posted as sticky so that subscribers registering after the flow ends still receive the last
     * result.
     */
    private void postStickyStatus(boolean isDone) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String statusMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + isDone;
        ComponentManager.Companion.getInstance().getStatusProvider().refreshRewardStatus();
        NotificationEventReceiver event = new NotificationEventReceiver(isDone);
        EventBus.getDefault().postSticky(event);
    }

    /**
     * If prepareReward is waiting, the value is used at once and the timeout is cancelled.
     * Otherwise it is stored for the next prepareReward. Example: NO_TIMESTAMP arriving while
     * waiting ends the flow with finishAd(false, false).
     */
    public void onTimestampReady(long timestamp) {
        if (waiting.get()) {
            waiting.set(false);
            cancelTimer();
            if (timestamp != NO_TIMESTAMP) {
                requestAd(timestamp);
            } else {
                finishAd(false, false);
            }
        } else {
            pendingTimestamp.set(timestamp);
        }
    }

    /**
     * The stored timestamp picks one of three outcomes: 0 starts waiting with a timeout,
     * NO_TIMESTAMP finishes without an ad, and any other value requests an ad right away. When ads
     * are not allowed, the flow finishes immediately with no reward.
     */
    public void prepareReward() {
        if (isAdAllowed()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String stateMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingTimestamp.get();

            long ts = pendingTimestamp.get();

            // 0: no timestamp received yet, wait for it with a timeout
            if (ts == 0) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waiting.set(true);
                scheduleTimeout();
            } else if (ts == NO_TIMESTAMP) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waiting.set(false);
                finishAd(false, false);
            } else {
                waiting.set(false);
                requestAd(ts);
            }
        } else {
            waiting.set(false);
            finishAd(false, false);
        }
    }


    /**
     * Fires once after 5000 ms on the io scheduler, unless onTimestampReady disposes it first.
     */
    private void scheduleTimeout() {
        timerSubscription = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimeout);
    }


    /**
     * Clears waiting so that a late onTimestampReady is stored instead of starting an ad.
     */
    private void onTimeout(Long l) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        waiting.set(false);
        closeAdFlow();
    }

    /**
     * Ends through onRewardTimeout rather than onRewardFinished and posts a not-done status.
     */
    private void closeAdFlow() {
        postStickyStatus(false);
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardTimeout();
    }

    public void cancelTimer() {
        if (timerSubscription != null) {
            timerSubscription.dispose();
        }
    }




    /**
     * Before reporting a granted reward, marks settings enabled and stores the source's user id as
     * a string.
     */
    private void onRewardSuccess(AdSource source, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        AppSettings.getInstance().setEnabled(true);
        AppSettings.getInstance().setStringQuick(String.valueOf(source.getUserId()));

        finishAd(true, true);
    }












    /**
     * A failed request finishes with hideLoading true and no reward.
     */
    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        finishAd(true, false);
    }




    /**
     * Builds a four-field body from the ad id, user id, timestamp and value. Any exception while
     * building or sending ends the flow as not rewarded.
     */
    private void sendRewardRequest(AdSource source) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getAdId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getUserId());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getTimestamp());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getValue());

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String requestMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString();

            RequestClient.getInstance().postRequestWithTimeout(jsonObject,
                    response -> onRewardSuccess(source, response),
                    error -> onRequestError(error));

        } catch (Exception e) {
            e.printStackTrace();
            finishAd(true, false);
        }
    }

    /**
     * In debug mode a local reward may replace the real ad. Otherwise the previous request is
     * destroyed before a new one is created and loaded.
     */
    private void requestAd(long timestamp) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        if (reportLocalReward()) return;

        cancelPendingRequest();

        AdRequest adRequest = new AdRequest();
        adRequest.setContext(AppUtils2.getApplication());
        adRequest.setTimestamp(String.valueOf(timestamp));

        pendingRequest = ComponentManager.Companion.getInstance().getAdProvider().createRewardAd(adRequest);
        pendingRequest.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // pendingRequest may have been cleared by cancelPendingRequest, and in that case
                // the flow ends without a reward.
                if (pendingRequest == null) {
                    finishAd(true, false);
                    return;
                }
                // With no ad source there is nothing to report, so the flow finishes unrewarded.
                AdSource adSource = pendingRequest.getAdSource();

                if (adSource == null) {
                    finishAd(true, false);
                } else {
                    sendRewardRequest(adSource);
                }
            }

            @Override
            public void onAdError(String message) {
                super.onAdError(message);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                finishAd(true, false);
            }
        });
        pendingRequest.load();
    }




    /**
     * Returns true only when debugging is on and the entered amount is non-empty, differs from a
     * fixed string, and parses as a double. It then sends a synthetic reward-video source
     * directly. Example: "abc" fails to parse, returns false, and the real ad path runs.
     */
    private boolean reportLocalReward() {
        if (!DebugConfig.isDebugEnabled()) return false;

        String debugAmount = InformationEdit.getRewardAmount();
        if (!TextUtils.isEmpty(debugAmount) && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(debugAmount)) {

            AdSource adSource = new AdSource();
            adSource.setPlacement(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSource.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adSource.setAdType(AInfoAdSourceType.REWARD_VIDEO);
            adSource.setSourceId(StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                adSource.setValue(Double.parseDouble(debugAmount));
            } catch (NumberFormatException e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }

            sendRewardRequest(adSource);
            return true;
        }

        return false;
    }

    /**
     * The common exit: posts isDone as the sticky status, then passes both flags to
     * onRewardFinished.
     */
    private void finishAd(boolean hideLoading, boolean isDone) {
        postStickyStatus(isDone);
        ComponentManager.Companion.getInstance().getRewardProvider().onRewardFinished(hideLoading, isDone);
    }

    /**
     * Destroys the previous ad and nulls the field so that a new request starts from none.
     */
    private void cancelPendingRequest() {
        if (pendingRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingRequest.destroy();
            pendingRequest = null;
        }
    }
}
