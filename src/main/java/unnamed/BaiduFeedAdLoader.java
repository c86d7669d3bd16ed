/*
 * Loads a single native feed ad through the Baidu native ads SDK and takes part in price bidding
 * against other ad loaders. loadAd sizes the request from the slot container, then the SDK's
 * listener stores the first returned NativeResponse, derives an eCPM from it when isLoadSuccess()
 * holds, wraps it as either a video or a plain feed ad in adWrapper, and fires onAdLoaded. doShow
 * attaches a listener that reports a bidding win to the response when the shown ad is destroyed,
 * and onLowerLoaded reports a bidding loss against another loader's result. The nativeResponse
 * field is the state shared by every step: it is written only in onNativeLoad, and each later step
 * reads it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * The anonymous SDK listener and show listener reach this loader's fields and inherited methods
 * only through the static helpers below, each of which takes the loader as an explicit argument.
 */
public class BaiduFeedAdLoader extends BaseBiddingLoader {

    /**
     * Baidu Ssp Native Manage.
     */
    private BaiduNativeManager nativeManager;

    /**
     * NativeResponse for render and report status.
     */
    private NativeResponse nativeResponse;

    /**
     * All arguments go to the base loader unchanged, and only the SDK manager is built here.
     */
    public BaiduFeedAdLoader(
            Context context,
            AdBaseController controller,
            PositionConfigBean.PositionConfigItem itemConfig,
            AdListener4 loaderCallback,
            AdSlotState slotState,
            String slotId
    ) {
        super(context, controller, itemConfig, loaderCallback, slotState, slotId);
        // This uses the slotId field, so the super call must run first to assign it; the manager
        // is created once per loader and reused by every loadAd call.
        nativeManager = new BaiduNativeManager(context, this.slotId);
    }

