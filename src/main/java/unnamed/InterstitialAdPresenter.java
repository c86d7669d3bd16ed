/*
 * Loads and shows one interstitial ad through the ad SDK's load manager, on top of a bidding ad
 * base class that supplies positionId, adListener, soundMode and the failure and error-message
 * hooks. doLoad queues loadInterstitialAd2 through runWhenReady. On a non-empty result the first
 * ad is stored, its media extras are applied, and an interaction listener is built that forwards
 * click, show, page dismiss and skip to adListener; then load success is reported. An empty result
 * or an error calls onLoadFailed and stores an error message instead. showAd and fetchResponse
 * both rely on that stored ad, so they are useful only after a successful load; the anonymous
 * callbacks reach the presenter's fields through the static accessors.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * KS Interstitial Ad - this is the interstitial ad implementation.
 * <p>
 * This class handles the loading and display of interstitial ads from Kuaishou.
 */

public class InterstitialAdPresenter extends KuaishouBiddingAd {

    /** The Kuaishou interstitial ad object */
    private KsInterstitialAd interstitialAd;

    /** Listener for ad interaction events like clicks, show, etc. */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Constructor for InterstitialAdPresenter
     *
     * @param context The application context
     * @param controller The ad base controller
     * @param itemConfig Configuration for the ad position
     * @param adListener Callback for various ad events
     * @param adSlotState State of the ad slot
     * @param positionConfigId Position config id
     */
    public InterstitialAdPresenter(Context context, AdBaseController controller, PositionConfigBean.PositionConfigItem itemConfig, AdListener4 adListener, AdSlotState adSlotState, String positionConfigId) {
        // Every argument goes straight to the base class. No state is set here, so interstitialAd
        // and interactionListener stay null until onInterstitialAdLoad receives a non-empty list.
        super(context, controller, itemConfig, adListener, adSlotState, positionConfigId);
    }

    /**
     * Determines if this ad presenter can load an ad
     *
     * @return true always for interstitial implementation
     */
    @Override
    public boolean canLoad() {
        // The timestamp taken here only feeds the elapsed-time check below; it has no effect on
        // the result.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is true on every call, whatever the position config or earlier load results.
        // Any limit on repeated loads has to come from outside this method.
        return true;
    }

