/*
 * Adapts the keyed loader pool inherited from AdLoaderPool to the AdLoaderStore2 interface. Most
 * methods take a placement id, prepend a prefix from StringDecoder to form the pool key, and
 * delegate to an inherited method such as acquireLoader, registerLoader, clearPool or
 * countLoaders. findLoader and cacheLoader go through resolveLoader and addLoader, which add the
 * prefix themselves. Lookups pass an AdConfig2 built with flags for auto-loading, a spare loader
 * and an enabled state. Each method other than the constructors times its own work the same way
 * AbstractLoaderPool does.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存
 */
public final class AdLoaderCache2 extends AdLoaderPool implements AdLoaderStore2 {

    /**
     * Appends a decoded suffix to the inherited logTag. The named constructor below only passes
     * the name to the superclass and does not touch logTag here.
     */
    public AdLoaderCache2() {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 构建广告加载器缓存
     *
     * @param name 缓存名称
     */
    public AdLoaderCache2(String name) {
        super(name);
    }

    /**
     * 获取广告加载器
     *
     * @param currentPlacement 当前广告位
     * @param spare            备用广告加载器
     * @param isBackup         是否是备用广告加载器
     * @return 广告加载器
     */
    @Override
    public AdLoader[] getLoaders(String currentPlacement, @Nullable AdLoader spare, boolean isBackup) {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a config for the prefixed key with auto-load on, unit id and placement id set to
        // null, the spare loader, enabled taken from isBackup and test mode on. It then returns
        // the array from acquireLoaderPair. Unlike resolveLoader, it nulls both ids, turns test
        // mode on and returns an array rather than a single loader.
        AdConfig2.Builder builder = AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPlacement)
            // 自动加载
            .setAutoLoad(true)
            // 不设置单元 ID
            .setUnitId(null)
            // 不设置广告位
            .setPlacementId(null)
            // 设置备用广告加载器
            .setLoader(spare)
            // 设置是否是备用广告加载器
            .setEnabled(isBackup)
            // 设置测试模式
            .setTestMode(true);
        AdLoader[] loaders = acquireLoaderPair(builder.build());
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 将广告加载器放入缓存
     *
     * @param adPlacementId 广告位 ID
     * @param adSource      广告来源
     */
    @Override
    public void putLoaders(String adPlacementId, AdSource2 adSource) {
        long currentTimeMillis = System.currentTimeMillis();
        // The pool key is prefixed, but collectEntries receives the raw placement id.
        // replaceAllEntries then swaps that key's entries for the collected ones.
        replaceAllEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlacementId, adSource.collectEntries(adPlacementId));
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将广告加载器放入缓存
     *
     * @param placementId 广告位 ID
     * @param adLoader    广告加载器
     */
    @Override
    public void addLoader(String placementId, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The loader is marked cached before registerLoader files it under the prefixed key.
        // cacheLoader also reaches this path.
        adLoader.markCached();
        registerLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, adLoader);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否启用缓存
     *
     * @return 是否启用缓存
     */
    @Override
    public boolean isCachingEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always false; no branch returns anything else.
        return false;
    }

