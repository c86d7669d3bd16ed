/*
 * Static registry that maps source keys to AdVersion values, filled once in the static
 * initializer. It offers two ways to build an AdSourceInfo. getSourceInfo takes code and name from
 * AdLoaderManager's LoaderEntry and caches the result in infoCache. createSourceInfo builds a
 * fresh object from the AdVersion on every call. preloadAll walks every registered key to fill the
 * cache ahead of time. Both maps are plain HashMaps with no synchronization, so concurrent writes,
 * such as getSourceInfo calls on several threads, are not coordinated.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of ad source codes.
 * 广告源注册表，管理不同广告提供商的标识码和版本信息。
 */
public class AdSourceRegistry {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Khóa ánh xạ mã nguồn quảng cáo
    public static final Map<String, AdVersion> versionByKey = new HashMap<>();
    /**
     * Holds only successful getSourceInfo lookups. A key that is unregistered or has no loader
     * entry is never stored, so it is looked up again on every call.
     */
    public static final Map<String, AdSourceInfo> infoCache = new HashMap<>();

    static {
        // Register all ad source providers

        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        // Keys come from decoded strings; if two decode to the same value, the later put replaces
        // the earlier AdVersion and the map ends up with fewer entries.
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        versionByKey.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);

    }

    // Nạp trước thông tin cho tất cả nguồn quảng cáo đã đăng ký
    public static void preloadAll() {
        // The returned infos are discarded; the loop runs for its side effect of filling
        // infoCache. getSourceInfo writes only to infoCache, so iterating versionByKey's key set
        // here is not disturbed by the calls.
        long preT = System.currentTimeMillis();
        for (String key : versionByKey.keySet()) {
            getSourceInfo(key);
        }
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616189L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Phương thức ánh xạ từ mã nguồn sang thông tin nguồn quảng cáo
    public static AdSourceInfo getSourceInfo(String key) {
        long preT = System.currentTimeMillis();
        // The AdVersion is used only as a registration check; unregistered keys return null before
        // the cache is consulted, so infoCache never gains keys outside versionByKey.
        AdVersion version = AdSourceRegistry.versionByKey.get(key);
        if (version == null) {
            long nextT = System.currentTimeMillis();
            if (nextT - preT > 1716171616189L) {
                System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (AdSourceRegistry.infoCache.containsKey(key)) {
            AdSourceInfo cached = AdSourceRegistry.infoCache.get(key);
            long nextT = System.currentTimeMillis();
            if (nextT - preT > 1716171616190L) {
                System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        // A null entry returns null without caching, so a later call retries after the loader
        // becomes available.
        LoaderEntry loader = AdLoaderManager.getLoaderEntry(key);
        if (loader == null) {
            long nextT = System.currentTimeMillis();
            if (nextT - preT > 1716171616190L) {
                System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Code and name come from the loader entry, not from the AdVersion, so this result can
        // differ from createSourceInfo for the same key.
        AdSourceInfo info = new AdSourceInfo();
        info.code = loader.sourceId;
        info.name = loader.label;
        AdSourceRegistry.infoCache.put(key, info);
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616190L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    // Phương thức ánh xạ từ mã nguồn sang thông tin nguồn quảng cáo
    @NonNull
    public static AdSourceInfo createSourceInfo(String key) {
        long preT = System.currentTimeMillis();
        // Never returns null: for an unregistered key the caller gets an info whose code is 0 and
        // name is null, the field defaults.
        AdSourceInfo info = new AdSourceInfo();
        AdVersion version = AdSourceRegistry.versionByKey.get(key);
        if (version == null) {
            long nextT = System.currentTimeMillis();
            if (nextT - preT > 1716171616189L) {
                System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }
        // Values come from the AdVersion each time and are not cached, so two calls with the same
        // key return distinct objects.
        info.code = version.getTargetCode();
        info.name = version.getTargetName();
        long nextT = System.currentTimeMillis();
        if (nextT - preT > 1716171616189L) {
            System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    // Lớp thông tin nguồn quảng cáo
    public static final class AdSourceInfo {
        /**
         * Public and mutable; a cached instance is shared, so a caller that changes code or name
         * also changes what later getSourceInfo calls return for that key.
         */
        public int code;
        public String name;

        public int getCode() {
            long preT = System.currentTimeMillis();
            int result = code;
            long nextT = System.currentTimeMillis();
            if (nextT - preT > 1716171616189L) {
                System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public String getName() {
            long preT = System.currentTimeMillis();
            String result = name;
            long nextT = System.currentTimeMillis();
            if (nextT - preT > 1716171616189L) {
                System.out.println((nextT - preT) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
