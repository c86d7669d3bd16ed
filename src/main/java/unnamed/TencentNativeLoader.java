/*
 * Loads and serves one native ad from the SDK's NativeUnifiedAD inside the bidding flow of its
 * superclass. doLoad asks the SDK for a single ad, and the anonymous listener either stores it,
 * prices it, wraps it as currentAd, marks the loader loaded and tells adListener, or signals
 * failure. The static helpers take the loader explicitly and read or write inherited fields for
 * that listener. The nativeAd field is the shared state every later step reads. It is set only on
 * a successful load, so bid notices, style filling, destroy and resume all check it for null
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通信息流广告加载器。
 */
public class TencentNativeLoader extends BiddingRewardVideoAd {

    /** 广点通广告实例。 */
    private NativeUnifiedADData nativeAd;

    /**
     * 唯一的构造方法。
     *
     * @param context       上下文信息
     * @param request       请求信息
     * @param configItem    广告位配置
     * @param adListener    广告监听器
     * @param finishListener    广告加载完成监听器
     * @param logTag        日志标签
     */
    public TencentNativeLoader(Context context, AdBaseController request, PositionConfigBean.PositionConfigItem configItem, AdListener4 adListener, AdSlotState finishListener, String logTag) {
        // Adds no setup of its own, so nativeAd starts null until a load succeeds.
        super(context, request, configItem, adListener, finishListener, logTag);
    }

