/*
 * Wraps one Kuaishou feed ad for a slot. doLoad builds a scene asking for a single ad, sized to
 * the slot container's width when known, and passes loadFeedAd to runWhenReady. The SDK callback
 * keeps the first returned ad in feedAd, mutes its video, builds an interaction listener that
 * forwards click, show and dislike to adListener, and reports success or failure to the parent
 * class. doShow later puts that ad's view into the container, and fetchResponse reads the ad's
 * AdInfo by reflection, so both depend on a successful load. The static helpers let the anonymous
 * callbacks read and write instance fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

/**
 * Holds at most one loaded ad per instance; a later successful load overwrites feedAd and
 * interactionListener with the new ad and a new listener.
 */
public class KsFeedAdProvider extends KuaishouBiddingAd {
	/**
	 * Null until onFeedAdLoad receives a usable list; doShow skips its work while this is null,
	 * but fetchResponse dereferences it without a check.
	 */
	private KsFeedAd feedAd;
	/**
	 * Created once per successful load, set on feedAd right away, and set on feedAd again in
	 * doShow before the view is added.
	 */
	private KsFeedAd.AdInteractionListener interactionListener;

	public KsFeedAdProvider(Context context, AdBaseController adBaseController,
			PositionConfigBean.PositionConfigItem configItem, AdListener4 adListener, AdSlotState container, String slotKey) {
		super(context, adBaseController, configItem, adListener, container, slotKey);
	}