    /**
     * Gets the ad source type for this presenter
     *
     * @return AdSourceType.INTERACTION indicating this is interstitial ad
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The category is fixed: every instance reports INTERACTION, whatever ad the SDK later
        // returns.
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Loads the interstitial ad through the base class's runWhenReady
     */
    @Override
    public void doLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // The local variable is the same object as this, typed as the base class that declares
        // runWhenReady.
        KuaishouBiddingAd kuaishouBiddingAd = this;
        // The load is deferred through runWhenReady rather than run inline, so doLoad returns at
        // once and gives no result itself. Success or failure arrives later through the SDK
        // listener built in loadInterstitialAd2.
        kuaishouBiddingAd.runWhenReady(() -> loadInterstitialAd2());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Implements logic to show the interstitial ad
     * Handles setting up interaction listeners, video sound settings, and calling SDK show method
     *
     * @param activity The activity context required to show the ad
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // interstitialAd is set only when a load succeeds. So calling showAd before then, or with
        // a null activity, returns silently, without showing anything and without any adListener
        // callback.
        if (interstitialAd == null || activity == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171617187L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A new default play config is built on each show, so sound settings never carry over from
        // an earlier call.
        KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder().build();
        // The listener stored at load time is attached again right before showing. This keeps
        // event forwarding tied to this presenter even though the SDK ad object outlives the load
        // callback.
        interstitialAd.setAdInteractionListener(interactionListener);
        // soundMode 0 leaves the SDK's default sound behaviour untouched. For example, soundMode 1
        // calls setVideoSoundEnable(false), so the video is muted, while soundMode 2, or any other
        // non-zero value, calls it with true.
        if (soundMode != 0) {
            ksVideoPlayConfig.setVideoSoundEnable(soundMode == 1 ? false : true);
        }
        // The show call comes last, after both the listener and the play config are ready, so the
        // first show events reach interactionListener.
        interstitialAd.showInterstitialAd(activity, ksVideoPlayConfig);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors used by the ad callbacks to reach this presenter's state
     */
    public static String getVideoErrorPositionId(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the presenter's positionId. This accessor and the other position-id accessors
        // below all read the same field; the callbacks pass it to DebugLog as the log tag.
        String str = interstitialAdPresenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Every AdListener4 accessor in this class returns the same adListener field, whatever its
     * name says. A callback's null check and its later call therefore read the same value, as long
     * as adListener is not replaced between the two reads.
     */
    public static AdListener4 getShowCheckListener(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdPresenter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Used by onAdClicked only for its null check; the click itself goes through getClickListener.
     */
    public static AdListener4 getClickCheckListener(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdPresenter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Guards the close report in onPageDismiss; that callback, not onAdClosed, forwards the close.
     */
    public static AdListener4 getDismissCheckListener(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdPresenter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * The empty-list path reports failure through the base class hook onLoadFailed. releaseOnError
     * makes the same call for the SDK error path.
     */
    public static void releaseOnEmptyLoad(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdPresenter.onLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Log tag for onSkippedAd.
     */
    public static String getSkipPositionId(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdPresenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the listener that showAd later attaches again, and returns the argument unchanged, so
     * the caller could use the value inline.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(InterstitialAdPresenter interstitialAdPresenter, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdPresenter.interactionListener = adInteractionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Paired with getShowCheckListener in onAdShow: one read for the check, one for the onAdShow
     * call.
     */
    public static AdListener4 getShowListener(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdPresenter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Log tag for onAdClosed, which only logs.
     */
    public static String getClosePositionId(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdPresenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for onAdShow.
     */
    public static String getShowPositionId(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdPresenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the listener whose onAdClosed is called when the SDK reports a page dismiss.
     */
    public static AdListener4 getDismissListener(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdPresenter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Log tag for the load callback, which logs the raw list before checking it.
     */
    public static String getLoadPositionId(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdPresenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for onPageDismiss.
     */
    public static String getDismissPositionId(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdPresenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for onAdClicked.
     */
    public static String getClickPositionId(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdPresenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the empty-result message through the base class setErrorMessage. It runs after
     * releaseOnEmptyLoad in the load callback.
     */
    public static void setEmptyLoadErrorMessage(InterstitialAdPresenter interstitialAdPresenter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdPresenter.setErrorMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The SDK error path reports failure through onLoadFailed, the same hook releaseOnEmptyLoad
     * uses.
     */
    public static void releaseOnError(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdPresenter.onLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the combined error code and SDK message built in onError.
     */
    public static void setLoadErrorMessage(InterstitialAdPresenter interstitialAdPresenter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdPresenter.setErrorMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until a load succeeds. The load callback reads the ad back through here right
     * after storing it.
     */
    public static KsInterstitialAd getInterstitialAd(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = interstitialAdPresenter.interstitialAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Supplies the listener whose onSkippedVideo is called when the SDK reports a skip.
     */
    public static AdListener4 getSkipListener(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdPresenter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Paired with getClickCheckListener; both return adListener.
     */
    public static AdListener4 getClickListener(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdPresenter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Null check for the skip forward in onSkippedAd.
     */
    public static AdListener4 getSkipCheckListener(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdPresenter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Log tag for onVideoPlayStart.
     */
    public static String getVideoStartPositionId(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdPresenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Checked in the load callback before onAdLoaded is reported, so a missing adListener skips
     * the success report without an error.
     */
    public static AdListener4 getLoadCheckListener(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdPresenter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Log tag for onError, which logs through DebugLog.error rather than info.
     */
    public static String getErrorPositionId(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdPresenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Supplies the listener that receives onAdLoaded once the ad, its extras and its interaction
     * listener are all set up.
     */
    public static AdListener4 getLoadListener(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = interstitialAdPresenter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Replaces any ad stored earlier. Only the load callback calls this, so each successful load
     * overwrites the previous ad.
     */
    public static KsInterstitialAd setInterstitialAd(InterstitialAdPresenter interstitialAdPresenter, KsInterstitialAd ksInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        interstitialAdPresenter.interstitialAd = ksInterstitialAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Log tag for onVideoPlayEnd.
     */
    public static String getVideoEndPositionId(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdPresenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for onRequestResult.
     */
    public static String getRequestPositionId(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = interstitialAdPresenter.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read in the load callback to attach the freshly stored listener to the ad; showAd reads the
     * field directly.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(InterstitialAdPresenter interstitialAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener adInteractionListener = interstitialAdPresenter.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Load interstitial ad for Kuaishou
     *
     * This method builds the scene, loads the ad and sets up callbacks for
     * successful ad loading, error handling, and interaction events.
     */
    private void loadInterstitialAd2() {
        long currentTimeMillis = System.currentTimeMillis();
        // The scene comes from the base class createSceneBuilder. The anonymous listener's methods
        // run later, when the SDK delivers results, and reach this presenter through the static
        // accessors and InterstitialAdPresenter.this.
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener(){

            /**
             * Called when the ad request is completed; only logs the result
             */
            @Override
            public void onRequestResult(int n) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs: the integer the SDK passes is appended to a decoded prefix. Nothing
                // here changes presenter state.
                DebugLog.info(InterstitialAdPresenter.getRequestPositionId(InterstitialAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + n);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716171617186L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * Called when the requested ad is loaded
             *
             * This method is triggered when the ad data is available. It sets up the interaction listener
             * to handle ad events and notifies the ad listener about load success.
             */
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // The raw list is logged before the null and size checks, so null and empty
                // results appear in the log too.
                DebugLog.info(InterstitialAdPresenter.getLoadPositionId(InterstitialAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // A null list and an empty list are both treated as a failed load and fall through
                // to the onLoadFailed path below.
                if (list != null && list.size() != 0) {
                    // Only the first ad in the list is kept; any others are dropped.
                    InterstitialAdPresenter.setInterstitialAd(InterstitialAdPresenter.this, list.get(0));
                    InterstitialAdPresenter interstitialAdPresenter = InterstitialAdPresenter.this;
                    // This has to follow setInterstitialAd, because getInterstitialAd reads the
                    // field just stored. The ad's media extra info goes to the base class
                    // applyExtras.
                    interstitialAdPresenter.applyExtras(InterstitialAdPresenter.getInterstitialAd(interstitialAdPresenter).getMediaExtraInfo());
                    // A new listener is built on each successful load and stored on the presenter,
                    // so showAd can attach the same instance again later.
                    InterstitialAdPresenter.setInteractionListener(InterstitialAdPresenter.this, new KsInterstitialAd.AdInteractionListener(){

                        /**
                         * Called when ad is clicked
                         * Triggers the click listener
                         */
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Each event is logged with the position id before it is forwarded.
                            DebugLog.info(InterstitialAdPresenter.getClickPositionId(InterstitialAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // With no adListener the click is only logged.
                            if (InterstitialAdPresenter.getClickCheckListener(InterstitialAdPresenter.this) != null) {
                                InterstitialAdPresenter.getClickListener(InterstitialAdPresenter.this).onAdClicked();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716171617186L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        /**
                         * Called when ad is closed; only logs
                         */
                        @Override
                        public void onAdClosed() {
                            long currentTimeMillis = System.currentTimeMillis();
                            // The close event is only logged. adListener hears about closing
                            // through onPageDismiss, so any change to close reporting belongs
                            // there.
                            DebugLog.info(InterstitialAdPresenter.getClosePositionId(InterstitialAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716171617186L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        /**
                         * Called when ad is shown
                         * Triggers the show listener
                         */
                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            DebugLog.info(InterstitialAdPresenter.getShowPositionId(InterstitialAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The show is forwarded only when adListener is set; otherwise it is
                            // only logged.
                            if (InterstitialAdPresenter.getShowCheckListener(InterstitialAdPresenter.this) != null) {
                                InterstitialAdPresenter.getShowListener(InterstitialAdPresenter.this).onAdShow();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716171617186L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        /**
                         * Called when the ad page is dismissed
                         * Reports the close to the ad listener
                         */
                        @Override
                        public void onPageDismiss() {
                            long currentTimeMillis = System.currentTimeMillis();
                            DebugLog.info(InterstitialAdPresenter.getDismissPositionId(InterstitialAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // A page dismiss is reported to adListener as onAdClosed. This is the
                            // only place the close reaches it.
                            if (InterstitialAdPresenter.getDismissCheckListener(InterstitialAdPresenter.this) != null) {
                                InterstitialAdPresenter.getDismissListener(InterstitialAdPresenter.this).onAdClosed();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716171617186L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        /**
                         * Called when ad is skipped
                         * Triggers the skip listener
                         */
                        @Override
                        public void onSkippedAd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            DebugLog.info(InterstitialAdPresenter.getSkipPositionId(InterstitialAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The SDK's skip event is forwarded as onSkippedVideo on adListener.
                            if (InterstitialAdPresenter.getSkipCheckListener(InterstitialAdPresenter.this) != null) {
                                InterstitialAdPresenter.getSkipListener(InterstitialAdPresenter.this).onSkippedVideo();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716171617186L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        /**
                         * Called when video playback completes; only logs
                         */
                        @Override
                        public void onVideoPlayEnd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Playback end is only logged; adListener gets no callback for it.
                            DebugLog.info(InterstitialAdPresenter.getVideoEndPositionId(InterstitialAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716171617186L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        /**
                         * Called when video playback encounters an error; only logs
                         */
                        @Override
                        public void onVideoPlayError(int n, int n2) {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Both integers the SDK reports are logged, each after its own decoded
                            // label. Playback errors are not forwarded and do not call
                            // onLoadFailed.
                            DebugLog.info(InterstitialAdPresenter.getVideoErrorPositionId(InterstitialAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + n + StringDecoder.decode(new byte[]{}, new byte[]{}) + n2);
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716171617186L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        /**
                         * Called when video playback starts; only logs
                         */
                        @Override
                        public void onVideoPlayStart() {
                            long currentTimeMillis = System.currentTimeMillis();
                            // Playback start is only logged.
                            DebugLog.info(InterstitialAdPresenter.getVideoStartPositionId(InterstitialAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1716171617186L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // The listener is attached straight after loading, so events the SDK raises
                    // before showAd are forwarded too; showAd attaches it once more before
                    // showing.
                    InterstitialAdPresenter.getInterstitialAd(InterstitialAdPresenter.this).setAdInteractionListener(InterstitialAdPresenter.getInteractionListener(InterstitialAdPresenter.this));
                    // onAdLoaded comes last, once the ad, its extras and its listener are all in
                    // place. A listener that calls showAd from here finds the ad ready.
                    if (InterstitialAdPresenter.getLoadCheckListener(InterstitialAdPresenter.this) != null) {
                        InterstitialAdPresenter.getLoadListener(InterstitialAdPresenter.this).onAdLoaded();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1716171617186L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // A null or empty result ends here. interstitialAd is not cleared, so an ad kept
                // from an earlier successful load stays stored.
                InterstitialAdPresenter.releaseOnEmptyLoad(InterstitialAdPresenter.this);
                // The failure hook runs before the decoded empty-result message is stored.
                InterstitialAdPresenter.setEmptyLoadErrorMessage(InterstitialAdPresenter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716171617186L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * Called when an error occurs during ad loading
             *
             * This method handles error cases and reports the error message
             */
            @Override
            public void onError(int n, String string) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error code and message are logged together, each after a decoded label.
                DebugLog.error(InterstitialAdPresenter.getErrorPositionId(InterstitialAdPresenter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + n + StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
                // Failure is signalled through onLoadFailed before the message is recorded, the
                // same order as the empty-list path.
                InterstitialAdPresenter.releaseOnError(InterstitialAdPresenter.this);
                // The stored message is the code, then a decoded separator, then the SDK text. For
                // example, code 40003 and text "no fill" give "40003", the separator, then "no
                // fill".
                InterstitialAdPresenter.setLoadErrorMessage(InterstitialAdPresenter.this, n + StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1716171617186L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the ad template from the SDK ad object by reflection
     * and returns its first AdInfo, or null if there is none
     */
    @Override
    public Object fetchResponse() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // interstitialAd must be set first: before any successful load this line throws
        // NullPointerException. getDeclaredField searches only the runtime class of the ad, not
        // its superclasses, and an absent field raises NoSuchFieldException, which passes out
        // through the throws clause.
        Field field = this.interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this call, reading a private field through field.get would throw
        // IllegalAccessException.
        field.setAccessible(true);
        // The field value is cast to AdTemplate; a value of any other type raises
        // ClassCastException.
        AdTemplate adTemplate = (AdTemplate) field.get(this.interstitialAd);
        // Returns the first AdInfo, or null when the template is null or its list is empty;
        // further entries are ignored.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171617187L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
