/*
 * Wraps one TTAdSdk reward video slot for a bidding ad source: it produces a bid token, loads the
 * ad, relays the SDK's playback callbacks to the shared AdListener4 and reporting objects, and
 * shows the ad on an Activity. doLoad must succeed before showAd or fetchResponse can do their
 * work, because both read the TTRewardVideoAd that the load callback stores. The load callback
 * also builds the interaction listener and keeps it in a field, so showAd can attach that same
 * listener again right before display. The anonymous listeners reach the controller's inherited
 * and private state through public static accessors, and many of those return the same field under
 * different names. The positionKey rule that showAd registers in AdActivityTracker is removed
 * again by the show and video-error callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Reward video variant of the bidding source; the superclass supplies the slot building, the
 * loader factory, the listener and reporting fields, and the failure and state hooks this class
 * calls.
 */
public class RewardVideoAdController extends CsjBiddingAdSource {
    /**
     * Single-shot gate for the reward notification. Both valid-reward branches of onRewardArrived
     * flip it with compareAndSet(false, true), so at most one onFailed call reaches the listener
     * per controller. Nothing in this class sets it back to false, so a controller reused after
     * one reward stays silent on later rewards.
     */
    private final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    /**
     * Key under which showAd registers the tag list in AdActivityTracker; onAdShow and
     * onVideoError remove the rule by this same key, so it must stay unchanged between show and
     * those callbacks.
     */
    private String positionKey;
    /**
     * Set only through setRewardVideoAd in the load-success callback; it is null until a load
     * succeeds, and while it is null showAd returns without showing.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Built and attached in the load-success callback; kept so showAd can attach the same instance
     * again just before display.
     */
    private TTRewardVideoAd.RewardAdInteractionListener rewardListener;
    /**
     * Passed as the rule value to AdActivityTracker.putActivityRule in showAd; filled once in the
     * constructor with a single entry.
     */
    private ArrayList<String> tagList;

