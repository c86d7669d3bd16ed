/*
 * Loads, shows and settles the bid for one Baidu express feed ad on top of the shared bidding
 * loader base. loadAd asks the Baidu manager for ads, keeps only the first response in expressAd,
 * prices it, registers interaction callbacks and then renders it; the shared ad listener is told
 * the ad is loaded only when rendering succeeds. showAd later adds the rendered view to the host
 * container, exposure reports a bidding win to the ad object, and onLowerLoaded reports a loss.
 * The many static helpers read or write loader state so the anonymous callbacks can reach
 * positionId, adListener and expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 广告 {@link AdSourceType#FEED} 类型的百度联盟加载器
 */
public class BaiduExpressAdLoader extends BaseBiddingLoader {

    /**
     * Style code compared with getStyleType() in showAd; an ad of this style gets a fixed width of
     * three quarters of the screen instead of the full parent width.
     */
    private static final int TYPE_FEED_STYLE = 41;

    /**
     * The single ad this loader holds; it stays null until onNativeLoad receives a non-empty list.
     * showAd, fetchResponse and onLowerLoaded each check it or its availability before using it.
     */
    private ExpressResponse expressAd;
    /**
     * Created once per loader from the position id, so every loadAd call on this loader goes
     * through the same manager.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Passes all arguments to the bidding base first, because the manager below is built from the
     * positionId that the base sets up.
     */
    public BaiduExpressAdLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem unionConfig, AdListener4 loadListener, AdSlotState slotState, String appSid) {
        super(context, controller, unionConfig, loadListener, slotState, appSid);
        nativeManager = new BaiduNativeManager(context, this.positionId);
    }

    /**
     * Returns the loader's shared adListener; the render-success callback uses it to report the ad
     * as loaded. It may be null, so callers check it first.
     */
    public static AdListener4 getLoadListener(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reports a render failure with its combined code-and-text message through the base
     * onLoadFailed(String).
     */
    public static void notifyLoadError(BaiduExpressAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the same adListener field as the other listener getters, so the click callback's null
     * check and its call always see the same object.
     */
    public static AdListener4 getClickListener(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only as the null check before onAdLoaded is sent; it returns the same field that
     * getLoadListener returns.
     */
    public static AdListener4 getRenderListener(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reports that the ad list arrived null or empty, through the message overload of
     * onLoadFailed.
     */
    public static void notifyEmptyLoad(BaiduExpressAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId, used as the log tag when the landing page closes.
     */
    public static String getPositionId(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls the no-argument onLoadFailed after the message overload has already reported a no-ad
     * result.
     */
    public static void finishLoad(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * All of the tag getters from here on return positionId, so every callback logs under the same
     * position id whatever the getter is called.
     */
    public static String getClickTag(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadTag(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getFailTag(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns positionId, not the appSid given to the constructor; the bid-success log prints this
     * value.
     */
    public static String getAppSid(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String appSid = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appSid;
    }

    /**
     * Every read of the held ad in the callbacks goes through here, so they always see the
     * response stored by setExpressAd.
     */
    public static ExpressResponse getExpressAd(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        ExpressResponse expressAd = loader.expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

    /**
     * Stores the response and hands back the same value, so a caller could chain on it; the load
     * callback ignores the result.
     */
    public static ExpressResponse setExpressAd(BaiduExpressAdLoader loader, ExpressResponse expressAd) {
        long startTime = System.currentTimeMillis();
        loader.expressAd = expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

    public static String getUnionClickTag(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoFailTag(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener4 getAdClickListener(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRenderFailTag(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the parsed price to setEcpm on the base; this only runs when isLoadSuccess() allowed
     * pricing.
     */
    public static void applyPrice(BaiduExpressAdLoader loader, Double price) {
        long startTime = System.currentTimeMillis();
        loader.setEcpm(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completes a render failure with the no-argument onLoadFailed after notifyLoadError has sent
     * the message.
     */
    public static void finishRenderFail(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same adListener as getExposureListener, so the exposure null check protects the onAdShowed
     * call.
     */
    public static AdListener4 getExposureCallback(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Sends the no-ad message through onLoadFailed(String); finishLoad then follows with the
     * no-argument call.
     */
    public static void notifyNoAdError(BaiduExpressAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getExposureTag(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getBidSuccessTag(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderSuccessTag(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoSuccessTag(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Sends a native request failure message; finishLoadFailure follows with the no-argument call.
     */
    public static void notifyLoadFailure(BaiduExpressAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No-argument completion used after notifyEmptyLoad for a null or empty ad list.
     */
    public static void finishEmptyLoad(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdTag(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String tag = loader.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * No-argument completion used after notifyLoadFailure in onNativeFail.
     */
    public static void finishLoadFailure(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getExposureListener(BaiduExpressAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Adds no rule of its own; the result is the base class answer.
     */
    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        boolean supported = super.isSupported();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * Fixed to FEED for every instance, whatever ad style the response later reports.
     */
    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Starts an async request; all outcomes arrive through the listener below, not as a return
     * value. The app sid from the bootstrap config is set on the manager before the load call, so
     * the request carries it.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(SdkBootstrap.getConfig().getBaiduAppId());
        // 加载广告
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            // No-fill path: the code and text are joined into one message, logged, sent through
            // the message overload of onLoadFailed, then followed by the no-argument overload.
            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(getNoAdTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                notifyNoAdError(BaiduExpressAdLoader.this, errorMessage);
                finishLoad(BaiduExpressAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616952L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Request-failure path, in the same order as onNoAd: build the message, log it, report
            // it with text, then complete with the no-argument call.
            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog.error(getFailTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                notifyLoadFailure(BaiduExpressAdLoader.this, errorMessage);
                finishLoadFailure(BaiduExpressAdLoader.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616952L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A null list and an empty list are handled the same way as a failure. Otherwise only
            // the first response is kept, and any others in the list are ignored.
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getLoadTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.size() == 0) {
                    notifyEmptyLoad(BaiduExpressAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishEmptyLoad(BaiduExpressAdLoader.this);
                } else {
                    // 获取到广告
                    setExpressAd(BaiduExpressAdLoader.this, list.get(0));
                    // Pricing happens only when the base reports load success; the ECPM level
                    // string from the ad goes through parsePrice and the result is stored as the
                    // loader's ecpm.
                    if (isLoadSuccess()) {
                        // 解析并应用价格
                        double price = parsePrice(getExpressAd(BaiduExpressAdLoader.this).getECPMLevel());
                        applyPrice(BaiduExpressAdLoader.this, price);
                    }
                    // 注册广告交互监听
                    getExpressAd(BaiduExpressAdLoader.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        // The listener is attached before render() is called below, so render
                        // success or failure has a listener to arrive at.
                        @Override
                        public void onAdClick() {
                            long startTime = System.currentTimeMillis();
                            // 广告点击回调
                            DebugLog.error(getClickTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // 同步点击状态
                            if (getAdClickListener(BaiduExpressAdLoader.this) != null) {
                                getClickListener(BaiduExpressAdLoader.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716171616952L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdExposed() {
                            // Exposure does two things: it tells the shared listener the ad was
                            // shown, and it reports a bidding win back to the ad object.
                            long startTime = System.currentTimeMillis();
                            // 广告曝光回调
                            DebugLog.error(getExposureTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // 同步曝光状态
                            if (getExposureListener(BaiduExpressAdLoader.this) != null) {
                                getExposureCallback(BaiduExpressAdLoader.this).onAdShowed();
                            }
                            // 同步自建竞价（胜利）
                            if (getExpressAd(BaiduExpressAdLoader.this) != null) {
                                DebugLog.debugChunked(getBidSuccessTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppSid(BaiduExpressAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getExpressAd(BaiduExpressAdLoader.this).getECPMLevel());
                                getExpressAd(BaiduExpressAdLoader.this).biddingSuccess(getExpressAd(BaiduExpressAdLoader.this).getECPMLevel());
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716171616952L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdUnionClick() {
                            long startTime = System.currentTimeMillis();
                            DebugLog.error(getUnionClickTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716171616952L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            long startTime = System.currentTimeMillis();
                            // 广告渲染成功回调
                            DebugLog.error(getRenderSuccessTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                            // 同步渲染监听
                            if (getRenderListener(BaiduExpressAdLoader.this) != null) {
                                getLoadListener(BaiduExpressAdLoader.this).onAdLoaded();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716171616952L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdRenderFail(View view, String message, int errorCode) {
                            long startTime = System.currentTimeMillis();
                            String errorMessage = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                            DebugLog.error(getRenderFailTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                            notifyLoadError(BaiduExpressAdLoader.this, errorMessage);
                            finishRenderFail(BaiduExpressAdLoader.this);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1716171616952L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Rendering starts only after the held ad has been priced and has its listener
                    // attached.
                    getExpressAd(BaiduExpressAdLoader.this).render();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616952L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getPositionId(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616952L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getVideoSuccessTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616952L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getVideoFailTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616952L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        // An ad that is null or no longer available is reported with error code -100 and nothing
        // is added to the screen.
        long startTime = System.currentTimeMillis();
        if (expressAd == null || !expressAd.isAdAvailable()) {
            // 广告无效
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            View view = expressAd.getExpressAdView();
            // A missing host container or a null ad view also reports -100, so the same code
            // covers every case where nothing is shown.
            if (AdContainer.getHostView() == null || view == null) {
                notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                ViewGroup.LayoutParams lp;
                int dynamicStyleValue = expressAd.getStyleType();
                // Example: with a screen width of 1080 px, a style 41 ad gets width 1080 * 3 / 4 =
                // 810 px. Multiplying before dividing keeps the integer math from truncating 3 / 4
                // to 0. Any other style fills the parent; height always wraps the content.
                if (dynamicStyleValue == TYPE_FEED_STYLE) {
                    lp = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound to the ad before its view is added to the host container.
                expressAd.bindInteractionActivity(activity);
                // 添加广告视图
                AdContainer.getHostView().addView(view, lp);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object response = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public void onLowerLoaded(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        super.onLowerLoaded(winner);
        if (expressAd != null) {
            String priceStatus = getPriceStatus();
            HashMap status = buildStatusMap(winner);
            DebugLog.debugChunked(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotState().getListener() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + status.toString());
            expressAd.biddingFail(priceStatus, status);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616953L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
