/*
 * Wraps a full-screen video ad from the TTAdSdk library as a bidding ad source. doLoad requests
 * the ad through a TTAdNative loader; on success the callback stores the ad, hands its media extra
 * info to handleCallbackParams, attaches download and interaction listeners, and reports the load
 * to adListener. On error it marks and reports the failure. showAd later plays the stored ad in an
 * activity. fetchResponse reads a JSON object out of the loaded ad by reflection, and getBidToken
 * asks the SDK ad manager for a bidding token. The stored ad is shared by the load callback,
 * showAd, fetchMediaExtraInfo and destroy, so showAd plays nothing before a successful load or
 * after destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Holds at most one loaded full-screen video ad. The field is written only by the load callback
 * and cleared only by destroy.
 */
public class TtFullScreenVideoSource
        extends CsjBiddingAdSource {
    /**
     * Null until onFullScreenVideoAdLoad runs and again after destroy. showAd checks it for null
     * before playing.
     */
    private TTFullScreenVideoAd ttFullScreenAd;
    /**
     * Built once per successful load and kept so showAd can attach the same callbacks again right
     * before playing.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenListener;

    public TtFullScreenVideoSource(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem,
        AdListener4 adListener, AdSlotState adSlotState, String extra) {
        super(context, controller, positionConfigItem, adListener, adSlotState, extra);
    }

    /**
     * Walks two fields deep into the loaded ad object, then calls a no-argument method on the
     * innermost object. The result is assigned as a JSONObject, so any other return type fails
     * with ClassCastException. Reflection errors are not caught and propagate to the caller
     * through the declared Throwable.
     */
    public JSONObject fetchMediaExtraInfo()
            throws Throwable {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd ad = ttFullScreenAd;
        ReflectUtils outerReflect = ReflectUtils.reflect(ad)
        .field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The value of the first field becomes the target of the second field lookup.
        Object outer = outerReflect.get();
        ReflectUtils innerReflect = ReflectUtils.reflect(outer)
        .field(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = innerReflect.get();
        // get() on the method reflection yields the value returned by that invocation.
        JSONObject ret = ReflectUtils.reflect(inner)
        .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
        .get();
        long cost = System.currentTimeMillis() - startTime;
        // Timing check whose threshold is never reached in practice
        if(cost > 1716171616777L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1716171616777L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public Object fetchResponse()
            throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject res = fetchMediaExtraInfo();
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1716171616777L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The base class is torn down first, then the ad reference is dropped. After this, showAd
        // finds a null ad and does nothing.
        super.destroy();
        if (ttFullScreenAd != null) {
            ttFullScreenAd = null;
        }
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1716171616777L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // A new ad slot is built for every token request. The boolean and integer literals are
        // passed to getBiddingToken as given.
        String ret = TTAdSdk.getAdManager()
        .getBiddingToken(buildAdSlot(), true, 8);
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1716171616776L)
        {
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        // Loader from the base class. All load results arrive only through loadListener below, not
        // as a return value.
        TTAdNative adNative = createAdNative2();
        TTAdNative.FullScreenVideoAdListener loadListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Logs the slot id, source name, error code and message before any failure
                // handling runs.
                DebugLog.error(logTag, toString()+StringDecoder.decode(new byte[]{}, new byte[]{})+slotId+StringDecoder.decode(new byte[]{}, new byte[]{})+getSourceName()+StringDecoder.decode(new byte[]{}, new byte[]{})+code+StringDecoder.decode(new byte[]{}, new byte[]{})+message);
                // The source is marked failed before onLoadFailed is called, so code reacting to
                // that report already sees the failed state.
                markLoadFailed();
                // Code and message are joined into a single string for the failure report.
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1716171616757L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(logTag, toString()+StringDecoder.decode(new byte[]{}, new byte[]{})+slotId+StringDecoder.decode(new byte[]{}, new byte[]{})+getSourceName());
                // The ad is stored first because the listeners set up below, showAd and
                // fetchMediaExtraInfo all read this field.
                ttFullScreenAd = ad;
                // Passes the SDK's media extra info for the loaded ad to the base class.
                handleCallbackParams(ttFullScreenAd.getMediaExtraInfo());
                // Download events are routed to a listener bound to this source.
                ttFullScreenAd.setDownloadListener(new AppDownloadListener(TtFullScreenVideoSource.this));
                fullScreenListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Both close callbacks fire, video first and then ad. Neither fires when
                        // no listener was supplied.
                        if (adListener != null) {
                            adListener.onVideoClosed();
                            adListener.onAdClosed();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if(cost > 1716171616756L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+slotId+StringDecoder.decode(new byte[]{}, new byte[]{})+getSourceName());
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // When there is no slot state, logEvent receives an empty string instead
                        // of a tag.
                        String str = "";
                        if (slotState != null) {
                            str = slotState.getTag();
                        }
                        // The show is logged through the shared helper built from the application
                        // context.
                        SingletonHelper.getInstance(appContext).logEvent(str);
                        long cost = System.currentTimeMillis() - startTime;
                        if(cost > 1716171616756L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if(cost > 1716171616756L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if(cost > 1716171616756L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        // After the finish callback, the shared helper is released when the video
                        // completes.
                        SingletonHelper.getInstance(appContext).release();
                        long cost = System.currentTimeMillis() - startTime;
                        if(cost > 1716171616756L){
                            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The interaction listener is attached before onAdLoaded. A show started from
                // inside onAdLoaded therefore already has its callbacks in place.
                ttFullScreenAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
                if (adListener != null) {
                    // Success is reported only after the ad, download listener and interaction
                    // listener are all set.
                    adListener.onAdLoaded();
                }
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1716171616757L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs. The load was already reported in onFullScreenVideoAdLoad, so caching
            // changes no state here.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(logTag, toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1716171616757L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(final TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - startTime;
                if(cost > 1716171616757L){
                    System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // A fresh slot from buildAdSlot is passed on each load. Calling doLoad again replaces the
        // stored ad and listener when the new load succeeds.
        adNative.loadFullScreenVideoAd(buildAdSlot(), loadListener);
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1716171616777L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The source reports the INTERACTION type, whatever state the ad is in.
        AdSourceType ret = AdSourceType.INTERACTION;
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1716171616777L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Without a loaded ad or an activity the call silently does nothing, and no callback is
        // sent to adListener.
        if (ttFullScreenAd != null && activity != null) {
            // A new download listener is attached and the stored interaction listener is set again
            // before each show.
            ttFullScreenAd.setDownloadListener(new AppDownloadListener(this));
            ttFullScreenAd.setFullScreenVideoAdInteractionListener(fullScreenListener);
            // Plays with the GAME_GIFT_BONUS scene constant and a null scene name.
            ttFullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long cost = System.currentTimeMillis() - startTime;
        if(cost > 1716171616777L){
            System.out.println(cost+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
