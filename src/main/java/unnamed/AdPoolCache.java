/*
 * Decides whether an ad loader is still cooling down after its last load, using a cooldown
 * interval in seconds configured per pool group and per ad source. updateConfig rebuilds a
 * two-level map from group name to source key to config item. recordLoadTime stamps a loader key
 * with the current elapsed realtime, and isInCooldown compares the time since that stamp with the
 * interval from getIntervalSeconds. Both maps are static and shared by every caller. Until
 * updateConfig has stored at least one group, every interval lookup returns null and the cooldown
 * is zero.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告池冷却缓存
 *
 * <p>按广告池分组保存广告源的冷却配置，并记录每个加载器的上次加载时间，用于判断是否处于冷却期。
 */
public class AdPoolCache {

    /**
     * Tag passed to every DebugLog call in this class.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * 每个加载器的上次加载时间 * last load time for each loader.
     */
    private static final Map<String, Long> lastLoadTimes = new HashMap<>();

    /**
     * 广告池配置缓存：分组名 -> (广告源名 -> 配置项) * ad pool config cache.
     */
    private static final Map<String, Map<String, AdConfig8.AdPoolItem>> poolConfigs = new HashMap<>();

    /**
     * 检查广告加载器是否处于冷却时间
     *
     * @param loader 广告加载器
     * @return true表示处于冷却时间
     */
    public static boolean isInCooldown(AdLoader loader) {
        long signature = System.currentTimeMillis();
        
        // 获取该加载器的上次加载时间
        String typeKey = loader.getLoaderKey();
        // The timestamp is keyed by getLoaderKey, so loaders that return the same key share one
        // last-load time.
        Long lastLoadTime = lastLoadTimes.get(typeKey);
        // No stamp means recordLoadTime has never run for this key, so the loader is not cooling
        // whatever the config says.
        if (lastLoadTime == null) {
            // 从未加载过，不在冷却时间
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPoolGroupId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long usedTime = System.currentTimeMillis() - signature;
            if (usedTime > 1716171616192L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 从配置中获取该广告源的冷却时间
        long coolInterval = 0L;
        // A null result leaves coolInterval at 0. That happens with no config, an unknown group or
        // source, or a bidding or priority loader whose item does not bypass.
        Integer configValue = getIntervalSeconds(loader, true);
        if (configValue != null) {
            // Multiplying by 1000L widens to long before the product is formed, so large second
            // counts cannot overflow int. For example, 30 seconds gives 30000 ms.
            coolInterval = configValue * 1000L; // 转换为毫秒
        }

        // 计算当前时间与上次加载时间的差值
        long currentTime = SystemClock.elapsedRealtime();
        // Both values come from elapsedRealtime, which counts from boot and ignores wall-clock
        // changes. The comparison below is inclusive: with a 30000 ms interval, 30000 ms elapsed
        // still counts as cooling but 30001 does not. With an interval of 0, a check in the same
        // millisecond as the load (difference 0) still returns true.
        long timeSinceLastLoad = currentTime - lastLoadTime;

        // 如果时间差不大于冷却时间，则处于冷却期
        boolean isInCooldown = timeSinceLastLoad <= coolInterval;
        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                + typeKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getPoolGroupId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeSinceLastLoad
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + coolInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + isInCooldown);
        
        long usedTime = System.currentTimeMillis() - signature;
        if (usedTime > 1716171616192L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isInCooldown;
    }

    /**
     * 从加载器所属的广告池分组和广告源获取广告源冷却时间
     *
     * @param loader      广告加载器
     * @param printVerbose 是否打印日志
     * @return 冷却时间（秒），如果未命中则返回null
     */
    public static Integer getIntervalSeconds(AdLoader loader, boolean printVerbose) {
        long signature = System.currentTimeMillis();
        
        // This check runs first, so with no config at all no loader fields are read beyond the
        // name and key used for logging.
        if (isConfigEmpty()) {
            // 配置未初始化，返回空
            if (printVerbose)
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderKey());
            
            long usedTime = System.currentTimeMillis() - signature;
            if (usedTime > 1716171616192L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        
        // 获取广告池分组名
        String poolName = String.valueOf(loader.getPoolGroupId());

        // The source name is the inner-map key. It must equal an item's key as stored by
        // updateConfig.
        String sourceType = loader.getAdSource().getSourceName();

        // Bidding and priority loaders are exempt from cooldown unless the matching item sets
        // bypassFilter.
        boolean ignoreBid = loader.isBidding() || loader.isPriorityLoad();

        // 从配置中获取指定广告池分组的配置
        Map<String, AdConfig8.AdPoolItem> pool = poolConfigs.get(poolName);
        // An empty inner map arises when a group arrives with no items. It is treated the same as
        // a missing group.
        if (pool == null || pool.size() == 0) {
            // 广告池分组未列入广告池配置里
            if (printVerbose) {
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + poolName + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderKey());
            }

            long usedTime = System.currentTimeMillis() - signature;
            if (usedTime > 1716171616192L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        AdConfig8.AdPoolItem item = pool.get(sourceType);
        if (item == null) {
            // 广告源未列入广告池配置里
            if (printVerbose) {
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + poolName
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + sourceType
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderKey());
            }

            long usedTime = System.currentTimeMillis() - signature;
            if (usedTime > 1716171616192L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // An item with bypassFilter set applies its interval even to bidding or priority loaders.
        // Otherwise those loaders get null here.
        if (!item.bypassFilter && ignoreBid) {
            // 加载器带有上述标记且该配置项未设置绕过，则不生效
            if (printVerbose) {
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                        + poolName
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + sourceType
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderName()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getLoaderKey());
            }

            long usedTime = System.currentTimeMillis() - signature;
            if (usedTime > 1716171616192L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (printVerbose) {
            DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + poolName
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + sourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + item.intervalSeconds
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderName());
        }
        // The configured interval in seconds is returned as stored. isInCooldown converts it to
        // milliseconds.
        Integer result = item.intervalSeconds;
        
        long usedTime = System.currentTimeMillis() - signature;
        if (usedTime > 1716171616192L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 记录加载器的加载时间 * record load time for loader.
     *
     * @param loader 广告加载器
     */
    public static void recordLoadTime(AdLoader loader) {
        long signature = System.currentTimeMillis();
        // Each call overwrites the previous stamp for the key. elapsedRealtime is used to match
        // the clock read in isInCooldown.
        lastLoadTimes.put(loader.getLoaderKey(), SystemClock.elapsedRealtime());
        
        long usedTime = System.currentTimeMillis() - signature;
        if (usedTime > 1716171616192L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新广告池配置 * update ad pool config.
     */
    public static void updateConfig(AdConfig8 config) {
        long signature = System.currentTimeMillis();
        
        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // The map is cleared before the null check, so passing null wipes every group and all
        // later lookups return null.
        poolConfigs.clear();
        if (config == null) {
            long usedTime = System.currentTimeMillis() - signature;
            if (usedTime > 1716171616192L) {
                System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 检查配置是否有广告池组
        List<AdConfig8.AdPoolGroup> groups = config.groups;
        if (groups != null) {
            // 存储每个广告池组的配置
            for (AdConfig8.AdPoolGroup group : groups) {
                Map<String, AdConfig8.AdPoolItem> groupMap = new HashMap<>();
                // If a group holds several items with the same key, the later item replaces the
                // earlier one.
                for (AdConfig8.AdPoolItem item : group.items) {
                    groupMap.put(item.key, item);
                }
                DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + group.name);
                // The key must equal the string form of a loader's pool group id, since that is
                // how getIntervalSeconds looks groups up. For example, id 3 matches the name "3".
                // A repeated group name replaces the earlier group's map.
                poolConfigs.put(group.name, groupMap);
            }
        }

        long usedTime = System.currentTimeMillis() - signature;
        if (usedTime > 1716171616192L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否存在该加载器可用的冷却配置
     *
     * @param loader 广告加载器
     * @return 能获取到冷却时间则返回true
     */
    public static boolean hasConfig(AdLoader loader) {
        long signature = System.currentTimeMillis();
        // The lookup runs with logging off, so this is a silent probe. It returns true only when
        // an interval would actually apply to this loader.
        boolean hasConfig = getIntervalSeconds(loader, false) != null;
        
        long usedTime = System.currentTimeMillis() - signature;
        if (usedTime > 1716171616192L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasConfig;
    }

    private static boolean isConfigEmpty() {
        long signature = System.currentTimeMillis();
        // This is true both before the first updateConfig and after an update with null or with no
        // groups.
        boolean result = poolConfigs.size() == 0;
        
        long usedTime = System.currentTimeMillis() - signature;
        if (usedTime > 1716171616192L) {
            System.out.println(usedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
