/*
 * Holds splash-screen settings in one process-wide instance backed by the default MMKV store:
 * setters ignore empty input, keep the value in a field and persist it under a decoded key. The
 * lookups split delimited config strings into items and fields and pick the first item whose
 * weight field matches the local check digit from CheckCodeUtils, optionally capped by a use count
 * from ComponentManager. getSplashTimeout parses a JSON list of per-group timeouts once and caches
 * the answer, with -1 meaning not yet computed and -2 meaning no match.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class SplashStore {

    public final static String BASE_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private final int unsetCode = -2;
    private String splashTimeoutJson;

    private final MMKV store;
    public String defaultKey = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    private String regionConfig;
    private String cachedLocation;

    /**
     * The outer INSTANCE is read from Holder while SplashStore initializes, so both fields refer
     * to the same single object.
     */
    private static final SplashStore INSTANCE = Holder.getInstance();

    private SplashStore() {
        store = MMKV.defaultMMKV();
    }

    public static class Holder {
        private static final SplashStore INSTANCE = new SplashStore();

        private Holder() {
        }

        public static SplashStore getInstance() {
            return INSTANCE;
        }

    }

    public static SplashStore getInstance() {
        return INSTANCE;
    }

    /**
     * Splits value on a decoded separator and returns true when any piece equals the local check
     * digit as text; for digit 3, pieces 1, 3 and 7 match but 13 alone does not. Empty input or
     * any exception gives false.
     */
    private boolean containsCurrentId(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }

        int userGroup = CheckCodeUtils.computeLocalCheckDigit();
        String group = String.valueOf(userGroup);
        try {
            String separator = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});

            String[] split = value.split(separator);
            for (String string : split) {
                if (group.equals(string)) {
                    return true;
                }
            }
            return false;
        } catch (Exception ignored) {
            return false;
        }
    }

    private String userConfig;

    public void setUserConfig(String userConfig) {
        if (!TextUtils.isEmpty(userConfig)) {
            this.userConfig = userConfig;
            store.encode(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), userConfig);
        }
    }

    /**
     * Reads the in-memory userConfig: items are split by one decoded separator and fields by
     * another, and the first item with at least two fields whose first field passes
     * containsLocalDigit wins, returning its second field; otherwise the result is null.
     */
    public String findUserValue() {
        String value = userConfig;
        if (value != null) {
            String itemSeparator = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String[] strArr = value.split(itemSeparator);
            for (String item : strArr) {
                String fieldSeparator = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                String[] split = item.split(fieldSeparator);
                if (split.length > 1) {
                    String weight = split[0];
                    String lottieGroup = split[1];
                    if (CheckCodeUtils.containsLocalDigit(weight)) {
                        return lottieGroup;
                    }
                }
            }
        }
        return null;
    }

    public String findLocation(String findRegionConfig) {
        if (findRegionConfig != null) {
            String itemSeparator = StringDecoder.decode(
                    new byte[]{},
                    new byte[]{});
            String[] strArr = findRegionConfig.split(itemSeparator);
            for (String item : strArr) {
                String fieldSeparator = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                // Items with fewer than two fields are skipped; the search stops at the first item
                // whose weight passes, even if a later item would also match.
                String[] split = item.split(fieldSeparator);
                if (split.length > 1) {
                    String weight = split[0];
                    String lottieGroup = split[1];
                    if (CheckCodeUtils.containsLocalDigit(weight)) {
                        // An optional third field limits how often the group may be used
                        if (split.length > 2) {
                            // The group is returned only while its count from the count provider
                            // is below the cap: cap 3 with count 2 returns the group, count 3
                            // returns null without trying later items. A non-numeric third field
                            // throws NumberFormatException to the caller.
                            int maxCount = Integer.parseInt(split[2]);
                            String constantCount = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}) + lottieGroup + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}) + maxCount;
                            int count = ComponentManager.Companion.getInstance().getCountProvider().getCount(lottieGroup);
                            String actualCount = StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}) + lottieGroup + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}) + count;
                            if (count < maxCount) {
                                return lottieGroup;
                            } else {
                                String limitMessage = StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{}) + lottieGroup + StringDecoder.decode(
                                        new byte[]{},
                                        new byte[]{});
                                return null;
                            }
                        }
                        String matchMessage = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}) + lottieGroup + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{});
                        return lottieGroup;
                    }
                }
            }
        }
        return null;
    }

    /**
     * A disabled flag beats a preset location, which beats the cached config; a null
     * cachedLocation makes findLocation return null.
     */
    public String getLocation() {
        ComponentManager.Companion companion = ComponentManager.Companion;
        if (companion.getInstance().getConfigProvider().isLocationDisabled()) {
            return null;
        }
        String presetLocation = companion.getInstance().getConfigProvider().getPresetLocation();
        if (presetLocation != null && !presetLocation.isEmpty()) {
            return presetLocation;
        }
        String location = findLocation(cachedLocation);
        return location;

    }

    /**
     * Empty input is ignored, so a stored region config cannot be cleared through this setter.
     */
    public void setRegionConfig(String splashLocation) {
        if (!TextUtils.isEmpty(splashLocation)) {
            this.regionConfig = splashLocation;
            store.encode(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), regionConfig);
        }
    }

    public void setCachedLocation(String location) {
        if (!TextUtils.isEmpty(location)) {
            this.cachedLocation = location;
            store.encode(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), cachedLocation);
        }
    }


    /**
     * Applies the same matching rules as the last step of getLocation, but to regionConfig and
     * without the disabled or preset checks.
     */
    public String findRegionLocation() {
        String regionLocation = findLocation(regionConfig);
        return regionLocation;
    }

    /**
     * The cached splashTimeout is not reset here, so once getSplashTimeout has run, new JSON does
     * not change its result in this instance.
     */
    public void setSplashTimeoutJson(String splashJson) {
        if (!TextUtils.isEmpty(splashJson)) {
            this.splashTimeoutJson = splashJson;
            store.encode(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), splashTimeoutJson);
        }
    }

    private int splashTimeout = -1;

    /**
     * True unless the lookup ended at -2; a group whose timeout is explicitly -2 also reads as
     * having no timeout.
     */
    public boolean hasSplashTimeout() {
        int splashTimeout1 = getSplashTimeout();
        return splashTimeout1 != unsetCode;
    }

    public int getSplashTimeout() {
        // -1 means not computed yet; the JSON field is refilled from MMKV when empty, so a value
        // persisted by an earlier run is used.
        if (splashTimeout == -1) {
            if (TextUtils.isEmpty(splashTimeoutJson)) {
                splashTimeoutJson = store.decodeString(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }

            if (!TextUtils.isEmpty(splashTimeoutJson)) {
                List<FirstSplashTimeoutBean> groups = null;
                try {
                    // Malformed JSON leaves groups null, which ends as -2 just like a list with no
                    // matching group.
                    groups = JSON.parseArray(splashTimeoutJson, FirstSplashTimeoutBean.class);
                } catch (Exception ignored) {

                }
                if (groups != null) {
                    int v = CheckCodeUtils.computeLocalCheckDigit();
                    for (FirstSplashTimeoutBean group : groups) {
                        Integer g = group.userGroup;
                        // The first bean whose userGroup equals the local check digit wins; a null
                        // timeout in that bean becomes 5, and a null userGroup never matches.
                        if (g != null && g == v) {
                            Integer timeout = group.timeout;
                            if (timeout == null) {
                                this.splashTimeout = 5;
                            } else {
                                this.splashTimeout = timeout;
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Caching -2 stops repeated parsing when nothing matched; a stored timeout of -1 would
        // also be turned into -2 here.
        if (splashTimeout == -1) {
            splashTimeout = unsetCode;
        }

        return splashTimeout;
    }
}
