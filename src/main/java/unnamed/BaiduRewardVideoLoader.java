/*
 * Adapts a Baidu RewardVideoAd to the bidding loader base. loadAd builds a callback object,
 * creates and configures the SDK ad, then starts the load, and showAd later plays that same stored
 * instance. SDK callbacks reach the loader's state through the static accessors at the bottom,
 * which read the outer instance's adListener, tag, positionId and rewardVideoAd fields and call
 * its onLoadFailed and setEcpm. Readiness and price are signalled on video download success, a
 * bidding win is reported to the SDK when the ad shows, and a loss is reported in onLowerLoaded.
 * Because rewardVideoAd is the one piece of shared state, loadAd has to run before showAd,
 * onLowerLoaded or fetchResponse can act on an ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Holds at most one SDK ad at a time. The callbacks read the ad through getRewardVideoAd rather
 * than capturing it, so each callback sees the most recently created instance in the field, not
 * necessarily the one that fired the event.
 */
public class BaiduRewardVideoLoader extends BaseBiddingLoader {

	/**
	 * Null until loadAd runs and replaced on every later loadAd call. showAd, onLowerLoaded and
	 * fetchResponse read it directly, and the callbacks read it through getRewardVideoAd.
	 */
	private RewardVideoAd rewardVideoAd;

	/**
	 * Passes every argument unchanged to the base loader. The SDK ad is not created here but
	 * later, in loadAd, so a freshly built loader has no ad to show.
	 */
	public BaiduRewardVideoLoader(Context context,
		AdBaseController controller,
		PositionConfigBean.PositionConfigItem item,
		AdListener4 listener,
		AdSlotState adSlotState,
		String tag) {
		super(context, controller, item, listener, adSlotState, tag);
	}

