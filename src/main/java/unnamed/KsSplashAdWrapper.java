/*
 * Wraps a Kuaishou SDK splash-screen ad in the KuaishouBiddingAd lifecycle. doLoad hands
 * requestSplashAd to runWhenReady. The SDK load callback then either marks the load failed and
 * reports a reason, or stores the ad, applies its media extra info and tells the listener it
 * loaded. doShow later puts the ad's view into the container's ViewGroup, and the interaction
 * callbacks pass click, show-start, end and skip events to the same listener. The splashScreenAd
 * field is the shared state: it stays null until a load succeeds, so doShow renders nothing and
 * fetchResponse fails until then.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsSplashAdWrapper extends KuaishouBiddingAd {

    /**
     * Written only by setSplashScreenAd from the success branch of the load callback. A failed or
     * null load leaves whatever value it held before.
     */
    private KsSplashScreenAd splashScreenAd;

    /**
     * Passes every argument unchanged to KuaishouBiddingAd and sets no splash-specific state, so
     * splashScreenAd starts as null.
     */
    public KsSplashAdWrapper(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem adSource,
                             AdListener4 adListener, AdSlotState arr, String sdkVersion) {
        super(context, controller, adSource, adListener, arr, sdkVersion);
    }

    /**
     * Returns the first AdInfo in the loaded ad's template, or null when the template is null or
     * its adInfoList is empty. For example, a list of two entries yields entry 0 and an empty list
     * yields null. This needs a loaded ad: with splashScreenAd still null, getClass throws
     * NullPointerException. Reflection errors such as NoSuchFieldException or a ClassCastException
     * on the cast propagate through the throws Throwable clause.
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long time = System.currentTimeMillis();
        // The SDK keeps its ad template in a private field, so it is read via reflection
        Field field = splashScreenAd.getClass().getDeclaredField(StringFog.decrypt(new byte[]{}, new byte[]{}));
        // The field is looked up with getDeclaredField, which sees only fields declared on the
        // runtime class itself. Without setAccessible, reading a private field throws
        // IllegalAccessException.
        field.setAccessible(true);
        AdTemplate template = (AdTemplate) field.get(splashScreenAd);
        // Callers must handle a null return, because both a missing template and an ad with zero
        // infos end here as null.
        AdInfo adInfo = template != null && template.adInfoList.size() > 0 ? template.adInfoList.get(0) : null;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return adInfo;
    }

    /**
     * Makes no request itself. It defers requestSplashAd to the base class's runWhenReady, which
     * decides when and on which thread the request runs. Success or failure arrives later through
     * the SDK callbacks.
     */
    @Override
    public void doLoad() {
        long time = System.currentTimeMillis();
        runWhenReady(() -> {
            requestSplashAd();
        });
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Always returns true, so this wrapper adds no precondition of its own that could block a
     * load.
     */
    @Override
    public boolean canLoad() {
        long time = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Renders only when an ad has been stored and AdContainer exists with a non-null ViewGroup. If
     * any of these is missing, the call does nothing: no error is reported and no listener is
     * called.
     */
    @Override
    public void doShow(Activity activity) {
        long time = System.currentTimeMillis();
        if (splashScreenAd != null && AdContainer != null && AdContainer.getContainer() != null) {
            showAd(activity, AdContainer.getContainer());
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the scene from createSceneBuilder and starts an asynchronous splash load through the
     * SDK load manager. The method returns before any callback runs, so the outcome is only known
     * from the listener below.
     */
    private void requestSplashAd() {
        long time = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadSplashScreenAd(createSceneBuilder().build(), new KsLoadManager.SplashScreenAdListener() {
            // Failure path: logs the code and message, marks the load failed, and then reports a
            // reason made of the code and message joined by a separator. The state is marked
            // before the failure is reported.
            @Override
            public void onError(int code, String errorMessage) {
                long time = System.currentTimeMillis();
                DebugLog.error(KsSplashAdWrapper.getErrorLogTag(KsSplashAdWrapper.this), StringFog.decrypt(new byte[]{}, new byte[]{}) + code + StringFog.decrypt(new byte[]{}, new byte[]{}) + errorMessage);
                KsSplashAdWrapper.cleanupOnError(KsSplashAdWrapper.this);
                KsSplashAdWrapper.reportErrorOnError(KsSplashAdWrapper.this, code + StringFog.decrypt(new byte[]{}, new byte[]{}) + errorMessage);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171617184L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            // The ad count is ignored. Success is handled only in onSplashScreenAdLoad, once an
            // actual ad object arrives.
            @Override
            public void onRequestResult(int adNumber) {
                long time = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171617184L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            // Treats a null ad as a failure. It takes the same mark-then-report steps as onError
            // but with a fixed reason, and returns before touching splashScreenAd. A non-null ad
            // is stored first, then its extras are applied, then the listener is notified.
            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                long time = System.currentTimeMillis();
                DebugLog.info(KsSplashAdWrapper.getLogTag(KsSplashAdWrapper.this), StringFog.decrypt(new byte[]{}, new byte[]{}) + ad);
                if (ad == null) {
                    KsSplashAdWrapper.cleanupOnLoadFail(KsSplashAdWrapper.this);
                    KsSplashAdWrapper.reportErrorOnLoadNull(KsSplashAdWrapper.this, StringFog.decrypt(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - time;
                    if (elapsed > 1716171617184L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }
                // The ad must be stored before the next line, because applyExtras reads the media
                // extra info back through getSplashScreenAd. Swapping the two lines would read a
                // null or stale ad.
                KsSplashAdWrapper.setSplashScreenAd(KsSplashAdWrapper.this, ad);
                KsSplashAdWrapper.this.applyExtras(KsSplashAdWrapper.getSplashScreenAd(KsSplashAdWrapper.this).getMediaExtraInfo());
                // getLoadCheckListener and getLoadedListener both return the same listener field,
                // so this null check covers the onAdLoaded call. A null listener simply skips the
                // notification.
                if (KsSplashAdWrapper.getLoadCheckListener(KsSplashAdWrapper.this) != null) {
                    KsSplashAdWrapper.getLoadedListener(KsSplashAdWrapper.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171617184L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Asks the stored ad for its view, bound to the activity and to interaction callbacks that
     * forward to the listener. The view is appended to viewGroup without removing existing
     * children. If the SDK returns a null view, nothing is added and nothing reports it.
     */
    private void showAd(Activity activity, ViewGroup viewGroup) {
        long time = System.currentTimeMillis();
        View adView = splashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            // Each click is logged and forwarded once as onAdClicked, provided a listener is set.
            @Override
            public void onAdClicked() {
                long time = System.currentTimeMillis();
                DebugLog.info(KsSplashAdWrapper.getClickLogTag(KsSplashAdWrapper.this), StringFog.decrypt(new byte[]{}, new byte[]{}));
                if (KsSplashAdWrapper.getClickCheckListener(KsSplashAdWrapper.this) != null)
                    KsSplashAdWrapper.getClickListener(KsSplashAdWrapper.this).onAdClicked();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            // The end of the display is forwarded as onAdClosed, the same listener call that a
            // skip produces.
            @Override
            public void onAdShowEnd() {
                long time = System.currentTimeMillis();
                DebugLog.info(KsSplashAdWrapper.getCloseLogTag(KsSplashAdWrapper.this), StringFog.decrypt(new byte[]{}, new byte[]{}));
                if (KsSplashAdWrapper.getCloseCheckListener(KsSplashAdWrapper.this) != null)
                    KsSplashAdWrapper.getCloseListener(KsSplashAdWrapper.this).onAdClosed();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            // Only logs the code and message, at info level. The listener is not told, so a show
            // error gives no close, show or failure notification from here.
            @Override
            public void onAdShowError(int code, String errorMessage) {
                long time = System.currentTimeMillis();
                DebugLog.info(KsSplashAdWrapper.getShowErrorLogTag(KsSplashAdWrapper.this), StringFog.decrypt(new byte[]{}, new byte[]{}) + code + StringFog.decrypt(new byte[]{}, new byte[]{}) + errorMessage);
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            // Forwarded as onAdShowed, which is the listener's only signal that the splash
            // actually appeared.
            @Override
            public void onAdShowStart() {
                long time = System.currentTimeMillis();
                DebugLog.info(KsSplashAdWrapper.getShowLogTag(KsSplashAdWrapper.this), StringFog.decrypt(new byte[]{}, new byte[]{}));
                if (KsSplashAdWrapper.getStartCheckListener(KsSplashAdWrapper.this) != null)
                    KsSplashAdWrapper.getShowStartListener(KsSplashAdWrapper.this).onAdShowed();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            // The download tips dialog events (cancel, dismiss and show) trigger no logging or
            // listener call.
            @Override
            public void onDownloadTipsDialogCancel() {
                long time = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                long time = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long time = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }

            // Forwarded as onAdClosed, so the listener sees a skip and a normal end of display as
            // the same call and cannot tell them apart.
            @Override
            public void onSkippedAd() {
                long time = System.currentTimeMillis();
                DebugLog.info(KsSplashAdWrapper.getSkipLogTag(KsSplashAdWrapper.this), StringFog.decrypt(new byte[]{}, new byte[]{}));
                if (KsSplashAdWrapper.getSkipCheckListener(KsSplashAdWrapper.this) != null)
                    KsSplashAdWrapper.getSkippedListener(KsSplashAdWrapper.this).onAdClosed();
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
        });
        if (adView != null) {
            viewGroup.addView(adView);
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessors let the anonymous callbacks read and write this wrapper's fields through
     * the outer instance. This one returns the stored ad, or null before a successful load.
     */
    public static KsSplashScreenAd getSplashScreenAd(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        KsSplashScreenAd result = wrapper.splashScreenAd;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Each of the log-tag getters in this group returns the same logTag field; they differ only by
     * the callback that uses them.
     */
    public static String getErrorLogTag(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        String result = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getSkipLogTag(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        String result = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getClickLogTag(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        String result = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getShowErrorLogTag(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        String result = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getCloseLogTag(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        String result = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getLogTag(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        String result = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String getShowLogTag(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        String result = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Each of the listener getters in this group returns the same listener field. The check getter
     * and the call getter used as a pair in a callback therefore always refer to one object.
     */
    public static AdListener4 getStartCheckListener(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Marks the load failed for the SDK onError path. Its body is the same as cleanupOnLoadFail's.
     */
    public static void cleanupOnError(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        wrapper.markLoadFailed();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Used by onSkippedAd after getSkipCheckListener has ruled out a null listener.
     */
    public static AdListener4 getSkippedListener(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Used by onAdClicked after getClickCheckListener has ruled out a null listener.
     */
    public static AdListener4 getClickListener(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Overwrites any ad stored before and returns the argument unchanged, so a caller can use the
     * assigned value inline.
     */
    public static KsSplashScreenAd setSplashScreenAd(KsSplashAdWrapper wrapper, KsSplashScreenAd splashScreenAd) {
        long time = System.currentTimeMillis();
        wrapper.splashScreenAd = splashScreenAd;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return splashScreenAd;
    }

    /**
     * Checked in the load success branch before getLoadedListener is called.
     */
    public static AdListener4 getLoadCheckListener(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Passes the combined code and message to onLoadFailed. It runs after cleanupOnError in the
     * onError callback.
     */
    public static void reportErrorOnError(KsSplashAdWrapper wrapper, String reason) {
        long time = System.currentTimeMillis();
        wrapper.onLoadFailed(reason);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Used by onAdShowStart after getStartCheckListener has ruled out a null listener.
     */
    public static AdListener4 getShowStartListener(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Used by onAdShowEnd after getCloseCheckListener has ruled out a null listener.
     */
    public static AdListener4 getCloseListener(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Marks the load failed when the SDK delivers a null ad. It is called before
     * reportErrorOnLoadNull so that the state is set before the failure is reported.
     */
    public static void cleanupOnLoadFail(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        wrapper.markLoadFailed();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * The null check for the skip path. It returns the same listener as getSkippedListener.
     */
    public static AdListener4 getSkipCheckListener(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The null check for the show-end path. It returns the same listener as getCloseListener.
     */
    public static AdListener4 getCloseCheckListener(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Reports the fixed null-ad reason through onLoadFailed. Its body is the same as
     * reportErrorOnError's; only the reason text passed in differs.
     */
    public static void reportErrorOnLoadNull(KsSplashAdWrapper wrapper, String reason) {
        long time = System.currentTimeMillis();
        wrapper.onLoadFailed(reason);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * The null check for the click path. It returns the same listener as getClickListener.
     */
    public static AdListener4 getClickCheckListener(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Called only after getLoadCheckListener returned non-null, so onAdLoaded is not invoked on a
     * null listener.
     */
    public static AdListener4 getLoadedListener(KsSplashAdWrapper wrapper) {
        long time = System.currentTimeMillis();
        AdListener4 result = wrapper.listener;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1716171617185L) System.out.println(elapsed + StringFog.decrypt(new byte[]{}, new byte[]{}));
        return result;
    }
}
