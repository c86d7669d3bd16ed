/*
 * Loads and holds one native feed ad from TTAdSdk as an ad source of the bidding base class.
 * doLoad builds a slot and requests ads through the base-provided TTAdNative. The first ad
 * returned is kept, wrapped in TTNativeAdWrapper as currentAd, and adListener is notified. An SDK
 * error or an empty result clears state and reports onLoadFailed. getBidToken uses the same slot
 * builder, so a token and a load describe the same slot. fetchResponse pulls a JSONObject out of
 * the loaded ad by reflection, so it needs a successful load first. destroy releases the ad before
 * the base cleanup.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 功能描述: 穿山甲原生信息流
 */
public class NativeAdProvider extends CsjBiddingAdSource {
    /**
     * Assigned only in onNativeAdLoad when the list is non-empty, and null before that. destroy
     * checks it for null; readMediaExtraInfo requires it to be set.
     */
    private TTNativeAd nativeAd;

    public NativeAdProvider(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem item, AdListener4 splashListener, AdSlotState slotState, String logicId) {
        super(context, adBaseController, item, splashListener, slotState, logicId);
    }

    /**
     * Requests a single ad (setAdCount(1)) for the base's codeId, with deep links allowed, image
     * size 600x257 and native type 1.
     */
    private AdSlot buildAdSlot7() {
        long startStubTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(600, 257).setNativeAdType(1).setAdCount(1);

        // When bid markup is held, withBid ties the slot to it. TextUtils.isEmpty covers both null
        // and "", and either leaves a plain request by codeId.
        if (!TextUtils.isEmpty(adMarkup)) {
            builder.withBid(adMarkup);
        }
        // Runs after the fixed settings above, so any builder value the base sets here replaces
        // them before build.
        configureSlotBuilder(builder);
        AdSlot result = builder.build();
        long endStubTime = System.currentTimeMillis();
        if ((endStubTime - startStubTime) > 1716171616753L) {
            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void doLoad() {
        long startStubTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot7();
        TTAdNative ttAdNative = createAdNative2();
        // The load is asynchronous: doLoad returns once the request is issued, and the result
        // arrives later through this listener.
        ttAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {

            @Override
            public void onError(int errorCode, String message) {
                long startStubTime = System.currentTimeMillis();
                // State is cleared before the failure is reported. The reason text is the error
                // code, then a fixed decoded string, then the SDK message.
                NativeAdProvider.this.clearState();
                NativeAdProvider.this.onLoadFailed(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endStubTime = System.currentTimeMillis();
                if ((endStubTime - startStubTime) > 1716171616753L) {
                    System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startStubTime = System.currentTimeMillis();
                // Only the first ad is used, matching the one-ad request. A null or empty list is
                // handled as a failure after this block.
                if (ads != null && !ads.isEmpty()) {
                    nativeAd = ads.get(0);
                    // Passes the ad's media extra info to the base before the wrapper is created
                    // and the listener is told.
                    handleCallbackParams(nativeAd.getMediaExtraInfo());
                    // Set before onAdLoaded fires, so code reacting to that callback already finds
                    // the wrapper in currentAd.
                    NativeAdProvider.this.currentAd = new TTNativeAdWrapper(nativeAd, adListener, NativeAdProvider.this);
                    DebugLog.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no listener attached, a successful load completes without any
                    // notification.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long endStubTime = System.currentTimeMillis();
                    if ((endStubTime - startStubTime) > 1716171616753L) {
                        System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                NativeAdProvider.this.clearState();
                NativeAdProvider.this.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endStubTime = System.currentTimeMillis();
                if ((endStubTime - startStubTime) > 1716171616753L) {
                    System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endStubTime = System.currentTimeMillis();
        if ((endStubTime - startStubTime) > 1716171616753L) {
            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public JSONObject readMediaExtraInfo() throws Throwable {
        long startStubTime = System.currentTimeMillis();
        // Reads a field of nativeAd, then a field of that value, then invokes a no-argument method
        // on the result and casts the return to JSONObject. A missing member, an unloaded ad or a
        // non-JSONObject result ends in a Throwable.
        JSONObject result = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endStubTime = System.currentTimeMillis();
        if ((endStubTime - startStubTime) > 1716171616753L) {
            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBidToken() {
        long startStubTime = System.currentTimeMillis();
        // Builds the same slot as doLoad, so the token reflects the current codeId and adMarkup.
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 1);
        long endStubTime = System.currentTimeMillis();
        if ((endStubTime - startStubTime) > 1716171616753L) {
            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object fetchResponse() throws Throwable {
        long startStubTime = System.currentTimeMillis();
        // Returns the reflected JSON as the bidding response. It therefore throws under the same
        // conditions as readMediaExtraInfo.
        Object result = readMediaExtraInfo();
        long endStubTime = System.currentTimeMillis();
        if ((endStubTime - startStubTime) > 1716171616753L) {
            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void destroy() {
        long startStubTime = System.currentTimeMillis();
        // The ad exists only after a successful load. It is released here before the base class
        // cleans up its own state.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long endStubTime = System.currentTimeMillis();
        if ((endStubTime - startStubTime) > 1716171616753L) {
            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doShow(Activity activity) {
        long startStubTime = System.currentTimeMillis();
        // Showing only passes the activity to the base through attachActivity.
        attachActivity(activity);
        long endStubTime = System.currentTimeMillis();
        if ((endStubTime - startStubTime) > 1716171616753L) {
            System.out.println((endStubTime - startStubTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
