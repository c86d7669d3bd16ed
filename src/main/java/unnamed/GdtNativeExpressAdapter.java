/*
 * Wraps one native express ad from the com.qq.e SDK in the base bidding ad flow. doLoad builds a
 * listener and an ad request sized to the slot container. When the SDK calls onADLoaded, the first
 * returned view is stored in adView, the price and extras are read from it, the adapter is marked
 * loaded and the listener is told; onNoAD reports failure instead. showAd later puts adView in a
 * centered wrapper inside the container, and the wrapper's removal destroys the view. onBidReady,
 * dispatchNotice and fetchResponse all act on the same adView, so they depend on a load having set
 * it first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * One adapter holds at most one ad view at a time, and each successful load overwrites it;
 * context, slotState, posId, requestId, tag, listener, bidPriceCents and isLoaded are fields
 * inherited from the base class.
 */
public class GdtNativeExpressAdapter extends BiddingRewardVideoAd {
    /**
     * Stays null until onADLoaded receives a non-empty list; read by showAd, onBidReady,
     * dispatchNotice, destroyAdView and extractAdJson.
     */
    private NativeExpressADView adView;

    /**
     * Adds no state of its own and passes every argument straight to the base constructor.
     */
    public GdtNativeExpressAdapter(Context context, AdBaseController adBaseController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener4, AdSlotState adSlotState, String str) {
        super(context, adBaseController, positionConfigItem, adListener4, adSlotState, str);
    }

