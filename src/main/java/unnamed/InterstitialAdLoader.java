/*
 * Loads and shows a full-screen interstitial ad through the vendor's UnifiedInterstitialAD, acting
 * as one ad source inside the bidding framework it inherits. doLoad builds a vendor listener,
 * creates the ad object (with or without a requestId), applies the sound settings and starts the
 * load; the vendor then reports receive, failure, exposure, click, close and video events back
 * through that listener. On receive the loader records the eCPM and extras, sets isLoaded and
 * notifies the shared listener, after which showAd can display the stored ad. Bid wins and losses
 * go back to the vendor through onBidReady and dispatchNotice, and fetchResponse reads the raw
 * response JSON out of the ad object by reflection. The interstitialAd field is the shared state:
 * it is null until doLoad gets past its Activity check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 腾讯广点通插屏广告加载与播放封装。
 */
public class InterstitialAdLoader extends BiddingRewardVideoAd {

    /**
     * Vendor ad object created in doLoad. showAd, applyVideoOption, onBidReady, dispatchNotice and
     * destroy check it for null and do nothing without it. getReflectedJson calls a method on it
     * directly, so fetchResponse needs a successful doLoad first.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument unchanged to the superclass; the only state this class adds is
     * interstitialAd.
     */
    public InterstitialAdLoader(Context context, AdBaseController baseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 listener, AdSlotState adSlotState, String appId) {
        super(context, baseController, positionConfigItem, listener, adSlotState, appId);
    }

