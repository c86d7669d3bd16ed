/*
 * Decides whether an ad placement may be shown, based on a JSON frequency config kept in MMKV.
 * updateConfig parses new config text into the in-memory map at once and writes the raw text to
 * MMKV on a background task, while getEntryMap rebuilds the map from the stored text on first use.
 * canShow looks up the placement, then compares the days since the user registered and the app
 * launch count against that entry's limits. The map is shared state: each parse that yields a list
 * replaces it with a new map, and every canShow call reads it.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdFrequencyCache {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * MMKV key under which the raw JSON config text is stored and read back.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdFrequencyCache.class.getSimpleName();

    /**
     * Null means not yet loaded, or loading was skipped because no device id was available, so the
     * next getEntryMap call tries again.
     */
    private Map<String, FrequencyEntry> entryMap = null;
    private final MMKV kvStore;

    /**
     * One element of the JSON config array, bound by fastjson through the JSONField names.
     */
    public static class FrequencyEntry {
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;
        @JSONField(name = "adPlacement")
        public String adPlacement;

        /**
         * Returns null when userGroup is null, so callers must handle a missing group list.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                String[] split = userGroup.split(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                return split;
            }
            return null;
        }
    }

    /**
     * Any storage failure is swallowed, so a failed write leaves the previously stored text in
     * place.
     */
    private void saveCache(String code) {
        try {
            kvStore.encode(cacheKey, code);
        } catch (Exception e) {
        }
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialised, which the JVM does
     * once and thread-safely on the first getInstance call.
     */
    public static final class SingletonHolder {
        private static final AdFrequencyCache INSTANCE = new AdFrequencyCache();

        private SingletonHolder() {
        }

        public static AdFrequencyCache get() {
            return INSTANCE;
        }
    }

    public static AdFrequencyCache getInstance() {
        return SingletonHolder.get();
    }

    /**
     * Opens the MMKV instance named by the decoded id; cacheKey is read and written only through
     * this instance.
     */
    private AdFrequencyCache() {
        kvStore = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Lazy load from MMKV, with no stored value read as an empty string; after the first
     * successful parse, later calls skip storage entirely.
     */
    private Map<String, FrequencyEntry> getEntryMap() {
        if (entryMap == null) {
            parseEntries(kvStore.decodeString(cacheKey, ""));
        }
        return entryMap;
    }

    private void parseEntries(String entries) {
        // Without a device id the cached config is not applied
        if (TextUtils.isEmpty(DeviceInfoHelper2.getSafeDeviceId(AppUtils2.getApplication()))) {
            return;
        }
        // A placement is kept only if at least one of its user groups passes
        // CheckCodeUtils.containsLocalDigit; a later entry with the same adPlacement overwrites an
        // earlier one.
        if (entries != null) {
            try {
                List<FrequencyEntry> objects = JSON.parseArray(entries, FrequencyEntry.class);
                if (objects != null) {
                    // The new map is assigned before the loop, so if an entry throws partway
                    // through, the map keeps the entries added so far.
                    entryMap = new HashMap<>();
                    for (FrequencyEntry entry : objects) {
                        String[] groups = entry.splitUserGroups();
                        for (String group : groups) {
                            boolean in = CheckCodeUtils.containsLocalDigit(group);
                            if (in) {
                                entryMap.put(entry.adPlacement, entry);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns false for every outcome except an entry found within its day window whose count is
     * unlimited or not yet exceeded; every failure path also returns false.
     */
    public boolean canShow(String p) {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        StringBuilder log = new StringBuilder();
        log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Map<String, FrequencyEntry> entries = getEntryMap();
        if (entries == null) {
            log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        }
        if (entries.isEmpty()) {
            log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
            log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            return false;
        } else {
            if (entries.containsKey(p)) {
                FrequencyEntry entry = entries.get(p);
                if (entry != null) {
                    log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String frequencyStr = entry.dayAndTimes;
                    try {
                        // dayAndTimes holds two numbers split on the decoded separator: the first
                        // is the day limit and the second the allowed count. Too few parts,
                        // non-numeric text or a null string throws into the catch below and yields
                        // false.
                        String[] split = frequencyStr.split(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        int daysLimit = Integer.parseInt(split[0]);
                        int times = Integer.parseInt(split[1]);
                        log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}) + daysLimit);
                        log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}) + times);
                        UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
                        // Without user info, the registration time defaults to the current time,
                        // so the gap is measured from now.
                        long minRegisterTime = System.currentTimeMillis();
                        if (userInfo != null) {
                            minRegisterTime = userInfo.registerTime;
                        }
                        long day = DateUtils2.daysBetweenDates(minRegisterTime, System.currentTimeMillis());
                        log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}) + day + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Example: daysLimit 7 and times 3 for a user who registered 2 days ago
                        // gives 2 < 7, so the count is checked; at 7 or more days the result is
                        // false.
                        if (day < daysLimit) {
                            log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}) + day);
                            // A count of -1 means no launch limit applies within the day window.
                            if (times == -1) {
                                log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}) + times);
                                log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                return true;
                            }
                            long showTimes = AppSettings.getLaunchCount();
                            log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}) + showTimes + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Continuing the example, a launch count of 3 is still within 3 and
                            // returns true, while a count of 4 returns false.
                            if (showTimes <= times) {
                                log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}) + times);
                                log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                return true;
                            } else {
                                log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}) + day);
                                log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                return false;
                            }
                        } else {
                            log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}) + day);
                            log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            StringDecoder.decode(new byte[]{},
                                    new byte[]{});
                            return false;
                        }
                    } catch (Exception e) {
                        log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString());
                        log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                        return false;
                    }
                } else {
                    log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    return false;
                }
            } else {
                log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                log.append(p + StringDecoder.decode(new byte[]{}, new byte[]{}));
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                return false;
            }
        }
    }

    /**
     * Empty input is ignored and keeps the current map. Parsing runs synchronously so canShow sees
     * the new rules at once, and only the slower MMKV write is sent to the background task runner.
     */
    public void updateConfig(String config) {
        if (!TextUtils.isEmpty(config)) {
            parseEntries(config);
            TaskRunner.getInstance().execute(() -> saveCache(config));
        }
    }
}
