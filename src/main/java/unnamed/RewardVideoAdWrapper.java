/*
 * Wraps the ad SDK's RewardVideoAD so it can run as a BiddingRewardVideoAd. doLoad builds a
 * listener, creates the SDK ad through createRewardVideoAd and starts loading. The listener's
 * callbacks update this wrapper's flags, copy price and extras into the base class and forward
 * each event to the shared AdListener4. showAd blocks a second show and registers cacheKey with
 * AdActivityTracker; onADShow, or an error after loading, removes it again. onBidReady and
 * dispatchNotice report bid wins and losses to the SDK. doLoad must run before fetchResponse or
 * getReflectedExtraJson, which dereference rewardVideoAd without a null check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reward video ad wrapper for GDT SDK.
 */
public class RewardVideoAdWrapper extends BiddingRewardVideoAd {

    /**
     * Set to true by the first onADLoad and never reset here. Later onADLoad calls return early
     * because of it, and onError uses it to pick the playback-failure branch over the load-failure
     * branch.
     */
    private boolean rewardLoaded;
    /**
     * Set by showAd just before showAD is called. A second showAd and isShown see it at once,
     * without waiting for the SDK's own hasShown state.
     */
    private boolean rewardShown;
    /**
     * Stays null until doLoad assigns it. dispatchNotice, onBidReady, isShown and showAd check for
     * null and do nothing before loading.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Filled with four decoded entries in the constructor and not added to anywhere else in this
     * class. showAd registers it with the tracker under cacheKey.
     */
    private ArrayList<String> cacheExtraKeys;
    /**
     * Built once per instance and passed to putActivityRule in showAd, then to removeMatchedKey in
     * onADShow and onError, so all three calls must use this same string.
     */
    private String cacheKey;