    /**
     * Reports the AdSourceType.REWARD_VIDEO constant for this loader; nothing in it depends on the
     * load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;

    }

    /**
     * Always answers true; the one real precondition, a non-null Activity, is checked later inside
     * doLoad.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;

    }

    /**
     * Displays the ad on the given Activity only when doLoad has created the vendor object.
     * Otherwise the call is a silent no-op and no failure is reported. isLoaded is not consulted
     * here, so the caller decides when the ad is ready.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Starts one load. The vendor constructor needs an Activity, so that is checked first; after
     * that the outcome arrives only through the callbacks of vendorListener, not through a return
     * value.
     */
    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        // With no Activity the ad cannot be built, so the load fails at once: onLoadFailed is
        // called, the same message is stored as the error, a toast may be shown, and the method
        // returns. interstitialAd is left as it was, which is null on a first call.
        if (getActivity() == null){
            String readMe = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.info(logTag, readMe);

            onLoadFailed();
            setErrorMessage(readMe);
            // The toast appears only when the global SDK config enables it, and it shows the
            // source name followed by the same message that was logged.
            if (SdkBootstrap.getConfig().isToastEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + readMe, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616872L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The listener must exist before the ad object because it is a constructor argument. Its
        // callbacks reach the outer loader through the static helpers below rather than through
        // direct field access.
        UnifiedInterstitialADListener vendorListener = new UnifiedInterstitialADListener() {

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //非空时调用
                if (getListenerForClick(InterstitialAdLoader.this) != null) {
                    getListenerOnClick(InterstitialAdLoader.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616871L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //非空时调用
                if (getListenerForClose(InterstitialAdLoader.this) != null) {
                    getListenerForDismiss(InterstitialAdLoader.this).onDismissed();
                    getListenerOnClose(InterstitialAdLoader.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616871L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForExposure(InterstitialAdLoader.this) != null) {
                    getListenerOnExposure(InterstitialAdLoader.this).onExposed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616871L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616871L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616871L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                //更新 eCPM 信息
                setPriceFromResponse(getAd(InterstitialAdLoader.this).getECPM(), getAd(InterstitialAdLoader.this).getECPMLevel());

                //应用扩展信息
                applyExtras(getAd(InterstitialAdLoader.this).getExtraInfo());

                //标记为已加载
                setLoaded(InterstitialAdLoader.this, true);

                //非空时调用
                if (getListenerForLoad(InterstitialAdLoader.this) != null) {
                    // This is reached after setLoaded, so isLoaded is already true when the
                    // listener is told the ad loaded.
                    getListenerOnLoad(InterstitialAdLoader.this).onAdLoaded();
                }

                //设置媒体监听器
                getAd(InterstitialAdLoader.this).setMediaListener(new UnifiedInterstitialMediaListener() {

                    // A finished video is passed on as onVideoComplete when a listener is set.
                    // This is the only video event that reaches the shared listener.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        //非空时调用
                        if (getListenerForVideo(InterstitialAdLoader.this) != null) {
                            getListenerForVideoComplete(InterstitialAdLoader.this).onVideoComplete();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616871L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (null != error ? StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616871L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616871L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616871L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616871L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616871L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616871L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616871L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1716171616871L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616871L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                reportToUrl("",0,3);
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                dispatchLoadFailure(InterstitialAdLoader.this);
                notifyFailure(InterstitialAdLoader.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616871L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616871L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616871L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616871L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The Activity is read again here; the check above made sure it was non-null at that
        // moment.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and an empty string. In that case the
        // three-argument constructor is used; otherwise the five-argument form passes null in the
        // fourth slot and the requestId last.
        if (TextUtils.isEmpty(requestId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, vendorListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, placementId, vendorListener, null, requestId);
        }
        //应用视频选项配置
        applyVideoOption();
        // Video options are applied just before this call, so the sound settings are already on
        // the ad object when the load begins.
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both the autoplay flag and the detail-page flag are always given the same value. The method
     * does nothing if interstitialAd is still null, which means it only works when called after
     * the ad object is created.
     */
    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        //muteMode 为 0 时不修改视频选项，为 1 时静音，其余不静音
        if (interstitialAd != null && soundMode != 0) {
            // Example: soundMode 1 gives true and both start muted; soundMode 2 gives false and
            // both start with sound; soundMode 0 skips this block and keeps the vendor defaults.
            boolean shouldInitMute = soundMode == 1;
            VideoOption videoOption = new VideoOption.Builder()
                    //设置视频广告自动播放时是否初始静音
                    .setAutoPlayMuted(shouldInitMute)
                    //设置视频广告在广告详情页播放时是否初始静音
                    .setDetailPageMuted(shouldInitMute)
                    .build();
            interstitialAd.setVideoOption(videoOption);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a bid win to the vendor with the inherited bidPriceCents. If no ad object was
     * created, no notification is sent.
     */
    @Override
    public void onBidReady() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(bidPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dispatchNotice(String reason, int originalPriceCents) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdBaseController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + originalPriceCents);

            interstitialAd.sendLossNotification(originalPriceCents, 1, reason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject reflectedJson = getReflectedJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reflectedJson;
    }

    /**
     * Static so the anonymous vendor listener can store the failure text; it only calls
     * setErrorMessage on the given loader.
     */
    public static void notifyFailure(InterstitialAdLoader interstitialAdLoader, String s) {
        long startTime = System.currentTimeMillis();
        interstitialAdLoader.setErrorMessage(s);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onADReceive to reach the ad object for its price, its extras and attaching the media
     * listener. It returns the field as it is, which may be null.
     */
    public static UnifiedInterstitialAD getAd(InterstitialAdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = adLoader.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * 通过反射逐层读取插屏广告对象内部保存的 JSON 数据。
     */
    public JSONObject getReflectedJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks a chain of five private fields. The first is read on the grandparent class of the
        // ad object, the next three on each value's runtime class, and the last on the superclass
        // of the fourth value's class. Any step that is null or missing throws, so this depends on
        // the vendor's internal class layout.
        Object unifiedInterstitialAdAsObject = interstitialAd;

        // The field lookup uses getSuperclass twice, so the field is resolved on the grandparent
        // class even though the value is read from the ad object itself.
        Object objAD = ReflectUtils2.getFieldValue(unifiedInterstitialAdAsObject, unifiedInterstitialAdAsObject.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object adRIPA = ReflectUtils2.getFieldValue(objAD, objAD.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object mO = ReflectUtils2.getFieldValue(adRIPA, adRIPA.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        Object jsonO = ReflectUtils2.getFieldValue(mO, mO.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The final value is cast to JSONObject. A field of another type would throw
        // ClassCastException here instead of returning null.
        JSONObject rawJsonObject = (JSONObject) ReflectUtils2.getFieldValue(jsonO, jsonO.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawJsonObject;
    }

    /**
     * This helper and the other getListener helpers below all return the same inherited listener
     * field. The different names only mark which vendor callback uses it, here the dismiss call in
     * onADClosed.
     */
    public static AdListener4 getListenerForDismiss(InterstitialAdLoader interstitialAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Used by onADClicked to call onAdClicked, after getListenerForClick has checked the same
     * field.
     */
    public static AdListener4 getListenerOnClick(InterstitialAdLoader interstitialAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Serves as the null guard in onADClosed for both the dismiss and the close calls.
     */
    public static AdListener4 getListenerForClose(InterstitialAdLoader interstitialAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Supplies the onAdClosed call in onADClosed; it fires after onDismissed.
     */
    public static AdListener4 getListenerOnClose(InterstitialAdLoader interstitialAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Serves as the null guard in onADReceive before the loaded notification.
     */
    public static AdListener4 getListenerForLoad(InterstitialAdLoader interstitialAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Serves as the null guard in onVideoComplete.
     */
    public static AdListener4 getListenerForVideo(InterstitialAdLoader interstitialAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Supplies the onVideoComplete call after the guard above.
     */
    public static AdListener4 getListenerForVideoComplete(InterstitialAdLoader interstitialAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Lets onNoAD mark the load failed; it is called there before notifyFailure stores the error
     * text.
     */
    public static void dispatchLoadFailure(InterstitialAdLoader interstitialAdLoader) {
        long startTime = System.currentTimeMillis();
        interstitialAdLoader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serves as the null guard in onADClicked.
     */
    public static AdListener4 getListenerForClick(InterstitialAdLoader interstitialAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Serves as the null guard in onADExposure.
     */
    public static AdListener4 getListenerForExposure(InterstitialAdLoader interstitialAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Supplies the onExposed call after the guard above.
     */
    public static AdListener4 getListenerOnExposure(InterstitialAdLoader interstitialAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Supplies the onAdLoaded call; by then setLoaded has already run.
     */
    public static AdListener4 getListenerOnLoad(InterstitialAdLoader interstitialAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Writes the inherited isLoaded flag and returns the value it was given. The only caller shown
     * passes true from onADReceive.
     */
    public static boolean setLoaded(InterstitialAdLoader interstitialAdLoader, boolean b) {
        long startTime = System.currentTimeMillis();
        interstitialAdLoader.isLoaded = b;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    public boolean isSupported(){
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616872L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
