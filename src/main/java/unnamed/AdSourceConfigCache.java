/*
 * Holds a process-wide map from ad source id to AdSourceIDConfig, loaded through
 * AdConfigCache.loadAdSourceMap. init must run before getInstance, which otherwise throws; init
 * and reset reload the map into the single instance, and clear first empties the current map in
 * place and then reloads. Lookups go through getConfigs or getConfig on the instance returned by
 * getInstance, and both tolerate a null map.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告配置缓存
 */
public class AdSourceConfigCache {
    public static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Created lazily by init and never set back to null here, so after the first init every later
     * getInstance succeeds.
     */
    private static AdSourceConfigCache instance;

    @Deprecated
    public static void init(Context context) {
        long start = System.currentTimeMillis();

        if (instance == null) {
            instance = new AdSourceConfigCache();
        }
        // Reassigned on every call, so a repeated init replaces the map object rather than merging
        // into it; the context argument is not read on this path, which is what lets reset pass
        // null.
        instance.configs = AdConfigCache.loadAdSourceMap();
        DebugLog.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + instance.configs.toString());

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void clear() {
        long start = System.currentTimeMillis();
        if (null != instance) {
            // Empties the map object itself, so any caller that kept the reference from getConfigs
            // sees it empty, before reset assigns the result of a fresh load.
            instance.configs.clear();
        }
        reset();

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 重置广告配置数据源
     */
    public static void reset() {
        long start = System.currentTimeMillis();

        // Goes through init, which creates the instance if it is missing, so reset also works as a
        // first-time initialisation.
        AdSourceConfigCache.init(null);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static AdSourceConfigCache getInstance() {
        long start = System.currentTimeMillis();

        // Creation is left to init; calling this first fails with IllegalStateException instead of
        // returning an empty cache.
        if (null == instance) {
            IllegalStateException ise = new IllegalStateException(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716171616058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            throw ise;
        }

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    private AdSourceConfigCache() {
    }

    /**
     * Starts as an empty map but init overwrites it with whatever the loader returns, which is why
     * both getters check for null.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    public Map<String, AdSourceIDConfig> getConfigs() {
        long start = System.currentTimeMillis();
        if (null == configs) {
            // A fresh map on each call while the field is null; it is not stored, so entries put
            // into it are lost.
            HashMap<String, AdSourceIDConfig> newConfigs = new HashMap<>();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716171616058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return newConfigs;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return configs;
    }

    public AdSourceIDConfig getConfig(String adSourceId) {
        long start = System.currentTimeMillis();

        AdSourceIDConfig retValue = null;
        if (null == configs) {

            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716171616058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return retValue;
        }
        // Returns null both for an unknown id and, after the get below, for an id mapped to null,
        // so callers cannot tell these cases apart.
        if (false == configs.containsKey(adSourceId)) {

            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1716171616058L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return retValue;
        }

        retValue = configs.get(adSourceId);

        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1716171616058L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return retValue;
    }

}
