/*
 * Wraps a UnifiedInterstitialAD from the com.qq.e library as one interstitial slot in a bidding
 * setup. doLoad checks for an Activity, builds a listener, creates the ad and starts loading it;
 * the listener then passes clicks, closes, exposures, successful loads and failures on to
 * adListener. The bidding result comes back through onBidReady (a win at this ad's own
 * bidPriceCents) or dispatchNotice (a loss to another source). showAd displays the loaded ad, and
 * destroy releases it. interstitialAd stays null until doLoad finds an Activity, and the show,
 * bidding and destroy methods do nothing while it is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 插屏广告
 */
public class GdtInterstitialAd extends BiddingRewardVideoAd {
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem config, AdListener4 listener, AdSlotState state, String reuseId) {
        super(context, controller, config, listener, state, reuseId);
    }

    /**
     * soundMode 0 leaves the library's default sound setting in place. Mode 1 mutes both autoplay
     * and the detail page, and any other nonzero value unmutes both; for example, soundMode 2
     * gives isMute false.
     */
    private void configureVideoOption() {
        if (interstitialAd == null) {
            return;
        }
        if (soundMode == 0) {
            return;
        }
        final boolean isMute = soundMode == 1;
        VideoOption option = new VideoOption.Builder().setAutoPlayMuted(isMute).setDetailPageMuted(isMute).build();
        interstitialAd.setVideoOption(option);
    }

    @Override
    public Object fetchResponse() throws Throwable {
        return extractJsonPayload();
    }

    @Override
    public void dispatchNotice(String winnerSdk, int winnerPrice) {
        if (interstitialAd != null) {
            DebugLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerSdk + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerSdk);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public void onBidReady() {
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(this.bidPriceCents);
        }
    }

    @Override
    public void doLoad() {
        // With no Activity, the load fails before any library object is created. Both forms of
        // onLoadFailed are called, and a toast naming the source is shown only when the config
        // enables toasts.
        if (getActivity() == null) {
            final String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.info(tag, msg);
            onLoadFailed();
            onLoadFailed(msg);
            if (SdkBootstrap.getConfig().isToastEnabled())
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // 创建广告
        UnifiedInterstitialADListener interstitialListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdExposure();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADReceive() {
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM, its level and the extra info are recorded before isLoaded is set and
                // adListener is told, so the price is already stored when the listener reacts.
                setPriceFromResponse(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyExtras(interstitialAd.getExtraInfo());
                isLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                String errString = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                DebugLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // A failed load is reported with an empty string, 0 and 3, and then both failure
                // callbacks run, the same pair used by the missing-Activity path.
                GdtInterstitialAd.this.reportToUrl("", 0, 3);
                onLoadFailed();
                onLoadFailed(errString);
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onVideoCached() {

            }
        };
        Activity activity = getActivity();
        // An empty or null requestId uses the three-argument constructor. Otherwise the
        // five-argument form passes null as its fourth argument and requestId as its fifth.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, interstitialListener, null, requestId);
        }
        // Video options must be set before loadAD so that they apply to the load; showAd sets them
        // again before display.
        configureVideoOption();
        interstitialAd.loadAD();
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            configureVideoOption();
            interstitialAd.show(activity);
        }
    }

    /**
     * Follows a chain of eight fields by reflection, starting in the grandparent class of the ad's
     * runtime class. Most steps look the field up in the current value's own class, but the last
     * two use its superclass. The final value is cast to JSONObject. If the ad is null, a step
     * fails or the last value is not a JSONObject, the call throws instead of returning.
     */
    public JSONObject extractJsonPayload() throws Throwable {
        Object value = ReflectUtils2.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        value = ReflectUtils2.getFieldValue(value, value.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        value = ReflectUtils2.getFieldValue(value, value.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        value = ReflectUtils2.getFieldValue(value, value.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        value = ReflectUtils2.getFieldValue(value, value.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        value = ReflectUtils2.getFieldValue(value, value.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        value = ReflectUtils2.getFieldValue(value, value.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        value = ReflectUtils2.getFieldValue(value, value.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) value;
    }
}
