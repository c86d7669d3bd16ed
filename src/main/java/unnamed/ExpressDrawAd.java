/*
 * Loads one draw-feed express ad from the bytedance ad SDK, renders it and, on show, places its
 * view in the slot's container. doLoad builds the request with buildAdSlot5, keeps the first
 * returned ad in expressAd, and attaches listeners that pass clicks, impressions and render
 * success on to adCallback. A load error, an empty result or a render failure calls loadNext.
 * getBidToken uses the same slot builder, and fetchResponse reads a JSON object out of the loaded
 * ad by reflection, so it needs a completed load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressDrawAd extends CsjBiddingAdSource {

    /**
     * Set only when a load returns at least one ad, and cleared by destroy; doShow and
     * reflectExtraInfo both read it.
     */
    public TTNativeExpressAd expressAd;

    public ExpressDrawAd(Context context,
                         AdBaseController core,
                         PositionConfigBean.PositionConfigItem item,
                         AdListener4 listener,
                         AdSlotState state,
                         String sdkTag) {
        super(context, core, item, listener, state, sdkTag);
    }

    @Override
    public Object fetchResponse() throws Throwable {
        // Needs expressAd from a finished load; any reflection failure is thrown on to the caller.
        return reflectExtraInfo();
    }

    @Override
    public void destroy() {
        super.destroy();

        // The null check lets destroy run before any load or more than once, and clearing the
        // field stops doShow from adding a destroyed view.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public String getBidToken() {
        // Uses the same slot as doLoad, so the token reflects the current container size.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), true, 9);
    }

    @Override
    public void doLoad() {
        AdSlot slot = buildAdSlot5();
        TTAdNative adNative = createAdNative2();
        adNative.loadExpressDrawFeedAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list goes straight to loadNext without calling onLoadFailed.
                if (ads == null || ads.size() == 0) {
                    loadNext();
                    return;
                }

                // The slot asks for one ad, so only the first entry is used.
                expressAd = ads.get(0);

                handleCallbackParams(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadListener(ExpressDrawAd.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adCallback != null) {
                            adCallback.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adCallback != null) {
                            adCallback.onAdShowed();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        loadNext();
                        // This calls loadNext before onLoadFailed, while onError reports the
                        // failure first.
                        onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    }

                    @Override
                    public void onRenderSuccess(View view, float left, float top) {
                        if (adCallback != null) {
                            // Success is reported here rather than in onNativeExpressAdLoad, so
                            // callers hear of the ad only once its view has rendered.
                            adCallback.onAdLoaded();
                        }
                    }
                });

                // Rendering ends in either onRenderSuccess or onRenderFail above.
                expressAd.render();
            }
        });
    }

    /**
     * 将广告view显示到界面上
     */
    @Override
    public void doShow(Activity activity) {
        // A view that already has a parent is skipped, because Android's addView throws for a
        // child that is attached elsewhere.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null
                && AdContainer != null && AdContainer.getContainer() != null) {
            AdContainer.getContainer().addView(expressAd.getExpressAdView());
        }
    }

    /**
     * 通过反射从广告内部对象中取出 JSON 信息
     */
    public JSONObject reflectExtraInfo() throws Throwable {
        // Walks two fields down from the ad object and then calls a method on the second one; a
        // result that is not a JSONObject throws ClassCastException.
        Object field = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object o = ReflectUtils.reflect(field).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        return (JSONObject) ReflectUtils.reflect(o).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    private AdSlot buildAdSlot5(){
        // The app screen size is used until the container is laid out with a positive width and
        // height. For example, a 0x0 container before layout falls back to the screen size.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (AdContainer != null) {
            ViewGroup container = AdContainer.getContainer();
            if (container != null) {
                int w = container.getWidth();
                int h = container.getHeight();
                if (w > 0 && h > 0) {
                    width = w;
                    height = h;
                }
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtils2.dpToPx(width), DensityUtils2.dpToPx(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(1);

        // A bid markup is attached only when adMarkup is non-empty; otherwise the slot loads
        // without it.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }

        // The shared configuration runs after the fixed settings above and just before build.
        configureSlotBuilder(builder);
        return builder.build();
    }
}
