/*
 * Loads one draw ad through the Kuaishou ad SDK for a configured slot, keeps it, connects its
 * interaction callbacks to the loader's shared AdListener4 and later puts its view into the slot's
 * container. doLoad passes requestDrawAd to runWhenReady. The SDK answers asynchronously: on
 * success, onDrawAdLoad stores the first ad and an interaction listener before it reports
 * onAdLoaded. An empty result or an SDK error marks the load failed and then reports a message
 * through onLoadFailed. fetchResponse and doShow depend on that stored ad, so they belong after a
 * successful load. The static helpers all read or write the same few fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Subclass of KuaishouBiddingAd for draw ads; the inherited listener, positionId and adContainer
 * fields carry the callbacks, log tag and view host used here.
 */
public class KsDrawAdLoader extends KuaishouBiddingAd {
    /**
     * Null until onDrawAdLoad receives a usable ad; fetchResponse dereferences it without a check,
     * so it must not be called before a successful load.
     */
    private KsDrawAd drawAd;
    /**
     * Built once per successful load and attached to drawAd twice, on load and again in doShow
     * just before the view is added.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * All arguments go unchanged to the superclass; this class adds no construction logic of its
     * own.
     */
    public KsDrawAdLoader(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 listener4, AdSlotState adSlotState, String str) {
        super(context, adBaseController, positionConfigItem, listener4, adSlotState, str);
    }

