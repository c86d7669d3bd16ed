/*
 * Wraps one full-screen video ad from the com.kwad SDK so the inherited bidding flow can load,
 * check and show it. doLoad hands loadFullScreenAd to runWhenReady, and the SDK's load listener
 * either stores the first ad of the result in fullScreenAd, passes its media extra info to
 * applyExtras and reports onAdLoaded, or calls onLoadFailed twice, once without and once with a
 * message. showAd registers an interaction listener that forwards clicks, dismissal, skips and
 * playback start and end to the inherited adListener, then plays the ad in portrait. fetchResponse
 * reads the stored ad's AdInfo by reflection, so it needs a successful load first. The static
 * helpers each read or write one field of a wrapper, or call onLoadFailed, and the anonymous SDK
 * callbacks reach the wrapper only through them.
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

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频包装类
 */
public class KsFullScreenVideoWrapper extends KuaishouBiddingAd {
    
    /**
     * Ad from the most recent successful load. It is null until onFullScreenVideoAdLoad stores a
     * non-null first element through setFullScreenAd, which is the only code here that writes it.
     * Nothing shown resets it to null, so after a later empty or failed load the earlier ad is
     * still held. showAd checks it for null, but fetchResponse does not.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the base class. That class supplies the adListener and
     * adId fields that the static accessors below read, plus createSceneBuilder, runWhenReady,
     * applyExtras and onLoadFailed.
     */
    public KsFullScreenVideoWrapper(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem config, AdListener4 callback, AdSlotState track, String adn) {
        super(context, controller, config, callback, track, adn);
    }

