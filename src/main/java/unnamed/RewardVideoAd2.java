/*
 * Wraps a Kuaishou full-screen video ad so the surrounding ad framework can load and show it as a
 * reward-video source. doLoad hands requestAd to runWhenReady; requestAd asks the Kuaishou load
 * manager for an ad, and its callback either stores the first returned ad, records ECPM and tells
 * the ad listener, or reports a load failure. showAd later attaches an interaction listener to
 * that stored ad, which forwards playback and click events to the same ad listener, and then
 * starts playback. The stored ad is the state these steps share: it is null until a load succeeds,
 * so showAd and fetchResponse depend on a load having completed first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Bidding ad source that keeps at most one loaded Kuaishou full-screen ad; each successful load
 * callback overwrites the previous one.
 */
public class RewardVideoAd2 extends KuaishouBiddingAd {

    /**
     * 全屏视频广告组件
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the Kuaishou bidding base class, which holds positionId,
     * adListener and the other shared state read below.
     */
    public RewardVideoAd2(Context context,
                          AdBaseController controller,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener4 adListener,
                          AdSlotState reqState,
                          String positionId) {

        super(context, controller, positionConfigItem, adListener, reqState, positionId);
    }

    /**
     * Returns the ad's internal AdInfo for the bidding base class; it must run only after a
     * successful load, because a null fullScreenVideoAd fails at getClass() with a
     * NullPointerException.
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射读取广告内部的 AdInfo
        Field mAdInfo = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so access must be enabled before get, otherwise
        // IllegalAccessException is thrown.
        mAdInfo.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than an AdInfo.
        AdInfo adInfo = (AdInfo) mAdInfo.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Starts a load; the request itself runs only when runWhenReady decides the base class is
     * ready, so this method may return before any network call is made.
     */
    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        // The method reference defers requestAd, and its result arrives later through the load
        // manager callback, not as a return value here.
        runWhenReady(this::requestAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies no precondition of its own: every call reports that loading is allowed.
     */
    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports this source as REWARD_VIDEO, even though it loads and plays a Kuaishou full-screen
     * video ad.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Does nothing unless an ad has been loaded, the SDK still reports it enabled and an activity
     * is supplied; in that case no listener callback fires either.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // Installs a fresh listener on each show, replacing any earlier one on the same ad;
            // each callback logs under positionId and forwards to the ad listener only when one is
            // set.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    // Click events reach the listener as onAdClicked with no further state change
                    // here.
                    DebugLog.info(getClickPositionId(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdListener(RewardVideoAd2.this) != null) {
                        getAdListener(RewardVideoAd2.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617177L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A dismissed page is reported twice to the listener, first as onDismiss and then
                // as onAdClosed, in that order.
                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    DebugLog.info(getDismissPositionId(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdListener(RewardVideoAd2.this) != null) {
                        getAdListener(RewardVideoAd2.this).onDismiss();
                        getAdListener(RewardVideoAd2.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617177L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Playback errors are only logged with the code and extra values; the ad listener
                // is not told about them.
                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTime = System.currentTimeMillis();
                    DebugLog.info(getPlayErrorPositionId(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617177L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Skips are forwarded as onSkippedVideo, so a listener can tell a skipped video
                // from one that played to its end.
                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    DebugLog.info(getSkipPositionId(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdListener(RewardVideoAd2.this) != null) {
                        getAdListener(RewardVideoAd2.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617177L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Forwarded as onAdVideoPlayEnd when the SDK reports the video finished playing.
                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    DebugLog.info(getPlayEndPositionId(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdListener(RewardVideoAd2.this) != null) {
                        getAdListener(RewardVideoAd2.this).onAdVideoPlayEnd();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617177L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Forwarded as onAdVideoPlayStart when playback begins.
                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    DebugLog.info(getPlayStartPositionId(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getAdListener(RewardVideoAd2.this) != null) {
                        getAdListener(RewardVideoAd2.this).onAdVideoPlayStart();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617177L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // Playback is always requested in portrait, because showLandscape is set to false.
            KsVideoPlayConfig videoConfig = new KsVideoPlayConfig
                    .Builder()
                    .showLandscape(false)
                    .build();
            // 0 表示保持默认声音设置，1 表示静音
            if (soundMode != 0) {
                // Any soundMode other than 0 and 1 turns sound on; for example 2 gives
                // setVideoSoundEnable(true), while 1 gives false.
                videoConfig.setVideoSoundEnable(soundMode != 1);
            }
            // Playback starts only after the listener and sound settings are in place, so the
            // first events reach the new listener.
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载全屏视频广告
     */
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        // The scene comes from the base class builder, which carries the position settings used
        // for the request.
        KsScene scene = createSceneBuilder().build();
        // The request is asynchronous; exactly one of the load or error callbacks below decides
        // whether the slot succeeds or fails.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                DebugLog.error(getLoadPositionId(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element is used; a null list, an empty list or a null first
                // element is treated as a failed load.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // Storing the ad here is what later lets showAd and fetchResponse work.
                    setFullScreenVideoAd(RewardVideoAd2.this, list.get(0));
                    // Media extra info from the loaded ad is handed to the base class before the
                    // listener is told that loading finished.
                    applyExtras(getFullScreenVideoAd(RewardVideoAd2.this).getMediaExtraInfo());
                    //获取ECPM
                    if (getFullScreenVideoAd(RewardVideoAd2.this).getECPM() > 0) {
                        // Dividing by 100.0 keeps the fraction, so a reported ECPM of 1234 is
                        // stored as 12.34; a value of zero or below leaves the earlier ECPM
                        // untouched.
                        setEcpm(RewardVideoAd2.this, (double) (getFullScreenVideoAd(RewardVideoAd2.this).getECPM() / 100.0));
                    }
                    // onAdLoaded fires only after the ad and its ECPM are stored, so a listener
                    // may show the ad at once.
                    if (getAdListener(RewardVideoAd2.this) != null) {
                        getAdListener(RewardVideoAd2.this).onAdLoaded();
                    }
                } else {
                    // On an unusable result the base class is first told to fail without a
                    // message, then again with a message.
                    releaseAdOnFailure(RewardVideoAd2.this);
                    setLoadErrorAndRelease(RewardVideoAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617177L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This result callback changes no state; only onFullScreenVideoAdLoad and onError
            // affect the slot.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617177L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // On a load error the code and message are logged, then the base class failure handler
            // runs first without a message and then with the code and message joined into one
            // string.
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                DebugLog.error(getPositionId(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                releaseAd(RewardVideoAd2.this);
                setLoadError(RewardVideoAd2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617177L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors take the instance as an argument so the anonymous listeners can reach this
     * object's fields; this one stores the ad and returns the same value.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(RewardVideoAd2 ad, KsFullScreenVideoAd value) {
        long startTime = System.currentTimeMillis();
        ad.fullScreenVideoAd = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
    /**
     * Returns the stored ad, which is null until a load succeeds.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd result = ad.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Returns the listener from the base class; callers check it for null before each use.
     */
    public static AdListener4 getAdListener(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    /**
     * Calls onLoadFailed with no message; used on the empty-result path.
     */
    public static void releaseAdOnFailure(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Calls onLoadFailed with the given message; used by the error callback.
     */
    public static void setLoadError(RewardVideoAd2 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Each of these position getters returns the same positionId field, so every log line for this
     * slot carries the same tag.
     */
    public static String getPlayErrorPositionId(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static String getDismissPositionId(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static String getSkipPositionId(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static String getPlayStartPositionId(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static String getClickPositionId(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Does the same as setLoadError, calling onLoadFailed with the message; it is used on the
     * empty-result path.
     */
    public static void setLoadErrorAndRelease(RewardVideoAd2 ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Hands the converted ECPM to the base class; the argument is boxed, so the caller's double
     * becomes a Double.
     */
    public static void setEcpm(RewardVideoAd2 ad, Double ecpm) {
        long startTime = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    public static String getPlayEndPositionId(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static String getLoadPositionId(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    public static String getPositionId(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        String result = ad.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Calls onLoadFailed with no message; used by the error callback before the failure message is
     * reported.
     */
    public static void releaseAd(RewardVideoAd2 ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617178L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
