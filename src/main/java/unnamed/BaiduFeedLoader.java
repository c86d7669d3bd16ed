/*
 * Loads one Baidu native feed ad through BaiduNativeManager and wraps the first returned response
 * in a BaiduNativeAd for the slot listener. It later binds that ad to an Activity and reports
 * bidding wins or losses back to the response. loadAd registers an anonymous FeedAdListener whose
 * callbacks reach the loader's fields only through the static accessors below, each taking the
 * loader instance. The nativeResponse field is the shared state: it is set on a successful load
 * and read for ecpm reporting, on ad destroy (biddingSuccess) and when another loader wins
 * (biddingFail).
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
 * 广告 加载者
 * 百度 信息流 广告
 */
public class BaiduFeedLoader extends BaseBiddingLoader {

    /**
     * Created once per loader and reused by every loadAd call, bound to the constructor context
     * and placement id.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, and afterwards holds only the first
     * response of the latest load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedLoader(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem positionConfig, AdListener4 adSlot, AdSlotState loadState, String placementId) {
        super(context, adController, positionConfig, adSlot, loadState, placementId);

        // Reads the placementId field the super constructor has just stored, so it must come after
        // the super call.
        nativeManager = new BaiduNativeManager(context, this.placementId);
    }

    // Accessors used by the listener callbacks below
    public static String getLogTag(BaiduFeedLoader loader) {
        return loader.logTag;
    }

    public static void reportNoAdError(BaiduFeedLoader loader, String msg) {
        loader.onLoadFailed(msg);
    }

    public static String getVideoFailTag(BaiduFeedLoader loader) {
        return loader.logTag;
    }

    public static void reportEmptyLoad(BaiduFeedLoader loader, String msg) {
        loader.onLoadFailed(msg);
    }

    public static AdListener4 getAdSlot(BaiduFeedLoader loader) {
        return loader.adListener;
    }

    public static String getLoadTag(BaiduFeedLoader loader) {
        return loader.logTag;
    }

    public static NativeResponse getNativeResponse(BaiduFeedLoader loader) {
        return loader.nativeResponse;
    }

    public static void finishLoadFailure(BaiduFeedLoader loader) {
        loader.onLoadFailed();
    }

    public static String getPlacementId(BaiduFeedLoader loader) {
        return loader.placementId;
    }

    public static AdListener4 getAdListener(BaiduFeedLoader loader) {
        return loader.adListener;
    }

    public static String getNoAdTag(BaiduFeedLoader loader) {
        return loader.logTag;
    }

    public static void finishNoAd(BaiduFeedLoader loader) {
        loader.onLoadFailed();
    }

    public static String getFailTag(BaiduFeedLoader loader) {
        return loader.logTag;
    }

    public static Context getContext(BaiduFeedLoader loader) {
        return loader.context;
    }

    public static void reportNativeFailure(BaiduFeedLoader loader, String msg) {
        loader.onLoadFailed(msg);
    }

    public static String getVideoSuccessTag(BaiduFeedLoader loader) {
        return loader.logTag;
    }

    public static AdListener4 getAdCallback(BaiduFeedLoader loader) {
        return loader.adListener;
    }

    /**
     * Returns its argument, so the assignment can also be used as an expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedLoader loader, NativeResponse nativeResponse) {
        loader.nativeResponse = nativeResponse;
        return nativeResponse;
    }

    public static void finishEmptyLoad(BaiduFeedLoader loader) {
        loader.onLoadFailed();
    }

    /**
     * Stores the wrapper that showAd later wires up; nothing else here sets currentAd.
     */
    public static BaseAdController setCurrentAd(BaiduFeedLoader loader, BaseAdController ad) {
        loader.currentAd = ad;
        return ad;
    }

    public static void reportEcpm(BaiduFeedLoader loader, Double price) {
        loader.setEcpm(price);
    }


