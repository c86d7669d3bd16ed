package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器
 */
public class AdLoadManager2 {

    @Deprecated
    public static final String LOG_TAG = DecoderHelper.decode(new byte[]{}, new byte[]{});

    private static final int RETRY_LIMIT = 16;
    public static long DEFAULT_TIMEOUT_MS = 5000L;
    private static final int CODE_LIMIT = 128;
    private static final int BUFFER_LIMIT = 2048;
    private static final int CHUNK_SIZE = 64;
    private static final int BUFFER_SIZE_MEDIUM = 1024;
    private static final int BUFFER_SIZE_LARGE = 512;
    private static final int FLAG_BIT_256 = 256;
    private static final int FLAG_BIT_32 = 32;
    private static final int FLAG_BIT_8 = 8;
    private static final int FLAG_BIT_4 = 4;
    private static final int FLAG_BIT_2 = 2;
    private static final int FLAG_BIT_1 = 1;

    private final String positionId;
    private final String slotKey;
    private boolean fromCache;
    private Context appContext;
    private final AtomicBoolean isLoading = new AtomicBoolean();
    private AdLoader currentLoader;
    private AdWaterfall activeRequest;
    private AdDisplayer adDisplayer;
    public String adPosition;
    private String cacheKey;
    private int retryCount;
    private String adPositionId;
    private List<AdListener4> adLoadListeners = new CopyOnWriteArrayList<>();
    private long cacheTime;
    private long lastRequestUptime;
    private long loadStartTime;

    /**
     * 广告位配置回调：收到配置后上报并开始加载广告
     */
    public static class AdFailureCallback implements AdListener3 {

        private final String positionId;
        private final AdLoadManager2 owner;

