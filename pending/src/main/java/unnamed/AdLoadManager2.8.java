package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载调度器
 * 按广告位维护加载器、状态标志位及按 code 缓存的广告位配置。
 */
public class AdLoadManager2 {
    private String adSlotId;

    private String logTag;
    /** 广告位ID */
    private final String positionId;
    private final AtomicBoolean isLoading = new AtomicBoolean();
    private final Handler mainHandler;
    private BottomAdPoolItemHolder loaderListener;
    private AdLoader currentLoader;
    private int retryCount;
    private CompositeAdListener adListener;
    private AdSource2 adDisplayer;
    /** 非空时替代 positionId 作为对外返回的广告位标识 */
    private String cacheKey;
    /** 按 code 缓存的广告位配置 */
    private final Map<String, Settings2> loaderCache = new ConcurrentHashMap<>();
    private AdLoader cachedLoader = null;
    private final AdRequestTask reporter;
    private boolean retrying;
    public volatile boolean adFailed;
    private AdWaterfall activeRequest;
    private AdSlotState adCallback;
    /** 状态标志位（按位存储） */
    private int stateFlags = 0;
    private StringBuilder logBuffer;

    public void postUpdate() {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.runOnMain(this::release, false);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdErrorListener getListener() {
        long currentTimeMillis = System.currentTimeMillis();
        AdErrorListener adErrorListener = this.adListener;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adErrorListener;
    }

    public boolean isReady(String code) {
        long currentTimeMillis = System.currentTimeMillis();
        Settings2 settings2 = getOrCreateSlot(code);
        boolean isRunning = settings2.getRunning();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isRunning;
    }

    public String getPositionId() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.cacheKey)) {
            String str = this.positionId;
            long timeCost = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost > 1716171616380L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        }
        String cacheKey = this.cacheKey;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    public void closeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        CompositeAdListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader availableLoader = getAvailableLoader();
        if (availableLoader != null && availableLoader.isReleasable()) {
            releaseLoader(availableLoader);
        }
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordShow(String code) {
        long currentTimeMillis = System.currentTimeMillis();
        Settings2 settings2 = getOrCreateSlot(code);
        settings2.setCount(settings2.getCount() + 1);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStateEight() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(8);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public String getStateBinary() {
        long currentTimeMillis = System.currentTimeMillis();
        String binaryString = Integer.toBinaryString(stateFlags);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binaryString;
    }

    public String getSlotExtra(String code) {
        long currentTimeMillis = System.currentTimeMillis();
        Settings2 settings2 = getOrCreateSlot(code);
        String label = settings2.getLabel();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    public void setLoaderKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.logTag = key;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getCacheTimeout(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        long timestamp = this.reporter.getTimestamp(s);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    public boolean isStateFour() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(4);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public void showAd2(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        startLoad(activity, i, null);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Settings2 getOrCreateSlot(String key) {
        Settings2 settings2;
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loaderCache.containsKey(key)) {
            settings2 = this.loaderCache.get(key);
        } else {
            settings2 = new Settings2();
            settings2.setLabel(AdPositionRegistry.getInstance().getLabel(this.positionId));
            this.loaderCache.put(key, settings2);
        }
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings2;
    }

    public void recordLoad(String code) {
        long currentTimeMillis = System.currentTimeMillis();
        Settings2 settings2 = getOrCreateSlot(code);
        settings2.setSize(settings2.getSize() + 1);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enableCoreFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        addFlag(2048);
        addFlag(2);
        requestAd();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdWaterfall getRequestConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdWaterfall adWaterfall = this.activeRequest;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWaterfall;
    }

    public AdSlotState getLoadParams() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSlotState adSlotState = this.adCallback;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotState;
    }

    public void enableFlag32() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        addFlag(32);
        requestAd();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBidBelowLimit(PositionConfigBean positionConfigBean, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader != null && adLoader.isBidding()) {
            if (positionConfigBean == null) {
                positionConfigBean = AdConfigCache.getPositionConfig(this.positionId);
            }
            double bidEcpmLimit = positionConfigBean != null ? positionConfigBean.getBidEcpmLimit() : -1.0d;
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpmLimit);
            boolean z = adLoader.getEcpm() < bidEcpmLimit;
            long timeCost = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost > 1716171616381L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        long timeCost2 = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost2 > 1716171616381L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean isReleased() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.isLoading.get();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void copyLoaderStats(String key, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Settings2 settings2 = getOrCreateSlot(key);
        SettingsRecord loaderRecord = loader.getSettingsRecord();
        SettingsRecord handler = settings2.getHandler();
        if (handler != null) {
            handler.setLegacyName(loaderRecord.getAlias());
            handler.setModuleNameLocal(loaderRecord.getModuleNameLocal());
            handler.setNote2(loaderRecord.getHint());
            handler.setLocale(loaderRecord.getLocale());
            handler.setWeight(loaderRecord.getScale());
            handler.setScale(loaderRecord.getEffectiveScale());
            handler.setActive(loaderRecord.isReady());
        }
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getStatusCode() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.retryCount;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public boolean isFlag1024() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean hasFlag = hasFlag(1024);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasFlag;
    }

    public AdLoader obtainLoader(String impid, String s, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = buildPositionInfo().findLoader(impid, s, i);
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public void enableFlag512() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        addFlag(512);
        addFlag(2);
        requestAd();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getCachedLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.cachedLoader;
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616381L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public int getStatusType() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isStateFour()) {
            long timeCost = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost > 1716171616381L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (hasFlag4()) {
            long timeCost2 = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost2 > 1716171616381L) {
                System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (isRetryPending()) {
            long timeCost3 = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost3 > 1716171616381L) {
                System.out.println(timeCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (hasFlag512()) {
            long timeCost4 = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost4 > 1716171616381L) {
                System.out.println(timeCost4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (isFlag1024()) {
            long timeCost5 = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost5 > 1716171616381L) {
                System.out.println(timeCost5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (hasFlag2048()) {
            long timeCost6 = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost6 > 1716171616381L) {
                System.out.println(timeCost6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        } else {
            long timeCost7 = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost7 > 1716171616381L) {
                System.out.println(timeCost7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
    }

    public void enableFlag128() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        addFlag(2);
        addFlag(128);
        requestAd();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enableFlag256() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags();
        addFlag(256);
        addFlag(2);
        requestAd();
        long timeCost = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost > 1716171616380L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void applyConfig(String code, AdSelector.AdItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        if (item == null) {
            long timeCost = System.currentTimeMillis() - currentTimeMillis;
            if (timeCost > 1716171616381L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Settings2 settings2 = getOrCreateSlot(code);
        SettingsRecord handler = settings2.getHandler();
        if (handler != null) {
            handler.setOwner(item.extra);
            handler.setFormat(item.summary);
            handler.setWeight2(item.margin);
            handler.setRatio2(item.latitude);
            handler.setToken2(item.key);
            handler.setCount3(2);
            if (handler.getPosition2() > 0) {
                handler.setCount3(handler.getPosition2());
            } else {
                handler.setCount3(2);
            }
            Catalog.Group2 group2 = item.config;
            if (group2 != null) {
                handler.setLevel(group2.getTotal());
                handler.setRange(item.config.getOffset(), item.config.getRank());
            }
        }
        long timeCost2 = System.currentTimeMillis() - currentTimeMillis;
        if (timeCost2 > 1716171616381L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
