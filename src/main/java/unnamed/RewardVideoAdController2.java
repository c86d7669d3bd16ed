/*
 * Loads and shows a rewarded video through the KsAdSDK load manager and passes the SDK's callbacks
 * on to the inherited listener. doLoad hands loadRewardAd to runWhenReady. A successful load
 * stores the first returned ad in rewardVideoAd, which showAd and fetchResponse later read, so
 * both need a load to have succeeded first. showAd registers cacheKey with extraTags in the shared
 * AdActivityTracker just before playback, and the playback start and error callbacks remove that
 * key again. Playback failures go through reportError, which uses the detailed AdErrorListener
 * callback when the listener implements it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手激励视频控制器
 */
public class RewardVideoAdController2 extends KuaishouBiddingAd {

    /**
     * Set only by a successful load callback and null until then. With no ad loaded, showAd does
     * nothing and fetchResponse throws a NullPointerException.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Tags registered with AdActivityTracker under cacheKey when the ad is shown. The constructor
     * adds one decoded entry.
     */
    private ArrayList<String> extraTags;
    /**
     * Key under which showAd registers an activity rule. It is built once per instance so that the
     * later callbacks remove the same entry.
     */
    private String cacheKey;

    public RewardVideoAdController2(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, AdSlotState adSlotState, String str) {
        super(context, adBaseController, positionConfigItem, adListener, adSlotState, str);
        // The key joins a decoded prefix, the position type and this object's identity hash, so
        // two controllers for the same position type get distinct keys. For example, type 3 with
        // hash 12345 gives the prefix followed by 312345.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();
        this.extraTags = new ArrayList<>();
        this.extraTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports availability without looking at rewardVideoAd. The real readiness check happens in
     * showAd.
     */
    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617176L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads the SDK's AdInfo from a non-public field of the loaded ad by reflection, and
     * setAccessible is needed to read it. getDeclaredField searches only the ad's concrete class,
     * not its superclasses. The call throws if no ad has been loaded or the field is absent, and
     * the cast throws if the value is not an AdInfo.
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Field declaredField = this.rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(this.rewardVideoAd);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617176L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Loading is handed to the inherited runWhenReady. Results reach callers only through the
     * callbacks set up in loadRewardAd, never through a return value.
     */
    @Override
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenReady(() -> {
            loadRewardAd();
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617176L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Allows a load every time, with no throttling or state check here.
     */
    @Override
    public boolean canLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617176L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void loadRewardAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request uses the scene built by the inherited createSceneBuilder. The callback
        // object below is the only route by which load results come back.
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.error(RewardVideoAdController2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Both onLoadFailed overloads are called: first the no-argument one, then one
                // carrying the code and message joined by a decoded separator. For example, code
                // 40003 and message "x" become 40003, the separator, then x.
                RewardVideoAdController2.this.onLoadFailed();
                RewardVideoAdController2.this.onLoadFailed(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716171617175L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                DebugLog.error(RewardVideoAdController2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is used. A null list, an empty list or a null first element
                // all count as a failed load.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    RewardVideoAdController2.this.rewardVideoAd = list.get(0);
                    // Extra media info goes to the inherited applyExtras before the listener hears
                    // of the load, so that data is already in place when onAdLoaded runs.
                    RewardVideoAdController2.this.applyExtras(RewardVideoAdController2.this.rewardVideoAd.getMediaExtraInfo());
                    if (RewardVideoAdController2.this.listener != null) {
                        RewardVideoAdController2.this.listener.onAdLoaded();
                    }
                } else {
                    // Reports the failure twice, as onError does, but with a fixed decoded message
                    // instead of an SDK code.
                    RewardVideoAdController2.this.onLoadFailed();
                    RewardVideoAdController2.this.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716171617175L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Ignored here. The load result is handled only in onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1716171617175L) {
                    System.out.println(currentTimeMillis2
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617176L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Nothing is shown, and no listener is told, when no ad is loaded, when the SDK reports
        // the ad as unusable, or when activity is null.
        if (this.rewardVideoAd != null && this.rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is set before showRewardVideoAd is called, so callbacks
            // from that playback reach this listener.
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onVideoPlayError(int i, int i2) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Removes the rule that showAd registered, since playback did not start.
                    AdActivityTracker.getInstance().removeMatchedKey(cacheKey);
                    DebugLog.info(RewardVideoAdController2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                    // The show failure records both SDK integers joined by a decoded separator.
                    // reportError then forwards i as the code, with i2 appended to a decoded
                    // prefix as the message.
                    RewardVideoAdController2.this.markShowFailed(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                    RewardVideoAdController2.this.reportError(i, StringDecoder.decode(new byte[]{}, new byte[]{}) + i2);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716171617175L) {
                        System.out.println(currentTimeMillis2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    DebugLog.info(RewardVideoAdController2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // removeMatchedKey drops the rule registered in showAd, and its result is
                    // stored through setAutoStgEnabled. This ties that flag to the rule set just
                    // before playback.
                    RewardVideoAdController2.this.reportData.setAutoStgEnabled(AdActivityTracker.getInstance().removeMatchedKey(cacheKey));
                    // The result of markPairSeen, for a decoded label paired with the local module
                    // name, is stored as the favorite value.
                    RewardVideoAdController2.this.reportData.setFavorite(AdActivityTracker.getInstance().markPairSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdController2.this.reportData.getModuleNameLocal()));
                    if (RewardVideoAdController2.this.listener != null) {
                        RewardVideoAdController2.this.listener.onVideoStart();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716171617175L) {
                        System.out.println(currentTimeMillis2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }


                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    DebugLog.info(RewardVideoAdController2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdController2.this.listener != null) {
                        // Touch-repeat state is copied into reportData before dismissal is
                        // reported, and only when a listener exists. Then dismissal and close are
                        // both signalled, page dismissal first.
                        RewardVideoAdController2.this.reportData.setFlag(AdActivityTracker.getInstance().isTouchRepeated());
                        RewardVideoAdController2.this.listener.onPageDismissed();
                        RewardVideoAdController2.this.listener.onAdClosed();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716171617175L) {
                        System.out.println(currentTimeMillis2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    DebugLog.info(RewardVideoAdController2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdController2.this.listener != null) {
                        RewardVideoAdController2.this.listener.onVideoFinish();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716171617175L) {
                        System.out.println(currentTimeMillis2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long j) {
                    long currentTimeMillis = System.currentTimeMillis();
                    DebugLog.info(RewardVideoAdController2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdController2.this.listener != null) {
                        RewardVideoAdController2.this.listener.onSkippedVideo();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716171617175L) {
                        System.out.println(currentTimeMillis2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int i) {
                    long currentTimeMillis = System.currentTimeMillis();
                    DebugLog.info(RewardVideoAdController2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                    // Only type 1 triggers the extra-reward callback, and only for listeners that
                    // implement AdErrorListener. Every other type is logged as a warning instead.
                    if (i == 1) {
                        if (RewardVideoAdController2.this.listener != null && (RewardVideoAdController2.this.listener instanceof AdErrorListener)) {
                            ((AdErrorListener) RewardVideoAdController2.this.listener).onExtraRewardVerified(new AdEvent());
                        }
                    } else {
                        DebugLog.warn(RewardVideoAdController2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716171617175L) {
                        System.out.println(currentTimeMillis2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Step-wise reward progress is ignored. The reward is passed on only through
                // onRewardVerify.
                @Override
                public void onRewardStepVerify(int i, int i2) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716171617175L) {
                        System.out.println(currentTimeMillis2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long currentTimeMillis = System.currentTimeMillis();
                    DebugLog.info(RewardVideoAdController2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdController2.this.listener != null) {
                        RewardVideoAdController2.this.listener.onReward();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716171617175L) {
                        System.out.println(currentTimeMillis2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    DebugLog.info(RewardVideoAdController2.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (RewardVideoAdController2.this.listener != null) {
                        // As on dismissal, touch-repeat state is recorded in reportData before the
                        // click is forwarded.
                        RewardVideoAdController2.this.reportData.setFlag(AdActivityTracker.getInstance().isTouchRepeated());
                        RewardVideoAdController2.this.listener.onAdClicked();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1716171617175L) {
                        System.out.println(currentTimeMillis2
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Playback is fixed to portrait.
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // soundMode 0 keeps the SDK default, 1 mutes, and any other non-zero value enables
            // sound. For example, 2 gives setVideoSoundEnable(true).
            if (this.soundMode != 0) {
                build.setVideoSoundEnable(this.soundMode != 1);
            }
            // The rule is registered right before playback, so the start or error callback can
            // later remove it by cacheKey.
            AdActivityTracker.getInstance().putActivityRule(this.cacheKey, this.extraTags);
            this.rewardVideoAd.showRewardVideoAd(activity, build);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617176L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends a show error with code and message to listeners that implement AdErrorListener. A
     * plain listener gets only onAdFailed, without details, and with no listener nothing happens.
     */
    public void reportError(int i, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.listener != null) {
            if (this.listener instanceof AdErrorListener) {
                ((AdErrorListener) this.listener).onAdShowError(new StatusInfo2(i, str));
            } else {
                this.listener.onAdFailed();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1716171617176L) {
            System.out.println(currentTimeMillis2
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
