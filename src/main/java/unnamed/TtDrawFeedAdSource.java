/*
 * Loads and shows a single draw-feed ad through TTAdSdk as a bidding ad source. getBidToken and
 * doLoad both build their slot with buildAdSlot. The doLoad callback keeps the first returned ad,
 * passes its media extra info to handleCallbackParams, wraps it in a TTNativeAdWrapper stored as
 * currentAd, and tells the listener the ad has loaded; otherwise it reports a failure through both
 * onLoadFailed overloads. doShow, fetchResponse and destroy then work on that stored ad, and
 * wrapBidResponse swaps in a VideoDrawStyleRender when the slot has a container. The static
 * helpers read and write inherited or private fields for the anonymous SDK callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtDrawFeedAdSource extends CsjBiddingAdSource {
    /**
     * Null until onDrawFeedAdLoad receives a non-empty list; doShow, getMediaExtraJson and destroy
     * read it.
     */
    private TTDrawFeedAd drawFeedAd;

    /**
     * Only forwards to the base class; no ad exists until doLoad succeeds.
     */
    public TtDrawFeedAdSource(Context context, AdBaseController adController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, AdSlotState slotState, String tag) {
        super(context, adController, positionConfigItem, adListener, slotState, tag);
    }

    /**
     * Returns the value it stored, so the call can be used inline.
     */
    public static BaseAdController setAdPresenter(TtDrawFeedAdSource source, BaseAdController adPresenter) {
        long startTime = System.currentTimeMillis();
        source.currentAd = adPresenter;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return adPresenter;
    }

    /**
     * getCallback, getAdListener and getListener all return the same inherited listener field.
     */
    public static AdListener4 getCallback(TtDrawFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = source.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public Object fetchResponse() throws Throwable {
        // Returns whatever getMediaExtraJson pulls from the stored ad; any reflection or cast
        // failure propagates as the declared Throwable.
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = getMediaExtraJson();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * reportLoadError and reportNoFill both call onLoadFailed with a message; the two release
     * helpers call the overload without one.
     */
    public static void reportLoadError(TtDrawFeedAdSource source, String message) {
        long startTime = System.currentTimeMillis();
        source.onLoadFailed(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public static void reportNoFill(TtDrawFeedAdSource source, String message) {
        long startTime = System.currentTimeMillis();
        source.onLoadFailed(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Read only after getListener has confirmed in onDrawFeedAdLoad that the field is non-null.
     */
    public static AdListener4 getAdListener(TtDrawFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = source.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Same call as releaseAdOnError; the callback always runs it before the matching report that
     * carries a message.
     */
    public static void releaseAdOnEmpty(TtDrawFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        source.onLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Read three times in a row in onDrawFeedAdLoad, each time returning the ad that setDrawFeedAd
     * has just stored.
     */
    public static TTDrawFeedAd getDrawFeedAd(TtDrawFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        TTDrawFeedAd result = source.drawFeedAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Supplies the inherited logTag for the log line written in onError.
     */
    public static String getLogTag(TtDrawFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        String result = source.logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Called first in onError, before the report that carries a message.
     */
    public static void releaseAdOnError(TtDrawFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        source.onLoadFailed();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the ad it stored, as setAdPresenter does.
     */
    public static TTDrawFeedAd setDrawFeedAd(TtDrawFeedAdSource source, TTDrawFeedAd drawFeedAd) {
        long startTime = System.currentTimeMillis();
        source.drawFeedAd = drawFeedAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return drawFeedAd;
    }

    public static AdListener4 getListener(TtDrawFeedAdSource source) {
        long startTime = System.currentTimeMillis();
        AdListener4 result = source.listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Uses the same slot as doLoad, so the token and the later load describe the same request;
        // the two trailing arguments are passed as fixed values.
        String result = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), false, 9);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        // Results come back through one of the two callback methods below, not through this
        // method's return.
        this.createAdNative2().loadDrawFeedAd(this.buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Failure order: first the no-argument onLoadFailed, then onLoadFailed with the
                // error code, a decoded string and the SDK message joined into one string, and
                // finally a log line under logTag.
                TtDrawFeedAdSource.releaseAdOnError(TtDrawFeedAdSource.this);
                TtDrawFeedAdSource.reportLoadError(TtDrawFeedAdSource.this, code + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + message);
                DebugLog.info(TtDrawFeedAdSource.getLogTag(TtDrawFeedAdSource.this), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716171616786L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is treated as no fill and goes to the else branch.
                if (null != list && !list.isEmpty()) {
                    // Only the first ad is kept; any further ads in the list are ignored.
                    TtDrawFeedAdSource.setDrawFeedAd(TtDrawFeedAdSource.this, list.get(0));
                    // The ad's media extra info is handed to the base class before the wrapper is
                    // built, and video play is marked interruptible.
                    TtDrawFeedAdSource.this.handleCallbackParams(TtDrawFeedAdSource.getDrawFeedAd(TtDrawFeedAdSource.this).getMediaExtraInfo());
                    TtDrawFeedAdSource.getDrawFeedAd(TtDrawFeedAdSource.this).setCanInterruptVideoPlay(true);
                    // The wrapper gets the ad, the listener and this source, and becomes the base
                    // class's currentAd.
                    TtDrawFeedAdSource.setAdPresenter(TtDrawFeedAdSource.this, new TTNativeAdWrapper(TtDrawFeedAdSource.getDrawFeedAd(TtDrawFeedAdSource.this), TtDrawFeedAdSource.getCallback(TtDrawFeedAdSource.this), TtDrawFeedAdSource.this));
                    // A null listener skips the onAdLoaded notice, but the ad stays stored and
                    // wrapped.
                    if (TtDrawFeedAdSource.getListener(TtDrawFeedAdSource.this) != null) {
                        TtDrawFeedAdSource.getAdListener(TtDrawFeedAdSource.this).onAdLoaded();
                    }
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime > 1716171616786L) {
                        System.out.println(endTime2 - startTime + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                } else {
                    // No-fill path: the same two onLoadFailed calls as in onError, with a decoded
                    // message in place of the SDK's.
                    TtDrawFeedAdSource.releaseAdOnEmpty(TtDrawFeedAdSource.this);
                    TtDrawFeedAdSource.reportNoFill(TtDrawFeedAdSource.this, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime > 1716171616786L) {
                        System.out.println(endTime2 - startTime + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Requires a successful load, since drawFeedAd is dereferenced whenever activity is
        // non-null; a null activity skips the SDK call but still reaches attachActivity.
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        this.attachActivity(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public AdRenderer wrapBidResponse(AdRenderer renderer) {
        long startTime = System.currentTimeMillis();
        // The base result is returned unchanged when it already is a VideoDrawStyleRender, or when
        // there is no slot state or no container.
        AdRenderer result = super.wrapBidResponse(renderer);
        if (result instanceof VideoDrawStyleRender) {
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1716171616787L) {
                System.out.println(endTime2 - startTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return result;
        } else {
            // slotState may be null; the conditional avoids calling getContainer on it.
            ViewGroup container = this.slotState == null ? null : this.slotState.getContainer();
            if (container == null) {
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime > 1716171616787L) {
                    System.out.println(endTime2 - startTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return result;
            } else {
                // Builds a new renderer in the slot's container. getWeights feeds the gradient
                // colors only when non-null, and getPriority sets the text color only when
                // non-zero, so a priority of 0 leaves setTextColor uncalled.
                VideoDrawStyleRender drawRender = new VideoDrawStyleRender(this.context, container);
                if (this.slotState.getWeights() != null) {
                    drawRender.setGradientColors(this.slotState.getWeights());
                }

                if (this.slotState.getPriority() != 0) {
                    drawRender.setTextColor(this.slotState.getPriority());
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1716171616787L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return drawRender;
            }
        }
    }

    public JSONObject getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Walks two fields and then one method of the stored ad by reflection, with the names
        // decoded at run time; a missing member, or a non-null result that is not a JSONObject,
        // ends in an exception.
        Object target = ReflectUtils.reflect(this.drawFeedAd).field(StringDecoder.decode(
                new byte[]{},
                new byte[]{})).get();
        target = ReflectUtils.reflect(target).field(StringDecoder.decode(
                new byte[]{},
                new byte[]{})).get();
        target = ReflectUtils.reflect(target).method(StringDecoder.decode(
                new byte[]{},
                new byte[]{})).get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // The cast is checked only at run time, and a null from the method passes through as null.
        return (JSONObject) target;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The SDK ad is destroyed first when one was loaded, and the base class is torn down after
        // it.
        if (this.drawFeedAd != null) {
            this.drawFeedAd.destroy();
        }
        super.destroy();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616787L) {
            System.out.println(endTime - startTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
