/*
 * Wraps a Tencent GDT SplashAD for a bidding ad slot: doLoad builds the SDK object and fetches
 * without showing, and the listener feeds price, extras and load events back to the base class and
 * adListener. doShow later draws the fetched ad into the slot container. onBidReady and
 * dispatchNotice report bid win or loss to the SDK, and fetchResponse exposes raw response JSON
 * read by reflection. doLoad must run before any other SDK call because it is the only place
 * splashAd is assigned.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 腾讯开屏广告
 */
public class GdtSplashAd extends BiddingRewardVideoAd {
    private SplashAD splashAd;

    private boolean adLoaded;
    private boolean tickExpired;

    public GdtSplashAd(Context context,
                       AdBaseController controller,
                       PositionConfigBean.PositionConfigItem positionConfigItem,
                       AdListener4 listener,
                       AdSlotState slotState,
                       String requestId) {
        super(context, controller, positionConfigItem, listener, slotState, requestId);
    }

    /**
     * Always allows loading; this ad type adds no extra load gate.
     */
    @Override
    public boolean canLoad() {
        return true;
    }

    /**
     * Always true: showing needs an Activity and its attached container.
     */
    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        showSplash(activity);
    }

    /**
     * Requires doLoad to have already set splashAd; the flag combines a non-null container, that
     * container being attached to a window, and a non-null Activity that is not finishing.
     */
    private void showSplash(Activity activity) {
        boolean isViewAttachedToWindow = slotState != null && slotState.getContainer() != null;
        boolean activityNotFinishing = activity != null && !activity.isFinishing();
        boolean hasVaildActivityOrView = isViewAttachedToWindow && slotState.getContainer().isAttachedToWindow() && activityNotFinishing;
        DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + hasVaildActivityOrView);
        if (hasVaildActivityOrView) {
            //activity有效的情况下才直接展示广告
            splashAd.showAd(slotState.getContainer());
        } else {
            // Any failed check reports code -500 and a load failure instead of showing.
            DebugLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyFailure(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's extra JSON info through a chain of private SDK fields.
    public JSONObject readExtraInfo() throws Throwable {
        // Each step reads one named field declared on the given class, so every class in the chain
        // must have exactly this layout. The first link is looked up two superclasses above
        // SplashAD's runtime class, and a missing field or null link throws to the caller.
        Object splashADImpl = ReflectUtils2.getFieldValue(
                        splashAd, splashAd.getClass().getSuperclass().getSuperclass(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object splashADInfo = ReflectUtils2.getFieldValue(
                        splashADImpl, splashADImpl.getClass(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adView = ReflectUtils2.getFieldValue(
                        splashADInfo, splashADInfo.getClass(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectUtils2.getFieldValue(
                        adView, adView.getClass(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object otherInfo = ReflectUtils2.getFieldValue(
                        adData, adData.getClass(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is declared on the superclass of otherInfo's class and is cast to
        // JSONObject.
        return (JSONObject) ReflectUtils2.getFieldValue(
                        otherInfo, otherInfo.getClass().getSuperclass(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hands the base class the reflected extra JSON as this network's raw bid response; reflection
     * errors propagate.
     */
    @Override
    public Object fetchResponse() throws Throwable {
        return readExtraInfo();
    }

    /**
     * Reports to the SDK that this ad lost, passing the winning price and URL with the fixed
     * reason value 1; nothing happens if no ad was created.
     */
    @Override
    public void dispatchNotice(String winUrl, int winPrice) {
        if (splashAd != null) {
            DebugLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBaseController().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + getIndex()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            splashAd.sendLossNotification(winPrice, 1, winUrl);
        }
    }

    /**
     * Reports a win at the inherited bidPriceCents, so that field must hold the final price first.
     */
    @Override
    public void onBidReady() {
        if (splashAd != null) {
            splashAd.sendWinNotification(bidPriceCents);
        }
    }

    @Override
    public void doLoad() {
        final SplashADListener splashADListener = new SplashADListener() {
            @Override
            public void onADClicked() {
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADDismissed() {
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //展示成功了
            }

            // The price and extras are stored before adListener hears onAdLoaded, so listeners see
            // the eCPM already set.
            @Override
            public void onADLoaded(long expireTimestamp) {
                //加载好了
                setPriceFromResponse(splashAd.getECPM(), splashAd.getECPMLevel());
                adLoaded = true;
                applyExtras(splashAd.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADPresent() {
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShow();
                }
            }

            // l is the remaining time the SDK reports. The listener gets a single onAdTick the
            // first time l drops to 900 or below: for ticks 3000, 1800, 850 and 400 it fires at
            // 850, and tickExpired suppresses the 400.
            @Override
            public void onADTick(long l) {
                if (l <= 900 && adListener != null && !tickExpired) {
                    DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    adListener.onAdTick();
                    tickExpired = true;
                }
            }

            @Override
            public void onNoAD(final AdError adError) {
                // A null AdError falls back to code 500 and an empty message.
                final int errorCode = adError != null ? adError.getErrorCode() : 500;
                final String errorMsg = adError != null ? adError.getErrorMsg() : "";
                DebugLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                // Marks loading as finished before choosing a branch on adLoaded; both branches
                // report the failure through onLoadFailed.
                loadFinished = true;
                if (adLoaded) {
                    notifyFailure(errorCode, errorMsg);
                    onLoadFailed(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                } else {
                    // This path also calls reportToUrl with an empty URL, price 0 and type 3, then
                    // calls both onLoadFailed overloads.
                    reportToUrl("", 0, 3);
                    onLoadFailed(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    onLoadFailed();
                }
            }
        };

        // The request id is passed to the SDK only when non-empty; both constructors get the same
        // fixed 5000.
        if (TextUtils.isEmpty(requestId)) {
            splashAd = new SplashAD(appContext, getPositionId(), splashADListener, 5000);
        } else {
            splashAd = new SplashAD(appContext, getPositionId(), splashADListener, 5000, requestId);

        }
        // Fetches only, so nothing appears on screen until doShow calls showAd with the container.
        splashAd.fetchAdOnly();
    }
}