    // notifyLoadErrorMessage
    public static void notifyLoadErrorMessage(KsFullScreenVideoWrapper wrapper, String error) {
        // Reports a load failure with a message through the inherited onLoadFailed(String). The
        // empty-result path of onFullScreenVideoAdLoad calls it right after resetAfterEmptyLoad,
        // so the base class receives the no-argument call first and this messaged call second.
        long startTime = System.currentTimeMillis();
        wrapper.onLoadFailed(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    // setFullScreenAd
    public static KsFullScreenVideoAd setFullScreenAd(KsFullScreenVideoWrapper wrapper, KsFullScreenVideoAd ad) {
        // This is the only writer of fullScreenAd, and it returns the same ad it was given. The
        // load callback ignores that return value and reads the field back through getFullScreenAd
        // before calling getMediaExtraInfo, so the stored ad and the one passed on are always the
        // same object.
        long startTime = System.currentTimeMillis();
        wrapper.fullScreenAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return ad;
    }

    // getLoadListener
    public static AdListener4 getLoadListener(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener. The load callback null-checks this value and then
        // calls onAdLoaded on the value of getLoadCallback. Both accessors read the same field, so
        // the check guards the call that follows.
        long startTime = System.currentTimeMillis();
        AdListener4 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    // notifyErrorMessage
    public static void notifyErrorMessage(KsFullScreenVideoWrapper wrapper, String error) {
        // Makes the same call as notifyLoadErrorMessage. onError uses it with the numeric SDK
        // code, a separator from StringDecoder and the SDK message joined into one string; for
        // code 5 and message "m" the string is "5", then the separator, then "m".
        long startTime = System.currentTimeMillis();
        wrapper.onLoadFailed(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    // resetAfterEmptyLoad
    public static void resetAfterEmptyLoad(KsFullScreenVideoWrapper wrapper) {
        // Calls the no-argument onLoadFailed for the empty-result path. It always runs before
        // notifyLoadErrorMessage, so any base-class state this call sets is already in place when
        // the messaged failure arrives.
        long startTime = System.currentTimeMillis();
        wrapper.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    // getAdIdForDismiss
    public static String getAdIdForDismiss(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adId. onPageDismiss uses it only as the tag for its DebugLog line.
        long startTime = System.currentTimeMillis();
        String adId = wrapper.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return adId;
    }

    // getVideoEndCallback
    public static AdListener4 getVideoEndCallback(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener. onVideoPlayEnd calls onVideoFinish on this value after
        // getVideoEndListener has null-checked the same field.
        long startTime = System.currentTimeMillis();
        AdListener4 callback = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return callback;
    }

    // getVideoStartListener
    public static AdListener4 getVideoStartListener(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener that onVideoPlayStart null-checks before
        // getVideoStartCallback is used to call onVideoStart.
        long startTime = System.currentTimeMillis();
        AdListener4 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    // getDismissCallback
    public static AdListener4 getDismissCallback(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener on which onPageDismiss calls onPageDismissed, after
        // getDismissListener has checked that field for null.
        long startTime = System.currentTimeMillis();
        AdListener4 callback = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return callback;
    }

    // getCloseCallback
    public static AdListener4 getCloseCallback(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener on which onPageDismiss calls onAdClosed, right after
        // the onPageDismissed call. It shares the null check done through getDismissListener.
        long startTime = System.currentTimeMillis();
        AdListener4 callback = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return callback;
    }

    // getClickListener
    public static AdListener4 getClickListener(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener on which onAdClicked calls onAdClicked, after
        // getClickCallback has checked the same field for null.
        long startTime = System.currentTimeMillis();
        AdListener4 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    // getAdIdForPlayError
    public static String getAdIdForPlayError(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adId. onVideoPlayError uses it as the log tag, and logging is all
        // that callback does.
        long startTime = System.currentTimeMillis();
        String adId = wrapper.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return adId;
    }

    // getLoadCallback
    public static AdListener4 getLoadCallback(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener on which the load callback calls onAdLoaded, once
        // getLoadListener has shown it is non-null.
        long startTime = System.currentTimeMillis();
        AdListener4 callback = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return callback;
    }

    // getClickCallback
    public static AdListener4 getClickCallback(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener that onAdClicked null-checks before calling through
        // getClickListener.
        long startTime = System.currentTimeMillis();
        AdListener4 callback = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return callback;
    }

    // getVideoStartCallback
    public static AdListener4 getVideoStartCallback(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener on which onVideoPlayStart calls onVideoStart.
        long startTime = System.currentTimeMillis();
        AdListener4 callback = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return callback;
    }

    // getAdIdForClick
    public static String getAdIdForClick(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adId. onAdClicked uses it as the log tag.
        long startTime = System.currentTimeMillis();
        String adId = wrapper.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return adId;
    }

    // getDismissListener
    public static AdListener4 getDismissListener(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener that onPageDismiss checks for null before making both
        // of its listener calls.
        long startTime = System.currentTimeMillis();
        AdListener4 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    // getVideoEndListener
    public static AdListener4 getVideoEndListener(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener that onVideoPlayEnd checks for null before it calls
        // onVideoFinish.
        long startTime = System.currentTimeMillis();
        AdListener4 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    // getSkipListener
    public static AdListener4 getSkipListener(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener on which onSkippedVideo calls onSkippedVideo.
        long startTime = System.currentTimeMillis();
        AdListener4 listener = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return listener;
    }

    // getFullScreenAd
    public static KsFullScreenVideoAd getFullScreenAd(KsFullScreenVideoWrapper wrapper) {
        // Returns the stored ad, which may be null. The load callback calls it only right after
        // setFullScreenAd has stored a non-null element, so getMediaExtraInfo there cannot hit a
        // null.
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ad = wrapper.fullScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return ad;
    }

    // getAdIdForPlayEnd
    public static String getAdIdForPlayEnd(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adId. onVideoPlayEnd uses it as the log tag.
        long startTime = System.currentTimeMillis();
        String adId = wrapper.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return adId;
    }

    // getSkipCallback
    public static AdListener4 getSkipCallback(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adListener that onSkippedVideo null-checks before it forwards the
        // skip.
        long startTime = System.currentTimeMillis();
        AdListener4 callback = wrapper.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return callback;
    }

    // getAdIdForLoad
    public static String getAdIdForLoad(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adId. onFullScreenVideoAdLoad uses it as the log tag before it
        // looks at the list.
        long startTime = System.currentTimeMillis();
        String adId = wrapper.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return adId;
    }

    // getAdIdForError
    public static String getAdIdForError(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adId. onError uses it as the tag for the line that records the SDK
        // code and message.
        long startTime = System.currentTimeMillis();
        String adId = wrapper.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return adId;
    }

    // getAdIdForSkip
    public static String getAdIdForSkip(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adId. onSkippedVideo uses it as the log tag.
        long startTime = System.currentTimeMillis();
        String adId = wrapper.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return adId;
    }

    // getAdIdForPlayStart
    public static String getAdIdForPlayStart(KsFullScreenVideoWrapper wrapper) {
        // Returns the inherited adId. onVideoPlayStart uses it as the log tag.
        long startTime = System.currentTimeMillis();
        String adId = wrapper.adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return adId;
    }

    // resetAfterError
    public static void resetAfterError(KsFullScreenVideoWrapper wrapper) {
        // Calls the no-argument onLoadFailed for the onError path. It runs before
        // notifyErrorMessage, so a single SDK error reaches the base class as two failure calls in
        // that order.
        long startTime = System.currentTimeMillis();
        wrapper.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 加载全屏视频广告
     */
    private void loadFullScreenAd() {
        long startTime = System.currentTimeMillis();
        // The scene comes from the inherited createSceneBuilder, so the slot settings used for the
        // request belong to the base class. The outcome arrives only through the listener below,
        // and this method returns nothing.
        KsScene scene = createSceneBuilder().build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // Handles a failed request. It logs the code and message, then reports the failure
                // twice through the shared helpers. The stored fullScreenAd is left as it was.
                long startTime = System.currentTimeMillis();
                DebugLog.error(getAdIdForError(KsFullScreenVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // The no-argument failure goes first and the messaged one second. This is the same
                // order the empty-result path uses, so the base class sees both kinds of failure
                // the same way.
                resetAfterError(KsFullScreenVideoWrapper.this);
                notifyErrorMessage(KsFullScreenVideoWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617179L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                // This listener does nothing with its list. Only onFullScreenVideoAdLoad stores an
                // ad or reports success or failure.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617179L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                DebugLog.error(getAdIdForLoad(KsFullScreenVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element counts. A null list, an empty list and a null first
                // element all take the failure path. For example, [null, adB] fails even though
                // adB is present, and [adA, adB] keeps adA and drops adB.
                if (adList != null && !adList.isEmpty() && adList.get(0) != null) {
                    setFullScreenAd(KsFullScreenVideoWrapper.this, adList.get(0));
                    // The extras are read from the ad that was just stored, so applyExtras
                    // receives data from the same ad that showAd and fetchResponse will later use.
                    KsFullScreenVideoWrapper.this.applyExtras(getFullScreenAd(KsFullScreenVideoWrapper.this).getMediaExtraInfo());
                    // When no listener is set, the ad is still stored and its extras are applied,
                    // but no success is reported. A later showAd can still play it.
                    if (getLoadListener(KsFullScreenVideoWrapper.this) != null) {
                        getLoadCallback(KsFullScreenVideoWrapper.this).onAdLoaded();
                    }
                } else {
                    // The no-argument failure goes first, then the failure with the StringDecoder
                    // message. This keeps the same order as onError.
                    resetAfterEmptyLoad(KsFullScreenVideoWrapper.this);
                    notifyLoadErrorMessage(KsFullScreenVideoWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171617179L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        // Returns true in every case, even before any ad has loaded. Readiness is checked only
        // inside showAd.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object fetchResponse() throws Throwable {
        // Reflection works on the runtime class of the stored ad. getDeclaredField looks only at
        // fields declared in that class itself, not in its superclasses, and throws
        // NoSuchFieldException when the name is absent. If no load has succeeded, fullScreenAd is
        // null and getClass throws NullPointerException. Both exceptions leave through the throws
        // Throwable clause.
        long startTime = System.currentTimeMillis();
        // Reads the SDK ad's private AdInfo field by reflection
        Field field = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this call, field.get on a private field throws IllegalAccessException.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo. A
        // null field value passes the cast and is returned as null.
        AdInfo adInfo = (AdInfo) field.get(fullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void doLoad() {
        // Loading is deferred through the inherited runWhenReady. loadFullScreenAd runs whenever
        // that method invokes the lambda, which need not happen during this call.
        long startTime = System.currentTimeMillis();
        runWhenReady(() -> loadFullScreenAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        // Returns true in every case, so this class itself never refuses a load request.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Nothing happens when there is no stored ad, when the SDK reports that the ad is not
        // enabled, or when activity is null. No listener call tells the caller that the ad did not
        // show.
        long startTime = System.currentTimeMillis();
        // Checking for null first keeps isAdEnable from being called on a missing ad. A fresh
        // listener and play config are built on every call that passes this check.
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            // 设置播放配置
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            
            // 设置交互监听器
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    // Logs the click, then forwards it to adListener if one is set. This callback
                    // makes no other state change.
                    long startTime = System.currentTimeMillis();
                    DebugLog.info(getAdIdForClick(KsFullScreenVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getClickCallback(KsFullScreenVideoWrapper.this) != null) {
                        getClickListener(KsFullScreenVideoWrapper.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617179L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    // Both listener calls sit under one null check and run in a fixed order, so
                    // the listener always gets onPageDismissed before onAdClosed for the same
                    // dismissal.
                    long startTime = System.currentTimeMillis();
                    DebugLog.info(getAdIdForDismiss(KsFullScreenVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getDismissListener(KsFullScreenVideoWrapper.this) != null) {
                        getDismissCallback(KsFullScreenVideoWrapper.this).onPageDismissed();
                        getCloseCallback(KsFullScreenVideoWrapper.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617179L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    // Forwards the skip to adListener's onSkippedVideo. It does not also call
                    // onVideoFinish, so a listener that needs an end event must handle skips
                    // separately.
                    long startTime = System.currentTimeMillis();
                    DebugLog.info(getAdIdForSkip(KsFullScreenVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getSkipCallback(KsFullScreenVideoWrapper.this) != null) {
                        getSkipListener(KsFullScreenVideoWrapper.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617179L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    // Forwards natural playback end as onVideoFinish.
                    long startTime = System.currentTimeMillis();
                    DebugLog.info(getAdIdForPlayEnd(KsFullScreenVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getVideoEndListener(KsFullScreenVideoWrapper.this) != null) {
                        getVideoEndCallback(KsFullScreenVideoWrapper.this).onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617179L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int errorCode) {
                    // Only logs the two SDK codes, separated by StringDecoder strings. adListener
                    // gets no call, so after a playback error it may receive no finish or close
                    // event from this callback.
                    long startTime = System.currentTimeMillis();
                    DebugLog.info(getAdIdForPlayError(KsFullScreenVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617179L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    // Forwards playback start as onVideoStart once the log line is written.
                    long startTime = System.currentTimeMillis();
                    DebugLog.info(getAdIdForPlayStart(KsFullScreenVideoWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getVideoStartListener(KsFullScreenVideoWrapper.this) != null) {
                        getVideoStartCallback(KsFullScreenVideoWrapper.this).onVideoStart();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1716171617179L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // The interaction listener is registered above before this call, so the ad's first
            // events already reach the forwarding callbacks. The config sets showLandscape to
            // false, so playback runs in portrait.
            fullScreenAd.showFullScreenVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171617180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