    /**
     * Identifies this loader's ads as the feed source type to callers of the base loader.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void loadAd() {
        RequestParameters params = buildRequestParameters().build();
        // The app id comes from the global SDK config and is set again before each request.
        nativeManager.setAppSid(SdkBootstrap.getConfig().getBaiduAppId());

        nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                DebugLog.info(getLoadTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load, so no wrapper is built and
                // currentAd keeps its previous value.
                if (list == null || list.size() == 0) {
                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Both failure paths here call onLoadFailed(msg) first and then the
                    // no-argument onLoadFailed.
                    reportEmptyLoad(BaiduFeedLoader.this, msg);
                    finishEmptyLoad(BaiduFeedLoader.this);
                    return;
                }

                // Only the first response is used; any further responses in the list are ignored.
                NativeResponse nativeResponse = list.get(0);
                setNativeResponse(BaiduFeedLoader.this, nativeResponse);
                // Ecpm is only pushed to the base class when isLoadSuccess is true; parsePrice
                // turns the response's ECPM level into a double.
                if (isLoadSuccess()) {
                    double price = parsePrice(getNativeResponse(BaiduFeedLoader.this).getECPMLevel());
                    reportEcpm(BaiduFeedLoader.this, price);
                }

                BaiduNativeAd baiduNativeAd = new BaiduNativeAd(getContext(BaiduFeedLoader.this), getNativeResponse(BaiduFeedLoader.this), getAdSlot(BaiduFeedLoader.this));
                setCurrentAd(BaiduFeedLoader.this, baiduNativeAd);
                // onAdLoaded fires only when a listener is attached, after currentAd has been
                // replaced.
                if (getAdCallback(BaiduFeedLoader.this) != null) {
                    getAdListener(BaiduFeedLoader.this).onAdLoaded();
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // The message is the numeric error code, a decoded separator, then the SDK's
                // message text.
                String msg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(getFailTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                reportNativeFailure(BaiduFeedLoader.this, msg);
                finishLoadFailure(BaiduFeedLoader.this);
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                // Built the same way as in onNativeFail and passed through the same two failure
                // calls.
                String msg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(getNoAdTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                reportNoAdError(BaiduFeedLoader.this, msg);
                finishNoAd(BaiduFeedLoader.this);
            }

            @Override
            public void onVideoDownloadSuccess() {
                DebugLog.info(getVideoSuccessTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                DebugLog.error(getVideoFailTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {
            }
        });

    }


    @Override
    public void showAd(Activity activity) {
        if (currentAd != null) {
            // Only the Baidu wrapper gets the Activity as its context; other ad types are left as
            // they are.
            if (currentAd instanceof BaiduNativeAd) {
                ((BaiduNativeAd) currentAd).setContext(activity);
            }
            // The composite keeps forwarding events to adListener while adding the destroy hook
            // below.
            currentAd.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdDestroyed() {
                    // The wrapped listener is notified first, before any bidding report.
                    super.onAdDestroyed();
                    if (isLoadSuccess() && getNativeResponse(BaiduFeedLoader.this) != null) {
                        DebugLog.debugChunked(getLogTag(BaiduFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedLoader.this).getECPMLevel());
                        // Reports a bidding win using the response's own ECPM level as the price.
                        getNativeResponse(BaiduFeedLoader.this).biddingSuccess(getNativeResponse(BaiduFeedLoader.this).getECPMLevel());
                    }
                }
            });
        }
        // Runs even when no ad was loaded and currentAd is null.
        attachActivity(activity);
    }

    @Override
    public Object fetchResponse() throws Throwable {
        // Reads a field, named by a decoded string, from the loaded response by reflection; any
        // reflection error is passed on as the declared Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }


    @Override
    public boolean isSupported() {
        // The result always matches the base class check.
        boolean supported = super.isSupported();
        if (!supported) {
            return false;
        }

        return true;
    }

    @Override
    public void onLowerLoaded(AdLoader winnerAdLoader) {
        super.onLowerLoaded(winnerAdLoader);
        // A loss is only reported when a response was loaded; otherwise only the base class
        // handling runs.
        if (nativeResponse != null) {
            //上报竞败信息
            String winnerSource = getPriceStatus();
            // The status map is built from the winning loader and passed to biddingFail along with
            // the value above.
            HashMap paramsMap = buildStatusMap(winnerAdLoader);

            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSource + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramsMap.toString());

            nativeResponse.biddingFail(winnerSource, paramsMap);
        }
    }
}
