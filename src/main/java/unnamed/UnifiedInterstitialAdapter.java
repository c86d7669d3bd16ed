/*
 * Adapts a unified full-screen interstitial ad from an external ad SDK to the bidding reward-video
 * contract of the surrounding ad framework. doLoad builds the SDK object and a listener that
 * relays SDK events to adListener. When the ad arrives, the listener records the price and extras,
 * sets isLoaded and attaches a video-event listener. Win and loss notices, showing, destroying and
 * response extraction all act on the one interstitialAD field, so each one needs doLoad to have
 * run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class UnifiedInterstitialAdapter extends BiddingRewardVideoAd {

    /**
     * Stays null until doLoad gets past its activity check. Every method except fetchResponse and
     * extractResponseJson checks for null first.
     */
    private UnifiedInterstitialAD interstitialAD;

    public UnifiedInterstitialAdapter(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, AdSlotState adSlotState, String requestId) {
        super(context, adController, positionConfigItem, adListener, adSlotState, requestId);
    }

    /**
     * Always reports the ad as valid, whatever its load or show state.
     */
    @Override
    public boolean isValid() {
        return true;

    }

    /**
     * Hands back the SDK's raw response JSON. Any Throwable from the reflective walk passes
     * straight to the caller.
     */
    @Override
    public Object fetchResponse() throws Throwable {
        return extractResponseJson();
    }

    /**
     * Sends a loss notice with the price of the winning bid. Nothing is sent if no SDK object was
     * ever created.
     */
    @Override
    public void dispatchNotice(String winnerBiddingPrice, int i) {
        if (interstitialAD != null) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerBiddingPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // The caller's int goes in as the first argument and a fixed 1 as the second.
            interstitialAD.sendLossNotification(i, 1, winnerBiddingPrice);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down before the SDK object is released.
        super.destroy();
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    /**
     * Reports a win at the price in bidPriceCents. setPriceFromResponse fills that price in
     * onADReceive, which runs before any bid can be won.
     */
    @Override
    public void onBidReady() {
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(bidPriceCents);
        }
    }

    @Override
    public void doLoad() {
        // The SDK constructor needs an Activity. Without one the load fails at once and no SDK
        // object is created.
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.info(logTag, msg);
            // Both failure overloads are called, one with no details and one with the message, so
            // each base-class path runs.
            onLoadFailed();
            onLoadFailed(msg);
            if (SdkBootstrap.getConfig().isDebugMode()) {
                // The toast appears only in debug mode, so the failure can be seen on the device.
                Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Relays SDK callbacks to adListener. Each relay is skipped when adListener is null.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClosed() {
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Closing is reported as a finished reward first and then as a close, so a
                // reward-video caller still gets its reward callback from an interstitial.
                if (adListener != null) {
                    adListener.onRewardFinish();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADExposure() {
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpened() {
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADReceive() {
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras are stored before isLoaded is set and onAdLoaded fires, so
                // bidding logic sees them when it reacts to the load.
                setPriceFromResponse(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                applyExtras(interstitialAD.getExtraInfo());

                isLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The video-event listener is attached only after an ad has arrived. Of its
                // callbacks, only onVideoComplete reaches adListener; the others only log.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                    }

                    @Override
                    public void onVideoInit() {
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                    }

                    @Override
                    public void onVideoStart() {
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }

            @Override
            public void onNoAD(AdError adError) {
                // A third-party report is sent before both failure callbacks run.
                reportToUrl("", 0, 3);
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                onLoadFailed();
                // The failure message begins with the numeric error code, followed by the SDK's
                // error message.
                onLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onVideoCached() {
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };
        Activity activity = getActivity();
        // A null or empty requestId uses the three-argument constructor. Any other value is passed
        // to the five-argument form, with null in the fourth slot.
        if(TextUtils.isEmpty(requestId)){
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener);
        }else{
            interstitialAD = new UnifiedInterstitialAD(activity, positionId, unifiedInterstitialADListener,null, requestId);
        }
        // The load is asynchronous. Its result comes back through onADReceive or onNoAD.
        interstitialAD.loadFullScreenAD();
    }

    @Override
    public boolean canLoad() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if doLoad never created the ad.
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
    }

    /**
     * Reads private fields of the SDK object by reflection. The walk starts on the grandparent
     * class of interstitialAD, goes through three nested objects, and reads the last field from
     * its object's parent class. If doLoad never ran, interstitialAD is null and the first
     * getClass call throws.
     */
    public JSONObject extractResponseJson() throws Throwable {
        // Walks the SDK's internal object graph by reflection to reach its JSON payload.
        Object responseO = ReflectUtils2.getFieldValue(interstitialAD, interstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each step looks up the field on the runtime class of the object reached so far, so the
        // path depends on the SDK's internal class layout.
        responseO = ReflectUtils2.getFieldValue(responseO, responseO.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        responseO = ReflectUtils2.getFieldValue(responseO, responseO.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        responseO = ReflectUtils2.getFieldValue(responseO, responseO.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) ReflectUtils2.getFieldValue(responseO, responseO.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
