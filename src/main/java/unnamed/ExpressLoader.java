/*
 * Loads and shows a CSJ splash ad for one ad position and forwards the SDK's callbacks to the
 * program's AdListener4. doLoad builds an AdSlot through createSlot and asks TTAdNative for a
 * splash ad. On render success the ad is kept in splashAd. showAd, getExtraData and fetchResponse
 * all read that field, so they only give results after that callback. When the position config
 * turns on useIcon, showAd also wires a SplashClickEyeHandler and the shared ClickEyeManager
 * singleton for a second click-eye view; the close callback and the handler then clear that
 * singleton. getBidToken reuses createSlot, so the bid token and the load request describe the
 * same slot.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * Splash ad source built on CsjBiddingAdSource, which supplies codeId, adMarkup, slotState,
 * adListener, context, logTag and the slot helpers this class uses.
 */
public class ExpressLoader extends CsjBiddingAdSource {

    /**
     * Read once from the position config. It picks the slot-building path in createSlot, decides
     * whether showAd sets up the click-eye view, and picks the branch taken in logClickEyeState
     * and in the close callback.
     */
    private final boolean useIcon;

    /**
     * 开屏广告对象
     */
    private CSJSplashAd splashAd;

    /**
     * 闪屏广告点睛事件处理
     */
    private SplashClickEyeHandler clickEyeHandler;

    /**
     * Holds the shared ClickEyeManager singleton, cached only when setupClickEye runs. It stays
     * null otherwise, so logClickEyeState logs nothing when useIcon is on but the ad was never
     * shown.
     */
    private ClickEyeManager splashClickEyeManager;

    /**
     * All wiring goes to the base source and only useIcon is cached here; positionConfigItem is
     * read at once, so it must be non-null.
     */
    public ExpressLoader(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, AdSlotState slotState, String from) {
        super(context, controller, positionConfigItem, adListener, slotState, from);
        useIcon = positionConfigItem.isUseIcon();
    }

