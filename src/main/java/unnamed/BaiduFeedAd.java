/*
 * Wraps the Baidu native feed ad SDK as a bidding ad loader. The constructor binds a
 * BaiduNativeManager to the placement, and loadAd requests one feed ad asynchronously. The
 * callback keeps the first returned response, sets its price when the base class reports a
 * successful load, wraps it in BaiduNativeAd3 (style 37) or BaiduNativeAd2 as currentAd, then
 * notifies the listener. Failures record an error message and call onLoadFailed. The stored
 * response is later reused: onLowerLoaded reports a lost bid, the listener installed by showAd
 * reports a won bid when the shown ad is destroyed, and fetchResponse reads a field from it by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度feed广告
 */
public class BaiduFeedAd extends BaseBiddingLoader {
    /**
     * Created once in the constructor and reused by every loadAd call.
     */
    private BaiduNativeManager baiduNativeManager;
    /**
     * First response of the latest non-empty load, null until onNativeLoad receives one; an empty
     * or failed load leaves any earlier value in place.
     */
    private NativeResponse nativeResponse;

    /**
     * placementId is read after super returns, so the base constructor must already have set it.
     */
    public BaiduFeedAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener2, AdSlotState adSlotState, String str) {
        super(context, controller, positionConfigItem, adListener2, adSlotState, str);
        this.baiduNativeManager = new BaiduNativeManager(context, this.placementId);
    }

    /**
     * Always reports the FEED source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616944L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Defers entirely to the base class check.
     */
    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        boolean isSupported = super.isSupported();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616944L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isSupported;
    }

    /**
     * Returns at once; the outcome arrives later through one of the listener callbacks below.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builderBuildRequestParameters = buildRequestParameters();
        RequestParameters requestParametersBuild = builderBuildRequestParameters.build();
        // The app SID comes from the global SDK config and is set on each load, before the request
        // is sent.
        this.baiduNativeManager.setAppSid(SdkBootstrap.getConfig().getBaiduAppId());
        this.baiduNativeManager.loadFeedAd(requestParametersBuild, new BaiduNativeManager.FeedAdListener() {
            // Only logs; closing the landing page does not change load or show state.
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(BaiduFeedAd.this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616943L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Builds the error text as the numeric code, a fixed separator, then the SDK message,
            // and stores it before signalling the failure.
            @Override
            public void onNativeFail(int i, String str) {
                long startTime = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                DebugLog.error(BaiduFeedAd.this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAd.this.setErrorMessage(str2);
                BaiduFeedAd.this.onLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616943L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(BaiduFeedAd.this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure, like onNoAd.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd.this.setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd.this.onLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616943L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first response is used; any others in the list are ignored.
                BaiduFeedAd.this.nativeResponse = list.get(0);
                // The price is set only when the base class already reports success; parsePrice
                // turns the SDK ECPM level string into a double.
                if (BaiduFeedAd.this.isLoadSuccess()) {
                    BaiduFeedAd baiduFeedAd = BaiduFeedAd.this;
                    double ecpm = baiduFeedAd.parsePrice(baiduFeedAd.nativeResponse.getECPMLevel());
                    BaiduFeedAd.this.setEcpm(ecpm);
                }
                // style type 37 is the video material variant, which is preloaded
                if (BaiduFeedAd.this.nativeResponse.getStyleType() == 37) {
                    DebugLog.info(BaiduFeedAd.this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd baiduFeedAd2 = BaiduFeedAd.this;
                    // BaiduNativeAd3 gets the application context here, and showAd swaps in the
                    // activity. The cast below throws ClassCastException if a style 37 response is
                    // not an XAdNativeResponse.
                    baiduFeedAd2.currentAd = new BaiduNativeAd3(baiduFeedAd2.appContext, BaiduFeedAd.this.nativeResponse, BaiduFeedAd.this.adListener);
                    ((XAdNativeResponse) BaiduFeedAd.this.nativeResponse).preloadVideoMaterial();
                } else {
                    DebugLog.info(BaiduFeedAd.this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd baiduFeedAd3 = BaiduFeedAd.this;
                    baiduFeedAd3.currentAd = new BaiduNativeAd2(baiduFeedAd3.nativeResponse, BaiduFeedAd.this.adListener);
                }
                // The listener is optional and is called only after currentAd is assigned, so a
                // handler that shows the ad finds it ready.
                if (BaiduFeedAd.this.adListener != null) {
                    BaiduFeedAd.this.adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616943L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Same handling as onNativeFail, with the code turned to text by String.valueOf.
            @Override
            public void onNoAd(int i, String str) {
                long startTime = System.currentTimeMillis();
                String strValueOf = String.valueOf(i);
                String str2 = strValueOf + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                DebugLog.error(BaiduFeedAd.this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAd.this.setErrorMessage(str2);
                BaiduFeedAd.this.onLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616943L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; a failed video preload does not fail the load, which was already
            // reported.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(BaiduFeedAd.this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616943L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs; success was already signalled in onNativeLoad.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(BaiduFeedAd.this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616943L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616944L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base handling runs first. Then, if a response exists, Baidu is told this bid lost, using
     * the price status and a status map built from the winning loader. With no response nothing is
     * reported.
     */
    @Override
    public void onLowerLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.onLowerLoaded(adLoader);
        NativeResponse nativeResponse = this.nativeResponse;
        if (nativeResponse != null) {
            String priceStatus = getPriceStatus();
            HashMap mapBuildStatusMap = buildStatusMap(adLoader);
            DebugLog.debugChunked(this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + mapBuildStatusMap.toString());
            nativeResponse.biddingFail(priceStatus, mapBuildStatusMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616944L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a named field of the stored response by reflection and returns it as is. Any
     * reflection error propagates as a Throwable.
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object obj = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616944L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Only prepares the ad for display: it sets the context and listener and attaches the
     * activity. Rendering is left to the wrapped ad.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        BaseAdController baseAdController = this.currentAd;
        if (baseAdController != null) {
            // Only the video variant needs the activity; it was created with the application
            // context.
            if (baseAdController instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) baseAdController).setContext(activity);
            }
            // Wraps the original listener so every callback still reaches it, and adds a win
            // report when the ad is destroyed.
            this.currentAd.setAdListener(new CompositeAdListener(this.adListener, null) {
                @Override
                public void onAdDestroyed() {
                    long startTime = System.currentTimeMillis();
                    // Forwards to the wrapped listener first, so its destroy handling runs before
                    // the bid report.
                    super.onAdDestroyed();
                    // The win is reported only for a successful load whose response still exists,
                    // and it echoes the response's own ECPM level as the winning price.
                    if (BaiduFeedAd.this.isLoadSuccess() && BaiduFeedAd.this.nativeResponse != null) {
                        DebugLog.debugChunked(BaiduFeedAd.this.slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.nativeResponse.getECPMLevel());
                        BaiduFeedAd.this.nativeResponse.biddingSuccess(BaiduFeedAd.this.nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616944L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // The state becomes 2 even when currentAd is null and no listener was installed.
        this.loadState = 2;
        attachActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616944L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