	@Override
	public boolean isSupported() {
        // Every method in this class is wrapped the same way: the elapsed time of the body is
        // measured and printed only when it exceeds the fixed constant in the comparison. The
        // wrapper never changes the value that is returned.
        long startTime = System.currentTimeMillis();
        // Whether this source is supported is decided entirely by the base class, and this
        // override adds no condition of its own.
        boolean supported = super.isSupported();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

	@Override
	public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // The reported source type is the constant FULL_VIDEO, whatever state the ad is in and
        // whether or not loadAd has run.
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

	@Override
	public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The callback object must exist before the SDK ad because the RewardVideoAd constructor
        // takes it. Each callback uses the static accessors below, called with
        // BaiduRewardVideoLoader.this, to reach this loader's fields and failure methods.
        RewardVideoAd.RewardVideoAdListener rewardVideoAdListener = new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                DebugLog.info(getShowPositionId(BaiduRewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both accessors return the same adListener field, so the null check and the call
                // each read the field once.
                if (getShowListenerOrNull(BaiduRewardVideoLoader.this) != null) {
                    getShowListener(BaiduRewardVideoLoader.this).onAdShowed();
                }
                // The bidding win is reported only if an ad is stored. The ad's ECPM level is
                // logged together with the source name and the position id, then passed to
                // biddingSuccess, so within this class a win is reported only when the ad is
                // actually shown.
                if (getRewardVideoAd(BaiduRewardVideoLoader.this) != null) {
                    String showReportId = getShowReportId(BaiduRewardVideoLoader.this);
                    String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringBuilder sb = new StringBuilder(prefix);
                    sb.append(getAdSource().getSourceName());
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(getPositionId(BaiduRewardVideoLoader.this));
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    sb.append(getRewardVideoAd(BaiduRewardVideoLoader.this).getECPMLevel());
                    DebugLog.debugChunked(showReportId, sb.toString());
                    // biddingSuccess gets the raw ECPM level string from the SDK, not the parsed
                    // Double that onVideoDownloadSuccess stored through setEcpm.
                    getRewardVideoAd(BaiduRewardVideoLoader.this).biddingSuccess(getRewardVideoAd(BaiduRewardVideoLoader.this).getECPMLevel());
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1716171616942L) {
                    System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                // The click is logged under the loader tag and forwarded as onAdClicked only when
                // a listener is set.
                DebugLog.info(getClickPositionId(BaiduRewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListenerOrNull(BaiduRewardVideoLoader.this) != null) {
                    getClickListener(BaiduRewardVideoLoader.this).onAdClicked();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1716171616942L) {
                    System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long startTime = System.currentTimeMillis();
                // The playScale argument is not read, so the close is forwarded the same way
                // however far playback got.
                DebugLog.info(getClosePositionId(BaiduRewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListenerOrNull(BaiduRewardVideoLoader.this) != null) {
                    getCloseListener(BaiduRewardVideoLoader.this).onAdClosed();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1716171616942L) {
                    System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // This callback, not onAdLoaded, is where the loader announces readiness, so
                // listeners hear of a loaded ad only after the video has downloaded.
                DebugLog.info(getDownloadSuccessPositionId(BaiduRewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is stored only when the base reports a successful load. parsePrice
                // turns the SDK's ECPM level string into the Double that setEcpmPrice hands to
                // setEcpm.
                if (isLoadSuccess()) {
                    setEcpmPrice(BaiduRewardVideoLoader.this, parsePrice(getRewardVideoAd(BaiduRewardVideoLoader.this).getECPMLevel()));
                }
                // The loaded listener is notified even when isLoadSuccess is false, in which case
                // no price was stored.
                if (getLoadedListenerOrNull(BaiduRewardVideoLoader.this) != null) {
                    getLoadedListener(BaiduRewardVideoLoader.this).onAdLoaded();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1716171616942L) {
                    System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                // End of playback is forwarded as onVideoFinish. onRewardVerify below forwards
                // nothing, so this is the only completion signal a listener gets from this loader.
                DebugLog.info(getCompletionPositionId(BaiduRewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCompletionListenerOrNull(BaiduRewardVideoLoader.this) != null) {
                    getCompletionListener(BaiduRewardVideoLoader.this).onVideoFinish();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1716171616942L) {
                    System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long startTime = System.currentTimeMillis();
                // playScale is ignored here too, and the skip is forwarded as onSkippedVideo when
                // a listener is set.
                DebugLog.info(getSkipPositionId(BaiduRewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getSkipListenerOrNull(BaiduRewardVideoLoader.this) != null) {
                    getSkipListener(BaiduRewardVideoLoader.this).onSkippedVideo();
                }
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1716171616942L) {
                    System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // A download failure is logged at error level and then treated as a load failure.
                DebugLog.error(getDownloadFailedPositionId(BaiduRewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Two failure calls follow: onLoadFailed with a reason string, then onLoadFailed
                // with no argument. This is the same pair, in the same order, that onAdFailed
                // uses.
                setDownloadFailReason(BaiduRewardVideoLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                reloadAdAfterDownloadFailure(BaiduRewardVideoLoader.this);
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1716171616942L) {
                    System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                // The verified flag is never read and nothing is forwarded, so the body is only
                // the timing wrapper.
                long startTime = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1716171616942L) {
                    System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String str) {
                long startTime = System.currentTimeMillis();
                // The SDK's failure text is appended to the error log line and then passed on
                // unchanged as the failure reason.
                DebugLog.error(getFailedPositionId(BaiduRewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                setLoadFailReason(BaiduRewardVideoLoader.this, str);
                // As with a download failure, the no-argument onLoadFailed follows the
                // reason-taking call.
                reloadAdAfterFailure(BaiduRewardVideoLoader.this);
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1716171616942L) {
                    System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // This callback only logs. The price and the loaded listener are handled later, in
                // onVideoDownloadSuccess, once the video has downloaded.
                DebugLog.info(getLoadedPositionId(BaiduRewardVideoLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis = System.currentTimeMillis() - startTime;
                if (currentTimeMillis > 1716171616942L) {
                    System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Each call replaces any earlier ad in the field, so a later showAd, onLowerLoaded or
        // fetchResponse acts on the newest instance. positionId and context come from the base
        // loader's state.
        rewardVideoAd = new RewardVideoAd(context, positionId, rewardVideoAdListener, false);
        // All configuration has to be applied before load() at the end of this method, because
        // load() sends the request. The app id is read from the global SdkBootstrap config on
        // every call.
        rewardVideoAd.setAppSid(SdkBootstrap.getConfig().getBaiduAppId());
        rewardVideoAd.setDownloadAppConfirmPolicy(3); // 设置下载确认弹窗
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        // The parameters builder is finished with build() before it is attached to the ad.
        RequestParameters requestParameters = buildRequestParameters().build();
        rewardVideoAd.setRequestParameters(requestParameters);
        // Results come back later through the callbacks above rather than from this call:
        // onAdFailed on failure, and onVideoDownloadSuccess when the ad is ready and priced.
        rewardVideoAd.load();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	@Override
	public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The activity argument is not used, and the stored ad shows itself. rewardVideoAd is null
        // until loadAd has run, so calling this first throws NullPointerException.
        rewardVideoAd.show();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	@Override
	public void onLowerLoaded(AdLoader winAdLoader) {
        long startTime = System.currentTimeMillis();
        // The base handling always runs first, even when no ad was ever created.
        super.onLowerLoaded(winAdLoader);
        // If loadAd never ran, no loss is reported to the SDK.
        if (rewardVideoAd != null) {
            String priceStatus = getPriceStatus();
            // The status map built from the winning loader is logged in its toString form and then
            // passed, with the same price status, to biddingFail, so the SDK receives exactly the
            // values that appear in the log.
            HashMap map = buildStatusMap(winAdLoader);
            String json = map.toString();
            String str = tag;
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(getAdSource().getSourceName());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(positionId);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(priceStatus);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(json);
            DebugLog.debugChunked(str, sb.toString());
            rewardVideoAd.biddingFail(priceStatus, map);
        }
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	@Override
	public Object fetchResponse() throws Throwable {
        // Call this only after loadAd, because rewardVideoAd is null before then. A missing field
        // or failed access surfaces as a Throwable from the reflection calls and propagates to the
        // caller.
        long startTime = System.currentTimeMillis();
        // Reads a nested field of the SDK ad object via reflection
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The inner value is returned as a plain Object, so the caller has to know its type.
        return obj;
    }

	/**
	 * Returns positionId. This is unlike every other *PositionId helper in this class, all of
	 * which return tag.
	 */
	public static String getPositionId(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduRewardVideoLoader.positionId;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

	/**
	 * Forwards the reason unchanged to onLoadFailed(String), exactly as setLoadFailReason does.
	 */
	public static void setDownloadFailReason(BaiduRewardVideoLoader baiduRewardVideoLoader, String str) {
        long startTime = System.currentTimeMillis();
        baiduRewardVideoLoader.onLoadFailed(str);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	/**
	 * Returns tag, which onAdLoaded uses as the log tag.
	 */
	public static String getLoadedPositionId(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduRewardVideoLoader.tag;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

	/**
	 * Every listener accessor in this class, with or without the OrNull suffix, returns the same
	 * adListener field. The suffix changes nothing in the result, and the callbacks use the two
	 * forms as a null check followed by the call.
	 */
	public static AdListener4 getClickListener(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = baiduRewardVideoLoader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

	/**
	 * Returns tag, which is used as the log tag for the download-success message.
	 */
	public static String getDownloadSuccessPositionId(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduRewardVideoLoader.tag;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

	/**
	 * Reads the field fresh on each call, so callbacks see whatever ad loadAd stored last. The
	 * result is null before loadAd has run.
	 */
	public static RewardVideoAd getRewardVideoAd(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = baiduRewardVideoLoader.rewardVideoAd;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

	/**
	 * Returns tag for the playCompletion log line.
	 */
	public static String getCompletionPositionId(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduRewardVideoLoader.tag;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

	/**
	 * Returns adListener, which may be null. onAdClose checks it before calling getCloseListener.
	 */
	public static AdListener4 getCloseListenerOrNull(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = baiduRewardVideoLoader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

	/**
	 * Returns adListener. onVideoDownloadSuccess calls it only after getLoadedListenerOrNull found
	 * the field non-null.
	 */
	public static AdListener4 getLoadedListener(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = baiduRewardVideoLoader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

	/**
	 * Returns tag for the onAdShow log line.
	 */
	public static String getShowPositionId(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduRewardVideoLoader.tag;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

	/**
	 * Returns tag for the onAdClose log line.
	 */
	public static String getClosePositionId(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduRewardVideoLoader.tag;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

	/**
	 * Returns adListener. playCompletion uses it only as the null check before notifying.
	 */
	public static AdListener4 getCompletionListenerOrNull(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = baiduRewardVideoLoader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

	/**
	 * Returns adListener. onAdSkip uses it only as the null check.
	 */
	public static AdListener4 getSkipListenerOrNull(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = baiduRewardVideoLoader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

	/**
	 * Returns adListener for the onVideoFinish call after the null check has passed.
	 */
	public static AdListener4 getCompletionListener(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = baiduRewardVideoLoader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

	/**
	 * Returns tag, which is used as the log tag of the download-failure error line.
	 */
	public static String getDownloadFailedPositionId(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduRewardVideoLoader.tag;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

	/**
	 * Returns adListener for the onSkippedVideo call.
	 */
	public static AdListener4 getSkipListener(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = baiduRewardVideoLoader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

	/**
	 * Returns tag for the onAdClick log line.
	 */
	public static String getClickPositionId(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduRewardVideoLoader.tag;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

	/**
	 * Returns tag for the onAdSkip log line.
	 */
	public static String getSkipPositionId(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduRewardVideoLoader.tag;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

	/**
	 * Signals failure through the no-argument onLoadFailed. No new load is started in this method
	 * itself.
	 */
	public static void reloadAdAfterFailure(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        baiduRewardVideoLoader.onLoadFailed();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	/**
	 * Returns adListener for the onAdShowed call.
	 */
	public static AdListener4 getShowListener(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = baiduRewardVideoLoader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

	/**
	 * Same effect as setDownloadFailReason. onAdFailed uses this one with the SDK's error text.
	 */
	public static void setLoadFailReason(BaiduRewardVideoLoader baiduRewardVideoLoader, String str) {
        long startTime = System.currentTimeMillis();
        baiduRewardVideoLoader.onLoadFailed(str);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	/**
	 * Returns adListener. onAdShow uses it as the null check.
	 */
	public static AdListener4 getShowListenerOrNull(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = baiduRewardVideoLoader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

	/**
	 * Returns adListener. onVideoDownloadSuccess uses it as the null check.
	 */
	public static AdListener4 getLoadedListenerOrNull(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = baiduRewardVideoLoader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

	/**
	 * Returns adListener. onAdClick uses it as the null check.
	 */
	public static AdListener4 getClickListenerOrNull(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = baiduRewardVideoLoader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

	/**
	 * Returns adListener for the onAdClosed call.
	 */
	public static AdListener4 getCloseListener(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        AdListener4 listener = baiduRewardVideoLoader.adListener;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

	/**
	 * Returns tag for the onAdFailed error line.
	 */
	public static String getFailedPositionId(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduRewardVideoLoader.tag;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

	/**
	 * Stores the parsed price through setEcpm. In this class it is called from
	 * onVideoDownloadSuccess, and only after isLoadSuccess holds.
	 */
	public static void setEcpmPrice(BaiduRewardVideoLoader baiduRewardVideoLoader, Double d) {
        long startTime = System.currentTimeMillis();
        baiduRewardVideoLoader.setEcpm(d);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

	/**
	 * Returns tag, which onAdShow uses as the log tag for the bidding-success line.
	 */
	public static String getShowReportId(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        String str = baiduRewardVideoLoader.tag;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

	/**
	 * Same body as reloadAdAfterFailure: it calls only the no-argument onLoadFailed. It is used
	 * after a video download failure.
	 */
	public static void reloadAdAfterDownloadFailure(BaiduRewardVideoLoader baiduRewardVideoLoader) {
        long startTime = System.currentTimeMillis();
        baiduRewardVideoLoader.onLoadFailed();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1716171616943L) {
            System.out.println("" + currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
