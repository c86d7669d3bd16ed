/*
 * Wraps the ad SDK's FullScreenVideoAd as a bidding loader for the FULL_VIDEO source type. loadAd
 * builds the ad, attaches an anonymous callback listener, sets the request parameters and app sid,
 * then calls load. The SDK callbacks forward events to the base class's single adListener through
 * the static accessors below. They also record the eCPM or a fail reason, and on failure they call
 * loadNext. The videoAd field is the state these steps share, so loadAd must run before showAd,
 * fetchResponse or any bidding report can reach a real ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Adds only the SDK ad object to what BaseBiddingLoader holds; context, placementId, positionId
 * and adListener all come from the base class.
 */
public class FullScreenVideoLoader extends BaseBiddingLoader {
    /**
     * Stays null until loadAd runs, and each later loadAd call replaces it with a new ad, so every
     * accessor and callback reads whichever ad was built last.
     */
    private FullScreenVideoAd videoAd;

    /**
     * Hands every argument to the base constructor unchanged; the SDK ad is created later in
     * loadAd, not here.
     */
    public FullScreenVideoLoader(Context context, AdBaseController controller,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener4 listener, AdSlotState adSlotState, String placementId) {
        super(context, controller, positionConfigItem, listener, adSlotState, placementId);
    }

