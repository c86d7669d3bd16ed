/*
 * Loads one express-style native ad through the ad SDK, renders it, and later places the rendered
 * view into the slot's container. doLoad builds an AdSlot with buildAdSlot4, asks the SDK for ads,
 * keeps the first, and calls render. Only onRenderSuccess stores the view and size and reports
 * onAdLoaded, while a load error, an empty result or a render failure calls loadNext. showAd
 * relies on expressAd, interactionListener and adView from that flow, and destroy releases the ad.
 * getMediaExtraJson reads a JSON object out of the loaded ad by reflection and is what
 * fetchResponse returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtNativeExpressAdapter extends CsjBiddingAdSource {

    /**
     * Built when an ad arrives and set again in showAd so the same click, show and render
     * callbacks stay attached.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    private TTNativeExpressAd expressAd;

    /**
     * Set only by onRenderSuccess; showAd adds it only while it has no parent, so a repeated
     * showAd does not add it twice.
     */
    private View adView;
    /**
     * Rendered width after pxToDp; stays 0 until render succeeds, and if it or the height is 0,
     * showAd adds the view without explicit dimensions.
     */
    private int adWidth;
    //高度
    private int adHeight;

    public TtNativeExpressAdapter(Context mContext, AdBaseController adBaseController,
                                  PositionConfigBean.PositionConfigItem adConfigItem, AdListener4 adListener, AdSlotState adSlotState, String bidResponse) {
        super(mContext, adBaseController, adConfigItem, adListener, adSlotState, bidResponse);
    }

    @Override
    public Object fetchResponse() throws Throwable {
        // Yields null when no ad has been loaded yet.
        return getMediaExtraJson();
    }

    @Override
    public void destroy() {
        // Parent cleanup runs first, then the SDK ad is destroyed and cleared, so a later showAd
        // skips its listener and dislike setup and getMediaExtraJson returns null.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public String getBidToken() {
        // The token comes from the same slot configuration used for loading, so the code id and
        // size match a later load.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot4(), true, 5);
    }

    @Override
    public void doLoad() {
        AdSlot adSlot = buildAdSlot4();
        createAdNative2().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error is reported as failed, then control passes to the next source
                // through loadNext.
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                DebugLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list counts as no fill: loadNext is called without onLoadFailed.
                if (ads == null || ads.isEmpty()) {
                    loadNext();
                    return;
                }

                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept because the slot asks for one; its media extra goes to
                // handleCallbackParams before rendering.
                expressAd = ads.get(0);
                handleCallbackParams(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AppDownloadListener(TtNativeExpressAdapter.this));

                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        DebugLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        // Render failure is handled like a load failure, so onAdLoaded is never
                        // sent for this ad.
                        onLoadFailed(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        adWidth = DensityUtils2.pxToDp(width);
                        adHeight = DensityUtils2.pxToDp(height);
                        DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Loaded is reported only after rendering, so adView and its size are
                        // already stored when the listener reacts.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Without an activity the dislike callback cannot be set, so nothing is shown.
        if (activity == null) {
            DebugLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (expressAd != null) {
            expressAd.setDownloadListener(new AppDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    // When the user picks a dislike reason, the express view is detached and the
                    // listener gets onAdClosed.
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
        }
        // The view is placed only if it rendered, has no parent yet, and a container exists;
        // otherwise nothing is added.
        if (adView != null && adView.getParent() == null && adSlotState != null && adSlotState.getContainer() != null) {
            ViewGroup container = adSlotState.getContainer();

            // 居中
            FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            FrameLayout placeholderView = new FrameLayout(activity);

            containerParams.gravity = Gravity.CENTER;
            // A full-width, wrap-height frame is added to the container, and the ad is centered
            // inside it.
            container.addView(placeholderView, containerParams);

            if (adWidth > 0 && adHeight > 0) {
                FrameLayout.LayoutParams ttAdViewParams = new FrameLayout.LayoutParams(adWidth, adHeight);
                ttAdViewParams.gravity = Gravity.CENTER;
                placeholderView.addView(adView, ttAdViewParams);
            } else {
                placeholderView.addView(adView);
            }
        }
    }

    public JSONObject getMediaExtraJson() throws Throwable {
        if (expressAd == null) {
            return null;
        }
        // Reads a field of the ad, then a field of that object, then calls a method on the result
        // and casts it; a missing member makes ReflectUtils throw, which propagates to
        // fetchResponse's caller.
        return (JSONObject) ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
                ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()
        ).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

    }

    private AdSlot buildAdSlot4() {
        // Falls back to 320 when there is no container or its inner width (width minus left and
        // right padding) is not positive, e.g. before layout when getWidth returns 0.
        int expressWidth = 320;
        if (adSlotState != null && adSlotState.getContainer() != null) {
            ViewGroup container = adSlotState.getContainer();
            int paddingWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (paddingWidth > 0) {
                expressWidth = DensityUtils2.dpToPx(paddingWidth);
            }
        }
        // Requests a single ad at the computed express width with height 0.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setImageAcceptedSize(640, 320);
        // A non-empty bid response makes the request load that bid; configureSlotBuilder then
        // applies further settings before build.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        configureSlotBuilder(builder);
        return builder.build();
    }
}
