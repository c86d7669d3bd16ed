/*
 * Requests a Baidu feed ad for a bidding slot, keeps the first returned response, wraps it in a
 * BaiduNativeAd3 and tells the listener it loaded. The request runs through the SDK's
 * FeedAdListener, which reports the outcome through the base loader's onLoadFailed calls or the
 * success path. showAd needs the slot container, binds the wrapper to the activity and swaps in a
 * listener that reports a bidding win when the ad is destroyed. onLowerLoaded reports a bidding
 * loss instead, so both depend on loadAd having filled nativeResponse first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd4 extends BaseBiddingLoader {

    /**
     * Built once per loader in the constructor from the positionId the base class provides, so
     * every loadAd call reuses the same manager.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Stays null until onNativeLoad receives a non-empty list, and every later use checks it or
     * runs after that load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd4(Context context, AdBaseController parent, PositionConfigBean.PositionConfigItem config,
                        AdListener4 callback, AdSlotState state, String sourceAppId) {
        super(context, parent, config, callback, state, sourceAppId);
        nativeManager = new BaiduNativeManager(context, positionId, true);
    }

    @Override
    public boolean isSupported() {
        // Adds nothing to the base check; it only delegates.
        return super.isSupported();
    }

    @Override
    public void loadAd() {
        // Height comes from width at a 16:9 ratio and the cast truncates, so a width of 1080 gives
        // 1080 / 1.777… = 607.5, stored as 607.
        int width = ScreenUtils.getAppScreenWidth();
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(width)
                .setHeight((int) (width / (16F / 9F)))
                .build();
        // 从配置中设置百度所需的 AppSid。
        nativeManager.setAppSid(SdkBootstrap.getConfig().getBaiduAppId());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // 原生广告加载失败回调
            @Override
            public void onNativeFail(int code, String msg) {
                // Failure text joins the SDK error code and message so both appear in the log and
                // in the failure report.
                String errMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                onLoadFailed(errMsg);
                onLoadFailed();
            }

            // 原生广告数据加载成功回调
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 百度返回的是一个列表，只取第一个。
                if (list == null || list.size() == 0) {
                    // An empty or null list counts as a failed load and returns before
                    // nativeResponse is assigned.
                    String failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
                    onLoadFailed(failReason);
                    onLoadFailed();
                    return;
                }
                nativeResponse = list.get(0);
                // 竞价信息回传
                if (isLoadSuccess()) {
                    // The price is parsed from the SDK's ECPM level string and is recorded only
                    // when the base loader reports a successful load.
                    double ecpm = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                // 包装广告对象
                adWrapper = new BaiduNativeAd3(context, nativeResponse, adListener);
                // 预加载视频素材
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                // The wrapper is built even without a listener, so a later showAd can still use
                // it.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            // 视频物料下载成功回调
            @Override
            public void onVideoDownloadSuccess() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 视频物料下载失败回调
            @Override
            public void onVideoDownloadFailed() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 广告详情页关闭回调
            @Override
            public void onLpClosed() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 广告请求无填充
            @Override
            public void onNoAd(int code, String msg) {
                // No fill goes down the same failure path as onNativeFail, with code and message
                // joined the same way.
                String noAdMsg = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + noAdMsg);
                onLoadFailed(noAdMsg);
                onLoadFailed();
            }
        });
    }

    @Override
    public void showAd(Activity attachActivity) {
        // Without a slot state or container there is nowhere to attach the ad, so the failure is
        // reported through the load-failure callbacks and nothing is shown.
        if (slotState == null || slotState.getContainer() == null) {
            String failReason = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.error(logTag, failReason);
            onLoadFailed(failReason);
            onLoadFailed();
            return;
        }
        if (adWrapper != null) {
            if (adWrapper instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adWrapper).setContext(attachActivity);
            }

            // 组合回调，劫持销毁回调。
            CompositeAdListener selfPriceListener = new CompositeAdListener(adListener, null) {
                @Override
                public void onAdDestroyed() {
                    // The wrapped listener is notified first, then the SDK is told the bid won,
                    // passing the response's own ECPM level as the price.
                    super.onAdDestroyed();
                    if (isLoadSuccess() && nativeResponse != null) {
                        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getSource().getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            };
            // Each showAd call installs a fresh composite listener in place of the wrapper's
            // current one.
            adWrapper.setAdListener(selfPriceListener);
        }
        // 展示广告
        attachActivity(attachActivity);
    }

    @Override
    public Object fetchResponse() throws Throwable {
        // Reads a named field of the SDK response by reflection; any reflection failure propagates
        // through throws Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onLowerLoaded(AdLoader loader) {
        // After the base handling, a loss is reported only if a response was loaded, passing the
        // price status and the status map built from the lower loader.
        super.onLowerLoaded(loader);
        if (nativeResponse != null) {
            String price = getPriceStatus();
            HashMap statusMap = buildStatusMap(loader);
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusMap.toString());
            nativeResponse.biddingFail(price, statusMap);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Marks this loader as the feed source type.
        return AdSourceType.FEED;
    }

    @Override
    public boolean isReady() {
        // Reports ready regardless of whether a load has finished.
        return true;
    }
}
