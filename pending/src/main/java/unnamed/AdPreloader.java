/*
 * Checks a reported ad revenue against a floor price, fetches a remote list of flagged ad
 * platforms and starts new loads for pooled ad loaders that match that list. preload is the only
 * public method: it checks the static loading flag and the floor, then calls fetchAbnormalParams,
 * whose success and failure observers both pass a list, possibly null, back to preload's callback.
 * That callback indexes the list by lowercased platform with indexByPlatform and runs
 * collectValidLoaders over the reward, interstitial, splash and banner pools. The matching loaders
 * go into one map, keyed by cache key or position id, which is handed to preloadLoaders.
 * preloadLoaders runs each loader through shouldPreload, which rejects loaders whose manager is
 * busy or whose ad is already cached in a pool, and calls startLoad for the rest. The loading flag
 * is the class's only field and blocks a second run until the callback has finished.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 广告预加载器
 * 获取风险平台列表并预加载广告。
 */
public class AdPreloader {
    /**
     * The class's only field, shared by every call. preload sets it before any work and clears it
     * on each exit path. When the request is issued, the flag is cleared only inside the observer
     * callback, so it stays set until fetchAbnormalParams delivers a result.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 触发广告预加载，在满足收益底价的前提下，根据异常参数配置预加载广告。
     *
     * @param context 上下文
     * @param ecpm    当前广告收益
     */
    public static void preload(final Context context, double ecpm) {
        // Each method records a start time and compares the elapsed milliseconds on every exit
        // path; these timing blocks never change the result.
        long startTime = System.currentTimeMillis();
        // Returns at once when an earlier run has not finished, so only one fetch-and-preload pass
        // is active at a time.
        if (loading.get()) {
            DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before the floor check, so the early return below must clear the flag again or every
        // later preload call would be skipped.
        loading.set(true);
        DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));

