/*
 * Adapts a Baidu express interstitial ad to the app's bidding loader. `loadAd` builds a fresh SDK
 * ad object, attaches a listener and starts the load. The listener's callbacks are routed back
 * into the base class through the static accessors at the bottom of the class: failures go to
 * `onLoadFailed` followed by `loadNext`, a finished video download records the eCPM and reports
 * the ad as loaded, and exposure, click and close are forwarded to `adListener`. `showAd`,
 * `fetchResponse` and the loss report in `onLowerLoaded` all work on the object that `loadAd`
 * created, so `loadAd` must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Bidding loader for the interstitial placement; the only state it adds to `BaseBiddingLoader` is
 * the SDK ad object, and everything else comes from inherited fields such as `context`,
 * `positionId`, `logTag` and `adListener`.
 */
public class BaiduInterstitialAd extends BaseBiddingLoader {

    /**
     * Passes every argument unchanged to the base loader, which owns the context, controller,
     * position config, listener, slot state and log tag; no SDK object exists until `loadAd` runs.
     */
    public BaiduInterstitialAd(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, AdSlotState adSlotState, String tag) {
        super(context, controller, positionConfigItem, adListener, adSlotState, tag);
    }

    /**
     * SDK ad created by `loadAd`; it stays null before the first load, and each later `loadAd`
     * replaces it. `showAd` and `onLowerLoaded` check it for null, while `fetchResponse` and the
     * download callback use it directly.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Adds no rule of its own: the answer is whatever the base loader decides.
     */
    @Override
    public boolean isSupported() {
        long start = System.currentTimeMillis();
        boolean supported = super.isSupported();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return supported;
    }

