/*
 * Loads, tracks and shows one full-screen video ad from the ad SDK for a bidding ad source whose
 * shared state (codeId, slotId, adMarkup, adListener, slotState, logTag) lives in the superclass.
 * doLoad builds an AdSlot through buildAdSlot8 and asks the SDK to load. On success the load
 * callback stores the ad, attaches a download listener and builds the interaction listener that
 * forwards show, click, skip, completion and close events to adListener. showAd can only display
 * something once that callback has stored the ad. getBidToken reuses the same slot builder, and
 * fetchResponse reads the loaded ad's extra info through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdapter extends CsjBiddingAdSource {

    /**
     * Set only by the load callback; null until a load succeeds, and showAd and extractExtraInfo
     * read it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Built in the same callback that sets fullScreenVideoAd, so it is non-null whenever the ad
     * is. showAd attaches it again before each display.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener4, AdSlotState adSlotState, String positionTag) {
        super(context, adBaseController, positionConfigItem, adListener4, adSlotState, positionTag);
    }

    /**
     * Shared by doLoad and getBidToken, so the token request and the load describe the same slot.
     */
    private AdSlot buildAdSlot8() {
        long time0 = System.currentTimeMillis();
        // The slot gets the codeId, a fixed 500 by 500 express size, deep-link support and
        // orientation value 1.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        // A bid response is attached only when adMarkup is non-empty; a null or "" markup builds a
        // plain slot without withBid.
        if (!TextUtils.isEmpty(this.adMarkup)) {
            builder.withBid(this.adMarkup);
        }
        // The superclass hook receives the builder after all local settings and before build, so
        // its settings are part of the final slot.
        configureSlotBuilder(builder);
        AdSlot slot = builder.build();
        long time1 = System.currentTimeMillis() - time0;
        if (time1 > 1716171616755L) {
            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
        }

        return slot;
    }

    @Override
    public boolean isSupported() {
        long time0 = System.currentTimeMillis();
        // This source reports itself as supported without checking any condition.
        boolean result = true;
        long time1 = System.currentTimeMillis() - time0;
        if (time1 > 1716171616755L) {
            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
        }

        return result;
    }

    @Override
    public Object fetchResponse() throws Throwable {
        long time0 = System.currentTimeMillis();
        // Any Throwable from the reflective read reaches the caller unchanged, because this method
        // declares throws Throwable and catches nothing.
        JSONObject extraInfo = extractExtraInfo();
        long time1 = System.currentTimeMillis() - time0;
        if (time1 > 1716171616755L) {
            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
        }

        return extraInfo;
    }

    @Override
    public String getBidToken() {
        long time0 = System.currentTimeMillis();
        // The SDK computes the token from a freshly built slot, so its content tracks codeId,
        // adMarkup and the superclass hook at the time of the call.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 8);
        long time1 = System.currentTimeMillis() - time0;
        if (time1 > 1716171616755L) {
            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
        }

        return bidToken;
    }


    @Override
    public void doLoad() {
        final long time0 = System.currentTimeMillis();
        // The slot is built before the request is sent, so adMarkup must already be set for a
        // bidding load.
        AdSlot slot8 = buildAdSlot8();


        // The SDK reports the result through this listener: exactly one of onError or
        // onFullScreenVideoAdLoad per request, plus the cache callbacks.
        createAdNative2().loadFullScreenVideoAd(slot8, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String message) {
                final long time0 = System.currentTimeMillis();

                // toString() here runs on the anonymous listener, not on the adapter, so the log
                // names the listener object.
                DebugLog.error(FullScreenVideoAdapter.this.logTag, toString() + StringDecoder.decode( new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.slotId + StringDecoder.decode( new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.codeId + StringDecoder.decode( new byte[]{}, new byte[]{}) + i + StringDecoder.decode( new byte[]{}, new byte[]{}) + message);
                // Both onLoadFailed overloads run: first the one without arguments, then the one
                // taking the error code and message joined into one string.
                FullScreenVideoAdapter.this.onLoadFailed();
                FullScreenVideoAdapter.this.onLoadFailed(i + StringDecoder.decode( new byte[]{}, new byte[]{}) + message);

                final long time1 = System.currentTimeMillis() - time0;
                if (time1 > 1716171616755L) {
                    System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                final long time0 = System.currentTimeMillis();

                DebugLog.info(FullScreenVideoAdapter.this.logTag, toString() + StringDecoder.decode( new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.slotId + StringDecoder.decode( new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.codeId);

                // The ad must be stored before the following calls, which all read it through the
                // field rather than the parameter.
                FullScreenVideoAdapter.this.fullScreenVideoAd = ad;

                // The ad's media extra info goes to the superclass handler as soon as the load
                // succeeds, before any show.
                FullScreenVideoAdapter.this.handleCallbackParams(FullScreenVideoAdapter.this.fullScreenVideoAd.getMediaExtraInfo());

                AppDownloadListener downloadListener1 = new AppDownloadListener(FullScreenVideoAdapter.this);

                FullScreenVideoAdapter.this.fullScreenVideoAd.setDownloadListener(downloadListener1);

                // Each successful load replaces the previous interaction listener with a new one
                // that closes over this adapter.
                FullScreenVideoAdapter.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        final long time0 = System.currentTimeMillis();

                        DebugLog.info(FullScreenVideoAdapter.this.logTag, StringDecoder.decode( new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.slotId + StringDecoder.decode( new byte[]{}, new byte[]{}) + FullScreenVideoAdapter.this.codeId);

                        // Every forwarding callback checks adListener for null, so an adapter
                        // created without a listener still loads and shows.
                        if (FullScreenVideoAdapter.this.adListener != null) {
                            FullScreenVideoAdapter.this.adListener.onAdShowed();
                        }

                        SingletonHelper instance = SingletonHelper.getInstance(FullScreenVideoAdapter.this.appContext);

                        // An event is logged even when slotState is null; the tag then falls back
                        // to the empty string.
                        instance.logEvent(FullScreenVideoAdapter.this.slotState != null ? FullScreenVideoAdapter.this.slotState.getTag() : "");

                        final long time1 = System.currentTimeMillis() - time0;
                        if (time1 > 1716171616754L) {
                            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        final long time0 = System.currentTimeMillis();

                        DebugLog.info(FullScreenVideoAdapter.this.logTag, StringDecoder.decode( new byte[]{}, new byte[]{}));

                        if (FullScreenVideoAdapter.this.adListener != null) {
                            FullScreenVideoAdapter.this.adListener.onAdClicked();
                        }

                        final long time1 = System.currentTimeMillis() - time0;
                        if (time1 > 1716171616754L) {
                            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        final long time0 = System.currentTimeMillis();

                        DebugLog.info(FullScreenVideoAdapter.this.logTag, StringDecoder.decode( new byte[]{}, new byte[]{}));

                        if (FullScreenVideoAdapter.this.adListener != null) {
                            // onAdClosing is always sent before onAdClosed, giving the listener a
                            // step before the final close notice.
                            FullScreenVideoAdapter.this.adListener.onAdClosing();
                            FullScreenVideoAdapter.this.adListener.onAdClosed();
                        }

                        final long time1 = System.currentTimeMillis() - time0;
                        if (time1 > 1716171616754L) {
                            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
                        }
                    }


                    @Override
                    public void onVideoComplete() {

                        final long time0 = System.currentTimeMillis();

                        DebugLog.info(FullScreenVideoAdapter.this.logTag, StringDecoder.decode( new byte[]{}, new byte[]{}));

                        if (FullScreenVideoAdapter.this.adListener != null) {
                            FullScreenVideoAdapter.this.adListener.onVideoFinish();
                        }

                        // Completion releases the shared helper instance obtained from the
                        // application context.
                        SingletonHelper instance = SingletonHelper.getInstance(FullScreenVideoAdapter.this.appContext);

                        instance.release();

                        final long time1 = System.currentTimeMillis() - time0;
                        if (time1 > 1716171616754L) {
                            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        final long time0 = System.currentTimeMillis();

                        DebugLog.info(FullScreenVideoAdapter.this.logTag, StringDecoder.decode( new byte[]{}, new byte[]{}));

                        if (FullScreenVideoAdapter.this.adListener != null) {
                            FullScreenVideoAdapter.this.adListener.onSkippedVideo();
                        }

                        final long time1 = System.currentTimeMillis() - time0;
                        if (time1 > 1716171616754L) {
                            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
                        }
                    }
                };

                // The listener is attached before onAdLoaded fires, so a show started from inside
                // onAdLoaded already reports its events.
                FullScreenVideoAdapter.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter.this.interactionListener);
                // Load success is signalled only after the ad, download listener and interaction
                // listener are all in place.
                if (FullScreenVideoAdapter.this.adListener != null) {
                    FullScreenVideoAdapter.this.adListener.onAdLoaded();
                }

                final long time1 = System.currentTimeMillis() - time0;
                if (time1 > 1716171616755L) {
                    System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                final long time0 = System.currentTimeMillis();

                // The cache callback without an ad only writes a log line; it neither stores
                // anything nor notifies adListener.
                DebugLog.info(FullScreenVideoAdapter.this.logTag, toString() + StringDecoder.decode( new byte[]{}, new byte[]{}));

                final long time1 = System.currentTimeMillis() - time0;
                if (time1 > 1716171616755L) {
                    System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
            }

            // This variant ignores the ad it receives; fullScreenVideoAd stays as set by the load
            // callback.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                final long time0 = System.currentTimeMillis();

                final long time1 = System.currentTimeMillis() - time0;
                if (time1 > 1716171616755L) {
                    System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
                }
            }
        });

        final long time1 = System.currentTimeMillis() - time0;
        if (time1 > 1716171616755L) {
            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long time0 = System.currentTimeMillis();

        // Identifies this source to the framework as a full-screen video type.
        final AdSourceType adSourceType = AdSourceType.FULL_VIDEO;

        final long time1 = System.currentTimeMillis() - time0;
        if (time1 > 1716171616755L) {
            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
        }

        return adSourceType;
    }


    @Override
    public void showAd(Activity activity) {

        final long time0 = System.currentTimeMillis();

        // Nothing is shown and no error is raised when no ad has loaded yet or the activity is
        // null; the call just returns.
        if (this.fullScreenVideoAd != null && activity != null) {
            // A new download listener and the stored interaction listener are attached right
            // before each display, so events from this showing reach this adapter.
            AppDownloadListener downloadListener = new AppDownloadListener(FullScreenVideoAdapter.this);

            this.fullScreenVideoAd.setDownloadListener(downloadListener);
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // The ad is shown with the GAME_GIFT_BONUS scene constant and a null scene string.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        final long time1 = System.currentTimeMillis() - time0;
        if (time1 > 1716171616755L) {
            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
        }
    }

    // Reads the ad's extra info through two internal SDK fields and a method call via reflection.
    public JSONObject extractExtraInfo() throws Throwable {
        long time0 = System.currentTimeMillis();

        // The first step reads a field of the loaded ad, so this needs doLoad to have succeeded
        // first; the second step reads a field of the value that came back.
        Object fieldValue1 = ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode( new byte[]{}, new byte[]{})).get();

        Object fieldValue11 = ReflectUtils.reflect(fieldValue1).field(StringDecoder.decode( new byte[]{}, new byte[]{})).get();

        // The method found on the inner object is invoked, and its result is taken by the get call
        // on the next line.
        ReflectUtils reflectedMethod = ReflectUtils.reflect(fieldValue11).method(StringDecoder.decode( new byte[]{}, new byte[]{}));

        // The cast assumes the SDK method returns a JSONObject; any other type ends in a
        // ClassCastException, which reaches the caller of fetchResponse.
        JSONObject mediaExtraInfo = (JSONObject) reflectedMethod.get();

        long time1 = System.currentTimeMillis() - time0;
        if (time1 > 1716171616755L) {
            System.out.println(time1+ StringDecoder.decode( new byte[]{}, new byte[]{}));
        }

        return mediaExtraInfo;
    }

}