        @Override
        public void onPositionConfigReady(PositionConfigBean data) {
            long startTime = System.currentTimeMillis();
            if (owner == null || owner.isReleased()) {
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616378L) {
                    System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (AdLoadManager2.getAdCallback(owner) != null) {
                AdLoadManager2.getAdCallback(owner).onPositionConfigReady(data);
            }
            AdLoadManager2.setSlotId(owner, data.getVAdPosId());
            AdLoadManager2.setPriority(owner, data.getAdPositionType());
            AdLoadManager2.setAdUnitId(owner, data.getAdPositionTypeName());
            AdLoadManager2.getReporter(owner).cacheLoader(data, positionId);
            if (owner.isFailed() || owner.isFlag1024()) {
                owner.adPosition = String.valueOf(data.getAdPositionType());
            } else {
                owner.adPosition = owner.getDefaultAdPosition();
            }
            if (data.isAutoStrategy() || data.isBidStrategy()) {
                Logger.info(EventReporter7.defaultLabel, owner.getPlacementId() + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                AdConfigManager2.getInstance().enableManualOverride();
            }
            if (owner.isActive()) {
                if (!TextUtils.isEmpty(AdLoadManager2.getRequestId2(owner))) {
                    if (AdLoadCoordinator.getInstance().load(AdLoadManager2.getRequestId2(owner), owner)) {
                        Logger.verboseLong(AdLoadManager2.getRequestId(owner), DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getRequestId2(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                        long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1716171616378L) {
                            System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.verboseLong(AdLoadManager2.getRequestId(owner), DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getRequestId2(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                AdLoader loader = AdLoadManager2.timedLoadAd(owner, data, false);
                if (loader != null) {
                    AdLoadManager2.startLoadWithSource(owner, data, loader, positionId);
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1716171616378L) {
                        System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (owner.isStateEight() && AdLoadManager2.getLoadedAdLoader(owner) != null) {
                AdLoadManager2.loadFromLocalConfig(owner, data, AdLoadManager2.getLoadedAdLoader(owner));
                Logger.verboseLong(AdLoadManager2.getRequestId(owner), AdLoadManager2.getPositionId(owner) + " " + AdLoadManager2.getRequestId2(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616378L) {
                    System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (owner.hasFlag128() && AdLoadManager2.timedLoadAd(owner, data, true) != null) {
                Logger.debugChunked(AdLoadManager2.getRequestId(owner), AdLoadManager2.getPositionId(owner) + " " + AdLoadManager2.getRequestId2(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                AdLoadManager2.getReporter(owner).onRequestStarted(data);
                if (AdLoadManager2.getAdListener(owner) != null) {
                    AdLoadManager2.getAdListener(owner).onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616378L) {
                    System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLoadManager2.getReporter(owner).onPositionLoaded(data);
            int adPositionType = data.getAdPositionType();
            int priority = AdConfigManager2.getInstance().getAdSource(adPositionType).priority;
            Settings2 settings2 = owner.getOrCreateSlot(positionId);
            long deadline = settings2.getTimeout();
            if (data.isEmpty() && !TextUtils.isEmpty(data.getStgId())) {
                SettingsRecord s = SettingsRecord.createFromBean(data);
                s.setSelectedIndex(owner.hashCode());
                EventReporter7.applyPositionLimits(s, data);
                s.setTag(positionId);
                s.setPositionId(AdLoadManager2.getPositionId(owner));
                s.setStartTime(SystemClock.uptimeMillis());
                if (owner.hasModeFlag()) {
                    s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFailed()) {
                    s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isFlag1024()) {
                    s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
                } else if (owner.isRetryPending()) {
                    s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag512()) {
                    s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
                } else if (owner.hasFlag2048()) {
                    s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
                } else {
                    s.setSubtitle(data.isConfigFromCache() ? DecoderHelper.decode(new byte[]{}, new byte[]{}) : DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                s.setVisible(data.isConfigFromCache());
                if (owner.isFailed()) {
                    s.setDeadline(AdLoadManager2.getLoadStartTime(owner));
                } else {
                    s.setDeadline(SystemClock.uptimeMillis());
                }
                s.setIndex2(0);
                s.setStartTimeMs(priority);
                s.setStrategyTag(owner.getStateBinary());
                if (AdLoadManager2.getSdkConfig(owner) != null) {
                    s.setPayload(AdLoadManager2.getSdkConfig(owner).getExtra());
                }
                EventReporter7.uploadSimpleReport(s);
                Logger.verboseLong(AdLoadManager2.getRequestId(owner), AdLoadManager2.getPositionId(owner) + " " + AdLoadManager2.getRequestId2(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                HandlerUtils.runOnMainThread(() -> notifyBeanFailure(data));
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616378L) {
                    System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long loadTime = SystemClock.uptimeMillis();
            settings2.setLastUpdated(loadTime);
            SettingsRecord s = SettingsRecord.createFromBean(data);
            s.setTag(positionId);
            s.setPositionId(AdLoadManager2.getPositionId(owner));
            s.setCount2(data.getFillAdTargetNum());
            s.setStartTime(loadTime);
            if (owner.hasModeFlag()) {
                s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFailed()) {
                s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024()) {
                s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRetryPending()) {
                s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                s.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else {
                s.setSubtitle(data.isConfigFromCache() ? DecoderHelper.decode(new byte[]{}, new byte[]{}) : DecoderHelper.decode(new byte[]{}, new byte[]{}));
            }
            long priorityValue = priority;
            s.setStartTimeMs(priorityValue);
            s.setVisible(data.isConfigFromCache());
            s.setLocked2(data.isUsePresetCache());
            s.setText2(data.getUseLocalStgReason());
            s.setStrategyTag(owner.getStateBinary());
            if (AdLoadManager2.getSdkConfig(owner) != null) {
                s.setPayload(AdLoadManager2.getSdkConfig(owner).getExtra());
            }
            s.setPredictEcpm(owner.getPrice());
            EventReporter7.applyPositionLimits(s, data);
            settings2.setHandler(s);
            SettingsRecord record = SettingsRecord.createFromBean(data);
            EventReporter7.applyPositionLimits(record, data);
            record.setTag(positionId);
            record.setSelectedIndex(owner.hashCode());
            record.setPositionId(AdLoadManager2.getPositionId(owner));
            record.setStartTime(deadline);
            if (owner.hasModeFlag()) {
                record.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFailed()) {
                record.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isFlag1024()) {
                record.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.isRetryPending()) {
                record.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag512()) {
                record.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else if (owner.hasFlag2048()) {
                record.setSubtitle(DecoderHelper.decode(new byte[]{}, new byte[]{}));
            } else {
                record.setSubtitle(data.isConfigFromCache() ? DecoderHelper.decode(new byte[]{}, new byte[]{}) : DecoderHelper.decode(new byte[]{}, new byte[]{}));
            }
            record.setVisible(data.isConfigFromCache());
            record.setText2(data.getUseLocalStgReason());
            if (owner.isFailed()) {
                record.setDeadline(AdLoadManager2.getLoadStartTime(owner));
            } else {
                record.setDeadline(SystemClock.uptimeMillis());
            }
            record.setIndex2(0);
            record.setStartTimeMs(priorityValue);
            record.setStrategyTag(owner.getStateBinary());
            if (AdLoadManager2.getSdkConfig(owner) != null) {
                record.setPayload(AdLoadManager2.getSdkConfig(owner).getExtra());
            }
            EventReporter7.uploadSimpleReport(record);
            owner.appendLog(DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getTag(owner));
            owner.appendLog(DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner));
            owner.appendLog(DecoderHelper.decode(new byte[]{}, new byte[]{}) + data.getCpAdPosId());
            owner.appendLog(DecoderHelper.decode(new byte[]{}, new byte[]{}) + data.getVAdPosId());
            owner.appendLog(DecoderHelper.decode(new byte[]{}, new byte[]{}) + data.getAdPosName());
            owner.appendLog(DecoderHelper.decode(new byte[]{}, new byte[]{}) + data.getStgId());
            Logger.debugChunked(AdLoadManager2.getRequestId(owner), DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getTag(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
            Logger.debugChunked(AdLoadManager2.getRequestId(owner), DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getTag(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}) + data.getVAdPosId());
            AdLoadManager2.cacheLoader(owner, positionId, data);
            if (AdLoadManager2.getAdChain(owner) == null) {
                Logger.error(AdLoadManager2.getRequestId(owner), DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getTag(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner) + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                HandlerUtils.runOnMainThread(() -> handleFailure());
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1716171616378L) {
                    System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLoadManager2.setTagAndNotify(owner, positionId);
            Logger.debugChunked(AdLoadManager2.getRequestId(owner), DecoderHelper.decode(new byte[]{}, new byte[]{}) + AdLoadManager2.getPositionId(owner));
            AdLoadManager2.setPreloadReady(owner, false);
            AdLoadManager2.getAdChain(owner).onStop();
            int multiplier = owner.getChainLength();
            AdLoadManager2.getMainHandler(owner).removeCallbacksAndMessages(null);
            Handler handler = AdLoadManager2.getMainHandler(owner);
            AdLoadManager2 loadManager = owner;
            handler.postDelayed(() -> {
                long s1 = System.currentTimeMillis();
                AdLoadManager2.resetState(loadManager);
                long cost = System.currentTimeMillis() - s1;
                if (cost > 1716171616378L) {
                    System.out.println(cost + DecoderHelper.decode(new byte[]{}, new byte[]{}));
                }
            }, AdLoadManager2.getAdChain(owner).getExpiryTime() * multiplier);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1716171616378L) {
                System.out.println(costTime + DecoderHelper.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