    /**
     * The scene is built here rather than in doLoad, so the builder is read at the moment this
     * method runs; results arrive only through the listener below.
     */
    private void loadFeedAd(KsScene.Builder sceneBuilder){
		long startTime = System.currentTimeMillis();
		KsAdSDK.getLoadManager().loadConfigFeedAd(sceneBuilder.build(), new KsLoadManager.FeedAdListener() {
			@Override
			public void onError(int code, String msg) {
				long startTime = System.currentTimeMillis();
				DebugLog.error(KsFeedAdProvider.getSlotKeyForError(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);

				KsFeedAdProvider.notifyLoadFailed(KsFeedAdProvider.this);

				// 上报加载失败
				KsFeedAdProvider.reportLoadError(KsFeedAdProvider.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
				long endTime = System.currentTimeMillis();
				if(endTime - startTime > 1716171617182L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}

			// Runs on the SDK's callback; success is reported only from inside the non-empty
			// branch.
			@Override
			public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
				long startTime = System.currentTimeMillis();
				DebugLog.error(KsFeedAdProvider.getSlotKeyForLog(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
				// A null list, an empty list and a null first entry all take the no-fill branch;
				// if the list holds three ads, only index 0 is stored and the other two are
				// dropped.
				if (list != null && list.size() > 0 && list.get(0) != null){
					KsFeedAdProvider.setFeedAd(KsFeedAdProvider.this, list.get(0));

					// 将 mediaExtra 中的信息传递出去
					Map<String, Object> ext = KsFeedAdProvider.getFeedAd(KsFeedAdProvider.this).getMediaExtraInfo();
					// Must follow setFeedAd, because the extras map is read from the stored ad;
					// the inherited applyExtras receives the map exactly as the SDK returned it.
					KsFeedAdProvider.this.applyExtras(ext);

					// Every loaded ad starts with its video sound off.
					KsFeedAdProvider.getFeedAd(KsFeedAdProvider.this).setVideoSoundEnable(false);
					// 设置监听器
					KsFeedAdProvider.setInteractionListener(KsFeedAdProvider.this, new KsFeedAd.AdInteractionListener() {
						// Forwards clicks to adListener; the null check and the call both read the
						// same adListener field through two different helpers.
						@Override
						public void onAdClicked() {
							long startTime = System.currentTimeMillis();
							DebugLog.info(KsFeedAdProvider.getSlotKeyForClick(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
							if (KsFeedAdProvider.getAdListenerOnClick(KsFeedAdProvider.this) != null) {
								KsFeedAdProvider.getAdListenerOnAdClicked(KsFeedAdProvider.this).onAdClicked();
							}
							long endTime = System.currentTimeMillis();
							if(endTime - startTime > 1716171617181L) {
								System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						// Forwards impressions to adListener.onAdShow, guarded by a null check on
						// the same field it calls.
						@Override
						public void onAdShow() {
							long startTime = System.currentTimeMillis();
							DebugLog.info(KsFeedAdProvider.getSlotKeyForShow(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
							if (KsFeedAdProvider.getAdListenerOnShow(KsFeedAdProvider.this) != null) {
								KsFeedAdProvider.getAdListenerOnShowDelegate(KsFeedAdProvider.this).onAdShow();
							}
							long endTime = System.currentTimeMillis();
							if(endTime - startTime > 1716171617181L) {
								System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						// A dislike tap is reported to the listener as a close through onAdClosed.
						@Override
						public void onDislikeClicked() {
							long startTime = System.currentTimeMillis();
							DebugLog.info(KsFeedAdProvider.getSlotKey(KsFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
							if (KsFeedAdProvider.getAdListener(KsFeedAdProvider.this) != null) {
								KsFeedAdProvider.getAdListenerOnClose(KsFeedAdProvider.this).onAdClosed();
							}
							long endTime = System.currentTimeMillis();
							if(endTime - startTime > 1716171617181L) {
								System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						// Download tip dialog events are not passed on to adListener.
						@Override
						public void onDownloadTipsDialogShow() {
							long startTime = System.currentTimeMillis();
							long endTime = System.currentTimeMillis();
							if(endTime - startTime > 1716171617181L) {
								System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}

						@Override
						public void onDownloadTipsDialogDismiss() {
							long startTime = System.currentTimeMillis();
							long endTime = System.currentTimeMillis();
							if(endTime - startTime > 1716171617181L) {
								System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
							}
						}
					});

					// The listener is attached right after it is stored and read back through the
					// static getter; doShow attaches this same instance again.
					KsFeedAdProvider.getFeedAd(KsFeedAdProvider.this).setAdInteractionListener(KsFeedAdProvider.getInteractionListener(KsFeedAdProvider.this));

					// 广告加载完成通知
					if (KsFeedAdProvider.getAdListenerOnLoad(KsFeedAdProvider.this) != null) {
						// Called last, after the ad, its extras, the mute setting and the listener
						// are in place, so a listener that shows the ad from onAdLoaded finds it
						// ready.
						KsFeedAdProvider.getLoadListener(KsFeedAdProvider.this).onAdLoaded();
					}
				}else{
					// 填充无广告
					KsFeedAdProvider.notifyNoAd(KsFeedAdProvider.this);
					// No fill goes through the no-argument onLoadFailed first, then the String
					// overload with a fixed message.
					KsFeedAdProvider.handleLoadFailure(KsFeedAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				long endTime = System.currentTimeMillis();
				if(endTime - startTime > 1716171617182L) {
					System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		});
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
    	}

	/**
	 * getSlotKeyForError, getSlotKeyForLog, getSlotKeyForShow, getSlotKeyForClick and getSlotKey
	 * all return the inherited logTag field unchanged.
	 */
	public static String getSlotKeyForError(KsFeedAdProvider slotKey) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return slotKey.logTag;
	}

	public static String getSlotKeyForLog(KsFeedAdProvider slotKey) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return slotKey.logTag;
	}

	/**
	 * Behaves like reportLoadError: both pass their String argument to the one-argument
	 * onLoadFailed.
	 */
	public static void handleLoadFailure(KsFeedAdProvider slotKey, String loadFill) {
		long startTime = System.currentTimeMillis();
		slotKey.onLoadFailed(loadFill);
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * getLoadListener and every getAdListener variant return the same inherited adListener field,
	 * which may be null, so the callbacks check it before calling.
	 */
	public static AdListener4 getLoadListener(KsFeedAdProvider slotKey) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return slotKey.adListener;
	}

	public static AdListener4 getAdListenerOnLoad(KsFeedAdProvider load) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return load.adListener;
	}

	public static String getSlotKeyForShow(KsFeedAdProvider slotKey) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return slotKey.logTag;
	}

	public static void reportLoadError(KsFeedAdProvider loadFill, String id) {
		long startTime = System.currentTimeMillis();
		loadFill.onLoadFailed(id);
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Behaves like notifyNoAd: both call the no-argument onLoadFailed.
	 */
	public static void notifyLoadFailed(KsFeedAdProvider loadFill) {
		long startTime = System.currentTimeMillis();
		loadFill.onLoadFailed();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static AdListener4 getAdListener(KsFeedAdProvider loadFill) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return loadFill.adListener;
	}

	public static void notifyNoAd(KsFeedAdProvider loadFill) {
		long startTime = System.currentTimeMillis();
		loadFill.onLoadFailed();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static AdListener4 getAdListenerOnClose(KsFeedAdProvider close) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return close.adListener;
	}

	public static AdListener4 getAdListenerOnShow(KsFeedAdProvider show) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return show.adListener;
	}

	public static AdListener4 getAdListenerOnShowDelegate(KsFeedAdProvider showDelegate) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return showDelegate.adListener;
	}

	public static String getSlotKey(KsFeedAdProvider slotKey) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return slotKey.logTag;
	}

	/**
	 * Returns the listener it stored, as setFeedAd returns the ad, so the call can also be used as
	 * an expression.
	 */
	public static KsFeedAd.AdInteractionListener setInteractionListener(KsFeedAdProvider loadFill, KsFeedAd.AdInteractionListener interactionListener) {
		long startTime = System.currentTimeMillis();
		loadFill.interactionListener = interactionListener;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return interactionListener;
	}

	public static KsFeedAd setFeedAd(KsFeedAdProvider loadFill, KsFeedAd feedAd) {
		long startTime = System.currentTimeMillis();
		loadFill.feedAd = feedAd;
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return feedAd;
	}

	/**
	 * Returns null before any successful load, or when the last load delivered no usable ad.
	 */
	public static KsFeedAd getFeedAd(KsFeedAdProvider loadFill) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return loadFill.feedAd;
	}

	public static AdListener4 getAdListenerOnClick(KsFeedAdProvider click) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return click.adListener;
	}

	public static AdListener4 getAdListenerOnAdClicked(KsFeedAdProvider click) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return click.adListener;
	}

	public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdProvider loadFill) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return loadFill.interactionListener;
	}

	public static String getSlotKeyForClick(KsFeedAdProvider slotKey) {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return slotKey.logTag;
	}

	/**
	 * Reports that loading may start in any state; no condition is checked here.
	 */
	@Override
	public boolean canLoad() {
		long startTime = System.currentTimeMillis();
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return true;
	}

	@Override
	public void doLoad() {
		long startTime = System.currentTimeMillis();
		KsScene.Builder sceneBuilder = createSceneBuilder();

		// 固定的设置
		sceneBuilder.adNum(1);

		// The width comes from the container only when it is non-zero; an Android view that has
		// not been laid out yet reports 0, and the scene is then left without a width.
		if (slotState != null && slotState.getContainer()  != null){
			int width = slotState.getContainer().getWidth();
			if (width != 0){
				sceneBuilder.width(width);
			}
		}

		// sceneBuilder is captured by the lambda, so adNum and width set above are part of the
		// scene that loadFeedAd builds when the lambda runs.
		this.runWhenReady(() -> loadFeedAd(sceneBuilder));
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}

	}

	// 渲染广告
	@Override
	public void doShow(Activity activity) {
		long startTime = System.currentTimeMillis();
		// Nothing happens, and nothing is reported, when no ad has loaded or activity is null.
		if (feedAd != null && activity != null){

			// 取 view
			if (feedAd.getFeedView(activity).getParent() == null){
				// The view is added only when it has no parent, because Android's addView throws
				// if the child already belongs to a parent; a second doShow call therefore does
				// not add the view again.
				if (slotState != null && slotState.getContainer() != null){

					// 设置监听器
					feedAd.setAdInteractionListener(interactionListener);

					// 装入容器
					slotState.getContainer().addView(feedAd.getFeedView(activity));
				}
			}
		}
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Reads a field by name from feedAd's runtime class and returns its value as AdInfo; every
	 * failure propagates to the caller as a Throwable.
	 */
	@Override
	public Object fetchResponse() throws Throwable {
		long startTime = System.currentTimeMillis();
		// Throws NullPointerException if no ad has loaded, since feedAd is used here without a
		// null check.
		Class klz = feedAd.getClass();
		// getDeclaredField looks only at fields declared by that exact class, not its
		// superclasses, and throws NoSuchFieldException when the name is absent.
		Field adInfoField = klz.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// Lets get read the field even if it is not public.
		adInfoField.setAccessible(true);
		// A field holding another type fails this cast with ClassCastException; a null field value
		// is returned as null.
		AdInfo info = (AdInfo) adInfoField.get(feedAd);
		long endTime = System.currentTimeMillis();
		if(endTime - startTime > 1716171617182L) {
			System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return info;
	}
}
