/*
 * Caches ad-load configuration in an MMKV store and derives a timeout from it for this device.
 * cacheJson parses an incoming JSON list at once to update the in-memory timeout, then stores the
 * raw string on TaskRunner. getTimeoutMs rebuilds the timeout from that stored string only while
 * the in-memory value is still -1, and otherwise falls back to 12000 ms. The interval setting is
 * kept apart as an int, read from storage once and then served from memory.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class ConfigCache {
    private static final String CONFIG_KEY_ALT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
    public final String rawKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY_TIMEOUT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int DEFAULT_TIMEOUT_MS = 12000;

    private final MMKV storage = MmkvManager.getInstance().getMMKV(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * -1 means no rule has matched yet; it makes getTimeoutMs reparse storage and return the
     * default.
     */
    private int timeoutMs = -1;
    /**
     * Stays null until the first read or set; once filled, storage is not read again.
     */
    private Integer cachedInterval = null;

    private ConfigCache() {

    }

    /**
     * INSTANCE is created when Holder is first touched, and JVM class initialization makes that
     * creation thread-safe without locks.
     */
    public static final class Holder {
        private static final ConfigCache INSTANCE = new ConfigCache();

        private Holder() {
        }

        public static ConfigCache getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例对象
     */
    public static ConfigCache getInstance() {
        return ConfigCache.Holder.getInstance();
    }

    /**
     * 匹配配置项中的规则，命中时取该项的超时时间（秒转毫秒）
     *
     * @param list 配置项列表
     */
    private void applyRules(List<AdLoadManager.AdConfig> list) {
        // Every config is checked, and the inner break only stops scanning that config's groups,
        // so the last matching config wins: with timeouts 5 then 8 both matching, timeoutMs ends
        // at 8000. A null group array throws here and is swallowed by both callers' catch blocks.
        for (AdLoadManager.AdConfig config : list) {
            String[] ranges = config.getUserGroups();
            for (String range : ranges) {
                if (CheckCodeUtils.containsLocalDigit(range)) {
                    timeoutMs = config.timeout * 1000;
                    break;
                }
            }
        }

    }

    /**
     * 获取配置中自定义的超时时间
     */
    public int getTimeoutMs() {

        // Storage is reparsed on every call until some rule matches; parse failures leave -1 in
        // place.
        if (timeoutMs == -1) {
            String json = storage.decodeString(CACHE_KEY_LIST, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<AdLoadManager.AdConfig> list = JSON.parseArray(json, AdLoadManager.AdConfig.class);
                    if (list != null) {
                        applyRules(list);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        if (timeoutMs == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT_MS;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs + StringDecoder.decode(new byte[]{}, new byte[]{});
        return timeoutMs;
    }

    /**
     * 获取缓存的时间间隔配置
     */
    public int getCachedInterval() {
        if (cachedInterval == null) {
            // -1 comes back when nothing has been stored under the key.
            cachedInterval = storage.decodeInt(CACHE_KEY_TIMEOUT, -1);
        }
        return cachedInterval;
    }

    /**
     * 缓存配置文件
     * 先解析出 timeoutMs 快速缓存
     * 再异步缓存原始数据供下次使用
     */
    public void cacheJson(String json) {
        // Null or empty input changes neither memory nor storage.
        if (TextUtils.isEmpty(json)) { return;}
        try {
            List<AdLoadManager.AdConfig> list = JSON.parseArray(json, AdLoadManager.AdConfig.class);
            if (list != null) {
                // A list with no matching group keeps the previous timeoutMs rather than resetting
                // it to -1.
                applyRules(list);
            }
        } catch (Exception ignored) {
        }
        // The raw JSON is saved even when parsing failed or no rule matched. The write runs off
        // the caller's thread, so a read of CACHE_KEY_LIST right after may still see the old
        // value.
        TaskRunner.getInstance().execute(() -> saveRawJson(json));
    }

    public void setCachedInterval(int time) {
        cachedInterval = time;
        // Memory is updated first, so later reads in this process get the new value without going
        // to storage.
        storage.encode(CACHE_KEY_TIMEOUT, time);
    }

    /**
     * 实际的存储
     */
    private void saveRawJson(String json) {
        try {
            storage.encode(CACHE_KEY_LIST, json);
        } catch (Exception ignored) {
        }
    }
}
