/*
 * Wraps the TTAdSdk express interaction ad so that it can be bid on, loaded, rendered, shown and
 * released as one ad source on top of CsjBiddingAdSource. getBidToken and doLoad both build their
 * request through buildAdSlot3, so the token and the load use the same slot settings. When a load
 * succeeds, the first returned ad is kept in expressAd and an interaction listener is kept in
 * interactionListener, and then the ad is rendered. Load success reaches the inherited adListener
 * only when rendering succeeds. showAd, readMediaExtraInfo and fetchResponse rely on an ad already
 * stored by doLoad, and destroy clears it again. The public static helpers read these fields and
 * the inherited logTag and adListener, or forward to the base class failure and error hooks, so
 * the anonymous listeners can reach them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

@Deprecated
public class ExpressInteractionAd extends CsjBiddingAdSource {

    /**
     * Copied from the position config in the constructor, and read only by adaptSize to choose the
     * height given for the 350-wide express view.
     */
    private int adStyle;
    /**
     * Holds the ad from the latest successful load. It is null before doLoad has delivered an ad
     * and after destroy, and in that state showAd does nothing while readMediaExtraInfo fails.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created each time a load succeeds and attached to the ad right away. showAd attaches it
     * again, so a listener swapped in through setInteractionListener takes effect at the next
     * show.
     */
    private TTNativeExpressAd.AdInteractionListener interactionListener;



    public ExpressInteractionAd(Context context,
                                AdBaseController adBaseController,
                                PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdListener4 adListener4,
                                AdSlotState adSlotState,
                                String adPlatFormId) {
        // The base class is set up before adStyle is read, and positionConfigItem must be non-null
        // because getAdStyle is called on it.
        super(context, adBaseController, positionConfigItem, adListener4,
                adSlotState, adPlatFormId);
        adStyle = positionConfigItem.getAdStyle();
    }




    /**
     * Builds a request for exactly one ad from the inherited codeId and adMarkup. Both getBidToken
     * and doLoad use it, so any change here affects the bidding token and the load request
     * together.
     */
    private AdSlot buildAdSlot3() {
        long startTime = System.currentTimeMillis();

        AdSlot.Builder adSlotBuilder = new AdSlot.Builder();
        adSlotBuilder.setCodeId(codeId);
        adSlotBuilder.setSupportDeepLink(true);
        adSlotBuilder.setAdCount(1);
        // The accepted height comes from adaptSize(350). For example, style 53 gives 525 and style
        // 54 gives 232, while any style other than 52, 53 or 54 gives a height of 0.
        adSlotBuilder.setExpressViewAcceptedSize(350, adaptSize(350));
        adSlotBuilder.setImageAcceptedSize(640, 320);

        // TextUtils.isEmpty is true for both null and "", so the bid markup is attached only when
        // the base class holds real markup. Otherwise the slot makes a plain request.
        if (!TextUtils.isEmpty(adMarkup)) {
            adSlotBuilder.withBid(adMarkup);
        }

        // The base class hook gets the builder after all the fixed settings above, just before
        // build.
        configureSlotBuilder(adSlotBuilder);

        AdSlot adSlot = adSlotBuilder.build();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSlot;
    }

    /**
     * Maps a width to a height using the current adStyle. The division comes before the
     * multiplication, so the integer result is truncated first. For style 54 and i = 350: 350 / 3
     * = 116, and 116 * 2 = 232, not 233. For style 53: 350 / 2 = 175, and 175 * 3 = 525. For style
     * 52 the input comes back unchanged, and every other style returns 0.
     */
    private int adaptSize(int i) {
        int result = 0;

        long startTime = System.currentTimeMillis();

        if (adStyle == 52) {
            result = i;
        } else if (adStyle == 53) {
            int i2 = i / 2;
            result = i2 * 3;
        } else if (adStyle == 54) {
            int i3 = i / 3;
            result = i3 * 2;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the SDK ad is released. Setting the field to
        // null makes a later showAd a no-op and makes getExpressAd return null.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {

        long startTime = System.currentTimeMillis();
        // The same slot as in doLoad is built, so the token describes the request that a later
        // load with bid markup will make. The SDK manager call gets the other two arguments
        // unchanged.
        AdSlot adSlot = buildAdSlot3();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 2);
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716171616733L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void doLoad() {

        long startTime = System.currentTimeMillis();
        // The load is asynchronous. This method returns once the request is issued, and every
        // outcome arrives through the listener below.
        AdSlot adSlot = buildAdSlot3();
        createAdNative2().loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                DebugLog.error(getClickLogTag(ExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                reportError(ExpressInteractionAd.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);

                notifyLoadFail(ExpressInteractionAd.this);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716171616733L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long startTime = System.currentTimeMillis();

                // A null or empty result counts as no fill. It ends in the same onLoadFailed as an
                // error, but nothing is passed to recordLoadError.
                if (list == null || list.size() == 0) {
                    notifyNoFill(ExpressInteractionAd.this);
                    long endTime1 = System.currentTimeMillis();

                    if (endTime1 - startTime > 1716171616733L) {
                        System.out.println((endTime1 - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first ad is used, which matches setAdCount(1) in the slot. The field is
                // overwritten without destroying any ad held from an earlier load.
                expressAd = list.get(0);
                // The SDK's media extra info goes to the base class before the ad is rendered.
                handleCallbackParams(expressAd.getMediaExtraInfo());

                // A download listener bound to this source is attached here, and showAd attaches a
                // new one again before showing.
                expressAd.setDownloadListener(new AppDownloadListener(ExpressInteractionAd.this));
                // Each callback below reads the inherited adListener twice: once through a Check
                // getter and once through a Listener getter. Both read the same field, so a null
                // listener skips the notification.
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(getAdClickLogTag(ExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Click events are forwarded to adListener.onAdClicked only when a
                        // listener is present.
                        if (getAdClickCheck(ExpressInteractionAd.this) != null) {
                            getAdClickListener(ExpressInteractionAd.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716171616733L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(getShowLogTag(ExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The show event is forwarded to onAdShowed only when a listener is
                        // present.
                        if (getAdShowCheck(ExpressInteractionAd.this) != null) {
                            getAdShowListener(ExpressInteractionAd.this).onAdShowed();
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716171616733L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(getDismissLogTag(ExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Dismissal is forwarded to onAdClosed only when a listener is present.
                        if (getAdCloseCheck(ExpressInteractionAd.this) != null) {
                            getAdCloseListener(ExpressInteractionAd.this).onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();

                        if (endTime - startTime > 1716171616733L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        long startTime = System.currentTimeMillis();

                        // Load success is reported here, after rendering, and not in
                        // onNativeExpressAdLoad. An ad that loads but fails to render is therefore
                        // never reported as loaded.
                        if (getAdLoadCheck(ExpressInteractionAd.this) != null) {
                            getAdLoadListener(ExpressInteractionAd.this).onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();

                        if (endTime - startTime > 1716171616733L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        long startTime = System.currentTimeMillis();
                        // A render failure is logged with the SDK message and reported through
                        // notifyRenderFail. That path also ends in onLoadFailed, so callers see it
                        // as a failed load.
                        DebugLog.error(getRenderLogTag(ExpressInteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                        notifyRenderFail(ExpressInteractionAd.this);
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1716171616733L) {
                            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener must be attached before render is called, because the render
                // outcome is delivered through it.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();

                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716171616733L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616733L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AppDownloadListener(this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads a JSON object reflectively from an internal object held by the SDK ad.
    public JSONObject readMediaExtraInfo() throws Throwable {
        // Reads a private field of the SDK ad by name, then calls a no-argument method declared on
        // that field's runtime class. Only the field is made accessible. A missing field or
        // method, a failed invocation or an ad that was never loaded ends in a thrown exception.
        // The result is cast to JSONObject, so a null return gives null and any other type fails
        // the cast.
        long startTime = System.currentTimeMillis();

        Field innerField = expressAd.getClass()
                .getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        innerField.setAccessible(true);
        Object innerObject = innerField.get(expressAd);

        Method infoMethod = innerObject.getClass().getDeclaredMethod
                (StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object info = infoMethod.invoke(innerObject);


        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return (JSONObject) info;
    }

    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Delegates to readMediaExtraInfo and passes any exception from the reflective read up to
        // the caller.
        Object result = readMediaExtraInfo();

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // <editor-fold defaultstate="collapsed" desc="静态方法">
    public static String getAdClickLogTag(ExpressInteractionAd ExpressInteractionAd) {

        // The static helpers from here down exist so the anonymous listeners can reach fields and
        // hooks through explicit instance arguments. This one and the other four log tag getters
        // return the same inherited logTag.
        long startTime = System.currentTimeMillis();
        String logTag = ExpressInteractionAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the current ad as it is, which may be null before a load or after destroy.
     */
    public static TTNativeExpressAd getExpressAd(ExpressInteractionAd expressInteractionAd) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd expressAd = expressInteractionAd.expressAd;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

    /**
     * Returns the stored listener, which stays null until a load has succeeded.
     */
    public static TTNativeExpressAd.AdInteractionListener getInteractionListener(ExpressInteractionAd expressInteractionAd) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd.AdInteractionListener interactionListener = expressInteractionAd.interactionListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Replaces the stored listener and returns the argument. The new listener is attached to the
     * ad only at the next showAd.
     */
    public static TTNativeExpressAd.AdInteractionListener setInteractionListener(ExpressInteractionAd expressInteractionAd,
                                                                                 TTNativeExpressAd.AdInteractionListener adInteractionListener) {
        long startTime = System.currentTimeMillis();
        expressInteractionAd.interactionListener = adInteractionListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Replaces the held ad directly and returns the argument. Any ad held before is not destroyed
     * here, and destroy releases only whichever ad is held when it runs.
     */
    public static TTNativeExpressAd setExpressAd(ExpressInteractionAd ExpressInteractionAd, TTNativeExpressAd expressAd) {
        long startTime = System.currentTimeMillis();
        ExpressInteractionAd.expressAd = expressAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

    /**
     * Identical to getAdClickLogTag and used for load error logging.
     */
    public static String getClickLogTag(ExpressInteractionAd ExpressInteractionAd) {
        long startTime = System.currentTimeMillis();
        String logTag = ExpressInteractionAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Identical to the other log tag getters and used when the ad is shown.
     */
    public static String getShowLogTag(ExpressInteractionAd ExpressInteractionAd) {
        long startTime = System.currentTimeMillis();
        String logTag = ExpressInteractionAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Identical to the other log tag getters and used on dismissal.
     */
    public static String getDismissLogTag(ExpressInteractionAd ExpressInteractionAd) {
        long startTime = System.currentTimeMillis();
        String logTag = ExpressInteractionAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Identical to the other log tag getters and used when rendering fails.
     */
    public static String getRenderLogTag(ExpressInteractionAd ExpressInteractionAd) {
        long startTime = System.currentTimeMillis();
        String logTag = ExpressInteractionAd.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used for SDK load errors. This helper, notifyNoFill and notifyRenderFail all call the same
     * onLoadFailed, so their names only mark which path failed.
     */
    public static void notifyLoadFail(ExpressInteractionAd expressInteractionAd) {
        long startTime = System.currentTimeMillis();
        expressInteractionAd.onLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used when the SDK returns no ads. It ends in the same onLoadFailed as a load error.
     */
    public static void notifyNoFill(ExpressInteractionAd expressInteractionAd) {
        long startTime = System.currentTimeMillis();
        expressInteractionAd.onLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used when an ad loaded but could not render, and ends in onLoadFailed as well.
     */
    public static void notifyRenderFail(ExpressInteractionAd expressInteractionAd) {
        long startTime = System.currentTimeMillis();
        expressInteractionAd.onLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the combined code and message text to the base class error record. It is called
     * only from onError.
     */
    public static void reportError(ExpressInteractionAd expressInteractionAd, String str) {
        long startTime = System.currentTimeMillis();
        expressInteractionAd.recordLoadError(str);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the other Check and Listener getters all return the same inherited adListener. A
     * Check result is tested for null before its matching Listener getter is used.
     */
    public static AdListener4 getAdLoadCheck(ExpressInteractionAd expressInteractionAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = expressInteractionAd.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Returns the same field as getAdLoadCheck. It is used only after that check passes in
     * onRenderSuccess.
     */
    public static AdListener4 getAdLoadListener(ExpressInteractionAd expressInteractionAd) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = expressInteractionAd.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Returns the same field as getAdClickCheck, and is used after that check to deliver the
     * click.
     */
    public static AdListener4 getAdClickListener(ExpressInteractionAd csjBiddingAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = csjBiddingAdSource.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Returns the inherited adListener, and its null result suppresses click forwarding.
     */
    public static AdListener4 getAdClickCheck(ExpressInteractionAd csjBiddingAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = csjBiddingAdSource.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Returns the inherited adListener, and its null result suppresses show forwarding.
     */
    public static AdListener4 getAdShowCheck(ExpressInteractionAd csjBiddingAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = csjBiddingAdSource.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Returns the same field as getAdShowCheck, and is used after that check to deliver the show
     * event.
     */
    public static AdListener4 getAdShowListener(ExpressInteractionAd otherAdPlatformSlot) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = otherAdPlatformSlot.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Returns the inherited adListener, and its null result suppresses close forwarding.
     */
    public static AdListener4 getAdCloseCheck(ExpressInteractionAd otherAdPlatformSlot) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = otherAdPlatformSlot.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Returns the same field as getAdCloseCheck, and is used after that check to deliver
     * onAdClosed.
     */
    public static AdListener4 getAdCloseListener(ExpressInteractionAd csjBiddingAdSource) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = csjBiddingAdSource.adListener;

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616734L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    // </editor-fold>
}
