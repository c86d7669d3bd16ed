/*
 * Adapts a native unified ad from the com.qq.e ad SDK to the BiddingRewardVideoAd load, bid and
 * show cycle. doLoad requests a single ad; its listener keeps the first returned item in nativeAd,
 * records its eCPM as the price, wraps it in a GdtNativeAd as currentAd and marks the slot loaded.
 * Bid results come back through onBidReady and dispatchNotice, which send win or loss notices on
 * that same item, while fetchResponse pulls a JSON object out of its internals by reflection.
 * destroy and resume forward to the item after the base class handles them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇原生广告实现。
 */
public class GdtNativeAd2 extends BiddingRewardVideoAd {

    /**
     * The SDK ad item picked at load time; it stays null until onADLoaded receives a non-empty
     * list, so the bidding and lifecycle methods check it before use.
     */
    private NativeUnifiedADData nativeAd;

    public GdtNativeAd2(Context context, AdBaseController controller,
                        PositionConfigBean.PositionConfigItem positionConfig, AdListener4 listener, AdSlotState adSlotValue, String mPositionId) {
        super(context, controller, positionConfig, listener, adSlotValue, mPositionId);
    }

    /**
     * Returns the JSON found by parseExtraInfo, so it carries the same requirement that a load has
     * already succeeded.
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long l = System.currentTimeMillis();
        JSONObject object = parseExtraInfo();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616868L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Makes three reflective field reads: a field of nativeAd, a field of that value, then a field
     * declared on the superclass of the second value's class, cast to JSONObject. nativeAd must be
     * set, since nativeAd.getClass() runs with no null check, and a null result from either of the
     * first two reads fails at the next getClass().
     */
    public JSONObject parseExtraInfo() throws Throwable {
        long l = System.currentTimeMillis();
        JSONObject object = null;
        // 通过反射逐层读取 SDK 内部对象的字段
        Object outerField = ReflectUtils2.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object innerField = ReflectUtils2.getFieldValue(outerField, outerField.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        object = (JSONObject) ReflectUtils2.getFieldValue(innerField, innerField.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616868L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Logs the source name, placement, winUrl and price, then sends a loss notice carrying the
     * winning price and winUrl; nothing happens when no ad was loaded.
     */
    @Override
    public void dispatchNotice(String winUrl, int price) {
        long l = System.currentTimeMillis();
        // 广点通的竞败
        if (nativeAd != null) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            nativeAd.sendLossNotification(price, 1, winUrl);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616868L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a win notice with bidPriceCents through the IBidding view of nativeAd; skipped when
     * nothing was loaded.
     */
    @Override
    public void onBidReady() {
        long l = System.currentTimeMillis();
        // 广点通的竞胜
        IBidding bidding = nativeAd;
        if (bidding != null) {
            bidding.sendWinNotification(bidPriceCents);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616868L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a NativeUnifiedAD bound to placementId and the listener below, then asks for exactly
     * one ad; results arrive later through the listener, not through this method's return.
     */
    @Override
    public void doLoad() {
        long l = System.currentTimeMillis();
        NativeADUnifiedListener unifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> nativeUnifiedADDataList) {
                long l = System.currentTimeMillis();
                // A null or empty list counts as a failed load and leaves nativeAd, currentAd and
                // isLoaded as they were.
                if (nativeUnifiedADDataList == null || nativeUnifiedADDataList.isEmpty()) {
                    onLoadFailed();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716171616867L){
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first item is used, which matches the single ad requested by
                // loadData(1).
                nativeAd = nativeUnifiedADDataList.get(0);
                // Price and extras are applied before currentAd is built and the listener is told,
                // so they are already in place when onAdLoaded runs.
                setPriceFromResponse(nativeAd.getECPM(), nativeAd.getECPMLevel());
                applyExtras(nativeAd.getExtraInfo());
                VideoOption videoOption = null;
                // soundMode 0 leaves videoOption null; 1 builds an option muting both autoplay and
                // the detail page; any other nonzero value, for example 2, builds one with both
                // unmuted.
                if (soundMode != 0) {
                    boolean mute = soundMode == 1;
                    videoOption = new VideoOption.Builder()
                            .setAutoPlayMuted(mute)
                            .setDetailPageMuted(mute)
                            .build();
                }
                currentAd = new GdtNativeAd(nativeAd, videoOption, adPositionId, getController().getSourceName(), placementId, listener);
                isLoaded = true;
                if (listener != null){
                    listener.onAdLoaded();
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716171616867L){
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long l = System.currentTimeMillis();
                // Reports the miss, logs the SDK error code and message, then signals failure
                // through both onLoadFailed forms, the second given text built from the code and
                // message.
                reportToUrl("", 0, 3);
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                onLoadFailed();
                onLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1716171616867L){
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The request id reaches the SDK only when it is non-empty; a null or empty requestId
        // selects the three-argument constructor.
        NativeUnifiedAD nativeUnifiedAD = TextUtils.isEmpty(requestId) ? new NativeUnifiedAD(context, placementId, unifiedListener)
                : new NativeUnifiedAD(context, placementId, unifiedListener, requestId);
        nativeUnifiedAD.loadData(1);
        long l3 = System.currentTimeMillis() - l;
        if (l3 > 1716171616868L){
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns true, so nothing in this adapter blocks a load.
     */
    @Override
    public boolean canLoad() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616868L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always returns true, with no check on any stored activity.
     */
    @Override
    public boolean hasActivity() {
        long l = System.currentTimeMillis();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616868L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * When an ad is ready, its events are routed through a CompositeAdListener wrapping listener,
     * whose destroy callback just defers to the parent behaviour; the activity is attached in
     * every case, even with currentAd null.
     */
    @Override
    public void doShow(Activity activity) {
        long l = System.currentTimeMillis();
        if (currentAd != null) {
            currentAd.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdDestroyed() {
                    long l = System.currentTimeMillis();
                    super.onAdDestroyed();
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1716171616867L){
                        System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        attachActivity(activity);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616868L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base cleanup runs first, then the SDK item is destroyed if a load had stored one.
     */
    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616868L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base resume runs first, then the SDK item resumes if one is present.
     */
    @Override
    public void resume() {
        long l = System.currentTimeMillis();
        super.resume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1716171616868L){
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