        // 判断当前广告的收益是否达到预加载的要求
        double floorEcpm = 500d;
        // The floor defaults to 500 and is replaced by the configured value only when a preload
        // floor config exists.
        AdConfig8.FloorConfig floorConfig = AdConfigManager2.getInstance().getPreloadFloorConfig();
        if (floorConfig != null) {
            floorEcpm = floorConfig.ecpm;
            DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + floorEcpm);
        }
        // Strict comparison: with the default floor, an ecpm of 499.9 stops here, while exactly
        // 500 goes on to the fetch.
        if (ecpm < floorEcpm) {
            DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + ecpm
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + floorEcpm);
            // Clears the flag on this early exit; no request has been made yet, so no callback
            // will clear it.
            loading.set(false);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 1.发起网络请求获取风险广告平台列表数据
        fetchAbnormalParams(new Observer<List<AbnormalParamResp.AbnormalParam>>() {
            // Runs when fetchAbnormalParams reports a result. It receives null both on a failed
            // request and on an unparsable response, and receives the parsed list otherwise.
            @Override
            public void onChanged(List<AbnormalParamResp.AbnormalParam> abnormalParams) {
                // Timed from the callback's own start, separately from the outer call, because the
                // callback can run after preload has returned.
                long innerStartTime = System.currentTimeMillis();
                // A null or empty list means no platform is flagged, so the pass ends here and the
                // flag is released for the next preload call.
                if (abnormalParams == null || abnormalParams.size() < 1) {
                    DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    loading.set(false);
                    long elapsed = System.currentTimeMillis() - innerStartTime;
                    if (elapsed > 1716171616227L) {
                        System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // 2.构建 platformId 到风险广告平台参数对象的索引
                ArrayMap<String, AbnormalParamResp.AbnormalParam> abnormalMap = indexByPlatform(abnormalParams);
                // Dumping the whole index as JSON is done only in debug mode.
                if (SdkBootstrap.isDebugMode()) {
                    DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(abnormalMap));
                }

                // 3.收集符合条件的广告平台 loader 封装对象
                ArrayMap<String, AdLoader> loaderMap = new ArrayMap<>();

                // 激励视频广告位池
                collectValidLoaders(
                        AdLoaderPool.rewardPool().getLoaderSets(),
                        abnormalMap,
                        loaderMap,
                        StringCipher.decode(new byte[]{}, new byte[]{}));

                // 插屏广告位池
                collectValidLoaders(
                        AdLoaderPool.interstitialPool().getLoaderSets(),
                        abnormalMap,
                        loaderMap,
                        StringCipher.decode(new byte[]{}, new byte[]{}));

                // 开屏广告位池
                collectValidLoaders(
                        AdLoaderPool.splashPool().getLoaderSets(),
                        abnormalMap,
                        loaderMap,
                        StringCipher.decode(new byte[]{}, new byte[]{}));

                // Banner 广告位池
                collectValidLoaders(
                        AdLoaderPool.bannerPool().getLoaderSets(),
                        abnormalMap,
                        loaderMap,
                        StringCipher.decode(new byte[]{}, new byte[]{}));

                // 4.进行广告预加载
                preloadLoaders(context, loaderMap);

                // Released only after every pool has been scanned and each chosen loader has been
                // handed to preloadLoaders, which marks the end of one full pass.
                loading.set(false);
                DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - innerStartTime;
                if (elapsed > 1716171616227L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616227L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集内存中的广告平台加载类对象中符合预加载条件的对象
     *
     * @param loaderConcurrent 广告平台加载类对象集合
     */
    private static void collectValidLoaders(Collection<? extends SortedSet<AdLoadEntry>> loaderConcurrent,
                                            ArrayMap<String, AbnormalParamResp.AbnormalParam> abnormalMap,
                                            ArrayMap<String, AdLoader> loaderMap,
                                            String adType) {
        // Adds to loaderMap every loader in the given pool that passes all checks in turn: known
        // platform, ad id, position type, ecpm floor and bidding. It also sets each added loader's
        // preload flag. adType is used only in log text.
        long startTime = System.currentTimeMillis();
        // An empty or null pool adds nothing; loaderMap keeps whatever earlier pools put into it.
        if (loaderConcurrent == null || loaderConcurrent.isEmpty()) {
            DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + adType
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Each element of the pool is a sorted set of entries. Null sets and entries with no
        // loader are skipped instead of failing the whole scan.
        for (SortedSet<AdLoadEntry> sortedSet : loaderConcurrent) {
            if (sortedSet == null) {
                continue;
            }
            for (AdLoadEntry entry : sortedSet) {
                if (entry == null || entry.loader == null) {
                    continue;
                }
                final AdLoader loader = entry.loader;
                DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + adType
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + entry.toString());

                // A loader without a platform source is looked up under a decoded default platform
                // name instead of being skipped.
                String platformId = loader.getPlatformSource() != null
                        ? loader.getPlatformSource().getPlatform()
                        : StringCipher.decode(new byte[]{}, new byte[]{});
                // Lowercased to match indexByPlatform, which lowercases its keys. A platform
                // reported as "Foo" and a loader reporting "FOO" therefore meet under the key
                // "foo".
                if (!abnormalMap.containsKey(platformId.toLowerCase())) {
                    DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + adType
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + platformId
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + abnormalMap.keySet().toString());
                    continue;
                }

                // The key is known to exist, but its stored value can still be null, so that case
                // is skipped too.
                AbnormalParamResp.AbnormalParam abnormalParam = abnormalMap.get(platformId.toLowerCase());
                if (abnormalParam == null) {
                    continue;
                }

                // 广告id是否匹配
                if (!abnormalParam.getAdIds().contains(StringCipher.decode(new byte[]{}, new byte[]{})) &&
                        !abnormalParam.getAdIds().contains(loader.getAdId())) {
                    // Reached when the param's ad id list contains neither the decoded match-all
                    // marker nor this loader's ad id; a list holding the marker accepts every ad
                    // id.
                    DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + adType
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId());
                    continue;
                }

                // 广告类型是否匹配
                if (!abnormalParam.getAdPosTypes().contains(-99) &&
                        !abnormalParam.getAdPosTypes().contains(loader.getAdPosType())) {
                    // Reached when the position types contain neither -99 nor the loader's type. A
                    // list containing -99 accepts every position type.
                    DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + adType
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdPosType());
                    continue;
                }

                // 收益底价判断
                if (abnormalParam.getEcpm() >= loader.getEcpm()) {
                    // Reached when the platform's ecpm is at or above the loader's. A loader is
                    // kept only if its ecpm is strictly higher: with a platform value of 300, a
                    // loader at 300 is dropped and one at 301 is kept.
                    DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + adType
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                                    + StringCipher.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }

                // 是否包含竞价
                if (!abnormalParam.isIncludeBid() && (loader.isBidding() || loader.isServerBidding())) {
                    // When the platform excludes bidding, loaders with client-side or server-side
                    // bidding are dropped. When includeBid is true, this check never rejects.
                    DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                            StringCipher.decode(new byte[]{}, new byte[]{}) + adType
                                    + StringCipher.decode(new byte[]{}, new byte[]{}));
                    continue;
                }

                // 加入 ArrayMap 中等待统一预加载
                String adCodeId = TextUtils.isEmpty(loader.getCacheKey()) ? loader.getPositionId() : loader.getCacheKey();
                // The map key is the cache key, or the position id when the cache key is empty.
                // Pools are scanned in the order reward, interstitial, splash, banner, so when two
                // loaders share a key the one added later replaces the earlier one.
                DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + adType
                                + StringCipher.decode(new byte[]{}, new byte[]{}) + adCodeId);
                // The flag is set on every loader that passes the checks, including one whose map
                // slot is later taken by another loader with the same key.
                loader.setPreloadFlag(true);
                loaderMap.put(adCodeId, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616227L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动广告预加载
     *
     * @param context   上下文
     * @param loaderMap 预加载广告集合
     */
    private static void preloadLoaders(Context context, ArrayMap<String, AdLoader> loaderMap) {
        // Calls startLoad for each map entry whose loader passes shouldPreload. A null or empty
        // map does nothing.
        long startTime = System.currentTimeMillis();
        if (loaderMap == null || loaderMap.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each key maps to at most one loader, so a shared key leads to at most one load.
        for (String id : loaderMap.keySet()) {
            AdLoader loader = loaderMap.get(id);
            // shouldPreload runs once per loader here, just before startLoad, so the busy and
            // cache checks use the state at that moment, not the state at collection time.
            if (loader != null && shouldPreload(loader)) {
                startLoad(context, loader);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616227L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对 loader 封装对象进行过滤，满足任一过滤条件则不进行预加载
     *
     * @param loader 平台广告加载对象
     * @return true : 应当执行预加载 false : 不应执行预加载
     */
    private static boolean shouldPreload(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Returns false for any condition that makes a new load pointless. A loader without a load
        // manager cannot be checked and is never preloaded.
        if (loader == null || loader.getLoadManager() == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // All later checks read flags and cache keys from this manager. The checks run in a fixed
        // order, and the first one that matches returns false.
        AdLoadManager manager = loader.getLoadManager();
        // 放弃加载标志位
        if (manager.isAbandoned()) {
            // An abandoned manager is never preloaded again.
            DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 是否再次加载标志位
        if (manager.isReloading()) {
            // A manager that is already reloading is skipped, so the same position is not loaded
            // twice at once.
            DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 是否当前是预加载广告
        if (manager.isPreloading()) {
            // A manager that is already preloading is skipped for the same reason.
            DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // 广告位池中已存在对应缓存则不预加载
        if (AdLoaderPool.rewardPool().findRewardLoader(manager.getRewardCacheKey()) != null) {
            // Reached when the reward pool already holds a loader for this manager's reward cache
            // key. This check applies whether or not reloading is configured.
            DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The interstitial cache check below applies only when the manager has no reload config or
        // its reload config is disabled. With reload enabled, a cached interstitial does not stop
        // the preload.
        final boolean configReloadValid = manager.getReloadConfig() != null && manager.getReloadConfig().isEnabled();
        // When the check applies, a cached interstitial under the manager's interstitial key
        // rejects the loader.
        if (!configReloadValid
                && AdLoaderPool.interstitialPool().findInterstitialLoader(manager.getInterstitialCacheKey(), true) != null) {
            DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The splash lookup uses three keys from the manager. A match under that lookup rejects
        // the loader whatever the reload config says.
        if (AdLoaderPool.splashPool().findSplashLoader(
                manager.getSplashCacheKey(),
                manager.getSplashSecondaryKey(),
                manager.getSplashTertiaryKey(),
                true) != null) {
            DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The banner pool is checked last, under the manager's banner cache key.
        if (AdLoaderPool.bannerPool().findBannerLoader(manager.getBannerCacheKey()) != null) {
            DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616227L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Reached only when no manager flag is set and none of the four pools holds a cached ad
        // for this manager.
        return true;
    }

    /**
     * 启动广告加载
     *
     * @param context 上下文
     * @param loader  平台广告加载对象
     */
    private static void startLoad(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Returns without loading when either argument is null.
        if (context == null || loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616227L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
        // 创建一个新的标志位管理类，以及一个新的管理类对象
        LabelHolder labelHolder = new LabelHolder(loader.getPositionId());
        // The load runs on a new manager built from the context and a new label holder for the
        // loader's position id, not on the loader's existing manager.
        AdLoadManager manager = new AdLoadManager(context, labelHolder);
        // The load is started once per call. Nothing here waits for the outcome or reports it back
        // to preloadLoaders.
        manager.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616227L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 远程拉取风险广告平台列表
     *
     * @param observer 监听器
     */
    private static void fetchAbnormalParams(final Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        // Builds the request URL, sends the request with JsonRequest and turns both outcomes into
        // one call of the observer. The observer gets the parsed risk platform list on success and
        // null on failure.
        long startTime = System.currentTimeMillis();
        // The host comes from the SDK environment: value 0 selects one decoded host and every
        // other value selects the other.
        final String host = ModuleRegistry.get(SdkInfo.class).getEnvironment() == 0
                ? StringCipher.decode(new byte[]{}, new byte[]{})
                : StringCipher.decode(new byte[]{}, new byte[]{});
        // 拼接 url
        final String uri = UrlBuilder.build(host,
                StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}));
        // 发起网络请求
        ((JsonRequest) JsonRequest.builder(SdkBootstrap.getContext())
                .url(uri)
                .success(new Observer<JSONObject>() {
                    // Handles the success response: the raw JSON is logged in debug mode and
                    // parsed with fastjson into AbnormalParamResp.
                    @Override
                    public void onChanged(JSONObject jsonObject) {
                        // abnormalParams stays null unless both the JSON object and the parsed
                        // response are present, so a missing body reaches preload's callback the
                        // same way a failure does.
                        long innerStartTime = System.currentTimeMillis();
                        // 解析返回结果
                        List<AbnormalParamResp.AbnormalParam> abnormalParams = null;
                        if (jsonObject != null) {
                            if (SdkBootstrap.isDebugMode()) {
                                DebugLog.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                                        StringCipher.decode(new byte[]{}, new byte[]{})
                                                + jsonObject.toString());
                            }
                            // The org.json object is converted back to text and parsed again with
                            // fastjson, because the typed mapping into AbnormalParamResp comes
                            // from fastjson.
                            AbnormalParamResp abnormalParamResp = JSON.parseObject(jsonObject.toString(),
                                    AbnormalParamResp.class);
                            if (abnormalParamResp != null) {
                                // Can still be null or empty; preload's callback treats both like
                                // a failed request.
                                abnormalParams = abnormalParamResp.getRiskPlatforms();
                            }
                        }
                        // A null observer makes the response have no effect; preload always passes
                        // one.
                        if (observer != null) {
                            observer.onChanged(abnormalParams);
                        }
                        long elapsed = System.currentTimeMillis() - innerStartTime;
                        if (elapsed > 1716171616227L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .fail(new Observer<VolleyError>() {
                    // Handles a request failure. The error itself is dropped and only null is
                    // passed on, so the caller cannot tell a network failure from an empty result.
                    @Override
                    public void onChanged(VolleyError volleyError) {
                        long innerStartTime = System.currentTimeMillis();
                        if (observer != null) {
                            // Passing null here is what lets preload's callback clear the loading
                            // flag after a failed request.
                            observer.onChanged(null);
                        }
                        long elapsed = System.currentTimeMillis() - innerStartTime;
                        if (elapsed > 1716171616227L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .method(1)
                .retryPolicy(new RetryPolicy2(15000, 3, 1.0f))
                .build())
                .request();
        // Measures only the time to build and submit the request; the response arrives later
        // through the observers above.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616227L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建 platformId 到参数对象的映射
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(
            List<AbnormalParamResp.AbnormalParam> abnormalParams) {
        // Builds a map from lowercased platform name to its param, for the case-insensitive
        // lookups in collectValidLoaders.
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        // When two params name the same platform, ignoring case, the later one in the list
        // replaces the earlier one in the map.
        for (AbnormalParamResp.AbnormalParam param : abnormalParams) {
            map.put(param.getPlatform().toLowerCase(), param);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616227L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }
}