    @Override
    public Object fetchResponse() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any Throwable from the reflective walk reaches the caller unchanged, and adView must
        // already be set because extractAdJson calls getClass on it.
        JSONObject object = extractAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void dispatchNotice(String str, int i) {
        long startTime = System.currentTimeMillis();
        // With no loaded view no loss notice is sent, so calling this before a load, or after an
        // empty or failed one, only does the timing check.
        if (this.adView != null) {
            // Logs the source name, posId, the reason string and the code under the adapter tag,
            // with separators from StringDecoder.decode.
            DebugLog.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            // The SDK call takes the int code first, a constant 1 second and the string last,
            // which is the reverse of this method's parameter order.
            this.adView.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidReady() {
        long startTime = System.currentTimeMillis();
        NativeExpressADView nativeExpressADView = this.adView;
        if (nativeExpressADView != null) {
            // Reports a win with the cents value held in the base class, as set for example by
            // setPriceFromResponse during onADLoaded; no view means no notice.
            nativeExpressADView.sendWinNotification(this.bidPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        Context context;
        // Built before the SDK ad object so it can be passed into the constructor; every callback
        // reaches adapter state through the static accessors further down.
        NativeExpressAD.NativeExpressADListener adListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(GdtNativeExpressAdapter.getClickTag(GdtNativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getClickListener and getClickCallback both return the same listener field, so
                // the null check guards the call made right after it.
                if (GdtNativeExpressAdapter.getClickListener(GdtNativeExpressAdapter.this) != null) {
                    GdtNativeExpressAdapter.getClickCallback(GdtNativeExpressAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616873L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(GdtNativeExpressAdapter.getCloseTag(GdtNativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Close follows the same pattern as click: log under the tag, then forward to the
                // listener only when it is set.
                if (GdtNativeExpressAdapter.getCloseListener(GdtNativeExpressAdapter.this) != null) {
                    GdtNativeExpressAdapter.getCloseCallback(GdtNativeExpressAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616873L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(GdtNativeExpressAdapter.getExposureTag(GdtNativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded the same way, so the base listener sees clicks, closes,
                // exposures and loads but not render or leave-app events.
                if (GdtNativeExpressAdapter.getExposureListener(GdtNativeExpressAdapter.this) != null) {
                    GdtNativeExpressAdapter.getExposureCallback(GdtNativeExpressAdapter.this).onAdExposure();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616873L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(GdtNativeExpressAdapter.getLoadedTag(GdtNativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a load failure with no message, and adView keeps
                // whatever it held before.
                if (list == null || list.isEmpty()) {
                    GdtNativeExpressAdapter.releaseAdOnEmpty(GdtNativeExpressAdapter.this);
                } else {
                    // Only the first view is kept; loadAD(1) asks for a single ad, but any extra
                    // views in the list are ignored.
                    GdtNativeExpressAdapter.setAdView(GdtNativeExpressAdapter.this, list.get(0));
                    AdData boundData = GdtNativeExpressAdapter.getAdView(GdtNativeExpressAdapter.this).getBoundData();
                    // Price is set only when the SDK supplies bound data, passing both its eCPM
                    // value and its eCPM level to the base class.
                    if (boundData != null) {
                        GdtNativeExpressAdapter.this.setPriceFromResponse(boundData.getECPM(), boundData.getECPMLevel());
                    }
                    // Extras are applied after the price and before the loaded flag, so both are
                    // in place when the listener hears of the load.
                    GdtNativeExpressAdapter.this.applyExtras(GdtNativeExpressAdapter.getAdView(GdtNativeExpressAdapter.this).getExtraInfo());
                    // The loaded flag is set before onAdLoaded fires, so a listener that checks
                    // isLoaded inside that callback already sees true.
                    GdtNativeExpressAdapter.setLoaded(GdtNativeExpressAdapter.this, true);
                    if (GdtNativeExpressAdapter.getLoadListener(GdtNativeExpressAdapter.this) != null) {
                        GdtNativeExpressAdapter.getLoadCallback(GdtNativeExpressAdapter.this).onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616873L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(GdtNativeExpressAdapter.getNoAdTag(GdtNativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reports to a URL with an empty string and two fixed ints before the failure is
                // recorded; the meaning of those values lies in the base class.
                GdtNativeExpressAdapter.this.reportToUrl("", 0, 3);
                // Two failure paths fire in turn: onLoadFailed with no message here, then
                // onLoadFailed with a message through reportError.
                GdtNativeExpressAdapter.releaseAd(GdtNativeExpressAdapter.this);
                // The message is the error code, a separator from StringDecoder.decode, then the
                // SDK's error text; adError is dereferenced, so a null argument would throw.
                GdtNativeExpressAdapter.reportError(GdtNativeExpressAdapter.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616873L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                long startTime = System.currentTimeMillis();
                DebugLog.info(GdtNativeExpressAdapter.getLeftAppTag(GdtNativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616873L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // A render failure is only logged; it does not clear adView, reset the loaded flag
                // or call onLoadFailed.
                long startTime = System.currentTimeMillis();
                DebugLog.info(GdtNativeExpressAdapter.getRenderFailTag(GdtNativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616873L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                // A successful render is also only logged, since the view is placed in showAd
                // whether or not this callback has fired.
                long startTime = System.currentTimeMillis();
                DebugLog.info(GdtNativeExpressAdapter.getRenderSuccessTag(GdtNativeExpressAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616873L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // An activity context is used when the base class can supply one, otherwise the stored
        // context.
        ContextWrapper activity = getActivity();
        if (activity != null) {
            context = activity;
        } else {
            context = this.context;
        }
        // Default width in dp, kept whenever there is no slot state, no container, or a container
        // that has not been laid out yet and so reports a width of zero.
        int i = 320;
        if (this.slotState != null && this.slotState.getContainer() != null) {
            ViewGroup container = this.slotState.getContainer();
            // Usable width in pixels is the measured width minus both horizontal paddings; for
            // example 1080 px with 24 px padding on each side gives 1032 px, which px2dp turns
            // into 344 dp on a density of 3.
            int width = (container.getWidth() - container.getPaddingLeft()) - container.getPaddingRight();
            if (width > 0) {
                i = SizeUtils.px2dp(width);
            }
        }
        // An empty or null requestId selects the constructor without it; the width comes from the
        // code above and the height argument is passed as -2 in both branches.
        NativeExpressAD nativeExpressAD = TextUtils.isEmpty(this.requestId) ? new NativeExpressAD(context, new ADSize(i, -2), this.posId, adListener) : new NativeExpressAD(context, new ADSize(i, -2), this.posId, adListener, this.requestId);
        // Video ads are set to start muted; the autoplay policy value is passed through to the SDK
        // builder unchanged.
        nativeExpressAD.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0).setAutoPlayMuted(true).build());
        // Requests one ad; the result arrives later through the listener, so doLoad returns before
        // adView is set.
        nativeExpressAD.loadAD(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        FrameLayout frameLayout = this.adView;
        // The parent check makes a second call a no-op once the view is attached, and nothing is
        // shown before a load or without slot state.
        if (frameLayout != null && frameLayout.getParent() == null && this.slotState != null) {
            ViewGroup container = this.slotState.getContainer();
            if (container != null) {
                // render is called on the SDK view before it is added to any layout.
                this.adView.render();
                // The wrapper fills the container's width and wraps its height; 17 is
                // Gravity.CENTER.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                FrameLayout frameLayout2 = new FrameLayout(activity);
                layoutParams.gravity = 17;
                container.addView(frameLayout2, layoutParams);
                // The ad view wraps its own size and is centered inside the wrapper, so a view
                // narrower than the container sits in the middle.
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
                layoutParams2.gravity = 17;
                frameLayout2.addView(this.adView, layoutParams2);
                // The callback given to the helper calls destroyAdView; the adView field is not
                // cleared, so a later showAd sees a destroyed view that has no parent.
                RemoveListenerHelper.attachRemoveListener(frameLayout2, this.adView, () -> destroyAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base listener field; getExposureListener returns the same field, so
     * onADExposure's null check and call read one value.
     */
    public static AdListener4 getExposureCallback(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getExposureListener(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Like every tag accessor in this class, this one returns the shared tag field; the separate
     * names only mark which callback uses it.
     */
    public static String getExposureTag(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getNoAdTag(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadedTag(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * getLoadCallback and getLoadListener both return the listener field that onADLoaded checks
     * and then calls.
     */
    public static AdListener4 getLoadCallback(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getLoadListener(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseTag(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Close accessors, like the click and exposure ones, return the same listener field and differ
     * only in name.
     */
    public static AdListener4 getCloseCallback(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getCloseListener(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRenderSuccessTag(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getRenderFailTag(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Overwrites adView without destroying the previous view and returns the value it was given.
     */
    public static NativeExpressADView setAdView(GdtNativeExpressAdapter adapter, NativeExpressADView nativeExpressADView) {
        long startTime = System.currentTimeMillis();
        adapter.adView = nativeExpressADView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeExpressADView;
    }

    /**
     * Calls the no-argument onLoadFailed; releaseAd does exactly the same, and neither touches
     * adView or isLoaded.
     */
    public static void releaseAdOnEmpty(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNoAD before reportError, so a no-ad result reaches onLoadFailed twice, first
     * without and then with a message.
     */
    public static void releaseAd(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickTag(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener4 getClickCallback(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getClickListener(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Read twice in onADLoaded right after setAdView, so both reads return the view just stored.
     */
    public static NativeExpressADView getAdView(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        NativeExpressADView adView = adapter.adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * Passes the composed code and message text to the one-argument onLoadFailed.
     */
    public static void reportError(GdtNativeExpressAdapter adapter, String str) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the base class's isLoaded field and returns the argument, so a call can sit inside an
     * expression.
     */
    public static boolean setLoaded(GdtNativeExpressAdapter adapter, boolean z) {
        long startTime = System.currentTimeMillis();
        adapter.isLoaded = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns the same tag used by every log call in the listener.
     */
    public static String getLeftAppTag(GdtNativeExpressAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Safe to reach before a load because of the null check; the field keeps its reference after
     * destroy.
     */
    private void destroyAdView() {
        long startTime = System.currentTimeMillis();
        if (this.adView != null) {
            this.adView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Follows the SDK's internal object chain by reflection down to the raw ad JSON.
    public JSONObject extractAdJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Each step reads a field named by a string from StringDecoder.decode, starting on the
        // view's own runtime class.
        Object obj = ReflectUtils2.getFieldValue(this.adView, this.adView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The second read looks up the field on the runtime class of the first result itself, not
        // on a superclass.
        Object obj2 = ReflectUtils2.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The third and fourth reads look one level up, on the superclass of each object's runtime
        // class.
        Object obj3 = ReflectUtils2.getFieldValue(obj2, obj2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null at any step makes the next getClass call throw, and a value that is not a
        // JSONObject makes the cast throw ClassCastException.
        JSONObject object = (JSONObject) ReflectUtils2.getFieldValue(obj3, obj3.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616873L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