    /**
     * Hands all inputs to the superclass, then derives the per-instance key from a fixed prefix,
     * the config item's position type and this object's hashCode(). Two controllers for the same
     * position type therefore get different keys as long as their hash codes differ.
     */
    public RewardVideoAdController(Context context, AdBaseController groupManager, PositionConfigBean.PositionConfigItem itemConfig, AdListener4 listener, AdSlotState provider, String str) {
        super(context, groupManager, itemConfig, listener, provider, str);
        this.positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + itemConfig.getAdPositionType() + hashCode();
        this.tagList = new ArrayList<>();
        this.tagList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports the source as usable unconditionally; the result does not depend on whether an ad
     * has been loaded, so callers must not read it as a load check.
     */
    @Override
    public boolean isAvailable() {
        long now = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the raw ad JSON that reflectMediaExtra reads out of the SDK's internal objects. It
     * needs a successful doLoad first, since the reflection starts from rewardVideoAd, and any
     * reflection failure propagates as the declared Throwable.
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long now = System.currentTimeMillis();
        JSONObject returnObj = reflectMediaExtra();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnObj;
    }

    /**
     * Asks the SDK ad manager for a bidding token for a slot built by the inherited buildAdSlot();
     * the boolean and the integer argument are passed as fixed values on every call.
     */
    @Override
    public String getBidToken() {
        long now = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Starts an asynchronous reward video load and returns without waiting for it. The result
     * arrives only through the listener below, as either onError or onRewardVideoAdLoad, so
     * callers must wait for the AdListener4 callbacks rather than read rewardVideoAd right after
     * this call.
     */
    @Override
    public void doLoad() {
        long now = System.currentTimeMillis();
        // A new SDK loader comes from the inherited factory on each load call.
        TTAdNative nativeAd = createAdNative2();
        nativeAd.loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            // Load failure path: logs the code and message, clears the source's state through
            // resetAd, then reports one string joined from the code, a separator and the message;
            // code 5 with message m becomes 5, the separator, then m.
            @Override
            public void onError(int errorCode, String message) {
                long now = System.currentTimeMillis();
                // The log line joins the class name, placement id, tag, code and message so a
                // failure can be traced to its placement.
                DebugLog.error(RewardVideoAdController.getErrorTag(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getPlacementId(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getErrorRewardTag(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // State is cleared before the failure is reported, so a listener reacting to the
                // failure already sees the source reset.
                RewardVideoAdController.resetAd(RewardVideoAdController.this);
                RewardVideoAdController.notifyFailure(RewardVideoAdController.this, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1716171616749L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Load success path, where the order matters: the ad is stored first because every
            // later step, including the interaction callbacks, reads it back through
            // getRewardVideoAd.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd loadedAd) {
                long now = System.currentTimeMillis();
                DebugLog.info(RewardVideoAdController.getArrivedTag(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getLoadPlacementId(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getLoadRewardTag(RewardVideoAdController.this));
                RewardVideoAdController.setRewardVideoAd(RewardVideoAdController.this, loadedAd);
                RewardVideoAdController rewardController = RewardVideoAdController.this;
                // Passes the ad's media extra info to the inherited handleCallbackParams right
                // after the store and before the listener learns of the load.
                rewardController.handleCallbackParams(RewardVideoAdController.getRewardVideoAd(rewardController).getMediaExtraInfo());
                // Download events of this ad go to an AppDownloadListener bound to this
                // controller.
                RewardVideoAdController.getRewardVideoAd(RewardVideoAdController.this).setDownloadListener(new AppDownloadListener(RewardVideoAdController.this));
                // A new interaction listener is created for each successful load and saved in
                // rewardListener; a second load replaces both the stored ad and the stored
                // listener.
                RewardVideoAdController.setRewardListener(RewardVideoAdController.this, new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Close path: with a listener present, onAdClosing fires first, then the
                    // report record takes the tracker's repeated-touch flag, then onAdClosed, so
                    // the flag is set before the closed notification. The null check and the calls
                    // use differently named accessors that all return the one adListener field.
                    @Override
                    public void onAdClose() {
                        long now = System.currentTimeMillis();
                        DebugLog.info(RewardVideoAdController.getCloseTag(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdController.getCloseListener(RewardVideoAdController.this) != null) {
                            RewardVideoAdController.getClosingListener(RewardVideoAdController.this).onAdClosing();
                            RewardVideoAdController.getCloseStats(RewardVideoAdController.this).setFlag(AdActivityTracker.getInstance().isTouchRepeated());
                            RewardVideoAdController.getCloseNotifier(RewardVideoAdController.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1716171616748L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Show path: removing the key registered by showAd returns whether that rule
                    // was still present, and the result is stored in the report record.
                    // markPairSeen then gets a fixed name and the record's alias, and its boolean
                    // goes into the same record.
                    @Override
                    public void onAdShow() {
                        long now = System.currentTimeMillis();
                        DebugLog.info(RewardVideoAdController.getShowLogTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getShowId(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getShowRewardTag(RewardVideoAdController.this));
                        boolean keyRemoved = AdActivityTracker.getInstance().removeMatchedKey(RewardVideoAdController.getPositionKey(RewardVideoAdController.this));
                        RewardVideoAdController.getShowStats(RewardVideoAdController.this).setAutoStgEnabled(keyRemoved);
                        boolean pairSeen = AdActivityTracker.getInstance().markPairSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdController.getAliasStats(RewardVideoAdController.this).getAlias());
                        RewardVideoAdController.getVerifyStats(RewardVideoAdController.this).setFavorite(pairSeen);
                        // The listener is notified only when present, and only after both tracker
                        // results have been recorded.
                        if (RewardVideoAdController.getDisplayListener(RewardVideoAdController.this) != null) {
                            RewardVideoAdController.getShowListener(RewardVideoAdController.this).onAdClick();
                        }
                        // Logs the slot state's tag through the application-wide helper, or an
                        // empty string when no slot state was given, so a null slot state does not
                        // throw here.
                        SingletonHelper.getInstance(RewardVideoAdController.getShowContext(RewardVideoAdController.this)).logEvent(RewardVideoAdController.getBidInfo(RewardVideoAdController.this) != null ? RewardVideoAdController.getBidResultInfo(RewardVideoAdController.this).getTag() : "");
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1716171616748L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Bar click path: stores the tracker's repeated-touch flag in the report
                    // record before calling onAdClicked; without a listener neither step happens.
                    @Override
                    public void onAdVideoBarClick() {
                        long now = System.currentTimeMillis();
                        DebugLog.info(RewardVideoAdController.getBarClickTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdController.getBarClickListener(RewardVideoAdController.this) != null) {
                            RewardVideoAdController.getClickStats(RewardVideoAdController.this).setFlag(AdActivityTracker.getInstance().isTouchRepeated());
                            RewardVideoAdController.getClickedListener(RewardVideoAdController.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1716171616748L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Reward path with three cases. An invalid reward reports an error built from
                    // the bundle's type and title, wrapped in a StatusInfo2 only for an
                    // AdErrorListener. A valid reward of type 0 and a valid reward of any other
                    // type both call onFailed through the single-shot rewardGranted gate. A valid
                    // type 0 arrival calls onFailed and sets the gate; a later valid type 1
                    // arrival finds it set and notifies nothing.
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle rewardBundle) {
                        long now = System.currentTimeMillis();
                        // Wraps the raw bundle so each reward field is read through BundleParams
                        // accessors rather than bundle keys.
                        BundleParams rewardParams = new BundleParams(rewardBundle);
                        DebugLog.info(RewardVideoAdController.getRewardInfoTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardParams.getContent() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardParams.getId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardParams.getRatio());
                        if (!isRewardValid) {
                            // Warns with the bundle's type and title, the same two values handed
                            // to the error listener below.
                            DebugLog.warn(RewardVideoAdController.getWarnTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardParams.getType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardParams.getTitle());
                            // The instanceof test and the cast read the adListener field through
                            // two differently named accessors.
                            if (RewardVideoAdController.getFallbackListener(RewardVideoAdController.this) instanceof AdErrorListener) {
                                ((AdErrorListener) RewardVideoAdController.getAdListener(RewardVideoAdController.this)).onAdError(new StatusInfo2(rewardParams.getType(), rewardParams.getTitle()));
                            } else if (RewardVideoAdController.getFallbackListener(RewardVideoAdController.this) != null) {
                                RewardVideoAdController.getFallbackListener(RewardVideoAdController.this).onAdError();
                            }
                        } else if (rewardType == 0) {
                            DebugLog.debugChunked(RewardVideoAdController.getBarTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardParams.getContent() + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardParams.getId());
                            if (RewardVideoAdController.getFailListener(RewardVideoAdController.this) != null) {
                                // compareAndSet succeeds for only one caller, so even two reward
                                // arrivals racing on different threads notify once.
                                if (RewardVideoAdController.getRewardGranted(RewardVideoAdController.this).compareAndSet(false, true)) {
                                    RewardVideoAdController.getErrorListener(RewardVideoAdController.this).onFailed();
                                }
                            }
                        } else if (RewardVideoAdController.getVerifyListener(RewardVideoAdController.this) != null && RewardVideoAdController.getRewardGranted(RewardVideoAdController.this).compareAndSet(false, true)) {
                            // Any non-zero valid type lands here; unlike the type 0 branch, the
                            // null check and the gate sit in one condition, with the same effect.
                            RewardVideoAdController.getRewardNotifyListener(RewardVideoAdController.this).onFailed();
                        }
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1716171616748L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Deprecated SDK callback: it only logs the verify flag and drives no
                    // listener, so reward handling lives entirely in onRewardArrived.
                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        long now = System.currentTimeMillis();
                        DebugLog.debugChunked(RewardVideoAdController.getVerifyTag(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1716171616748L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Forwards a skip to the listener when present, with no reporting or cleanup.
                    @Override
                    public void onSkippedVideo() {
                        long now = System.currentTimeMillis();
                        if (RewardVideoAdController.getSkipCheckListener(RewardVideoAdController.this) != null) {
                            RewardVideoAdController.getSkippedListener(RewardVideoAdController.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1716171616748L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Notifies completion first, then releases the application-wide helper; the
                    // release happens even when no listener is set.
                    @Override
                    public void onVideoComplete() {
                        long now = System.currentTimeMillis();
                        DebugLog.info(RewardVideoAdController.getCompleteTag(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (RewardVideoAdController.getVideoListener(RewardVideoAdController.this) != null) {
                            RewardVideoAdController.getCompleteListener(RewardVideoAdController.this).onComplete();
                        }
                        // The helper is released here and again on video error, the two callbacks
                        // that end playback in this class.
                        SingletonHelper.getInstance(RewardVideoAdController.getCompleteContext(RewardVideoAdController.this)).release();
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1716171616748L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Playback error path: drops the position rule, logs, releases the helper,
                    // then reports twice, first as a show failure and then as an error with code
                    // -500 through dispatchError.
                    @Override
                    public void onVideoError() {
                        long now = System.currentTimeMillis();
                        // The position rule is removed before any reporting, so an error leaves no
                        // rule behind under this key.
                        AdActivityTracker.getInstance().removeMatchedKey(RewardVideoAdController.getPositionKey(RewardVideoAdController.this));
                        DebugLog.info(RewardVideoAdController.getVideoErrorTag(RewardVideoAdController.this), RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getVideoErrorPlacementId(RewardVideoAdController.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdController.getVideoTag(RewardVideoAdController.this));
                        SingletonHelper.getInstance(RewardVideoAdController.getAppContext(RewardVideoAdController.this)).release();
                        // The suffix is added only when an ad is stored and the current time is
                        // past its expiration timestamp. With an expiration of 1000 and a current
                        // time of 1500 the suffix is appended; at 900, or with no stored ad, it is
                        // empty.
                        String expiredTag = (RewardVideoAdController.getRewardVideoAd(RewardVideoAdController.this) == null || System.currentTimeMillis() <= RewardVideoAdController.getRewardVideoAd(RewardVideoAdController.this).getExpirationTimestamp()) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{});
                        RewardVideoAdController.reportVideoError(RewardVideoAdController.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + expiredTag);
                        // With an AdErrorListener the code -500 reaches onAdFailed inside a
                        // StatusInfo2; any other non-null listener gets only onAdError.
                        RewardVideoAdController.reportError(RewardVideoAdController.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - now;
                        if (elapsed > 1716171616748L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaches the new listener to the stored ad at load time; showAd attaches it once
                // more just before display.
                RewardVideoAdController.getRewardVideoAd(RewardVideoAdController.this).setRewardAdInteractionListener(RewardVideoAdController.getRewardListener(RewardVideoAdController.this));
                // The listener hears of the load last, after the ad, callback params, download
                // listener and interaction listener are all in place.
                if (RewardVideoAdController.getLoadCheckListener(RewardVideoAdController.this) != null) {
                    RewardVideoAdController.getLoadListener(RewardVideoAdController.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - now;
                if (elapsed > 1716171616749L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Cache notifications carry no work; the listener learns of readiness only from
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoCached() {
                long currentTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1716171616749L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The same holds for the overload carrying an ad: that ad is not stored, and
            // rewardVideoAd keeps the one from the load callback.
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                long currentTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTime;
                if (elapsed > 1716171616749L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors below let the anonymous listeners read inherited and private state of
     * the controller passed in. Many are aliases: each tag getter in this class returns logTag and
     * each placement getter returns placementId, so renaming one does not separate them.
     */
    public static String getArrivedTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns placementId, the same value as getPlacementId, getVideoErrorPlacementId and
     * getShowId.
     */
    public static String getLoadPlacementId(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String id = controller.placementId;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getLoadRewardTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getBarTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag; the load, error, show, close and reward callbacks all log under this one
     * tag.
     */
    public static String getErrorTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPlacementId(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String id = controller.placementId;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getErrorRewardTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getShowRewardTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Hands out the AtomicBoolean itself rather than its value, so the callbacks can run
     * compareAndSet on the shared gate; any holder of the object can also change it.
     */
    public static AtomicBoolean getRewardGranted(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = controller.rewardGranted;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return atomicBoolean;
    }

    public static String getVideoErrorPlacementId(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String id = controller.placementId;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Reads two nested fields starting from the stored ad, then invokes a no-argument method on
     * the inner object and casts its result to JSONObject. The names are resolved at run time
     * against the SDK's internal classes, so SDK internals that differ make ReflectUtils throw,
     * and a result of another type throws ClassCastException.
     */
    public JSONObject reflectMediaExtra() throws Throwable {
        long now = System.currentTimeMillis();
        Object innerAd = ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object rawAd = ReflectUtils.reflect(innerAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect(rawAd).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    /**
     * Returns the inherited appContext; getCompleteContext and getShowContext return the same
     * Application.
     */
    public static Application getAppContext(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        Application application = controller.appContext;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static Application getCompleteContext(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        Application application = controller.appContext;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static Application getShowContext(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        Application application = controller.appContext;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static String getRewardInfoTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoErrorTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCloseTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCompleteTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getShowLogTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getShowId(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String id = controller.placementId;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    public static String getVideoTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVerifyTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getWarnTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getBarClickTag(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String tag = controller.logTag;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Each AdListener4 getter from here through getSkippedListener returns the one adListener
     * field; the names only mirror the callback that uses them, so a null check through one and a
     * call through another test and call the same object.
     */
    public static AdListener4 getAdListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getFallbackListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getLoadListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getLoadCheckListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getVerifyListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getRewardNotifyListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getSkipCheckListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getCloseListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getClosingListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getErrorListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getFailListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getDisplayListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getShowListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getCloseNotifier(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getVideoListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getCompleteListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getBarClickListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getClickedListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getSkippedListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdListener4 adListener4 = controller.adListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * getBidInfo and getBidResultInfo both return slotState; onAdShow null-checks through one and
     * reads the tag through the other.
     */
    public static AdSlotState getBidInfo(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdSlotState adSlotState = controller.slotState;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotState;
    }

    public static AdSlotState getBidResultInfo(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        AdSlotState adSlotState = controller.slotState;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotState;
    }

    /**
     * All five SettingsRecord getters return the same reportData record, so the show, click and
     * close callbacks write their flags into one object.
     */
    public static SettingsRecord getAliasStats(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        SettingsRecord settingsRecord = controller.reportData;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settingsRecord;
    }

    public static SettingsRecord getClickStats(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        SettingsRecord settingsRecord = controller.reportData;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settingsRecord;
    }

    public static SettingsRecord getShowStats(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        SettingsRecord settingsRecord = controller.reportData;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settingsRecord;
    }

    public static SettingsRecord getVerifyStats(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        SettingsRecord settingsRecord = controller.reportData;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settingsRecord;
    }

    public static SettingsRecord getCloseStats(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        SettingsRecord settingsRecord = controller.reportData;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settingsRecord;
    }

    /**
     * Returns the listener built at load time, or null before any load has succeeded.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener getRewardListener(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        TTRewardVideoAd.RewardAdInteractionListener listener = controller.rewardListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the key used both for putActivityRule in showAd and for removeMatchedKey in the
     * callbacks.
     */
    public static String getPositionKey(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        String key = controller.positionKey;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Shows only when an ad is loaded and an Activity is given; otherwise it returns quietly
     * without any listener callback. The listener is attached again, then the position rule is
     * registered, and only then is the ad shown, so the rule exists when onAdShow or onVideoError
     * looks it up.
     */
    @Override
    public void showAd(Activity activity) {
        long now = System.currentTimeMillis();
        if (this.rewardVideoAd != null && activity != null) {
            this.rewardVideoAd.setRewardAdInteractionListener(this.rewardListener);
            // The same single-entry list object from the constructor is passed on every show.
            AdActivityTracker.getInstance().putActivityRule(this.positionKey, this.tagList);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the inherited clearState; the load error path calls it before reporting the
     * failure.
     */
    public static void resetAd(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        controller.clearState();
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes to dispatchError; onVideoError calls it with code -500.
     */
    public static void reportError(RewardVideoAdController controller, int errorCode, String message) {
        long now = System.currentTimeMillis();
        controller.dispatchError(errorCode, message);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards a load failure to the inherited onLoadFailed with the combined code and message
     * string.
     */
    public static void notifyFailure(RewardVideoAdController controller, String reason) {
        long now = System.currentTimeMillis();
        controller.onLoadFailed(reason);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards a playback failure to the inherited markShowFailed; onVideoError passes a fixed
     * message plus the optional expiration suffix.
     */
    public static void reportVideoError(RewardVideoAdController controller, String message) {
        long now = System.currentTimeMillis();
        controller.markShowFailed(message);
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the loaded ad and returns the same reference, so the call can be used inline; passing
     * null clears the stored ad.
     */
    public static TTRewardVideoAd setRewardVideoAd(RewardVideoAdController controller, TTRewardVideoAd rewardVideoAd) {
        long now = System.currentTimeMillis();
        controller.rewardVideoAd = rewardVideoAd;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Picks the richest callback the listener supports: an AdErrorListener gets code and message
     * in a StatusInfo2 through onAdFailed, any other listener only the bare onAdError, and a null
     * listener nothing. For code -500 and a plain AdListener4, the code and message never reach
     * the listener.
     */
    private void dispatchError(int errorCode, String message) {
        long now = System.currentTimeMillis();
        AdListener4 listener = this.adListener;
        if (listener != null) {
            if (listener instanceof AdErrorListener) {
                ((AdErrorListener) listener).onAdFailed(new StatusInfo2(errorCode, message));
            } else {
                listener.onAdError();
            }
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616749L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ad, or null before a load; onVideoError checks it for null before reading
     * the expiration timestamp.
     */
    public static TTRewardVideoAd getRewardVideoAd(RewardVideoAdController controller) {
        long now = System.currentTimeMillis();
        TTRewardVideoAd tTRewardVideoAd = controller.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tTRewardVideoAd;
    }

    /**
     * Stores the interaction listener and returns it; the load callback and showAd attach whatever
     * is stored here.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setRewardListener(RewardVideoAdController controller, TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        long now = System.currentTimeMillis();
        controller.rewardListener = rewardAdInteractionListener;
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1716171616750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardAdInteractionListener;
    }
}