    // Every method measures its own run time and prints it past a threshold that is never reached in practice.
    public static AdListener4 getLoadedListener(FullScreenVideoLoader loader) {
        // Every AdListener4 accessor in this class reads the same adListener field. A callback
        // that null-checks through one accessor and calls through another therefore reaches the
        // same listener, unless the field changes in between.
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        // Because elapsed comes from the wall clock, a clock set backwards during the call gives a
        // negative value, which also stays below this bound.
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void finishLoad(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        // Hands control back to the base class's loadNext; onAdFailed calls this right after it
        // records the fail reason.
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getClickListener(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        // Read by onAdClick for its null check's partner call, so the check and the onAdClicked
        // call see the same adListener.
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getLoadListener(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        // onVideoDownloadSuccess uses this only as its null check before calling onAdLoaded
        // through getLoadedListener.
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getShowListenerCheck(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getSkipListener(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLoadedPositionId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        // Every getXxxPositionId accessor returns the same positionId, which the callbacks pass to
        // DebugLog as the first argument of each entry.
        String s = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getClickPositionId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String s = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getShowPositionId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String s = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static void setDownloadFailReasonAndReport(FullScreenVideoLoader loader, String s) {
        long startTime = System.currentTimeMillis();
        // Despite the name, this only stores the string through setFailReason; nothing else is
        // sent from here.
        loader.setFailReason(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailPositionId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String s = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static FullScreenVideoAd getVideoAd(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        // Returns null if loadAd has not run yet; onAdShow checks this before it reads the eCPM
        // level or reports a bidding result.
        FullScreenVideoAd ad = loader.videoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    public static String getBiddingPositionId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String s = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getDownloadFailPositionId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String s = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static AdListener4 getSkipListenerCheck(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getClickListenerCheck(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void setFailReasonAndReport(FullScreenVideoLoader loader, String s) {
        long startTime = System.currentTimeMillis();
        // Used by onAdFailed with the reason text that the SDK passed in; like the download
        // variant, it only calls setFailReason.
        loader.setFailReason(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getPlacementId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        // This is the same placementId that loadAd passes to the FullScreenVideoAd constructor, so
        // log lines name the slot the SDK actually requested.
        String placementId = loader.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public static String getDownloadSuccessPositionId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String s = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static AdListener4 getCloseListenerCheck(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getCompletionListener(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClosePositionId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String s = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static AdListener4 getCloseListener(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void reportEcpm(FullScreenVideoLoader loader, Double d) {
        long startTime = System.currentTimeMillis();
        // Callers pass a primitive double from parsePrice, which is boxed to Double here before
        // setEcpm receives it.
        loader.setEcpm(d);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSkipPositionId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String s = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static void finishLoadOnDownloadFail(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        // Same effect as finishLoad; onVideoDownloadFailed uses it so that a failed video download
        // also moves on through loadNext.
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getShowListener(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getCompletionListenerCheck(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCompletionPositionId(FullScreenVideoLoader loader) {
        long startTime = System.currentTimeMillis();
        String s = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616948L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        // Adds no condition of its own, so support is decided only by the base class.
        boolean supported = super.isSupported();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // A fixed constant, so the same value comes back on every call, whatever state the loader
        // is in.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        // Builds a new ad on each call. The listener is attached in the constructor, before load
        // is called, so no callback can arrive without a handler.
        long startTime = System.currentTimeMillis();
        // Each callback below refers to this loader through FullScreenVideoLoader.this, so it
        // reads the loader's fields at the moment the SDK calls back.
        videoAd = new FullScreenVideoAd(context, placementId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                // Logs the show event before the listener runs, so the entry is written even if
                // onAdShow throws.
                DebugLog.info(getShowPositionId(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getShowListenerCheck(FullScreenVideoLoader.this) != null) {
                    // Showing is treated as winning the bid, so the success report is tied to this
                    // callback rather than to loading.
                    getShowListener(FullScreenVideoLoader.this).onAdShow();
                }
                if (getVideoAd(FullScreenVideoLoader.this) != null) {
                    // The log line joins the controller's source name, the placement id and the
                    // ad's eCPM level between fixed decoded strings, so it carries the same price
                    // that is reported on the next line.
                    DebugLog.debugChunked(getBiddingPositionId(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(FullScreenVideoLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getVideoAd(FullScreenVideoLoader.this).getECPMLevel());
                    // Reports the ad's own eCPM level as the winning price. It reads getECPMLevel
                    // a second time instead of reusing the logged value.
                    getVideoAd(FullScreenVideoLoader.this).biddingSuccess(getVideoAd(FullScreenVideoLoader.this).getECPMLevel());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616947L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // Only logs at this point; the load listener is told nothing until
                // onVideoDownloadSuccess, so callers hear "loaded" only once the video is ready.
                DebugLog.info(getLoadedPositionId(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616947L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                // Logs first, then forwards the click only when an adListener is set.
                DebugLog.info(getClickPositionId(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerCheck(FullScreenVideoLoader.this) != null) {
                    getClickListener(FullScreenVideoLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616947L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getDownloadSuccessPositionId(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The eCPM is parsed and stored only when the base class reports a successful
                // load. The load listener below is notified either way.
                if (isLoadSuccess()) {
                    // videoAd is assigned before load is called, so getVideoAd is not null when
                    // this runs. The SDK's eCPM level text goes through the base class's
                    // parsePrice before it is stored.
                    double ecpm = parsePrice(getVideoAd(FullScreenVideoLoader.this).getECPMLevel());
                    reportEcpm(FullScreenVideoLoader.this, ecpm);
                }
                if (getLoadListener(FullScreenVideoLoader.this) != null) {
                    // The null check above used getLoadListener and this call uses
                    // getLoadedListener, but both return adListener, so the call only runs when a
                    // listener is set.
                    getLoadedListener(FullScreenVideoLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616947L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                // The SDK's reason text is appended to the log message and then stored unchanged
                // as the fail reason.
                DebugLog.error(getFailPositionId(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                setFailReasonAndReport(FullScreenVideoLoader.this, reason);
                // The reason is recorded before loadNext runs, so it is already stored when the
                // base class moves on.
                finishLoad(FullScreenVideoLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616947L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                DebugLog.error(getDownloadFailPositionId(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // No reason text comes from the SDK in this callback, so a fixed string from
                // StringDecoder is stored as the fail reason instead.
                setDownloadFailReasonAndReport(FullScreenVideoLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A download failure ends this attempt in the same way as onAdFailed does, by
                // calling loadNext.
                finishLoadOnDownloadFail(FullScreenVideoLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616947L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                // Forwards play completion as onVideoCompleted, but only when an adListener is
                // set.
                DebugLog.info(getCompletionPositionId(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionListenerCheck(FullScreenVideoLoader.this) != null) {
                    getCompletionListener(FullScreenVideoLoader.this).onVideoCompleted();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616947L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long startTime = System.currentTimeMillis();
                // The float passed by the SDK is not used; only the skip event itself reaches the
                // listener.
                DebugLog.info(getSkipPositionId(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerCheck(FullScreenVideoLoader.this) != null) {
                    getSkipListener(FullScreenVideoLoader.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616947L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long startTime = System.currentTimeMillis();
                // As with skip, the float argument is ignored, and the close goes to onAdClosed
                // only when an adListener is set.
                DebugLog.info(getClosePositionId(FullScreenVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerCheck(FullScreenVideoLoader.this) != null) {
                    getCloseListener(FullScreenVideoLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616947L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // The parameters come from the base class's builder and are set before load, so they apply
        // to this request.
        videoAd.setRequestParameters(buildRequestParameters().build());
        // The app sid is read from the global SdkBootstrap config on each load, not from the
        // position config.
        videoAd.setAppSid(SdkBootstrap.getConfig().getBaiduAppId());
        // Results come back only through the callbacks above; this method returns without waiting
        // for them.
        videoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity argument is not used. videoAd must already have been set by loadAd, or this
        // call throws NullPointerException.
        videoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a private field of the SDK ad by reflection, and then reads a second field of the
        // object it returns. If either field is missing, the exception propagates out of this
        // method to its caller.
        Object innerObject = ReflectUtils.reflect(videoAd
        ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object response = ReflectUtils.reflect((Object) innerObject
        ).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public void onLowerLoaded(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        // The base class handles the loss first; the SDK is told about it afterwards, and only
        // when an ad was ever built.
        super.onLowerLoaded(winner);
        // Guards the case where this loader lost the bid before loadAd ever created an ad.
        if (videoAd != null) {
            // The price status from the base class is the value both logged and passed to
            // biddingFail, so the log matches the report.
            String ecpmLevel = getPriceStatus();
            // The status map is built from the winning loader; it is logged with toString and then
            // passed unchanged to biddingFail.
            HashMap status = buildStatusMap(winner);
            DebugLog.debugChunked(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLevel + StringDecoder.decode(new byte[]{}, new byte[]{}) + status.toString());
            // Tells the SDK that this ad lost, using the price status and the winner's status map
            // built above.
            videoAd.biddingFail(ecpmLevel, status);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616947L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