    /**
     * Always reports `INTERACTION`, which is the source type the base loader sees for this
     * interstitial adapter.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // A new SDK object is built on every load, bound to the inherited context and this slot's
        // position id, so any earlier ad object is dropped here.
        this.interstitialAd = new ExpressInterstitialAd(this.context, this.positionId);
        // The app sid is taken from the global bootstrap config, so that config has to be set up
        // before any load is attempted.
        this.interstitialAd.setAppSid(SdkBootstrap.getConfig().getBaiduAppId());
        // The listener is attached before the request parameters and before `load()`, so every
        // callback the load produces reaches it. Each callback reads loader state through the
        // static helpers below, which simply return the field.
        this.interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onNoAd(int code, String message) {
                long start = System.currentTimeMillis();
                DebugLog.info(BaiduInterstitialAd.getAdKeyForNoAd(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A missing fill is first recorded as a load failure with the SDK's code and
                // message, and only then is the base loader told to move on via `loadNext`.
                // `onAdFailed` takes the same two steps.
                BaiduInterstitialAd.dispatchNoAd(BaiduInterstitialAd.this, code, message);
                BaiduInterstitialAd.dispatchFallback(BaiduInterstitialAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616941L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onADLoaded() {
                long start = System.currentTimeMillis();
                // Only logs. The loaded signal to `adListener` is sent from
                // `onVideoDownloadSuccess`, not from here.
                DebugLog.info(BaiduInterstitialAd.getAdKeyForLoaded(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616941L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onADExposed() {
                long start = System.currentTimeMillis();
                DebugLog.info(BaiduInterstitialAd.getAdKeyForExposure(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener is read through two separate helpers that return the same
                // `adListener` field. The null check means a loader built without a listener still
                // takes exposure events without throwing.
                if (BaiduInterstitialAd.getAdListenerForExposureCheck(BaiduInterstitialAd.this) != null) {
                    BaiduInterstitialAd.getAdListenerForExposure(BaiduInterstitialAd.this).onAdShowed();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616941L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onADExposureFailed() {
                long start = System.currentTimeMillis();
                // An exposure failure is reported through `notifyError` with code -100, the same
                // code `showAd` uses when there is nothing ready to show. It does not call
                // `loadNext`.
                BaiduInterstitialAd.this.notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616941L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdCacheSuccess() {
                long start = System.currentTimeMillis();
                DebugLog.info(BaiduInterstitialAd.getAdKeyForCacheSuccess(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616941L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdCacheFailed() {
                long start = System.currentTimeMillis();
                DebugLog.info(BaiduInterstitialAd.getAdKeyForCacheFailure(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616941L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                // The price is recorded only if the base loader already counts this load as
                // successful; otherwise no eCPM is set, though the listener may still be notified
                // below.
                if (BaiduInterstitialAd.this.isLoadSuccess()) {
                    // The SDK's eCPM level is turned into a double by `parsePrice` and boxed to
                    // `Double` on its way to `reportEcpm`, which stores it with `setEcpm`.
                    double price = BaiduInterstitialAd.this.parsePrice(BaiduInterstitialAd.getInterstitialAd(BaiduInterstitialAd.this).getECPMLevel());
                    BaiduInterstitialAd.reportEcpm(BaiduInterstitialAd.this, price);
                }

                // This is where the loaded signal is sent. It runs after the eCPM step, so a
                // listener that reads the price in `onAdLoaded` sees the value just stored.
                if (BaiduInterstitialAd.getAdListenerForDownload(BaiduInterstitialAd.this) != null) {
                    DebugLog.info(BaiduInterstitialAd.getAdKeyForDownload(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduInterstitialAd.getAdListenerForDownloadSuccess(BaiduInterstitialAd.this).onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616941L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                // Only logs. No failure and no fallback is dispatched from this callback.
                DebugLog.info(BaiduInterstitialAd.getAdKeyForDownloadFail(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616941L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                DebugLog.info(BaiduInterstitialAd.getAdKeyForClick(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A click is forwarded as `onAdClicked` only when a listener is present; otherwise
                // it is just logged.
                if (BaiduInterstitialAd.getAdListenerForClickCheck(BaiduInterstitialAd.this) != null) {
                    BaiduInterstitialAd.getAdListenerForClick(BaiduInterstitialAd.this).onAdClicked();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616941L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdClose() {
                long start = System.currentTimeMillis();
                DebugLog.info(BaiduInterstitialAd.getAdKeyForClose(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A close is forwarded as `onAdClosed` only when a listener is present; the check
                // and the call use two different helpers that read the same field.
                if (BaiduInterstitialAd.getAdListenerForClose(BaiduInterstitialAd.this) != null) {
                    BaiduInterstitialAd.getAdListenerForClosed(BaiduInterstitialAd.this).onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616941L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                // Closing the landing page is only logged and is not forwarded.
                DebugLog.info(BaiduInterstitialAd.getAdKeyForLpClosed(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616941L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onAdFailed(int code, String message) {
                long start = System.currentTimeMillis();
                DebugLog.info(BaiduInterstitialAd.getAdKeyForFailed(BaiduInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Handled the same way as `onNoAd`: the failure is recorded first, then `loadNext`
                // is invoked through a separate helper.
                BaiduInterstitialAd.dispatchAdFailed(BaiduInterstitialAd.this, code, message);
                BaiduInterstitialAd.dispatchFallbackOnFail(BaiduInterstitialAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1716171616941L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        // The request parameters come from the base loader's builder and must be set before
        // `load()` so the request carries them.
        this.interstitialAd.setRequestParameters(this.buildRequestParameters().build());
        // Results of this call come back only through the listener attached above.
        this.interstitialAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Shows the ad only when an SDK object exists and reports that it is ready. Calling this
        // before `loadAd`, or before the ad is ready, falls through to the error branch.
        if (this.interstitialAd != null && this.interstitialAd.isReady()) {
            this.interstitialAd.show(activity);
        } else {
            // Uses code -100, the same code as the exposure-failure callback, so both failures
            // look alike to whatever handles `notifyError`.
            this.notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns an object found two private fields deep inside the SDK ad. Reflection errors, such
     * as a renamed field, propagate to the caller as the declared `Throwable`. `interstitialAd` is
     * used without a null check, so this depends on `loadAd` having run.
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads the SDK's inner object through two nested private fields
        Object response = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return response;
    }

    @Override
    public void onLowerLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        // The base class handles the event first; the SDK-side loss report below is added only
        // when an ad object exists.
        super.onLowerLoaded(loader);
        if (this.interstitialAd != null) {
            // The same price status string is both logged and passed to `biddingFail`, so the log
            // line matches exactly what the SDK receives.
            String priceStatus = this.getPriceStatus();
            // The status map is built from the loader passed in; the raw `HashMap` is handed to
            // the SDK as is.
            HashMap statusMap = this.buildStatusMap(loader);
            // The message combines the source name, position id, price status and map contents; it
            // goes through the chunked debug logger under this loader's tag.
            DebugLog.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusMap.toString());
            // Informs the SDK that this ad lost the bid, using the status and map computed above.
            this.interstitialAd.biddingFail(priceStatus, statusMap);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * This and the other `getAdKeyFor...` helpers each return the inherited `logTag` unchanged;
     * the anonymous listener uses them as the tag for its debug logs.
     */
    public static String getAdKeyForNoAd(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adKey = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    /**
     * Forwards the SDK's code and message unchanged to the inherited `onLoadFailed`; used only for
     * the no-ad path.
     */
    public static void dispatchNoAd(BaiduInterstitialAd ad, int code, String message) {
        long start = System.currentTimeMillis();
        ad.onLoadFailed(code, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Asks the base loader to continue with `loadNext`; the no-ad callback calls it right after
     * `dispatchNoAd`.
     */
    public static void dispatchFallback(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getAdKeyForLoaded(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adKey = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    public static String getAdKeyForExposure(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adKey = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    /**
     * Returns `adListener` for the null check in the exposure callback; `getAdListenerForExposure`
     * returns the same field for the actual call.
     */
    public static AdListener4 getAdListenerForExposureCheck(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener4 getAdListenerForExposure(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Takes a boxed `Double`; the download callback passes the primitive from `parsePrice`, which
     * is boxed on the way in, and hands it straight to `setEcpm`.
     */
    public static void reportEcpm(BaiduInterstitialAd ad, Double ecpm) {
        long start = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Gives the anonymous listener the current SDK object, which is the one created by the most
     * recent `loadAd`.
     */
    public static ExpressInterstitialAd getInterstitialAd(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        ExpressInterstitialAd interstitialAd = ad.interstitialAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return interstitialAd;
    }

    public static String getAdKeyForFailed(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adKey = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    /**
     * Same forwarding as `dispatchNoAd`, but used for the `onAdFailed` path, so both kinds of
     * failure reach `onLoadFailed` in the same form.
     */
    public static void dispatchAdFailed(BaiduInterstitialAd ad, int code, String message) {
        long start = System.currentTimeMillis();
        ad.onLoadFailed(code, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same as `dispatchFallback`: it moves the base loader on after a failed load reported by
     * `onAdFailed`.
     */
    public static void dispatchFallbackOnFail(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static String getAdKeyForLpClosed(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adKey = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    public static String getAdKeyForClick(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adKey = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    public static String getAdKeyForDownloadFail(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adKey = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    public static String getAdKeyForClose(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adKey = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    /**
     * Used only for the null check before forwarding a click; `getAdListenerForClick` returns the
     * same field for the call itself.
     */
    public static AdListener4 getAdListenerForClickCheck(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener4 getAdListenerForClick(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static String getAdKeyForCacheSuccess(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adKey = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    public static String getAdKeyForCacheFailure(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adKey = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    public static String getAdKeyForDownload(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adKey = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adKey;
    }

    /**
     * Returns `adListener` for the `onAdLoaded` call in the download-success callback, after
     * `getAdListenerForDownload` has confirmed it is not null.
     */
    public static AdListener4 getAdListenerForDownloadSuccess(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    public static AdListener4 getAdListenerForDownload(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Null-check half of the close forwarding; both this helper and `getAdListenerForClosed`
     * return `adListener` unchanged.
     */
    public static AdListener4 getAdListenerForClose(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }

    /**
     * Returns the same listener that `getAdListenerForClose` has just checked; the close callback
     * calls `onAdClosed` on it.
     */
    public static AdListener4 getAdListenerForClosed(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdListener4 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1716171616941L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return listener;
    }
}
