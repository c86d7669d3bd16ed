/*
 * Adapts a UnifiedBannerView from the com.qq.e banner library to this SDK's bidding ad slot.
 * doLoad builds the view and a listener whose callbacks pass load, exposure, click and close
 * events to the inherited AdListener4, and report a failure only once through the failed flag.
 * Once loaded, onBidReady sends a win notice with the inherited bid price, and dispatchNotice
 * sends a loss notice. doShow puts the view into the slot's container and hands destroy to
 * RemoveListenerHelper. fetchResponse returns the JSONObject that readBannerInfo pulls out of the
 * loaded view by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 广点通 Banner 广告实现, 基于 {@link UnifiedBannerView}.
 * <p>加载时创建 {@link UnifiedBannerView}, 展示时放入广告位容器, 并通过反射读取其内部的 extra 信息.
 */
public class BannerAd extends BiddingRewardVideoAd {

    /**
     * Null until doLoad gets past its Activity check. dispatchNotice, destroy, onBidReady and
     * doShow test it for null first. readBannerInfo and the onADReceive callback expect it to be
     * set.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set to true by onNoAD right after its first failure report, so later onNoAD callbacks on
     * this instance report nothing more. This class never clears it.
     */
    private boolean failed;

    public BannerAd(Context ctx, AdBaseController ctrl, PositionConfigBean.PositionConfigItem pcb,
                    AdListener4 listener, AdSlotState slotState, String slotCustomParam) {
        super(ctx, ctrl, pcb, listener, slotState, slotCustomParam);
    }