    public RewardVideoAdWrapper(Context context,
                                AdBaseController adBaseLoader,
                                PositionConfigBean.PositionConfigItem item,
                                AdListener4 adListener,
                                AdSlotState adSlotState,
                                String adDeskId) {
        // The superclass gets every argument first; the fields this class reads later (context,
        // adUnitId, posId, tag, listener, info, reportData) are inherited, not set here.
        super(context, adBaseLoader, item, adListener, adSlotState, adDeskId);
        // The key joins a decoded prefix, the position type and this object's hashCode. For
        // position type 3 and hashCode 12345, the key is the prefix followed by "312345". Two
        // wrappers for the same position type therefore usually get different keys.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + this.hashCode();
        this.cacheExtraKeys = new ArrayList<>();
        this.cacheExtraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cacheExtraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cacheExtraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cacheExtraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true in every case, whether or not the ad has loaded or been shown.
     */
    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the JSON found by getReflectedExtraJson, typed as Object. Anything that method
     * throws passes through unchanged, including the NullPointerException raised before doLoad has
     * run.
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json;
        json = this.getReflectedExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * True if showAd has already set rewardShown. Otherwise the SDK object is asked through
     * hasShown. The null test makes this return false, rather than throw, before doLoad.
     */
    @Override
    public boolean isShown() {
        long startTime = System.currentTimeMillis();
        boolean shown;
        shown = this.rewardShown || this.rewardVideoAd != null && this.rewardVideoAd.hasShown();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shown;
    }

    /**
     * Reports a lost auction to the SDK, passing the price and the winner's id, with a fixed 1 as
     * the middle argument. It logs first and does nothing at all while rewardVideoAd is still
     * null.
     */
    @Override
    public void dispatchNotice(String adnId, int price) {
        long startTime = System.currentTimeMillis();
        if (this.rewardVideoAd != null) {
            DebugLog.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdInfo().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adnId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            this.rewardVideoAd.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows a chain of four private fields by reflection. The first comes from the SDK ad
     * object, the next two from each result's own class, and the last from the data object's
     * superclass, cast to JSONObject. Each step uses the result of the one before, so a null
     * holder, delegate or data object throws NullPointerException at its getClass() call. A
     * non-JSONObject final value throws ClassCastException; a null one is simply returned.
     */
    public JSONObject getReflectedExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The class to search is passed as two levels above the ad object's runtime class, so the
        // field is looked up there, not on the concrete class.
        Object adHolder = ReflectUtils2.getFieldValue(this.rewardVideoAd, this.rewardVideoAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adDelegate = ReflectUtils2.getFieldValue(adHolder, adHolder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectUtils2.getFieldValue(adDelegate, adDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last lookup also uses the superclass of the data object's runtime class, not that
        // class itself.
        JSONObject json = (JSONObject) ReflectUtils2.getFieldValue(adData, adData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Tells the SDK this ad won, passing the inherited bidPriceCents. onADLoad fills the price
     * from getECPM through setPriceFromResponse. Before doLoad nothing is sent.
     */
    @Override
    public void onBidReady() {
        long startTime = System.currentTimeMillis();
        if (this.rewardVideoAd != null) {
            this.rewardVideoAd.sendWinNotification(this.bidPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The listener has to exist first because createRewardVideoAd takes it as an argument.
     * rewardVideoAd is assigned before loadAD is called, so callbacks that read it through
     * getRewardVideo find the new object.
     */
    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        RewardVideoADListener videoListener;
        // Inside this anonymous class, the wrapper is reached only through
        // RewardVideoAdWrapper.this and the static accessors below, which take the wrapper as
        // their argument.
        videoListener = new RewardVideoADListener() {
            // Acts only on the first load callback. It sets rewardLoaded, copies the SDK's ECPM
            // and ECPM level into the base price, applies the SDK's extra info and sets the base
            // isLoaded flag. Only after all that does it notify the listener, so the listener sees
            // the price and loaded state already in place.
            @Override
            public void onADLoad() {
                long startTime;
                startTime = System.currentTimeMillis();
                DebugLog.debugChunked(RewardVideoAdWrapper.getOnLoadTag(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.getLoadInfo(RewardVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.getAdUnitIdForLoad(RewardVideoAdWrapper.this));
                // A repeated onADLoad for this wrapper exits here after logging, so the price is
                // not overwritten and onAdLoaded is not called a second time.
                if (RewardVideoAdWrapper.isLoaded(RewardVideoAdWrapper.this)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616874L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    // rewardLoaded is set before the price is read, so a re-entrant onADLoad
                    // during the steps below would take the early return.
                    RewardVideoAdWrapper.setLoaded(RewardVideoAdWrapper.this, true);
                    RewardVideoAdWrapper.this.setPriceFromResponse(RewardVideoAdWrapper.getRewardVideo(RewardVideoAdWrapper.this).getECPM(), RewardVideoAdWrapper.getRewardVideo(RewardVideoAdWrapper.this).getECPMLevel());
                    RewardVideoAdWrapper.this.applyExtras(RewardVideoAdWrapper.getRewardVideo(RewardVideoAdWrapper.this).getExtraInfo());
                    // This is the inherited isLoaded field, separate from rewardLoaded; the two
                    // are set together only here.
                    RewardVideoAdWrapper.setAdLoaded(RewardVideoAdWrapper.this, true);
                    // getLoadListener and getLoadedCallback both return the same listener field,
                    // so this null test covers the call below it.
                    if (RewardVideoAdWrapper.getLoadListener(RewardVideoAdWrapper.this) != null) {
                        RewardVideoAdWrapper.getLoadedCallback(RewardVideoAdWrapper.this).onAdLoaded();
                    }

                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616874L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; loading is reported in onADLoad, not when the video finishes caching.
            @Override
            public void onVideoCached() {
                long startTime;
                startTime = System.currentTimeMillis();
                DebugLog.debugChunked(RewardVideoAdWrapper.getOnCachedTag(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616874L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Reads one entry from the reward map, under a decoded key, for the log line only. The
            // listener's onReward receives no arguments, so the reward data goes no further than
            // the log. A null map would throw at the get call.
            @Override
            public void onReward(Map<String, Object> rewardData) {
                long startTime = System.currentTimeMillis();
                DebugLog.debugChunked(RewardVideoAdWrapper.getOnRewardTag(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object rewardValue = rewardData.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                DebugLog.debugChunked(RewardVideoAdWrapper.getOnRewardDataTag(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + rewardValue);
                // If no listener is set, the reward is logged but not forwarded.
                if (RewardVideoAdWrapper.getRewardListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getRewardCallback(RewardVideoAdWrapper.this).onReward();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616874L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Removes cacheKey from the tracker and stores whether it matched through
            // setAutoStgEnabled. It then marks a pair made of a decoded string and the report's
            // local module name as seen, and stores that result through setFavorite. The listener
            // is notified last. getReport, getShowConfig and getShowState all return the same
            // reportData object.
            @Override
            public void onADShow() {
                long startTime;
                startTime = System.currentTimeMillis();
                DebugLog.debugChunked(RewardVideoAdWrapper.getOnShowTag(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.getShowInfo(RewardVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.getAdUnitIdForShow(RewardVideoAdWrapper.this));
                // showAd put this key in just before calling showAD. The boolean is the tracker's
                // answer, and the variable is reused for the next call.
                boolean result = AdActivityTracker.getInstance().removeMatchedKey(RewardVideoAdWrapper.getCacheKey(RewardVideoAdWrapper.this));
                RewardVideoAdWrapper.getReport(RewardVideoAdWrapper.this).setAutoStgEnabled(result);
                result = AdActivityTracker.getInstance().markPairSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdWrapper.getShowConfig(RewardVideoAdWrapper.this).getModuleNameLocal());
                RewardVideoAdWrapper.getShowState(RewardVideoAdWrapper.this).setFavorite(result);
                if (RewardVideoAdWrapper.getShowListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getShowCallback(RewardVideoAdWrapper.this).onAdShow();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616874L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Records on reportData whether the tracker flags a repeated touch, then forwards the
            // click. With no listener, neither step happens and only the log line is written.
            @Override
            public void onADClick() {
                long startTime;
                startTime = System.currentTimeMillis();
                DebugLog.debugChunked(RewardVideoAdWrapper.getOnClickTag(RewardVideoAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdWrapper.getClickListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getClickReport(RewardVideoAdWrapper.this).setFlag(AdActivityTracker.getInstance().isTouchRepeated());
                    RewardVideoAdWrapper.getClickCallback(RewardVideoAdWrapper.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616874L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards completion only when a listener is set; the two accessors return the same
            // field.
            @Override
            public void onVideoComplete() {
                long startTime;
                startTime = System.currentTimeMillis();
                DebugLog.debugChunked(RewardVideoAdWrapper.getOnCompleteTag(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdWrapper.getCompleteCheckListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getVideoCompleteListener(RewardVideoAdWrapper.this).onVideoComplete();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616874L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. Show handling, including the tracker and reportData updates, happens in
            // onADShow.
            @Override
            public void onADExpose() {
                long startTime;
                startTime = System.currentTimeMillis();
                DebugLog.debugChunked(RewardVideoAdWrapper.getOnExposeTag(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.getExposeInfo(RewardVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.getAdUnitIdForExpose(RewardVideoAdWrapper.this));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616874L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Calls the same listener twice, in a fixed order: onClose first, then the
            // repeated-touch flag is written to reportData, then onAdClosed. Code in onAdClosed
            // therefore sees the flag, but onClose does not.
            @Override
            public void onADClose() {
                long startTime;
                startTime = System.currentTimeMillis();
                DebugLog.debugChunked(RewardVideoAdWrapper.getOnCloseTag(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (RewardVideoAdWrapper.getCloseCheckListener(RewardVideoAdWrapper.this) != null) {
                    RewardVideoAdWrapper.getCloseListener(RewardVideoAdWrapper.this).onClose();
                    RewardVideoAdWrapper.getCloseReport(RewardVideoAdWrapper.this).setFlag(AdActivityTracker.getInstance().isTouchRepeated());
                    RewardVideoAdWrapper.getCloseCallback(RewardVideoAdWrapper.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616874L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // If error is null, the defaults of 500 and an empty message are only logged and
            // nothing else happens. Otherwise rewardLoaded chooses the branch. After a load, the
            // tracker key is dropped, a show failure is recorded and notifyFailure gets the SDK
            // code and message. Before a load, a report is sent, the load error is recorded and
            // onLoadFailed runs. For example, code 42 arriving after onADLoad leads to
            // notifyFailure(42, message).
            @Override
            public void onError(AdError error) {
                long startTime;
                startTime = System.currentTimeMillis();
                int errorCode = 500;
                String errorMsg = "";
                if (error != null) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMsg();
                }

                DebugLog.debugChunked(RewardVideoAdWrapper.getOnErrorTag(RewardVideoAdWrapper.this), RewardVideoAdWrapper.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.getErrorInfo(RewardVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdWrapper.getAdUnitIdForError(RewardVideoAdWrapper.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getErrorMsg() : ""));
                if (error != null) {
                    if (RewardVideoAdWrapper.isLoaded(RewardVideoAdWrapper.this)) {
                        AdActivityTracker.getInstance().removeMatchedKey(RewardVideoAdWrapper.getCacheKey(RewardVideoAdWrapper.this));
                        // The recorded text is the error code, a decoded separator and the
                        // message, joined into one string.
                        RewardVideoAdWrapper.setPlayError(RewardVideoAdWrapper.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                        RewardVideoAdWrapper.this.notifyFailure(errorCode, errorMsg);
                    } else {
                        // These fixed arguments are passed as they are; the load-failure branch
                        // reports before it records the error.
                        RewardVideoAdWrapper.this.reportToUrl("", 0, 3);
                        RewardVideoAdWrapper.setLoadError(RewardVideoAdWrapper.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                        // Last step of the load-failure branch. It goes through reloadAd, which
                        // only calls the inherited onLoadFailed.
                        RewardVideoAdWrapper.reloadAd(RewardVideoAdWrapper.this);
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616874L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The base class's context, adUnitId and posId are passed together with the new listener;
        // the result replaces any earlier SDK object.
        this.rewardVideoAd = this.createRewardVideoAd(this.context, this.adUnitId, videoListener, this.posId);
        // Loading starts only after the field is set; results arrive later through the listener.
        this.rewardVideoAd.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true in every case; there is no condition that blocks loading.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true in every case.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Has three outcomes. It warns if this wrapper already started a show, warns if the SDK
     * reports the ad already shown, and otherwise marks, registers and shows. Before doLoad it
     * returns silently, without a warning.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (this.rewardShown) {
            DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (this.rewardVideoAd != null) {
            if (this.rewardVideoAd.hasShown()) {
                DebugLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // The flag is set before showAD, so a second showAd made during or after this call
                // takes the first warning branch.
                this.rewardShown = true;
                // The key is registered before showAD so that the onADShow callback can find it
                // and remove it.
                AdActivityTracker.getInstance().putActivityRule(this.cacheKey, this.cacheExtraKeys);
                this.rewardVideoAd.showAD();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener. onADLoad uses it as the null test before calling
     * getLoadedCallback, which returns the same field.
     */
    public static AdListener4 getLoadListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same listener field as every other AdListener4 accessor here; onVideoComplete
     * calls through it.
     */
    public static AdListener4 getVideoCompleteListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes rewardLoaded and returns the value it was given. Only onADLoad calls it, always with
     * true.
     */
    public static boolean setLoaded(RewardVideoAdWrapper wrapper, boolean value) {
        long startTime = System.currentTimeMillis();
        wrapper.rewardLoaded = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Same listener field as getLoadListener; onADLoad calls onAdLoaded through it.
     */
    public static AdListener4 getLoadedCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited info string, used only in the onADShow log line.
     */
    public static String getShowInfo(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.info;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; onADClick calls onAdClicked through it after setting the report flag.
     */
    public static AdListener4 getClickCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited tag, used for the second onReward log line, the one that carries the
     * reward value.
     */
    public static String getOnRewardDataTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the inherited isLoaded field, not rewardLoaded, and returns the value it was given.
     */
    public static boolean setAdLoaded(RewardVideoAdWrapper wrapper, boolean value) {
        long startTime = System.currentTimeMillis();
        wrapper.isLoaded = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the inherited info string for the onError log line.
     */
    public static String getErrorInfo(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.info;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads rewardLoaded, not the inherited isLoaded field, despite the shared name. onADLoad and
     * onError branch on it.
     */
    public static boolean isLoaded(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        boolean result = wrapper.rewardLoaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener field, used as the null test in onReward.
     */
    public static AdListener4 getRewardListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; onReward calls onReward through it.
     */
    public static AdListener4 getRewardCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inherited tag for the onVideoCached log line.
     */
    public static String getOnCachedTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; onADClose calls onAdClosed through it last.
     */
    public static AdListener4 getCloseCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns this wrapper's cacheKey, which onADShow and onError pass to removeMatchedKey.
     */
    public static String getCacheKey(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.cacheKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inherited tag for the onADLoad log line.
     */
    public static String getOnLoadTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener field, used as the null test in onVideoComplete.
     */
    public static AdListener4 getCompleteCheckListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns reportData; onADShow reads its local module name from it for markPairSeen.
     */
    public static SettingsRecord getShowConfig(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        SettingsRecord result = wrapper.reportData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; onADClose calls onClose through it first.
     */
    public static AdListener4 getCloseListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inherited tag for the onVideoComplete log line.
     */
    public static String getOnCompleteTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns rewardVideoAd, which is null before doLoad. onADLoad relies on doLoad having
     * assigned it before loadAD.
     */
    public static RewardVideoAD getRewardVideo(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        RewardVideoAD result = wrapper.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns reportData; onADClick writes the repeated-touch flag to it.
     */
    public static SettingsRecord getClickReport(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        SettingsRecord result = wrapper.reportData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inherited tag for the onADExpose log line.
     */
    public static String getOnExposeTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener field, used as the null test in onADShow.
     */
    public static AdListener4 getShowListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same listener field; onADShow calls onAdShow through it after both report updates.
     */
    public static AdListener4 getShowCallback(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inherited tag for the first onReward log line.
     */
    public static String getOnRewardTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener field, used as the null test in onADClose.
     */
    public static AdListener4 getCloseCheckListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns reportData; onADShow stores the removeMatchedKey result on it.
     */
    public static SettingsRecord getReport(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        SettingsRecord result = wrapper.reportData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the message to the inherited markShowFailed; only the after-load branch of onError
     * calls this.
     */
    public static void setPlayError(RewardVideoAdWrapper wrapper, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.markShowFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inherited tag for the onError log line.
     */
    public static String getOnErrorTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adUnitId for the onADShow log line.
     */
    public static String getAdUnitIdForShow(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns reportData; onADClose writes the repeated-touch flag to it between its two listener
     * calls.
     */
    public static SettingsRecord getCloseReport(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        SettingsRecord result = wrapper.reportData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inherited tag for the onADClick log line.
     */
    public static String getOnClickTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener field, used as the null test in onADClick.
     */
    public static AdListener4 getClickListener(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the message to the inherited recordLoadError; only the before-load branch of onError
     * calls this.
     */
    public static void setLoadError(RewardVideoAdWrapper wrapper, String message) {
        long startTime = System.currentTimeMillis();
        wrapper.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adUnitId for the onADExpose log line.
     */
    public static String getAdUnitIdForExpose(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inherited tag for the onADClose log line.
     */
    public static String getOnCloseTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited info string for the onADExpose log line.
     */
    public static String getExposeInfo(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.info;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Inherited tag for the onADShow log line.
     */
    public static String getOnShowTag(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adUnitId for the onADLoad log line.
     */
    public static String getAdUnitIdForLoad(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited info string for the onADLoad log line.
     */
    public static String getLoadInfo(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.info;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns reportData; onADShow stores the markPairSeen result on it through setFavorite.
     */
    public static SettingsRecord getShowState(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        SettingsRecord result = wrapper.reportData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited adUnitId for the onError log line.
     */
    public static String getAdUnitIdForError(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        String result = wrapper.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only calls the inherited onLoadFailed; onError runs it after the report and the load-error
     * record.
     */
    public static void reloadAd(RewardVideoAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        wrapper.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616875L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
