/*
 * Adapts the Baidu rewarded-video SDK ad to the base bidding loader. loadAd creates a
 * RewardVideoAd with a listener, configures it from the global SDK config and base-class helpers,
 * then starts the request. SDK callbacks are forwarded to the base class's adListener, and the
 * parsed ECPM level is stored as this loader's price. Load or video-download failures report to
 * the base class and then call loadNext. showAd, fetchResponse and the bidding reports all use the
 * rewardVideoAd field that loadAd sets, so loadAd must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 百度激励视频广告适配器。
 * 功能：请求/展示百度激励视频广告，监听激励、播放完成、点击、关闭与失败。
 */
public class RewardVideoAdapter extends BaseBiddingLoader {

    /** 百度激励视频广告对象。 */
    private RewardVideoAd rewardVideoAd;

    /**
     * 构造适配器。
     *
     * @param context 上下文
     * @param controller 上层控制器
     * @param positionConfig 位置配置项
     * @param listener 广告监听器
     * @param state 广告槽位状态
     * @param adUnitId 广告位 ID
     */
    public RewardVideoAdapter(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfig, AdListener4 listener, AdSlotState state, String adUnitId) {
        super(context, controller, positionConfig, listener, state, adUnitId);
    }

    /**
     * 是否有效。
     *
     * @return 当前是否有效
     */
    @Override
    public boolean isValid() {
        return true;
    }

    /**
     * 是否支持。
     *
     * @return 是否支持
     */
    @Override
    public boolean isSupported() {
        return super.isSupported();
    }

    /**
     * 返回广告来源类型。
     *
     * @return {@link AdSourceType#REWARD_VIDEO}
     */
    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * 加载激励视频广告，绑定视频下载、激励、播放完成等回调。
     */
    @Override
    public void loadAd() {
        // Each call builds a new ad object and listener, replacing any earlier one in the field.
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {

            /** 广告点击回调。 */
            @Override
            public void onAdClick() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            /** 关闭广告回调。 */
            @Override
            public void onAdClose(float v) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Closing fires two listener events, the video close first and then the ad
                    // close.
                    adListener.onVideoClosed();
                    adListener.onAdClosed();
                }
            }

            /** 广告加载失败回调。 */
            @Override
            public void onAdFailed(String s) {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // The failure is recorded on the base class before loadNext, so the next loader
                // starts after this one is marked failed; onVideoDownloadFailed follows the same
                // two steps.
                onLoadFailed(s);
                loadNext();
            }

            /** 广告加载成功回调。 */
            @Override
            public void onAdLoaded() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is parsed from the SDK's ECPM level only when the base class reports a
                // successful load, but the listener is told of the load either way.
                if (isLoadSuccess()) {
                    double ecpm = parsePrice(rewardVideoAd.getECPMLevel());
                    setEcpm(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            /** 广告展示回调。 */
            @Override
            public void onAdShow() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                // When the ad shows, the SDK is told the bid won, and its own ECPM level is passed
                // back as the winning price.
                if (rewardVideoAd != null) {
                    DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
            }

            /** 跳过广告回调。 */
            @Override
            public void onAdSkip(float v) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            /** 激励校验回调。 */
            @Override
            public void onRewardVerify(boolean b) {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + b);
                if (adListener != null) {
                    // A true verify result finishes the reward. A false result reaches only
                    // listeners that implement RewardErrorListener, as a StatusInfo2 with code
                    // -500; other listeners get no event.
                    if (b) {
                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adListener.onRewardFinish();
                    } else if (adListener instanceof RewardErrorListener) {
                        ((RewardErrorListener) adListener).onRewardError(new StatusInfo2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
            }

            /** 视频下载成功回调。 */
            @Override
            public void onVideoDownloadSuccess() {
                // Only logged; this success does not notify the listener, because the load is
                // already reported by onAdLoaded.
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /** 播放完成回调。 */
            @Override
            public void playCompletion() {
                DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onVideoFinish();
                }
            }

            /** 视频下载失败回调。 */
            @Override
            public void onVideoDownloadFailed() {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext();
            }

        }, false);
        // The app id comes from the global SDK config, while the user id, extra info and request
        // parameters come from base-class helpers; all are set before load() sends the request.
        rewardVideoAd.setAppSid(SdkBootstrap.getConfig().getBaiduAppId());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
    }

    /**
     * 展示激励视频广告。
     *
     * @param activity 用于展示的 Activity
     */
    @Override
    public void showAd(Activity activity) {
        // There is no null check, so calling this before loadAd would throw a
        // NullPointerException.
        rewardVideoAd.show();
    }

    /**
     * 通过反射读取广告对象内部的数据。
     *
     * @return 内部数据对象
     */
    @Override
    public Object fetchResponse() throws Throwable {
        // Reads one named field of the ad object through reflection, then a named field of that
        // value, and returns the inner value; reflection errors reach the caller through the
        // declared Throwable.
        Object response = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return response;
    }

    /**
     * 竞胜失败通知。
     *
     * @param loader 竞胜失败的广告加载器
     */
    @Override
    public void onLowerLoaded(AdLoader loader) {
        // The base class handles the outcome first. The SDK is then sent a bidding failure, with
        // the status from getPriceStatus and a map built from the given loader, but only if an ad
        // object exists.
        super.onLowerLoaded(loader);
        if (rewardVideoAd != null) {
            String status = getPriceStatus();
            HashMap<String, Object> params = buildStatusMap(loader);
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            rewardVideoAd.biddingFail(status, params);
        }
    }
}