    /**
     * Any exception from the reflective walk in readBannerInfo is not caught here and reaches the
     * caller as a Throwable.
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject result = readBannerInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Logs the source name, slot id, message and code, then passes the code and message to the
     * view's loss notification. With no view, it sends and logs nothing.
     */
    @Override
    public void dispatchNotice(String msg, int code) {
        long startTime = System.currentTimeMillis();
        if (this.bannerView != null) {
            DebugLog.debugChunked(this.posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
            this.bannerView.sendLossNotification(code, 1, msg);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The parent's teardown runs first, then the banner view is destroyed if one was created.
     * doShow also registers this method through RemoveListenerHelper.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the inherited bidPriceCents as the winning price, so that field must hold the final
     * price before this is called. Without a view it does nothing.
     */
    @Override
    public void onBidReady() {
        long startTime = System.currentTimeMillis();
        if (this.bannerView != null) {
            this.bannerView.sendWinNotification(this.bidPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If there is no Activity, the load fails at once. It logs, calls both onLoadFailed overloads,
     * shows a toast only when the SDK config turns toasts on, and returns before any view is
     * created.
     */
    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.info(this.posId, msg);
            this.onLoadFailed();
            this.onLoadFailed(msg);
            if (SdkBootstrap.getConfig().isToastEnabled()) {
                Toast.makeText(this.context, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getSourceName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616866L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The callbacks reach instance state through the static accessors below, not through
        // direct field access.
        UnifiedBannerADListener bannerListener = new UnifiedBannerADListener() {
            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                // getClickGuard and getClickListener read the same listener field, so this is a
                // null check on the listener before the call.
                if (BannerAd.getClickGuard(BannerAd.this) != null) {
                    BannerAd.getClickListener(BannerAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616866L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                if (BannerAd.getCloseGuard(BannerAd.this) != null) {
                    BannerAd.getCloseListener(BannerAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616866L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                if (BannerAd.getExposureGuard(BannerAd.this) != null) {
                    BannerAd.getExposureListener(BannerAd.this).onAdExposure();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616866L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the application is not forwarded to the listener.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616866L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                // The price comes from the view's eCPM and eCPM level, then the extras are
                // applied, and only then does onAdLoaded fire. A listener that reacts to the load
                // therefore already sees both.
                BannerAd.this.setPriceFromResponse(getBannerView(BannerAd.this).getECPM(), getBannerView(BannerAd.this).getECPMLevel());
                BannerAd.this.applyExtras(getBannerView(BannerAd.this).getExtraInfo());
                if (BannerAd.getLoadGuard(BannerAd.this) != null) {
                    BannerAd.getLoadListener(BannerAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616866L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(BannerAd.getPosId(BannerAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                // The error is always logged, but the report runs only while failed is false. Here
                // the failure is reported, the no-argument and message overloads of onLoadFailed
                // are called, and the flag is set.
                if (!BannerAd.isFailed(BannerAd.this)) {
                    BannerAd.this.reportToUrl("", 0, 3);
                    BannerAd.notifyLoadFailed(BannerAd.this);
                    // The message is the error code joined to the error text, for example code
                    // 5004 followed by its text.
                    BannerAd.reportError(BannerAd.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                    BannerAd.setFailed(BannerAd.this, true);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616865L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity act = getActivity();
        // TextUtils.isEmpty is true for both null and "". In that case the three-argument
        // constructor is used; otherwise requestId is passed in the five-argument form with null
        // as the fourth argument.
        if (TextUtils.isEmpty(this.requestId)) {
            this.bannerView = new UnifiedBannerView(act, this.slotId, bannerListener);
        } else {
            this.bannerView = new UnifiedBannerView(act, this.slotId, bannerListener, null, this.requestId);
        }
        // The refresh setting is applied before loadAD, so it is in place for the first request.
        this.bannerView.setRefresh(0);
        this.bannerView.loadAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No check is made at this stage. The Activity check happens inside doLoad.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The act argument is not used. The view is added only when the view, the slot state and its
     * container all exist and the view has no parent. A repeated call therefore does not hit
     * Android's rule that a view already attached to a parent cannot be added again.
     */
    @Override
    public void doShow(Activity act) {
        long startTime = System.currentTimeMillis();
        if (this.bannerView != null && this.slotState != null && this.slotState.getContainer() != null && this.bannerView.getParent() == null) {
            this.slotState.getContainer().addView(this.bannerView);
            // Hands the container, the view and destroy to RemoveListenerHelper, which links this
            // ad's teardown to that pair.
            RemoveListenerHelper.attachRemoveListener(this.slotState.getContainer(), this.bannerView, this::destroy);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过反射从 {@link UnifiedBannerView} 内部逐层读取字段, 最终取出其中的 {@link JSONObject}.
     */
    public JSONObject readBannerInfo() throws Throwable {
        // Walks a fixed chain of ten reflective field reads, each starting from the previous
        // result. The lookup class is the object's runtime class, or one or two superclasses up,
        // and must match the library's internal class layout exactly. If a read yields null, the
        // next getClass() throws a NullPointerException. A last value that is not a JSONObject
        // fails the cast. Both errors, like lookup failures, propagate to fetchResponse's caller.
        long startTime = System.currentTimeMillis();
        Object nativeUnifiedADAdapter = ReflectUtils2.getFieldValue(this.bannerView, this.bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is looked up two superclasses above the runtime class, not on the class
        // itself.
        Object nativeAdView = ReflectUtils2.getFieldValue(nativeUnifiedADAdapter, nativeUnifiedADAdapter.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nativeAdDataRef = ReflectUtils2.getFieldValue(nativeAdView, nativeAdView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nativeAdData = ReflectUtils2.getFieldValue(nativeAdDataRef, nativeAdDataRef.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // From here, some lookups go one superclass up (here and in the last two reads) and the
        // rest use the runtime class.
        Object dynamicMsUnifiedNativeAd = ReflectUtils2.getFieldValue(nativeAdData, nativeAdData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object msUnifiedNativeADShowAd = ReflectUtils2.getFieldValue(dynamicMsUnifiedNativeAd, dynamicMsUnifiedNativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adDataMsUnifiedNativeAd = ReflectUtils2.getFieldValue(msUnifiedNativeADShowAd, msUnifiedNativeADShowAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nativeADData = ReflectUtils2.getFieldValue(adDataMsUnifiedNativeAd, adDataMsUnifiedNativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object jsonObj = ReflectUtils2.getFieldValue(nativeADData, nativeADData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result = (JSONObject) ReflectUtils2.getFieldValue(jsonObj, jsonObj.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // --- 供匿名监听器使用的静态访问方法 ---

    public static UnifiedBannerView getBannerView(BannerAd o) {
        long startTime = System.currentTimeMillis();
        UnifiedBannerView tmp = o.bannerView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns the listener field, exactly as getClickListener does. The close, exposure and load
     * pairs below are the same: each lets a callback test for null and then call the listener.
     */
    public static AdListener4 getClickGuard(BannerAd o) {
        long startTime = System.currentTimeMillis();
        AdListener4 tmp = o.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getClickListener(BannerAd o) {
        long startTime = System.currentTimeMillis();
        AdListener4 tmp = o.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getCloseGuard(BannerAd o) {
        long startTime = System.currentTimeMillis();
        AdListener4 tmp = o.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getCloseListener(BannerAd o) {
        long startTime = System.currentTimeMillis();
        AdListener4 tmp = o.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getExposureGuard(BannerAd o) {
        long startTime = System.currentTimeMillis();
        AdListener4 tmp = o.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getExposureListener(BannerAd o) {
        long startTime = System.currentTimeMillis();
        AdListener4 tmp = o.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getLoadGuard(BannerAd o) {
        long startTime = System.currentTimeMillis();
        AdListener4 tmp = o.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    public static AdListener4 getLoadListener(BannerAd o) {
        long startTime = System.currentTimeMillis();
        AdListener4 tmp = o.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Calls the no-argument onLoadFailed. onNoAD calls this before reportError, the same order
     * doLoad uses when there is no Activity.
     */
    public static void notifyLoadFailed(BannerAd o) {
        long startTime = System.currentTimeMillis();
        o.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the built error text to the String overload of onLoadFailed.
     */
    public static void reportError(BannerAd o, String msg) {
        long startTime = System.currentTimeMillis();
        o.onLoadFailed(msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives onNoAD the position id, which it uses as the log tag.
     */
    public static String getPosId(BannerAd o) {
        long startTime = System.currentTimeMillis();
        String tmp = o.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Read by onNoAD to decide whether a failure was already reported.
     */
    public static boolean isFailed(BannerAd o) {
        long startTime = System.currentTimeMillis();
        boolean tmp = o.failed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tmp;
    }

    /**
     * Returns the value it just stored, not the previous one.
     */
    public static boolean setFailed(BannerAd o, boolean failed) {
        long startTime = System.currentTimeMillis();
        o.failed = failed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616866L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return failed;
    }
}