    /**
     * Reads the stored splashAd by reflection. It reads one field, then a field of that result,
     * then calls a no-argument method on the second object and casts its return to JSONObject.
     * GmDecoder supplies the member names at call time. A missing member or a wrong type is thrown
     * to the caller. The chain expects splashAd to be set already by onSplashRenderSuccess.
     */
    public JSONObject reflectExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        ReflectUtils reflect = ReflectUtils.reflect(splashAd);
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) reflect
                .field(GmDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(GmDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(GmDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616786L) {
            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // The token comes from the same createSlot call that doLoad uses, so the bid and the later
        // load carry the same code id, size and markup settings.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createSlot(), true, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616785L) {
            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        // The slot is built just before the request. With useIcon it reads the container's current
        // size, so calling this after layout gives real dimensions.
        AdSlot slot = createSlot();
        TTAdNative ads = createAdNative2();
        // The final argument is the load timeout in milliseconds. Results never come back from
        // this call: they arrive only through the listener callbacks below.
        ads.loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(ExpressLoader.this.logTag, GmDecoder.decode(new byte[]{}, new byte[]{}));
                // The ad is stored before the listener is told, so an onAdLoaded handler that
                // calls showAd, getExtraData or fetchResponse already sees it.
                ExpressLoader.this.splashAd = splashAd;
                // The ad's media extra info goes to the base class before the load is announced.
                ExpressLoader.this.handleCallbackParams(ExpressLoader.this.splashAd.getMediaExtraInfo());
                if (ExpressLoader.this.adListener != null) ExpressLoader.this.adListener.onAdLoaded();
                // Only interaction type 4 gets an AppDownloadListener bound to this loader; other
                // types get none.
                if (splashAd.getInteractionType() == 4) {
                    splashAd.setDownloadListener(new AppDownloadListener(ExpressLoader.this));
                }
                // Show, click and close events from the SDK are passed on to adListener, each
                // guarded against a null listener.
                splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(ExpressLoader.this.logTag, GmDecoder.decode(new byte[]{}, new byte[]{}));
                        if (ExpressLoader.this.adListener != null) ExpressLoader.this.adListener.onAdShow();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616784L) {
                            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(ExpressLoader.this.logTag, GmDecoder.decode(new byte[]{}, new byte[]{}));
                        if (ExpressLoader.this.adListener != null) {
                            ExpressLoader.this.adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616784L) {
                            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int clickType) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(ExpressLoader.this.logTag, GmDecoder.decode(new byte[]{}, new byte[]{}) + clickType);
                        // Visibility is logged before the branches below, while the click-eye
                        // state still matches this close.
                        ExpressLoader.this.logClickEyeState();
                        // Every close type ends in onAdClosed. Only types 2 and 4 call onReset
                        // first, and any other value falls through to a plain close.
                        if (clickType == 1) {
                            DebugLog.info(ExpressLoader.this.logTag, GmDecoder.decode(new byte[]{}, new byte[]{}));
                            if (ExpressLoader.this.adListener != null) {
                                ExpressLoader.this.adListener.onAdClosed();
                            }
                        } else if (clickType == 2 || clickType == 4) {
                            DebugLog.info(ExpressLoader.this.logTag, GmDecoder.decode(new byte[]{}, new byte[]{}));
                            if (ExpressLoader.this.adListener != null) {
                                ExpressLoader.this.adListener.onReset();
                                ExpressLoader.this.adListener.onAdClosed();
                            }
                        } else if (clickType == 3) {
                            DebugLog.info(ExpressLoader.this.logTag, GmDecoder.decode(new byte[]{}, new byte[]{}));
                            if (ExpressLoader.this.adListener != null) {
                                ExpressLoader.this.adListener.onAdClosed();
                            }
                        } else if (ExpressLoader.this.adListener != null) {
                            ExpressLoader.this.adListener.onAdClosed();
                        }
                        // The shared manager is cleared here only when click-eye mode is on and no
                        // click-eye view became visible. If onSplashClickEyeReadyToShow already
                        // marked it visible, clearing is left to the handler's onEnd or
                        // onSplashClickEyeClose.
                        boolean isVisible = ClickEyeManager.getInstance().isVisible();
                        if (ExpressLoader.this.useIcon && !isVisible) {
                            ClickEyeManager.getInstance().clear();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616784L) {
                            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616784L) {
                    System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                long startTime = System.currentTimeMillis();
                // Calls the base class's no-argument onLoadFailed, then the overload that takes a
                // message built from the SDK error code, a decoded separator and the error text.
                onLoadFailed();
                ExpressLoader.this.onLoadFailed(adError.getCode() + GmDecoder.decode(new byte[]{}, new byte[]{}) + adError.getMsg());
                DebugLog.info(ExpressLoader.this.logTag, GmDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616784L) {
                    System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError adError) {
                long startTime = System.currentTimeMillis();
                // A render failure goes down the same two failure calls as a load failure, so
                // splashAd is never set for this attempt.
                onLoadFailed();
                ExpressLoader.this.onLoadFailed(adError.getCode() + GmDecoder.decode(new byte[]{}, new byte[]{}) + adError.getMsg());
                DebugLog.info(ExpressLoader.this.logTag, GmDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616784L) {
                    System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616784L) {
                    System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616785L) {
            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616786L) {
            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing needs the rendered ad, a slot state and its container. If any one is missing the
        // call does nothing and reports nothing, so it must follow onSplashRenderSuccess.
        if (!(this.splashAd == null || this.slotState == null || this.slotState.getContainer() == null)) {
            this.splashAd.showSplashView(this.slotState.getContainer());
            if (this.useIcon) {
                DebugLog.warn(this.logTag, GmDecoder.decode(new byte[]{}, new byte[]{}));
                // Click-eye setup gets the splash view only after showSplashView has placed it in
                // the container.
                setupClickEye(activity, this.splashAd, this.splashAd.getSplashView());
            } else {
                DebugLog.info(this.logTag, GmDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616786L) {
            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraData() {
        long startTime = System.currentTimeMillis();
        // Null until a render succeeds; otherwise it is the raw SDK ad object itself.
        CSJSplashAd cSJSplashAd = this.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616786L) {
            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cSJSplashAd;
    }

    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Passes straight to the reflective lookup, so its exceptions reach the caller unchanged.
        JSONObject reflectExtraJson = reflectExtraJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616786L) {
            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectExtraJson;
    }

    private void setupClickEye(Activity activity, CSJSplashAd ad, View splashView) {
        long startTime = System.currentTimeMillis();
        // The SDK may give no splash view, and then no handler is built and splashClickEyeManager
        // stays null.
        if (ad == null || splashView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616786L) {
                System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The handler gets the container and the slot's visible flag; that flag later decides
        // whether tryShowClickEye creates anything.
        this.clickEyeHandler = new SplashClickEyeHandler(activity, ad, this.slotState.getContainer(), splashView, this.slotState.getVisible());
        // The handler is registered on the ad here, so the SDK's click-eye callbacks for this ad
        // reach it from now on.
        ad.setSplashClickEyeListener(this.clickEyeHandler);
        this.splashClickEyeManager = ClickEyeManager.getInstance();
        // The shared manager receives the ad, the splash view and the decor view of the activity's
        // window.
        this.splashClickEyeManager.setSplashAd(ad, splashView, activity.getWindow().getDecorView());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616786L) {
            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdSlot createSlot() {
        long startTime = System.currentTimeMillis();
        if (this.useIcon) {
            // 1080x1920 stays only when there is no container; otherwise it is replaced below.
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setImageAcceptedSize(1080, 1920);
            ViewGroup container = this.slotState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // A container not yet laid out reports zero sizes, so the app screen size is used
                // instead. For example, a 0x0 container gets the screen width and height, while a
                // 720x1280 container is used as it is.
                if (width <= 0 || height <= 0) {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                } else {
                    builder.setImageAcceptedSize(width, height);
                }
            }
            // A non-empty adMarkup attaches a bid result to this slot; without it the slot is
            // built with no bid.
            if (!TextUtils.isEmpty(this.adMarkup)) {
                builder.withBid(this.adMarkup);
            }
            // Base-class settings are applied last, after the size and the bid.
            configureSlotBuilder(builder);
            AdSlot build = builder.build();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616786L) {
                System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return build;
        }
        // Without useIcon the base class builds the whole slot, and the container size is never
        // read.
        AdSlot buildAdSlot = buildAdSlot();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616786L) {
            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildAdSlot;
    }

    private void logClickEyeState() {
        long startTime = System.currentTimeMillis();
        // With useIcon but no cached manager, because setupClickEye never ran, this logs nothing
        // at all.
        if (this.useIcon && this.splashClickEyeManager != null) {
            boolean isVisible = this.splashClickEyeManager.isVisible();
            String message = GmDecoder.decode(new byte[]{}, new byte[]{}) + isVisible;
            DebugLog.warn(null, message);
            // The toast appears only in debug mode and only when no click-eye view became visible;
            // duration 0 is Toast.LENGTH_SHORT.
            if (SdkBootstrap.isDebugMode() && !isVisible) {
                Toast.makeText(this.context, message, 0).show();
            }
        } else if (!this.useIcon) {
            // Without useIcon only a debug log line is written and the manager is never touched.
            DebugLog.debugChunked(null, GmDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616786L) {
            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Receives the SDK's click-eye callbacks for one shown splash ad and drives the shared
     * ClickEyeManager. It keeps the activity in a SoftReference, so the handler alone does not
     * keep the activity alive.
     */
    public static class SplashClickEyeHandler implements CSJSplashAd.SplashClickEyeListener {
        private static final String TAG = GmDecoder.decode(new byte[]{}, new byte[]{});
        private SoftReference<Activity> activityRef;
        private ViewGroup container;
        /**
         * Copied from the slot's visible flag in the constructor. When it is false, the ready
         * callback still marks the manager visible but creates no view.
         */
        private boolean showClickEye = false;
        private CSJSplashAd splashAd;
        private View splashView;

        public SplashClickEyeHandler(Activity activity, CSJSplashAd splashAd2, ViewGroup container2, View splashView2, boolean visible) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd2;
            this.container = container2;
            this.splashView = splashView2;
            this.showClickEye = visible;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            DebugLog.debugChunked(TAG, GmDecoder.decode(new byte[]{}, new byte[]{}));
            // Marking the manager visible first means a later onSplashAdClose skips its own clear,
            // and the clear is left to onEnd or onSplashClickEyeClose.
            ClickEyeManager.getInstance().setVisible(true);
            tryShowClickEye(ad);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616785L) {
                System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            DebugLog.debugChunked(TAG, GmDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616785L) {
                System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            DebugLog.debugChunked(TAG, GmDecoder.decode(new byte[]{}, new byte[]{}));
            ClickEyeManager instance = ClickEyeManager.getInstance();
            instance.isVisible();
            // When the click-eye view closes, the shared singleton is always cleared, whatever its
            // visibility.
            instance.clear();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616785L) {
                System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Finishes the held activity if the soft reference still has it, and does nothing once the
         * activity has been collected.
         */
        private void closeActivity() {
            long startTime = System.currentTimeMillis();
            if (this.activityRef.get() == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616785L) {
                    System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            this.activityRef.get().finish();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616785L) {
                System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void tryShowClickEye(CSJSplashAd ad) {
            long startTime = System.currentTimeMillis();
            // Activity, ad and container must all still be present; if any is gone nothing is
            // created.
            if (this.activityRef.get() == null || this.splashAd == null || this.container == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616785L) {
                    System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else if (!this.showClickEye) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616785L) {
                    System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // Hands the splash view and container to the shared manager, which reports back
                // through this listener.
                ClickEyeManager.getInstance().createClickEye(this.splashView, this.container, new ClickEyeManager.ClickEyeListener() {
                    @Override
                    public void onStart(int orientation) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616785L) {
                            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onEnd() {
                        long startTime = System.currentTimeMillis();
                        // When the manager finishes, the SDK's own click-eye view is shown in the
                        // container and then the singleton is cleared.
                        ad.showSplashClickEyeView(SplashClickEyeHandler.this.container);
                        ClickEyeManager.getInstance().clear();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616785L) {
                            System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616785L) {
                    System.out.println(elapsed + GmDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
