/*
 * Wraps the Baidu splash ad SDK as a bidding loader for the ad core. loadAd builds request
 * parameters sized to the screen, creates the SDK SplashAd with a listener, and starts the load.
 * The listener turns SDK events into calls on the shared listener and into base-class calls for
 * failure and eCPM. showAd, onLowerLoaded, fetchResponse and destroy all act on the splashAd
 * field, which is assigned only in loadAd, so loadAd must run before them. The static helpers read
 * the adapter's tag, listener, adId and splashAd fields or forward to base-class methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Each SDK event is answered through the single listener passed to the constructor. Bidding
 * results reach the SDK by two routes: biddingSuccess when this ad is presented, and biddingFail
 * when another loader wins in onLowerLoaded.
 */
public class BaiduSplashAdapter extends BaseBiddingLoader {

	/**
	 * Holds null until loadAd runs. loadAd replaces it on every call, so a second load drops the
	 * reference to the earlier SDK ad without destroying it.
	 */
	private SplashAd splashAd;

	/**
	 * Passes all arguments to the base class unchanged; nothing about the SDK is set up until
	 * loadAd.
	 */
	public BaiduSplashAdapter(Context context, AdBaseController adBaseController,
							  PositionConfigBean.PositionConfigItem positionConfigItem,
							  AdListener4 adListener, AdSlotState adSlotState, String tag) {
		super(context, adBaseController, positionConfigItem, adListener, adSlotState, tag);
	}

