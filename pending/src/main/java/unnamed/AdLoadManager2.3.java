package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager2 {

    private static final int  FLAG_BIT_256 = 256;
    private static final int  BUFFER_SIZE_LARGE = 512;
    private static final int  FLAG_BIT_8 = 8;
    private static final int  FLAG_BIT_1 = 1;
    private static final int  RETRY_LIMIT = 16;
    private static final int  BUFFER_LIMIT = 2048;

    private static final int  FLAG_BIT_4 = 4;
    private static final int  BUFFER_SIZE_MEDIUM = 1024;
    private static final int  CODE_LIMIT = 128;

    private static final int  FLAG_BIT_2 = 2;
    private static final int  CHUNK_SIZE = 64;

    private static final int  FLAG_BIT_32 = 32;


    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static  long DEFAULT_TIMEOUT_MS = 5000L;
    private long expireTime;
    public volatile boolean adFailed;
    public String adPosition;

    private DataRecord callbackHolder;
    private long lastRequestUptime;
    private AdWaterfall activeRequest;
    private String adSlotId;
    private AdLoader currentLoader;
    private CompositeAdListener adListener;
    private final AdRequestTask reporter;
    private String adPositionId;
    private String cacheKey;
    private final String adUrl;
    private long cacheTime;
    private int retryCount;
    private Context appContext;
    private String logTag;
    private AdSlotState adCallback;
    private final String positionId;
    private final AtomicBoolean loadingFlag;
    private boolean adShowing = false;

    // Every exit path prints the elapsed time when it exceeds a fixed threshold.
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        if (!SdkBootstrap.isSdkReady()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime>1716171616380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoadBlocked()) {
            DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime>1716171616380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        adFailed = false;
        adShowing = false;
        AdConfig8 poolConfig = PositionConfigStore.loadSourceList();
        List<String> sourceList = null;
        if (poolConfig != null) {
            sourceList = poolConfig.disabledPositionIds;
        }
        if (sourceList != null && sourceList.size() > 0 && sourceList.contains(positionId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime>1716171616380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        reporter.reset();
        if (allHandlersReady()) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> dispatchResult());
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime>1716171616380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (hasFlag128()) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            TaskExecutor.getInstance().execute(() -> dispatchFailure());
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime>1716171616380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        lastRequestUptime = SystemClock.uptimeMillis();
        PositionConfigBean config = PositionConfigStore.getPositionConfig(positionId);
        int bidType = config != null ? config.getBidStrategyType() : 0;
        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ModeHolder.modeName(bidType));

        String sessionId = EventReporter7.getSessionId();
        adSlotId = sessionId;

if (isActive()) {
            SettingsRecord appInfo = new SettingsRecord();
            appInfo.setPositionId(positionId);
            appInfo.setSessionId(sessionId);
            EventReporter7.reportAppInfo(appInfo);

            if (config != null) {
                this.cacheKey = config.getVAdPosId();
                this.retryCount = config.getAdPositionType();
                adPositionId = config.getAdPositionTypeName();
                reporter.applyPositionConfig(config, sessionId);
                adPosition = getPositionId();
                if (!TextUtils.isEmpty(cacheKey)) {
                    boolean consumed = AdLoadCoordinator.getInstance().load(cacheKey, this);
                    if (consumed) {
                        DebugLog.verboseLong(logTag, positionId + " " + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime>1716171616380L){
                            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    } else {
                        DebugLog.verboseLong(logTag, positionId + " " + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            if (!loadingFlag.compareAndSet(false, true)) {
                DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime>1716171616380L){
                    System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (!isCacheBypassed()) {
                AdLoader loader = getAvailableLoader();
                if (loader != null && !loader.isInvalid() && !isBidBelowLimit(config, loader) && !AdLoadEntry.isShowable(loader)) {
                    DebugLog.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime>1716171616380L){
                        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            String vAdParams = getLoadParams() != null ? getLoadParams().getParams() : null;
            reporter.onSuccess(vAdParams);

            if (config != null) {
                this.cacheKey = config.getVAdPosId();
                this.retryCount = config.getAdPositionType();
                adPositionId = config.getAdPositionTypeName();
                AdLoader loader = loadAdFromSources(config, false);
                if (loader != null && !isBidBelowLimit(config, loader)) {
                    loadWithConfig(config, loader, sessionId);
                    if (!ModeHolder.isModeOne(bidType)) {
                        ModeHolder cfg = ModeHolder.newBuilder()
                                .setUrl(adUrl)
                                .setLabel(positionId)
                                .setTitle(sessionId)
                                .setRatio(getPrice())
                                .setLevel(getStatusType())
                                .setState(bidType)
                                .build();
                        AdConfigManager.getInstance(appContext).loadAd(cfg);
                    }
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime>1716171616380L){
                        System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
        }
        if (isStateEight() && config != null) {
            this.cacheKey = config.getVAdPosId();
            this.retryCount = config.getAdPositionType();
            adPositionId = config.getAdPositionTypeName();
            adPosition = getPositionId();
            if (currentLoader != null) {
                loadLocalCache(config, currentLoader);
                DebugLog.verboseLong(logTag, positionId + " " + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));

            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime>1716171616380L){
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isReleased() && config != null) {
            this.cacheKey = config.getVAdPosId();
            AdLoader loader = loadAdFromSources(config, true);
            if (loader != null && !isBidBelowLimit(config, loader)) {
                DebugLog.debugChunked(logTag, positionId + " " + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                reporter.applyStrategyMode(config);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616380L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        DebugLog.verboseLong(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        getOrCreateSlot(sessionId).setTimeout(SystemClock.uptimeMillis());

        ModeHolder cfg2 = ModeHolder.newBuilder()
                .setUrl(adUrl)
                .setLabel(positionId)
                .setTitle(sessionId)
                .setRatio(getPrice())
                .setLevel(getStatusType())
                .setState(bidType)
                .setHandler(new AdFailureCallback(this, sessionId))
                .setEnabled(adCallback != null && adCallback.getVisible())
                .build();
        AdConfigManager.getInstance(appContext).loadAd(cfg2);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime>1716171616380L){
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