    /**
     * This and the two other message setters below all forward to setLoadErrorMessage, so
     * whichever runs last decides the stored error text.
     */
    public static void setNoAdMessage(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setLoadErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and every other tag getter in this class return the same logTag field; only the call
     * sites differ.
     */
    public static String getFailLogTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getNoAdLogTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void setEmptyLoadMessage(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setLoadErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadLogTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * This returns null until onNativeLoad has received a non-empty list, and afterwards it
     * returns the most recently stored response.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static String getRenderLogTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadStartTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoDownloadTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * This and the three other callback getters below return the same loaderCallback field, which
     * may be null; onNativeLoad checks it before calling onAdLoaded.
     */
    public static AdListener4 getLoaderCallback(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 callback = loader.loaderCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * This and setFeedAdWrapper both write adWrapper and return the wrapper they were given, so
     * one load leaves exactly one of the two wrapper kinds in place.
     */
    public static BaseAdController setVideoAdWrapper(BaiduFeedAdLoader loader, BaseAdController wrapper) {
        long startTime = System.currentTimeMillis();
        loader.adWrapper = wrapper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    public static Context getAppContext(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        Context context = loader.appContext;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * This and the other two reset helpers below all call onLoadFailed, so the no-ad, failure and
     * empty-list paths end in the same base-class handling.
     */
    public static void resetAfterNoAd(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The primitive eCPM from parsePrice is boxed to a Double on the way in and stored with
     * setEcpm.
     */
    public static void reportEcpmValue(BaiduFeedAdLoader loader, Double ecpm) {
        long startTime = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getCallbackForLoaded(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 callback = loader.loaderCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener4 getListenerForVideo(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 callback = loader.loaderCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static void setFailMessage(BaiduFeedAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.setLoadErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static BaseAdController setFeedAdWrapper(BaiduFeedAdLoader loader, BaseAdController wrapper) {
        long startTime = System.currentTimeMillis();
        loader.adWrapper = wrapper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Returns the slot id that was passed to the SDK manager in the constructor.
     */
    public static String getSlotId(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String slotId = loader.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener4 getCallbackForRender(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 callback = loader.loaderCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static void resetAfterFail(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns its argument so that a caller can chain on the stored response.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        loader.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static String getVideoFailTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void resetAfterEmpty(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getBidSuccessTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLpClosedTag(BaiduFeedAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Availability is decided entirely by the base loader.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean available = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * This loader always reports itself as a feed source, whether the stored response turns out to
     * be a video style or not.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Starts an asynchronous request; the result arrives later on one of the listener methods, and
     * this method returns as soon as the request has been handed to the SDK.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters();
        AdSlotState slotState = adSlotState;
        // The width stays 0 when there is no slot state, no container, or a container that has not
        // been laid out yet.
        int adSlotWidth = 0;
        if (slotState != null) {
            ViewGroup adContainer = slotState.getContainer();
            if (adContainer != null) {
                adSlotWidth = adContainer.getWidth();
            }
        }

        // Only a positive measured width is set, so in the cases above the builder keeps whatever
        // width buildRequestParameters gave it.
        if (adSlotWidth > 0) {
            builder.setWidth(adSlotWidth);
        }
        // The app id is read from the bootstrap config on every request, so the config must be
        // ready before the first call to loadAd.
        nativeManager.setAppSid(SdkBootstrap.getConfig().getBaiduAppId());
        RequestParameters requestParameters = builder.build();
        // Each callback uses BaiduFeedAdLoader.this with the static helpers to reach loader state
        // from inside the anonymous class.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getLpClosedTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long startTime = System.currentTimeMillis();
                // The numeric reason is joined to the front of the SDK text with a decoded
                // constant between them, so for example reason 3 puts "3" at the start of the
                // stored error text.
                message = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(getFailLogTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The message is stored before onLoadFailed runs, so the failure handling already
                // has the text in place when it starts.
                setFailMessage(BaiduFeedAdLoader.this, message);

                resetAfterFail(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getLoadStartTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list both take the same failure path as onNativeFail,
                // with a decoded constant as the error text.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    setEmptyLoadMessage(BaiduFeedAdLoader.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resetAfterEmpty(BaiduFeedAdLoader.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616956L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are ignored.
                NativeResponse nativeData = nativeResponses.get(0);
                setNativeResponse(BaiduFeedAdLoader.this, nativeData);
                // The eCPM is parsed from the response's ECPM level string and recorded only when
                // isLoadSuccess() is true at this point.
                if (isLoadSuccess()) {
                    double ecpm = parsePrice(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    reportEcpmValue(BaiduFeedAdLoader.this, ecpm);
                }
                // Style type 37 takes the video path: the wrapper is given the application context
                // and the callback, and the response is then cast to XAdNativeResponse so that the
                // video material can be preloaded.
                if (getNativeResponse(BaiduFeedAdLoader.this).getStyleType() == 37) {
                    DebugLog.info(getLoadLogTag(BaiduFeedAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setVideoAdWrapper(BaiduFeedAdLoader.this, new BaiduNativeAd3(getAppContext(BaiduFeedAdLoader.this),
                            getNativeResponse(BaiduFeedAdLoader.this),
                            getListenerForVideo(BaiduFeedAdLoader.this)));
                    XAdNativeResponse bdVideoInstance = (XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader.this);
                    bdVideoInstance.preloadVideoMaterial();
                }else {
                    DebugLog.info(getRenderLogTag(BaiduFeedAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setFeedAdWrapper(BaiduFeedAdLoader.this, new BaiduNativeAd2(getNativeResponse(BaiduFeedAdLoader.this), getCallbackForRender(BaiduFeedAdLoader.this)));
                }
                // The wrapper and the eCPM are both set before onAdLoaded fires, so a listener
                // reacting to the load can already see them; when no callback exists, the load
                // completes silently.
                if (getLoaderCallback(BaiduFeedAdLoader.this) != null) {
                    getCallbackForLoaded(BaiduFeedAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getVideoDownloadTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getVideoFailTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long startTime = System.currentTimeMillis();
                message = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(getNoAdLogTag(BaiduFeedAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setNoAdMessage(BaiduFeedAdLoader.this, message);

                resetAfterNoAd(BaiduFeedAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616956L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doShow(final Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adWrapper != null) {
            // The video wrapper is switched to the showing activity, replacing the application
            // context it was built with in onNativeLoad.
            if (adWrapper instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adWrapper).setContext(activity);
            }
            // The composite listener forwards events to loaderCallback and overrides only
            // onAdDestroyed.
            adWrapper.setAdListener(new CompositeAdListener(loaderCallback, null) {
                @Override
                public void onAdDestroyed() {
                    long startTime = System.currentTimeMillis();
                    // The parent listener is notified first, so loaderCallback sees the destroy
                    // event before the bidding win is reported.
                    super.onAdDestroyed();
                    // A win is reported only when the load succeeded and a response is stored, and
                    // the response's own ECPM level is passed back as the winning price.
                    if (BaiduFeedAdLoader.this.isLoadSuccess() && getNativeResponse(BaiduFeedAdLoader.this) != null) {
                        DebugLog.debugChunked(getBidSuccessTag(BaiduFeedAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAdLoader.this.getController().getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getSlotId(BaiduFeedAdLoader.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                        // 竞价定义为成功
                        getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171616957L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // onShown is called even when adWrapper is null, in which case no listener is attached and
        // no bidding win can be reported.
        onShown();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object response = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public void onLowerLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        super.onLowerLoaded(loader);
        // A loss is reported only when this loader has stored a response, since before any
        // successful load there is nothing to report it on.
        if (nativeResponse != null) {
            // The price status and the status map built from the other loader are logged first and
            // then passed unchanged to biddingFail.
            String winEcpm = getPriceStatus();
            HashMap status = buildStatusMap(loader);
            DebugLog.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + status.toString());
            nativeResponse.biddingFail(winEcpm, status);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616957L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
