/*
 * Loads one native ad from the Kuaishou SDK for a bidding slot, then exposes it to the rest of the
 * ad flow. doLoad hands requestNativeAd to runWhenReady, and the SDK answers through an anonymous
 * listener. On success the listener stores the first ad in nativeAd, wraps it as currentAd and
 * notifies listener. On error or an empty result it reports failure through both onLoadFailed
 * overloads. fetchResponse reads that stored ad later, so it depends on a successful load having
 * happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KuaishouBiddingAd {
    /**
     * Stays null until onNativeAdLoad receives a usable first entry. It is then read by
     * fetchResponse, where a null value makes nativeAd.getClass() throw NullPointerException.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(
            Context context,
            AdBaseController wrapper,
            PositionConfigBean.PositionConfigItem adPosItem,
            AdListener4 listener, AdSlotState adSlotState,
            String placementId
    ) {
        super(context, wrapper, adPosItem, listener, adSlotState, placementId);
    }

    // Reads the SDK's internal ad info from the loaded native ad through reflection
    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of nativeAd, not its superclasses. If
        // no field has the decoded name, NoSuchFieldException propagates through the throws
        // clause.
        Field f = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // setAccessible lets f.get read the field even when it is private. The cast that follows
        // throws ClassCastException if the field holds anything other than an AdInfo.
        f.setAccessible(true);
        AdInfo ob = (AdInfo) f.get(nativeAd);
        long l = 1716171617181L;
        long e = System.currentTimeMillis() - startTime;
        if (e > l) {
            System.out.println(e + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ob;
    }

    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        // The request is handed to runWhenReady, which decides when requestNativeAd runs. The load
        // outcome reaches callers only through the SDK callbacks, never through doLoad's return.
        runWhenReady(this::requestNativeAd);
        long l = 1716171617181L;
        long e = System.currentTimeMillis() - startTime;
        if (e > l) {
            System.out.println(e + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private void requestNativeAd() {
        long startTime = System.currentTimeMillis();
        // The scene comes from the parent's createSceneBuilder. The SDK reports back through
        // onError or onNativeAdLoad on the listener below.
        KsAdSDK.getLoadManager().loadNativeAd(
                createSceneBuilder().build(),
                new KsLoadManager.NativeAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(placementId, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // Both failure overloads run: the no-argument one first, then the one
                        // taking a message built from the SDK error code, a decoded separator and
                        // the SDK text.
                        onLoadFailed();
                        onLoadFailed(code + StringDecoder.decode(new byte[]{},
                                new byte[]{}) + msg);
                        long l = 1716171617180L;
                        long e = System.currentTimeMillis() - startTime;
                        if (e > l) {
                            System.out.println(e + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                        long start2 = System.currentTimeMillis();
                        // Only the first ad is used. A null list, an empty list or a null first
                        // entry all take the failure branch.
                        if (list != null && !list.isEmpty() && list.get(0) != null) {
                            nativeAd = list.get(0);
                            // The media extra info of the chosen ad goes to applyExtras before the
                            // wrapper is built.
                            applyExtras(nativeAd.getMediaExtraInfo());
                            // currentAd is assigned before onAdLoaded fires, so a listener
                            // reacting to the load already finds the wrapper in place. A null
                            // listener is simply skipped.
                            currentAd = new KuaishouNativeAdWrapper(nativeAd, listener);
                            if (listener != null) {
                                listener.onAdLoaded();
                            }
                        } else {
                            onLoadFailed();
                            onLoadFailed(StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        long l = 1716171617180L;
                        long e2 = System.currentTimeMillis() - start2;
                        if (e2 > l) {
                            System.out.println(e2 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
        long l = 1716171617181L;
        long e = System.currentTimeMillis() - startTime;
        if (e > l) {
            System.out.println(e + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void doShow(Activity context) {
        long startTime = System.currentTimeMillis();
        // Showing delegates entirely to attachActivity with the given activity.
        attachActivity(context);
        long l = 1716171617181L;
        long e = System.currentTimeMillis() - startTime;
        if (e > l) {
            System.out.println(e + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long l = 1716171617181L;
        long e = System.currentTimeMillis() - startTime;
        if (e > l) {
            System.out.println(e + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        // Always returns true, so this loader never refuses a load request on its own.
        return true;
    }
}