	/**
	 * Starts an asynchronous load and returns at once. The outcome arrives later through
	 * onAdFailed or onAdCacheSuccess on the listener below.
	 */
	@Override
	public void loadAd() {
		long nowTime = System.currentTimeMillis();
		// Uses the screen size in density-independent pixels from the app configuration, not
		// physical pixels. On a 1080×2400 px screen at density 2.75, for example, this gives about
		// 392×872.
		int height = AppContextHolder.getResources().getConfiguration().screenHeightDp;
		int width = AppContextHolder.getResources().getConfiguration().screenWidthDp;

		// Starts from the base class's parameter builder and adds the screen size and three
		// key/value extras on top of it.
		RequestParameters.Builder builder = buildRequestParameters()
				.setHeight(height)
				.setWidth(width)
		        .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
		        .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
		        .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
		// Uses the application context rather than an activity, so the ad object is not tied to
		// any one screen. The anonymous listener refers to the adapter through
		// BaiduSplashAdapter.this and the static helpers.
		splashAd = new SplashAd(AppContextHolder.getApplicationContext(), adId, builder.build(), new SplashInteractionListener() {

			// Logs the SDK message under the adapter tag, then calls both onLoadFailed overloads
			// in turn: first the one that takes the message, then the one with no arguments.
			@Override
			public void onAdFailed(String message) {
				long nowTime = System.currentTimeMillis();
				DebugLog.error(getFailPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
				notifyFailed(BaiduSplashAdapter.this, message);
				releaseOnFail(BaiduSplashAdapter.this);
				long spendTime = System.currentTimeMillis() - nowTime;
				if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			// Produces no callback. A successful load is reported only from onAdCacheSuccess,
			// after the creative is cached.
			@Override
			public void onADLoaded() {
				long nowTime = System.currentTimeMillis();
				long spendTime = System.currentTimeMillis() - nowTime;
				if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			// The load is reported here, once the creative is cached. When isLoadSuccess holds,
			// the SDK's eCPM level string is parsed into a price and stored through setEcpm before
			// the listener hears of the load. Any code that reads the eCPM on onAdLoaded therefore
			// sees the new value.
			@Override
			public void onAdCacheSuccess() {
				long nowTime = System.currentTimeMillis();
				DebugLog.info(getLoadPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (isLoadSuccess()) {
					double price = parsePrice(getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
					reportEcpm(BaiduSplashAdapter.this, price);
				}
				// The null check and the call go through two different helpers, but both return
				// the same listener field.
				if (getLoadListener(BaiduSplashAdapter.this) != null) {
					getLoadedListener(BaiduSplashAdapter.this).onAdLoaded();
				}
				long spendTime = System.currentTimeMillis() - nowTime;
				if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			@Override
			public void onAdCacheFailed() {
				long nowTime = System.currentTimeMillis();
				long spendTime = System.currentTimeMillis() - nowTime;
				if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			// Forwards the presentation to the listener, then reports a bidding win to the SDK.
			// The ad's own eCPM level is passed as the winning price, and the source name, ad id
			// and price are logged.
			@Override
			public void onAdPresent() {
				long nowTime = System.currentTimeMillis();
				DebugLog.info(getPresentPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (getPresentListener(BaiduSplashAdapter.this) != null) {
					getPresentCallback(BaiduSplashAdapter.this).onAdPresent();
				}
				if (getSplashAd(BaiduSplashAdapter.this) != null) {
					DebugLog.debugChunked(getShowPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{})
							+ getAdController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId(BaiduSplashAdapter.this)
							+ StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
					getSplashAd(BaiduSplashAdapter.this).biddingSuccess(getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
				}
				long spendTime = System.currentTimeMillis() - nowTime;
				if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			// Reports the splash being closed as onAdClosed on the shared listener.
			@Override
			public void onAdDismissed() {
				long nowTime = System.currentTimeMillis();
				DebugLog.info(getDismissPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (getCloseListener(BaiduSplashAdapter.this) != null) {
					getCloseCallback(BaiduSplashAdapter.this).onAdClosed();
				}
				long spendTime = System.currentTimeMillis() - nowTime;
				if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			// The guard uses getAdListener and the call uses getClickListener, but both return the
			// same listener field.
			@Override
			public void onAdClick() {
				long nowTime = System.currentTimeMillis();
				DebugLog.info(getClickPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				if (getAdListener(BaiduSplashAdapter.this) != null) {
					getClickListener(BaiduSplashAdapter.this).onAdClicked();
				}
				long spendTime = System.currentTimeMillis() - nowTime;
				if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}

			// Only logs. A landing-page close is not forwarded to the listener.
			@Override
			public void onLpClosed() {
				long nowTime = System.currentTimeMillis();
				DebugLog.info(getLpClosedPosId(BaiduSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				long spendTime = System.currentTimeMillis() - nowTime;
				if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		});
		// The Baidu app id from the SDK bootstrap config is set on the ad before load, so the
		// request goes out under that app.
		splashAd.setAppSid(SdkBootstrap.getConfig().getBaiduAppId());
		splashAd.load();
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Decides whether the ad can be shown from the activity held by AdContainer. When none is
	 * held, it logs, reports a show failure and returns without touching splashAd.
	 */
	@Override
	public void showAd(Activity activity) {
		long nowTime = System.currentTimeMillis();
		if (AdContainer.getActivity() == null) {
			String message = StringDecoder.decode(new byte[]{}, new byte[]{});
			DebugLog.error(tag, message);
			notifyShowFailed(message);
			long spendTime = System.currentTimeMillis() - nowTime;
			if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		}
		// Draws the ad into the container held by AdContainer. splashAd is assigned only in
		// loadAd, so loadAd must have run before this call.
		splashAd.show(AdContainer.getContainer());
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Returns the object that sits two fields deep inside the SDK ad. If a field name fails to
	 * resolve, the reflection error propagates as a Throwable to the caller. splashAd must already
	 * be set by loadAd.
	 */
	@Override
	public Object fetchResponse() throws Throwable {
		long nowTime = System.currentTimeMillis();
		Object field;
		// Reads a nested internal field of the SDK's splash ad through two reflective lookups
		field = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return field;
	}

	/**
	 * Called when another loader is chosen over this one. The base class runs first. If a load was
	 * started, the SDK is then told of the loss, using the base-class price status and the status
	 * map built from the winning loader.
	 */
	@Override
	public void onLowerLoaded(AdLoader adLoader) {
		long nowTime = System.currentTimeMillis();
		super.onLowerLoaded(adLoader);
		if (splashAd != null) {
			String priceStatus = getPriceStatus();
			HashMap extraParams = buildStatusMap(adLoader);
			DebugLog.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdController().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
					+ adId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraParams.toString());
			splashAd.biddingFail(priceStatus, extraParams);
		}
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Runs base-class cleanup first, then releases the SDK ad. The null check lets destroy run
	 * safely when loadAd was never called.
	 */
	@Override
	public void destroy() {
		long nowTime = System.currentTimeMillis();
		super.destroy();
		if (splashAd != null) {
			splashAd.destroy();
		}
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Adds no splash-specific condition and returns what the base class decides.
	 */
	@Override
	public boolean isSupported() {
		long nowTime = System.currentTimeMillis();
		boolean supported;
		supported = super.isSupported();
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return supported;
	}

	/**
	 * Always returns AdSourceType.SPLASH, whatever the config item says.
	 */
	@Override
	public AdSourceType getSourceType() {
		long nowTime = System.currentTimeMillis();
		AdSourceType adSourceType;
		adSourceType = AdSourceType.SPLASH;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return adSourceType;
	}

	/**
	 * Returns the adapter's tag, which is used as the log tag for click events.
	 */
	public static String getClickPosId(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		String str;
		str = baiduSplashAdapter.tag;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return str;
	}

	/**
	 * Returns the adapter's tag for dismiss logging.
	 */
	public static String getDismissPosId(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		String str;
		str = baiduSplashAdapter.tag;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return str;
	}

	/**
	 * Returns the listener field; it may be null, so callers check it first.
	 */
	public static AdListener4 getCloseListener(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		AdListener4 adListener3;
		adListener3 = baiduSplashAdapter.listener;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return adListener3;
	}

	/**
	 * Returns the adapter's tag for failure logging.
	 */
	public static String getFailPosId(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		String str;
		str = baiduSplashAdapter.tag;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return str;
	}

	/**
	 * Returns the adapter's tag for load logging.
	 */
	public static String getLoadPosId(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		String str;
		str = baiduSplashAdapter.tag;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return str;
	}

	/**
	 * Returns the adapter's tag for the log line written when the ad is presented.
	 */
	public static String getShowPosId(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		String str;
		str = baiduSplashAdapter.tag;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return str;
	}

	/**
	 * Returns the same listener field as the other listener helpers.
	 */
	public static AdListener4 getClickListener(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		AdListener4 adListener3;
		adListener3 = baiduSplashAdapter.listener;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return adListener3;
	}

	/**
	 * Returns the adId field inherited from the base class. loadAd passes that same field to the
	 * SDK.
	 */
	public static String getAdId(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		String str;
		str = baiduSplashAdapter.adId;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return str;
	}

	/**
	 * Returns the adapter's tag for landing-page-close logging.
	 */
	public static String getLpClosedPosId(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		String str;
		str = baiduSplashAdapter.tag;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return str;
	}

	/**
	 * Forwards the SDK failure message to the base class's onLoadFailed(String).
	 */
	public static void notifyFailed(BaiduSplashAdapter baiduSplashAdapter, String message) {
		long nowTime = System.currentTimeMillis();
		baiduSplashAdapter.onLoadFailed(message);
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Stores the parsed price through setEcpm. The Double parameter means the double from
	 * parsePrice is boxed at the call.
	 */
	public static void reportEcpm(BaiduSplashAdapter baiduSplashAdapter, Double price) {
		long nowTime = System.currentTimeMillis();
		baiduSplashAdapter.setEcpm(price);
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * Returns the listener field used for presentation callbacks.
	 */
	public static AdListener4 getPresentCallback(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		AdListener4 adListener3;
		adListener3 = baiduSplashAdapter.listener;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return adListener3;
	}

	/**
	 * Returns the listener field. onAdCacheSuccess uses it only for the null check.
	 */
	public static AdListener4 getLoadListener(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		AdListener4 adListener3;
		adListener3 = baiduSplashAdapter.listener;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return adListener3;
	}

	/**
	 * Returns the same listener field that onAdCacheSuccess notifies with onAdLoaded.
	 */
	public static AdListener4 getLoadedListener(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		AdListener4 adListener3;
		adListener3 = baiduSplashAdapter.listener;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return adListener3;
	}

	/**
	 * Returns the listener field used for the presentation null check.
	 */
	public static AdListener4 getPresentListener(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		AdListener4 adListener3;
		adListener3 = baiduSplashAdapter.listener;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return adListener3;
	}

	/**
	 * Returns the listener field used for the click null check.
	 */
	public static AdListener4 getAdListener(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		AdListener4 adListener3;
		adListener3 = baiduSplashAdapter.listener;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return adListener3;
	}

	/**
	 * Returns the listener field notified with onAdClosed.
	 */
	public static AdListener4 getCloseCallback(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		AdListener4 adListener3;
		adListener3 = baiduSplashAdapter.listener;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return adListener3;
	}

	/**
	 * Returns the adapter's tag for presentation logging.
	 */
	public static String getPresentPosId(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		String str;
		str = baiduSplashAdapter.tag;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return str;
	}

	/**
	 * Returns the current SDK ad, which is null before loadAd. onAdPresent checks for null before
	 * using it.
	 */
	public static SplashAd getSplashAd(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		SplashAd splashAd;
		splashAd = baiduSplashAdapter.splashAd;
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return splashAd;
	}

	/**
	 * Calls the no-argument onLoadFailed overload. onAdFailed calls it right after the overload
	 * that takes the message.
	 */
	public static void releaseOnFail(BaiduSplashAdapter baiduSplashAdapter) {
		long nowTime = System.currentTimeMillis();
		baiduSplashAdapter.onLoadFailed();
		long spendTime = System.currentTimeMillis() - nowTime;
		if (spendTime > 1716171616940L) System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
}