    /**
     * Stores the wrapped ad as currentAd, which showAd later gives a new listener. It returns the
     * same container it was given.
     */
    public static BaseAdController setAdContainer(TencentNativeLoader loader, BaseAdController adContainer) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.currentAd = adContainer;
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainer;
    }

    /**
     * getAdListener, getLoadListener and getExposureListener all return the same adListener field.
     * doLoad uses them for the null check, the onAdLoaded call and the wrapper's listener.
     */
    public static AdListener4 getAdListener(TencentNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns null before onADLoaded has stored an item.
     */
    public static NativeUnifiedADData getNativeAd(TencentNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeUnifiedADData ad = loader.nativeAd;
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Sets the inherited isLoaded flag and returns the value passed in.
     */
    public static boolean setAdLoaded(TencentNativeLoader loader, boolean adLoaded) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.isLoaded = adLoaded;
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaded;
    }

    public static AdListener4 getLoadListener(TencentNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Uses the onLoadFailed overload that takes a message, unlike the two no-argument helpers
     * below.
     */
    public static void reportError(TencentNativeLoader loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNoAD. markLoadFailed makes the same no-argument call and serves the empty-list
     * path in onADLoaded.
     */
    public static void notifyLoadFailed(TencentNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed();
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only writer of nativeAd, and it is called only from onADLoaded with a non-null list
     * element.
     */
    public static NativeUnifiedADData setNativeAd(TencentNativeLoader loader, NativeUnifiedADData nativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeAd = nativeAd;
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static void markLoadFailed(TencentNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.onLoadFailed();
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the placementId field to the GdtNativeAd wrapper built after a successful load.
     */
    public static String getPlacementId(TencentNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String placementId = loader.placementId;
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getLogTag(TencentNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener4 getExposureListener(TencentNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns positionId, the same field doLoad passes as the SDK's position argument.
     */
    public static String getAppId(TencentNativeLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = loader.positionId;
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Only starts the request. The outcome arrives later through exactly one of the listener's
     * callbacks.
     */
    @Override
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        NativeADUnifiedListener listener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null or empty list counts as a failed load, the same as onNoAD, but without
                // the error log or URL report.
                if (list != null && !list.isEmpty()) {
                    // Only the first element is kept. loadData(1) below asks for one ad, so any
                    // extra items are ignored.
                    TencentNativeLoader.setNativeAd(TencentNativeLoader.this, list.get(0));
                    // The ad must be stored first, because getNativeAd reads it back here. Price
                    // comes from the ad's ECPM value and its ECPM level.
                    setPriceFromResponse(
                        TencentNativeLoader.getNativeAd(TencentNativeLoader.this).getECPM(),
                        TencentNativeLoader.getNativeAd(TencentNativeLoader.this).getECPMLevel());
                    applyExtras(TencentNativeLoader.getNativeAd(TencentNativeLoader.this).getExtraInfo());
                    // Wraps the SDK ad with placement id, source name, position id and listener.
                    // The result becomes currentAd, which showAd depends on.
                    TencentNativeLoader.setAdContainer(TencentNativeLoader.this,
                        new GdtNativeAd(TencentNativeLoader.getNativeAd(TencentNativeLoader.this),
                            TencentNativeLoader.getPlacementId(TencentNativeLoader.this),
                            getAdBaseController().getSourceName(),
                            TencentNativeLoader.getAppId(TencentNativeLoader.this),
                            TencentNativeLoader.getExposureListener(TencentNativeLoader.this)
                        ));
                    // The loaded flag is set before adListener.onAdLoaded runs, so code reacting
                    // to that callback already finds the loader marked loaded.
                    TencentNativeLoader.setAdLoaded(TencentNativeLoader.this, true);
                    if (TencentNativeLoader.getAdListener(TencentNativeLoader.this) != null) {
                        TencentNativeLoader.getLoadListener(TencentNativeLoader.this).onAdLoaded();
                    }
                    long timeUsed = System.currentTimeMillis() - currentTimeMillis;
                    if (timeUsed > 1716171616876L) {
                        System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returns early so the success path never reaches the failure signal below.
                    return;
                }
                TencentNativeLoader.markLoadFailed(TencentNativeLoader.this);
                long timeUsed = System.currentTimeMillis() - currentTimeMillis;
                if (timeUsed > 1716171616876L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                TencentNativeLoader.this.reportToUrl("", 0, 3);
                // Logs the SDK's error code and message under this loader's tag before failure is
                // signaled.
                DebugLog.error(TencentNativeLoader.getLogTag(TencentNativeLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Failure is signaled twice, first through the no-argument onLoadFailed and then
                // through the overload with a message of code and text.
                TencentNativeLoader.notifyLoadFailed(TencentNativeLoader.this);
                TencentNativeLoader.reportError(TencentNativeLoader.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long timeUsed = System.currentTimeMillis() - currentTimeMillis;
                if (timeUsed > 1716171616876L) {
                    System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty is true for null or a zero-length string. In that case the
        // three-argument constructor is used, and otherwise posId is passed as an extra fourth
        // argument.
        NativeUnifiedAD unifiedAD = TextUtils.isEmpty(posId) ? new NativeUnifiedAD(context, positionId, listener) : new NativeUnifiedAD(context, positionId, listener, posId);
        // Requests one ad. This count is why onADLoaded looks only at list.get(0).
        unifiedAD.loadData(1);

        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No precondition is checked here, so loading is always allowed.
     */
    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always reports true, with no check of its own.
     */
    @Override
    public boolean hasActivity() {
        long currentTimeMillis = System.currentTimeMillis();
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdRenderer wrapBidResponse(AdRenderer response) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only NativeAdStyle29 responses receive the app details. Any other renderer passes
        // straight to the superclass unchanged.
        if (response instanceof NativeAdStyle29) {
            fillStyleInfo((NativeAdStyle29) response);
        }
        AdRenderer result = super.wrapBidResponse(response);
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Before a successful load currentAd may be null. Then no listener is installed, but the
        // activity is still attached below.
        if (currentAd != null) {
            // Replaces the wrapper's listener with a CompositeAdListener around adListener. The
            // second argument is null.
            currentAd.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdDestroyed() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Delegates only to the composite's own handling and adds nothing of its own.
                    super.onAdDestroyed();
                    long timeUsed = System.currentTimeMillis() - currentTimeMillis;
                    if (timeUsed > 1716171616876L) {
                        System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        attachActivity(activity);
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从 {@code NativeUnifiedADData} 对象中获取详细信息并填充到给定的 {@code NativeAdStyle29} 参数中。
     *
     * @param style 信息流原生样式实例
     */
    public void fillStyleInfo(NativeAdStyle29 style) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both the ad and its app info must exist. Otherwise the style is left exactly as it was
        // given.
        if (nativeAd != null && nativeAd.getAppMiitInfo() != null) {
            style.setVersionName(nativeAd.getAppMiitInfo().getVersionName());
            style.setAuthorName(nativeAd.getAppMiitInfo().getAuthorName());
            style.setPrivacyAgreement(nativeAd.getAppMiitInfo().getPrivacyAgreement());
            style.setPermissionsUrl(nativeAd.getAppMiitInfo().getPermissionsUrl());
        }
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从给定的 {@code NativeUnifiedADData} 对象中提取扩展信息。
     *
     * @return json 对象
     * @throws Throwable    任何异常
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the same JSON that extractExtraInfo reads, typed as Object for the overridden
        // signature.
        Object result = extractExtraInfo();
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从给定的 {@code NativeUnifiedADData} 对象中提取扩展信息。
     *
     * @return json 对象
     * @throws Throwable    任何异常
     */
    public JSONObject extractExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Requires a stored nativeAd. With null, nativeAd.getClass() throws, and the declared
        // Throwable lets the caller handle it. Each step reads a field by name from the object the
        // previous step returned.
        Object rawData = ReflectUtils2.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adDataHolder = ReflectUtils2.getFieldValue(rawData, rawData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the holder's class, not on the class
        // itself. The cast throws if the value is not a JSONObject.
        JSONObject extraDataJson = (JSONObject) ReflectUtils2.getFieldValue(adDataHolder, adDataHolder.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraDataJson;
    }

    @Override
    public void dispatchNotice(String lossReason, int priceCents) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a loaded ad there is nothing to notify, so the loss notice and its log are
        // skipped.
        if (nativeAd != null) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBaseController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceCents);
            // Passes the caller's price in cents and reason string to the SDK. The middle argument
            // is fixed at 1.
            nativeAd.sendLossNotification(priceCents, 1, lossReason);
        }
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidReady() {
        long currentTimeMillis = System.currentTimeMillis();
        if (nativeAd != null) {
            // Reports the win using the inherited bidPriceCents. This is skipped when no ad was
            // loaded.
            nativeAd.sendWinNotification(bidPriceCents);
        }
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass cleanup runs before the SDK ad is destroyed. nativeAd itself is not
        // cleared, so later calls still see the destroyed object.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same order as destroy: the superclass first, then the SDK ad, and only if a load
        // succeeded.
        super.resume();
        if (nativeAd != null) {
            nativeAd.resume();
        }
        long timeUsed = System.currentTimeMillis() - currentTimeMillis;
        if (timeUsed > 1716171616877L) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