    /**
     * Starts an asynchronous draw-ad request built from the inherited createSceneBuilder; the
     * method returns at once, and the outcome arrives later in exactly one of the two callbacks
     * below.
     */
    private void requestDrawAd() {
        long j = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long j = System.currentTimeMillis();
                DebugLog.error(getLoadPositionId(KsDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all take the no-ad branch.
                // Only index 0 is used, so with three ads returned the other two are dropped.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    setDrawAd(KsDrawAdLoader.this, list.get(0));
                    // Hands the ad's media extra info to the inherited applyExtras right after
                    // storing it, so the extras match the ad now held.
                    applyExtras(getDrawAd(KsDrawAdLoader.this).getMediaExtraInfo());
                    // Only the click and show events are forwarded to the shared AdListener4; the
                    // four video events are just logged under the position id.
                    setInteractionListener(KsDrawAdLoader.this, new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long j = System.currentTimeMillis();
                            DebugLog.info(getClickPositionId(KsDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The null test and the call both read the same listener field through
                            // two differently named helpers.
                            if (getClickListenerRef(KsDrawAdLoader.this) != null) {
                                getClickListener(KsDrawAdLoader.this).onAdClicked();
                            }
                            long j2 = System.currentTimeMillis() - j;
                            if (j2 > 1716171617183L) {
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long j = System.currentTimeMillis();
                            DebugLog.info(getVideoEndPositionId(KsDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long j2 = System.currentTimeMillis() - j;
                            if (j2 > 1716171617183L) {
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            long j = System.currentTimeMillis();
                            DebugLog.info(getVideoErrorPositionId(KsDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long j2 = System.currentTimeMillis() - j;
                            if (j2 > 1716171617183L) {
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            long j = System.currentTimeMillis();
                            DebugLog.info(getVideoPausePositionId(KsDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long j2 = System.currentTimeMillis() - j;
                            if (j2 > 1716171617183L) {
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            long j = System.currentTimeMillis();
                            DebugLog.info(getVideoResumePositionId(KsDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long j2 = System.currentTimeMillis() - j;
                            if (j2 > 1716171617183L) {
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long j = System.currentTimeMillis();
                            DebugLog.info(getVideoStartPositionId(KsDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long j2 = System.currentTimeMillis() - j;
                            if (j2 > 1716171617183L) {
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long j = System.currentTimeMillis();
                            DebugLog.info(getShowPositionId(KsDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Forwards the SDK's show event as onAdShowed, and only when a
                            // listener is set.
                            if (getShowListenerRef(KsDrawAdLoader.this) != null) {
                                getShowListener(KsDrawAdLoader.this).onAdShowed();
                            }
                            long j2 = System.currentTimeMillis() - j;
                            if (j2 > 1716171617183L) {
                                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // The listener just stored is registered on the ad at once, so SDK events that
                    // arrive before doShow are still handled.
                    getDrawAd(KsDrawAdLoader.this).setAdInteractionListener(getInteractionListener(KsDrawAdLoader.this));
                    // onAdLoaded fires only after drawAd and interactionListener are both set, so
                    // a listener that calls doShow or fetchResponse from inside this callback
                    // finds them ready.
                    if (getLoadListenerRef(KsDrawAdLoader.this) != null) {
                        getLoadListener(KsDrawAdLoader.this).onAdLoaded();
                    }
                } else {
                    // The no-ad path does two steps in this order: notifyBaseReady calls
                    // markLoadFailed, then notifyNoAd hands a message to onLoadFailed.
                    notifyBaseReady(KsDrawAdLoader.this);
                    notifyNoAd(KsDrawAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716171617183L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int i, String str) {
                long j = System.currentTimeMillis();
                DebugLog.error(getErrorPositionId(KsDrawAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // Same two steps as the empty-list branch: mark the load failed first, then report
                // text built from the code and the message.
                notifyBaseFailed(KsDrawAdLoader.this);
                notifyErrorMessage(KsDrawAdLoader.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long j2 = System.currentTimeMillis() - j;
                if (j2 > 1716171617183L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchResponse() throws Throwable {
        long j = System.currentTimeMillis();
        // The SDK keeps the ad template in a private field, so it is read via reflection
        Class<?> cls = drawAd.getClass();
        Field declaredField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible is required because the field is private; without it, get throws
        // IllegalAccessException.
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(drawAd);
        // A null template or an empty adInfoList gives null instead of throwing, so callers must
        // handle a null result as well as exceptions.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void doLoad() {
        long j = System.currentTimeMillis();
        runWhenReady(() -> requestDrawAd());
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long j = System.currentTimeMillis();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        long j = System.currentTimeMillis();
        KsDrawAd ksDrawAd = this.drawAd;
        if (ksDrawAd != null && activity != null && ksDrawAd.getDrawView(activity).getParent() == null) {
            AdSlotState adSlotState = this.adContainer;
            if (adSlotState != null && adSlotState.getContainer() != null) {
                // Sets the stored listener again before the view is attached, so show and click
                // events for this placement still reach the shared AdListener4.
                this.drawAd.setAdInteractionListener(this.interactionListener);
                this.adContainer.getContainer().addView(this.drawAd.getDrawView(activity));
            }
        }
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous callbacks to reach the private interactionListener
     * field.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        KsDrawAd.AdInteractionListener adInteractionListener = drawAdLoader.interactionListener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Stores the listener and returns the same object, so a call can be used as an expression.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdLoader drawAdLoader, KsDrawAd.AdInteractionListener adInteractionListener) {
        long j = System.currentTimeMillis();
        drawAdLoader.interactionListener = adInteractionListener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * This helper and the five listener helpers after it all return the same inherited listener
     * field; only their names differ, and changing the field affects every callback at once.
     */
    public static AdListener4 getShowListener(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        AdListener4 adListener4 = drawAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getClickListener(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        AdListener4 adListener4 = drawAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getLoadListener(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        AdListener4 adListener4 = drawAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getShowListenerRef(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        AdListener4 adListener4 = drawAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getClickListenerRef(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        AdListener4 adListener4 = drawAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    public static AdListener4 getLoadListenerRef(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        AdListener4 adListener4 = drawAdLoader.listener;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * This helper and the eight that follow all return the same positionId; each callback uses its
     * own helper, but every log line is tagged with the same slot id.
     */
    public static String getLoadPositionId(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        String str = drawAdLoader.positionId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getErrorPositionId(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        String str = drawAdLoader.positionId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getShowPositionId(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        String str = drawAdLoader.positionId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getClickPositionId(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        String str = drawAdLoader.positionId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getVideoStartPositionId(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        String str = drawAdLoader.positionId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getVideoPausePositionId(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        String str = drawAdLoader.positionId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getVideoErrorPositionId(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        String str = drawAdLoader.positionId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getVideoEndPositionId(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        String str = drawAdLoader.positionId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getVideoResumePositionId(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        String str = drawAdLoader.positionId;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read by onDrawAdLoad right after setDrawAd, so within that callback it returns the ad just
     * stored.
     */
    public static KsDrawAd getDrawAd(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        KsDrawAd ksDrawAd = drawAdLoader.drawAd;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksDrawAd;
    }

    /**
     * Writes the field and returns the same ad, mirroring setInteractionListener.
     */
    public static KsDrawAd setDrawAd(KsDrawAdLoader drawAdLoader, KsDrawAd ksDrawAd) {
        long j = System.currentTimeMillis();
        drawAdLoader.drawAd = ksDrawAd;
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksDrawAd;
    }

    /**
     * Used on the empty-result path. Its body is the same as notifyErrorMessage: both pass the
     * message to onLoadFailed.
     */
    public static void notifyNoAd(KsDrawAdLoader drawAdLoader, String str) {
        long j = System.currentTimeMillis();
        drawAdLoader.onLoadFailed(str);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used on the SDK-error path with text built from the error code and message.
     */
    public static void notifyErrorMessage(KsDrawAdLoader drawAdLoader, String str) {
        long j = System.currentTimeMillis();
        drawAdLoader.onLoadFailed(str);
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite its name, calls markLoadFailed exactly as notifyBaseFailed does; the no-ad branch
     * uses it before reporting the failure message.
     */
    public static void notifyBaseReady(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        drawAdLoader.markLoadFailed();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used on the SDK-error path, before notifyErrorMessage, so the failed state is set before the
     * message is sent.
     */
    public static void notifyBaseFailed(KsDrawAdLoader drawAdLoader) {
        long j = System.currentTimeMillis();
        drawAdLoader.markLoadFailed();
        long j2 = System.currentTimeMillis() - j;
        if (j2 > 1716171617184L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
