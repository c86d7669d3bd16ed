/*
 * Loads one native feed ad from the Baidu mobile ads SDK and takes part in the bidding flow that
 * BaseBiddingLoader drives. loadAd sends the request through a BaiduNativeManager and registers a
 * listener. That listener keeps the first returned NativeResponse, copies its price into the base
 * class's eCPM, and stores a BaiduNativeAd wrapper as currentAd, or records a fail reason and
 * reports a failed load. showAd later binds that wrapper to the Activity and reports a bidding win
 * once the ad is destroyed. onLowerLoaded reports a bidding loss against a competing loader.
 * Static accessors give the anonymous SDK listener read and write access to the loader's inherited
 * state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps two pieces of per-instance state: the SDK manager, which is fixed at construction, and the
 * most recent response, which the load callback sets and the show and bidding paths read.
 */
public class BaiduFeedAd3 extends BaseBiddingLoader {

    /**
     * Bound to positionId when the loader is built, so every request from this instance goes to
     * that one ad position.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list. The show and bidding-loss paths check it
     * for null before they use it.
     */
    private NativeResponse nativeResponse;

    /**
     * Passes every argument on to the base class first. The manager below reads positionId, which
     * the base constructor is expected to have set by then.
     */
    public BaiduFeedAd3(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener4 adCallback, AdSlotState slotState,String appId) {
        super(context, controller, positionConfig, adCallback, slotState, appId);
        this.nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * Returns the inherited codeId. Callers here use it as the log tag. The other codeId getters
     * below return the same field.
     */
    public static String getCodeId(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Stores the given reason through the base class's setFailReason. The ForEmpty and ForFail
     * variants do exactly the same.
     */
    public static void setFailReasonForNoAd(BaiduFeedAd3 ad, String reason) {
        long startTime = System.currentTimeMillis();
        ad.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCodeIdForVideoFail(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static void setFailReasonForEmpty(BaiduFeedAd3 ad, String reason) {
        long startTime = System.currentTimeMillis();
        ad.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adCallback and may give null, which is why onNativeLoad checks for
     * null before it calls onAdLoaded.
     */
    public static AdListener4 getAdCallback(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener4 adCallback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getCodeIdForLoad(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns whatever setNativeResponse last stored, or null if no ad has loaded yet.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        NativeResponse nativeResponse = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Reports a failed load through the base class. The ForNoAd and ForEmpty variants make the
     * same call.
     */
    public static void notifyLoadFailedForFail(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the positionId field, not the appId passed to the constructor.
     */
    public static String getAppId(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String appId = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    public static AdListener4 getAdCallbackForLoaded(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener4 adCallback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static String getCodeIdForNoAd(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static void notifyLoadFailedForNoAd(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCodeIdForFail(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the Context given at construction. onNativeLoad uses it to build the ad wrapper,
     * before showAd replaces it with the Activity.
     */
    public static Context getContext(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        Context context = ad.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static void setFailReasonForFail(BaiduFeedAd3 ad, String reason) {
        long startTime = System.currentTimeMillis();
        ad.setFailReason(reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCodeIdForVideoSuccess(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        String codeId = ad.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616950L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdListener4 getAdCallbackForCheck(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        AdListener4 adCallback = ad.adCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * Overwrites the stored response and returns the value it was given, so the call can be used
     * inline.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd3 ad, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        ad.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static void notifyLoadFailedForEmpty(BaiduFeedAd3 ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the base class's currentAd, which is the object showAd later works on, and returns
     * the value passed in.
     */
    public static BaseAdController setCurrentAd(BaiduFeedAd3 ad, BaseAdController nativeAd) {
        long startTime = System.currentTimeMillis();
        ad.currentAd = nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * Writes the price through setEcpm. onNativeLoad is the only caller, and it passes the parsed
     * ECPM level of the loaded response.
     */
    public static void updateEcpmPrice(BaiduFeedAd3 ad, Double price) {
        long startTime = System.currentTimeMillis();
        ad.setEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base class's answer unchanged.
     */
    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        boolean supported = super.isSupported();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * Always reports the INTERACTION source type, whatever response was loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Asynchronous: this method only starts the request, and the outcome arrives later through
     * exactly one of the listener's load, fail or no-ad callbacks.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters params = buildRequestParameters().build();
        // Sets the app SID from the global SDK config right before each request, so it is fetched
        // fresh and not cached on the instance.
        nativeManager.setAppSid(SdkBootstrap.getConfig().getBaiduAppId());
        nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                // Joins the numeric code, a decoded separator and the SDK message into one string,
                // and uses it both for the log line and as the stored fail reason.
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(getCodeIdForFail(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                // The reason is stored first and the failure reported after, so the reason is
                // already set when onLoadFailed runs.
                setFailReasonForFail(BaiduFeedAd3.this, errorMessage);
                notifyLoadFailedForFail(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // A successful SDK callback can still carry no usable ad. A null or empty list is
            // treated as a failed load, and the method returns early without touching
            // nativeResponse or currentAd.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getCodeIdForLoad(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.isEmpty()) {
                    setFailReasonForEmpty(BaiduFeedAd3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailedForEmpty(BaiduFeedAd3.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616948L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept. For example, a list of three responses stores
                // index 0 and drops the other two.
                setNativeResponse(BaiduFeedAd3.this, list.get(0));
                // The price is taken only when the base class's isLoadSuccess() reports true. It
                // is read from the response stored on the line above, so these two steps must stay
                // in this order.
                if (isLoadSuccess()) {
                    double parsedPrice = parsePrice(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    updateEcpmPrice(BaiduFeedAd3.this, parsedPrice);
                }
                // currentAd is set before onAdLoaded is called, so a listener that reacts to the
                // load already finds the wrapper ready to show.
                setCurrentAd(BaiduFeedAd3.this, new BaiduNativeAd(getContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getAdCallback(BaiduFeedAd3.this)));
                if (getAdCallbackForCheck(BaiduFeedAd3.this) != null) {
                    getAdCallbackForLoaded(BaiduFeedAd3.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Handles a no-fill result exactly like onNativeFail: it builds the same message, logs
            // it, stores it as the fail reason, then reports the failure.
            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(getCodeIdForNoAd(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setFailReasonForNoAd(BaiduFeedAd3.this, errorMessage);
                notifyLoadFailedForNoAd(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Only logs. A failed video download does not change the load result or the stored
            // fail reason.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                DebugLog.error(getCodeIdForVideoFail(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            // Only logs. The ad was already reported as loaded in onNativeLoad.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getCodeIdForVideoSuccess(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works even when no ad has loaded: with currentAd null, the listener setup is skipped but
     * attachActivity still runs.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        BaseAdController ad = currentAd;
        if (ad != null) {
            // The wrapper was built with the construction Context, so it is given the Activity
            // here before it is shown.
            if (ad instanceof BaiduNativeAd) {
                ((BaiduNativeAd) ad).setContext(activity);
            }
            // Wraps adCallback so the caller's listener still receives the ad's events. Only
            // onAdDestroyed gets extra handling.
            currentAd.setAdListener(new CompositeAdListener(adCallback, null) {
                // The bidding win is reported only when the shown ad is destroyed, and the parent
                // listener is notified first.
                @Override
                public void onAdDestroyed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdDestroyed();
                    if (BaiduFeedAd3.this.isLoadSuccess()) {
                        if (getNativeResponse(BaiduFeedAd3.this) != null) {
                            DebugLog.debugChunked(getCodeId(BaiduFeedAd3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId(BaiduFeedAd3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                            // Reports the win at the response's own ECPM level, the same value
                            // that onNativeLoad parsed into the eCPM.
                            getNativeResponse(BaiduFeedAd3.this).biddingSuccess(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616949L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not currentAd exists, so the base class always receives the Activity.
        attachActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads an internal field of the stored response by reflection. It throws if nativeResponse is
     * null or the field cannot be read, and the declared Throwable passes that on to the caller.
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object response = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Called with the loser of a bidding round. The base class's handling runs first, and then the
     * loss is reported to the SDK for this response.
     */
    @Override
    public void onLowerLoaded(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        super.onLowerLoaded(loser);
        // Nothing is reported when no response was ever loaded.
        if (nativeResponse != null) {
            String priceStatus = getPriceStatus();
            // Built from the losing loader. It is logged and also passed to biddingFail, together
            // with the price status from the base class.
            HashMap statusMap = buildStatusMap(loser);
            DebugLog.debugChunked(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusMap.toString());
            nativeResponse.biddingFail(priceStatus, statusMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616949L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
