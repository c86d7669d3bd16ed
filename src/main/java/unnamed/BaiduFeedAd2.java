/*
 * Loads a Baidu feed ad for one bidding slot, keeps the first returned response, wraps it in a
 * BaiduNativeAd for display and reports bidding results back to that response. loadAd registers an
 * asynchronous FeedAdListener. On success its callbacks store the response, set the ecpm when the
 * load counts as successful, build the showing controller and notify the shared adListener. On
 * failure they call onLoadFailed with a message and then without one. showAd hands the activity to
 * the loaded ad and wraps the listener so that destroying a shown ad reports a bidding win.
 * onLowerLoaded reports a bidding loss. The nativeResponse field is the state shared by the load
 * callbacks, showAd, fetchResponse and onLowerLoaded; it stays null until a non-empty load result
 * arrives.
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
 * 百度信息流
 */
public class BaiduFeedAd2 extends BaseBiddingLoader {

    /**
     * Returns the inherited logTag. The anonymous listener inside loadAd uses this and the other
     * logTag getters below as its log tag.
     */
    public static String getAdKey(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the message to the inherited onLoadFailed(String). onNoAd calls it just before
     * handleNoAd, which makes the no-argument call.
     */
    public static void reportError(BaiduFeedAd2 ad, String errorMessage) {
        long time = System.currentTimeMillis();
        ad.onLoadFailed(errorMessage);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the video-download-failure log line.
     */
    public static String getVideoAdKey(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same forwarding as reportError. It is used only on the empty-list path of onNativeLoad,
     * followed by handleLoadEmpty.
     */
    public static void reportLoadError(BaiduFeedAd2 ad, String errorMessage) {
        long time = System.currentTimeMillis();
        ad.onLoadFailed(errorMessage);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener field. This getter and the other listener getters below all
     * read that one field, so a null check through one getter covers a call made through another.
     */
    public static AdListener4 getAdListener(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        AdListener4 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the parsed price through the inherited setEcpm. onNativeLoad calls it only when
     * isLoadSuccess() is true.
     */
    public static void reportEcpm(BaiduFeedAd2 ad, Double price) {
        long time = System.currentTimeMillis();
        ad.setEcpm(price);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadAdKey(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getClosedListener(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        AdListener4 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls the no-argument onLoadFailed. onNativeFail uses it as the second step after
     * recordFailure has passed the message.
     */
    public static void finishAd(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        ad.onLoadFailed();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getLoadListener(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        AdListener4 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getLoadedListener(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        AdListener4 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getCloseListener(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        AdListener4 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the constructor context, which onNativeLoad passes to the new BaiduNativeAd. showAd
     * later swaps that for the activity.
     */
    public static Context getContext(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        Context result = ad.context;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getNoAdKey(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The no-argument failure call for the onNoAd path.
     */
    public static void handleNoAd(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        ad.onLoadFailed();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailKey(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the response into the private field and returns the same reference.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 ad, NativeResponse nativeResponse) {
        long time = System.currentTimeMillis();
        ad.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Message-carrying failure call for the onNativeFail path; finishAd follows it.
     */
    public static void recordFailure(BaiduFeedAd2 ad, String errorMessage) {
        long time = System.currentTimeMillis();
        ad.onLoadFailed(errorMessage);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessKey(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the inherited showingAd. showAd reads that field later, so a show with no successful
     * load finds null and skips the listener wrapping.
     */
    public static BaseAdController setShowAd(BaiduFeedAd2 ad, BaseAdController nativeAd) {
        long time = System.currentTimeMillis();
        ad.showingAd = nativeAd;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static String getBidWinKey(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        String result = ad.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The no-argument failure call for the empty-list path of onNativeLoad.
     */
    public static void handleLoadEmpty(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        ad.onLoadFailed();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads nativeResponse, which is null until onNativeLoad received a non-empty list.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        NativeResponse result = ad.nativeResponse;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited posId for the bid-win log line in showAd.
     */
    public static String getPosId(BaiduFeedAd2 ad) {
        long time = System.currentTimeMillis();
        String result = ad.posId;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Holds the first response of the latest successful load. The showAd destroy hook,
     * fetchResponse and onLowerLoaded all read it, and each of those uses checks it for null
     * except fetchResponse.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per instance. Every loadAd call reuses it for its request.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd2(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem configItem, AdListener4 listener, AdSlotState adSlotState, String posId) {
        super(context, adBaseController, configItem, listener, adSlotState, posId);
        // Uses this.posId, the field set by the super constructor, which has already run at this
        // point.
        nativeManager = new BaiduNativeManager(context, this.posId);
    }

    /**
     * Delegates unchanged to the base class.
     */
    @Override
    public boolean isSupported() {
        long time = System.currentTimeMillis();
        boolean supported = super.isSupported();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * Always reports the FEED source type.
     */
    @Override
    public AdSourceType getSourceType() {
        long time = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();

        // The request parameters come from the base class builder, so any slot-specific settings
        // live there.
        RequestParameters parameters = buildRequestParameters().build();
        // The Baidu app id from the global config is set on every load, before the request is
        // issued.
        nativeManager.setAppSid(SdkBootstrap.getConfig().getBaiduAppId());
        // Results arrive through the callbacks below after loadAd has returned. Each callback
        // reads instance state through the static helpers.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            /** 广告已经关闭 */
            @Override
            public void onLpClosed() {
                // The closed event is logged and forwarded to adListener's onAdClosed when a
                // listener is set.
                long time = System.currentTimeMillis();
                DebugLog.info(getAdKey(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Checks one listener getter and calls through another; both read adListener.
                if (getCloseListener(BaiduFeedAd2.this) != null) {
                    getClosedListener(BaiduFeedAd2.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171616945L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // A failed video download is only logged; it does not fail the load or notify the
                // listener.
                long time = System.currentTimeMillis();
                DebugLog.error(getVideoAdKey(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171616945L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // A successful video download is only logged.
                long time = System.currentTimeMillis();
                DebugLog.info(getVideoSuccessKey(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171616945L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long time = System.currentTimeMillis();
                // Builds the failure text as the numeric code, a decoded separator, then the SDK
                // message.
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(getFailKey(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Reports the message first, then the no-argument failure call. The onNoAd path
                // keeps the same order.
                recordFailure(BaiduFeedAd2.this, msg);
                finishAd(BaiduFeedAd2.this);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171616945L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // Handles the load result. An empty result follows the failure path; otherwise the
                // first response becomes the displayable ad.
                long time = System.currentTimeMillis();
                DebugLog.info(getLoadAdKey(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: a fixed decoded message goes to
                // onLoadFailed(String), then onLoadFailed() runs, and no ad is built.
                if (list == null || list.size() == 0) {
                    reportLoadError(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleLoadEmpty(BaiduFeedAd2.this);
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1716171616945L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                setNativeResponse(BaiduFeedAd2.this, list.get(0));
                // The ecpm is set only when the base class already counts the load as successful.
                // parsePrice turns the SDK's ECPM level string into the Double that setEcpm takes.
                if (BaiduFeedAd2.this.isLoadSuccess()) {
                    reportEcpm(BaiduFeedAd2.this, BaiduFeedAd2.this.parsePrice(getNativeResponse(BaiduFeedAd2.this).getECPMLevel()));
                }
                // The display controller starts with the constructor context and the current
                // adListener. showAd later replaces its context with the activity and its listener
                // with a wrapper.
                setShowAd(BaiduFeedAd2.this, new BaiduNativeAd(getContext(BaiduFeedAd2.this), getNativeResponse(BaiduFeedAd2.this), getAdListener(BaiduFeedAd2.this)));
                // onAdLoaded fires only after nativeResponse and showingAd are both set, so a
                // listener reacting to it can show the ad right away.
                if (getLoadListener(BaiduFeedAd2.this) != null) {
                    getLoadedListener(BaiduFeedAd2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171616945L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long time = System.currentTimeMillis();
                // Same message layout as onNativeFail: code, decoded separator, SDK message.
                String msg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(getNoAdKey(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // No-fill uses the same two-step failure report as onNativeFail.
                reportError(BaiduFeedAd2.this, msg);
                handleNoAd(BaiduFeedAd2.this);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171616945L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Shows the loaded ad, if there is one, in the given activity.
        long time = System.currentTimeMillis();

        // Without a loaded controller, the listener wrapping is skipped, but loadState and
        // attachActivity below still run.
        if (showingAd != null) {
            // Only the Baidu controller takes the activity as its context. Other controller types
            // keep whatever context they already hold.
            if (showingAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) showingAd).setContext(activity);
            }
            // The wrapper passes events on to adListener; null is passed as its second argument.
            // onAdDestroyed calls super first so the wrapped listener still sees the destroy event
            // before the win report.
            showingAd.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdDestroyed() {
                    long time = System.currentTimeMillis();
                    super.onAdDestroyed();

                    // A win is reported only when the load counted as successful and a response
                    // exists. The price sent back in biddingSuccess is the response's own ECPM
                    // level, the same value logged just above.
                    if (BaiduFeedAd2.this.isLoadSuccess() && getNativeResponse(BaiduFeedAd2.this) != null) {
                        DebugLog.debugChunked(
                                getBidWinKey(BaiduFeedAd2.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAd2.this.getAdBaseController().getSourceName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getPosId(BaiduFeedAd2.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getNativeResponse(BaiduFeedAd2.this).getECPMLevel());

                        // 百度通知竞价胜利
                        getNativeResponse(BaiduFeedAd2.this).biddingSuccess(getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1716171616946L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Sets loadState to 2 whether or not showingAd was present.
        loadState = 2;
        attachActivity(activity);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchResponse() throws Throwable {
        long time = System.currentTimeMillis();

        // nativeResponse is not null-checked here. Any error the reflection raises propagates to
        // the caller as the declared Throwable.
        Object response = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public void onLowerLoaded(AdLoader adLoader) {
        long time = System.currentTimeMillis();
        // The base class handles onLowerLoaded first; the Baidu loss report follows it.
        super.onLowerLoaded(adLoader);

        // A loss is reported only when a response was actually loaded; otherwise the Baidu SDK is
        // not told anything.
        if (nativeResponse != null) {
            // The price status and the status map both come from base-class helpers. The same two
            // values are logged and then passed to biddingFail, so the log shows exactly what was
            // reported.
            String priceStatus = getPriceStatus();
            HashMap map = buildStatusMap(adLoader);

            DebugLog.debugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBaseController().getSourceName()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());

            // Tells the Baidu response that its bid lost, passing the price status and the map
            // built from adLoader.
            nativeResponse.biddingFail(priceStatus, map);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171616946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