    /**
     * 描述指定广告位的缓存内容
     *
     * @param currentPlacement 当前广告位
     * @return 描述字符串
     */
    @Override
    public String describeKey(final String currentPlacement) {
        long currentTimeMillis = System.currentTimeMillis();
        String key = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPlacement;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads entriesByKey directly with the prefixed key. When no set is stored, the result is
        // only the builder's initial text.
        ConcurrentSkipListSet<AdLoadEntry> adLoaders = entriesByKey.get(key);
        if (null != adLoaders) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(key);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in its sort order, so the position ids are listed in
            // entry order, each followed by the same decoded separator.
            for (AdLoadEntry adLoader : adLoaders) {
                sb.append(adLoader.loader.getPositionId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取广告加载器集合
     *
     * @param currentPlacement 当前广告位
     * @return 广告加载器集合
     */
    @Override
    public Set<AdLoadEntry> getLoaderSet2(String currentPlacement) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to getLoaderSet with the prefixed key.
        Set<AdLoadEntry> set = getLoaderSet(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPlacement);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * 释放广告加载器
     *
     * @param adPlacementId 广告位 ID
     */
    @Override
    public void removeLoader(String adPlacementId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clears the whole pool stored under the prefixed key, not a single loader.
        clearPool(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlacementId);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询当前广告位是否启用
     *
     * @param currentPlacement 当前广告位
     * @param enabled          是否启用
     */
    @Override
    public boolean isEnabled(String currentPlacement, boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        // The result comes from hasLoaders on the prefixed key, with enabled passed through
        // unchanged.
        boolean result = hasLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPlacement, enabled);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 池被耗尽
     */
    @Override
    public void onPoolDrained(int size) {
        long currentTimeMillis = System.currentTimeMillis();
        // Logs first, then clears the shared BottomAdPoolManager instance.
        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BottomAdPoolManager.getInstance().clear();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取所有集合
     *
     * @return 所有集合
     */
    @Override
    public Collection<? extends SortedSet<AdLoadEntry>> getAllSets() {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to getAllPools, which covers every pool rather than a single key, so no prefix
        // applies.
        Collection collection = getAllPools();
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    /**
     * 根据键获取加载器集合
     *
     * @param key      键
     * @param priority 优先级
     * @return 加载器集合
     */
    @Override
    public Set<AdLoadEntry> getLoaderSetByKey(String key, boolean priority) {
        long currentTimeMillis = System.currentTimeMillis();
        // priority is passed straight to getEntries along with the prefixed key.
        Set<AdLoadEntry> set = getEntries(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, priority);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Acquires one loader for the prefixed key with auto-load off and no spare loader set.
     * resolveLoader, by contrast, turns auto-load on.
     */
    @Override
    public AdLoader getLoader(String adPlacementId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig2.Builder builder = AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlacementId)
            // 不自动加载
            .setAutoLoad(false);
        AdLoader loader = acquireLoader(builder.build());
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Same effect as addLoader, including markCached.
     */
    @Override
    public void cacheLoader(String adPlacementId, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        addLoader(adPlacementId, adLoader);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建 AdLoader
     *
     * @param currentPlacement 当前广告位
     * @return AdLoader
     */
    @Override
    public AdLoader createLoader(String currentPlacement, String util, int index) {
        long currentTimeMillis = System.currentTimeMillis();
        // Delegates to findLoaderByPlacement with the prefixed key, util and index.
        AdLoader loader = findLoaderByPlacement(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPlacement, util, index);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取一个广告
     */
    @Override
    public AdLoader findLoader(String placementId) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the raw id because resolveLoader adds the prefix itself. The null spare and false
        // isBackup give a config with no spare loader and enabled set to false.
        AdLoader loader = resolveLoader(placementId, null, false);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Only the inherited two-argument removeLoader runs here, with the prefixed key and the
     * loader; nothing is added.
     */
    @Override
    public void replaceLoader(String placementId, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        removeLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId, adLoader);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 查询指定广告位
     *
     * @param currentPlacement 当前广告位
     * @param forceRefresh     是否强制刷新
     */
    @Override
    public int getPriority(final String currentPlacement, boolean forceRefresh) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns countLoaders for the prefixed key, with forceRefresh passed through.
        int result = countLoaders(StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPlacement, forceRefresh);
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 解析广告加载器
     *
     * @param adPlacementId 广告位 ID
     * @param spare         备用广告加载器
     * @param isBackup      是否是备用广告加载器
     * @return 广告加载器
     */
    @Override
    public AdLoader resolveLoader(String adPlacementId, @Nullable AdLoader spare, boolean isBackup) {
        long currentTimeMillis = System.currentTimeMillis();
        // Config has auto-load on, spare as given and enabled from isBackup. Unit id, placement id
        // and test mode are not set here, and acquireLoader returns a single loader.
        AdLoader loader = acquireLoader(AdConfig2.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlacementId).setAutoLoad(true).setLoader(spare).setEnabled(isBackup).build());
        long costTime = System.currentTimeMillis() - currentTimeMillis;
        if (costTime > 1716171616248L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
