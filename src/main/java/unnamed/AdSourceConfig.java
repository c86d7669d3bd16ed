/*
 * Derives the pool keys one ad source is cached under (by source, by ad type, by pool group) from
 * a position config and one of its items. It also holds that source's pooling flags. The keys and
 * adId are fixed at construction, while the flags are public fields that other code may set.
 * isProtected then tells a pool whether a loader of this source has to be kept.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告源在缓存池中的配置：所属的池 key（广告源 / 类型 / 分组）与入池方式（优先缓存、预加载、共享、备用）。
 * 由加载器的广告位配置与广告源配置项生成。
 */
public class AdSourceConfig {

    private final String sourceName;
    private final String adId;
    private final String typeKey;
    private final String groupKey;
    public boolean cacheFirst;
    public boolean preload;
    public boolean shared;
    public boolean standby;
    public boolean reserveFirstSlot;

    /**
     * A null item leaves adId and typeKey null and shared false, and a null position config leaves
     * groupKey null and cacheFirst false. Only an openShare of exactly 1 marks the source shared,
     * and preload, standby and reserveFirstSlot start false here.
     */
    public AdSourceConfig(String sourceName, PositionConfigBean positionConfig, PositionConfigBean.PositionConfigItem item) {
        this.sourceName = sourceName;
        this.adId = item != null ? item.getAdId() : null;
        this.typeKey = item != null ? String.valueOf(item.getAdType()) : null;
        this.groupKey = positionConfig != null ? positionConfig.getAdPoolId() : null;
        this.cacheFirst = positionConfig != null && positionConfig.isEnableCache();
        this.shared = item != null && item.getOpenShare() == 1;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getAdId() {
        return adId;
    }

    /** 按广告源归池的 key */
    public String getSourceKey() {
        // Same value as getAdId: the pool key by source is the item's ad id.
        return adId;
    }

    /** 按广告类型归池的 key */
    public String getTypeKey() {
        return typeKey;
    }

    /** 按广告池分组归池的 key */
    public String getGroupKey() {
        return groupKey;
    }

    public boolean isCacheFirst() {
        return cacheFirst;
    }

    public boolean isPreload() {
        return preload;
    }

    public boolean isShared() {
        return shared;
    }

    public boolean isStandby() {
        return standby;
    }

    public boolean isReserveFirstSlot() {
        return reserveFirstSlot;
    }

    /** 共享 / 备用的广告源不参与缓存池裁剪：本源的加载器受保护 */
    public boolean isProtected(AdLoader loader) {
        // False for a null loader, for a source without an ad id, or for a source that is neither
        // shared nor standby. Otherwise it is true only when the loader's ad id equals this
        // source's; for example, a shared source with ad id X protects a loader of X but not one
        // of Y.
        if (loader == null || adId == null || !(shared || standby)) {
            return false;
        }
        return adId.equals(loader.getAdId());
    }
}
