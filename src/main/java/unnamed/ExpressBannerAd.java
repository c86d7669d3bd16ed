/*
 * Loads and shows a Pangle template banner through the inherited bidding source. doLoad builds an
 * AdSlot sized from the slot container, requests one banner, keeps the first result and renders
 * it, and the render callbacks notify adListener. doShow only works after a load has stored
 * expressAd, because it reuses the interaction listener saved during doLoad before adding the ad
 * view to the container. getBidToken builds its slot the same way loading does. destroy clears
 * expressAd, so later shows return early.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲横幅广告具体实现
 */
public class ExpressBannerAd extends CsjBiddingAdSource {

    /**
     * 穿山甲的广告实例
     */
    private TTNativeExpressAd expressAd;
    /**
     * 用于保存以便于重写父类方法进行使用
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    /**
     * 模板广告期望的高度
     */
    public int acceptedHeight = 0;

    public ExpressBannerAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem config, AdListener4 listener, AdSlotState slotState, String codeId) {
        super(context, controller, config, listener, slotState, codeId);
    }

    /**
     * 构建穿山甲广告请求参数
     *
     * @return 穿山甲广告请求参数
     */
    private AdSlot buildAdSlot6() {
        // 320 is the fallback width when there is no container or its content width is not
        // positive. For example, a container 360 wide with 16 padding on each side gives 328,
        // which is passed to dpToPx.
        int width = 320;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            int expectWidth = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (expectWidth > 0) {
                width = DensityUtils2.dpToPx(expectWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, acceptedHeight)
                .setImageAcceptedSize(640, 320);
        // When a bid markup is present, the request loads that won bid instead of a plain
        // waterfall request.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Lets the parent add its own shared settings before the slot is built.
        configureSlotBuilder(builder);
        AdSlot adSlot = builder.build();
        return adSlot;
    }

    /**
     * 广告实例加载与填充地方
     */
    @Override
    public void doLoad() {
        AdSlot adSlot = buildAdSlot6();
        // Loading finishes only after render(): onAdLoaded is reported from onRenderSuccess, not
        // from the load callback.
        createAdNative2().loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
                // An empty or null result returns without calling onLoadFailed or any listener.
                if (ttNativeExpressAds == null || ttNativeExpressAds.size() == 0) {
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1).
                expressAd = ttNativeExpressAds.get(0);
                handleCallbackParams(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AppDownloadListener(ExpressBannerAd.this));

                // 渲染广告位
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // A shown impression marks the load as finished.
                        loadFinished = true;
                        showing = false;
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure is reported as a load failure, so onAdLoaded is never
                        // sent for this ad.
                        onLoadFailed();
                        DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                };
                // The listener is kept in a field so doShow can attach it again before showing.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
            }
        });
    }

    /**
     * 通过反射读取广告内部的扩展信息
     *
     * @return 扩展信息
     */
    public JSONObject reflectMediaExtra() throws Throwable {
        // Walks two private fields inside the SDK ad object and calls a method on the inner one.
        // Any missing field or method throws, and fetchResponse passes that error on.
        Object adImpl = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object innerAd = ReflectUtils.reflect(adImpl).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return ReflectUtils.reflect(innerAd).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    /**
     * 将广告视图添加到广告容器中
     *
     * @param activity 用于设置不感兴趣回调
     */
    @Override
    public void doShow(Activity activity) {
        // Returning when the view already has a parent stops a second show from adding the same
        // view twice, which Android's addView rejects.
        if (expressAd == null || expressAd.getExpressAdView().getParent() != null
                || slotState == null || slotState.getContainer() == null) {
            return;
        }
        //设置广告交互监听
        expressAd.setDownloadListener(new AppDownloadListener(this));
        expressAd.setExpressInteractionListener(interactionListener);
        // Choosing a dislike reason removes the banner from its container and reports it as
        // closed. Cancel and show do nothing.
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSelected(int position, String s, boolean enforce) {
                if (expressAd != null) {
                    ViewUtils.removeFromParent(expressAd.getExpressAdView());
                }

                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onShow() {

            }
        });
        slotState.getContainer().addView(expressAd.getExpressAdView());
    }

    @Override
    public void destroy() {
        // The parent cleanup runs first, then the SDK ad is destroyed and the field is nulled, so
        // a later doShow returns early.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public String getBidToken() {
        // Uses the same width, height and bid markup as a real load, so the token matches the
        // request that may follow.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 1);
    }

    @Override
    public Object fetchResponse() throws Throwable {
        // The bidding response is the extra data read by reflection from inside the loaded ad.
        return reflectMediaExtra();
    }
}
