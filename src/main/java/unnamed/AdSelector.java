/*
 * Picks an ad slot for a position from the strategy catalog returned by
 * AdConfigCache.loadStrategy(). findConfig chooses one catalog entry: by validated load type at
 * position 5, otherwise by label. If that entry has no groups, requestIfEmpty reports it through
 * the lazily cached StrategyManager. pickAd then scans the entry's groups for a label match whose
 * range holds the id, and obtainAd wraps it so callers always get an item. findAtPosition later
 * resolves a measurement relative to the chosen item's margin.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdSelector {

    /**
     * Decoded once at class load; pickAd uses it both as the substitute for a matching word and as
     * the label of the fallback groups.
     */
    private static final String fallbackKey = StringDecoder.decode(new byte[]{},new byte[]{ });
    private static final int INVALID = -1;
    /**
     * Filled on first use by getCache and reused afterwards.
     */
    private static StrategyManager cache;

    /**
     * The id becomes the item's margin, which findAtPosition uses as the baseline for measurement
     * ranges; config may be null when obtainAd builds a placeholder.
     */
    private static AdItem buildItem(String uuid, String label, Catalog.Group2 config, double id) {
        long startMs = System.currentTimeMillis();
        AdItem item = new AdItem();
        item.key = uuid;
        // A label equal to the first decoded string is stored as the second decoded string; any
        // other label is kept as is.
        item.extra = StringDecoder.decode(new byte[]{},new byte[]{ }).equals(label) ? StringDecoder.decode(new byte[]{},new byte[]{ }) : label;
        item.config = config;
        item.margin = id;
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
        return item;
    }

    /**
     * Never returns null. When pickAd finds nothing, a placeholder keyed by filter with no config
     * is returned, so findAtPosition yields null for it.
     */
    @NonNull
    public static AdItem obtainAd(int position, @Nullable String filter, int loadType, double id, String word) {
        long startMs = System.currentTimeMillis();
        AdItem ad = pickAd(position, filter, loadType, id, word);
        if (ad == null) {
            ad = buildItem(filter, word, null, id);
        }
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
        return ad;
    }

    /**
     * True only for a non-null entry whose group list exists and is non-empty.
     */
    private static boolean hasEntries(Catalog.Entry group) {
        long startMs = System.currentTimeMillis();
        boolean result = group != null && group.getGroups() != null && group.getGroups().size() > 0;
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
        return result;
    }

    /**
     * Synchronized so concurrent first calls store a single instance in the static field.
     */
    private static synchronized StrategyManager getCache() {
        long startMs = System.currentTimeMillis();
        if (cache == null) {
            cache = StrategyManager.getInstance();
        }
        StrategyManager result = cache;
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
        return result;
    }

    /**
     * Half-open interval [min, max) that ignores bound order: target 5 with bounds 10 and 0 gives
     * min 0, max 10, true; target 10 is false; equal bounds are always false.
     */
    private static boolean isInRange(double target, double x0, double x1) {
        long startMs = System.currentTimeMillis();
        double min = Math.min(x0, x1);
        double max = Math.max(x0, x1);
        boolean inRange = target >= min && target < max;
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
        return inRange;
    }

    /**
     * Does the same lookup and empty-entry report as pickAd, but only checks that groups exist,
     * not key or range, so true does not guarantee pickAd returns an item.
     */
    public static boolean hasAds(int position, String filter, int loadType) {
        long startMs = System.currentTimeMillis();
        Catalog configs = AdConfigCache.loadStrategy();
        Catalog.Entry config = findConfig(position, configs, filter, loadType);
        if (config != null) {
            requestIfEmpty(config);
        }
        boolean result = hasEntries(config);
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
        return result;
    }

    @Nullable
    public static Catalog.Measurement findAtPosition(double limit, AdItem item) {
        long startMs = System.currentTimeMillis();
        Catalog.Measurement result = null;
        if (item != null && item.config != null && item.config.getMeasurements() != null && limit >= 0) {
            double baseline = item.margin;
            for (Catalog.Measurement mt : item.config.getMeasurements()) {
                if (isInRange(limit, baseline + mt.getWidth(), baseline + mt.getDepth())) {
                    result = mt;
                    break;
                }
            }
        }
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
        return result;
    }

    /**
     * Accepts 1 through 6 and 8; anything else, such as 0 or 7, becomes INVALID.
     */
    private static int validateType(int value) {
        long startMs = System.currentTimeMillis();
        if (value == 1 || value == 2 ||
                value == 3 ||
                value == 4 || value == 5 ||
                value == 6 || value == 8
        ) {
            long time = System.currentTimeMillis() - startMs;
            if (time > 1716171616288L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
            }
            return value;
        }
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
        return INVALID;
    }

    @Nullable
    private static Catalog.Entry findConfig(int position, Catalog configs, @Nullable String filter, int loadType) {
        long startMs = System.currentTimeMillis();
        Catalog.Entry item = null;
        int type = validateType(loadType);
        // At position 5 the filter is ignored and entries are matched on version against the
        // validated type.
        if (position == 5) {
            if (configs != null && configs.getEntries() != null && configs.getEntries().size() > 0) {
                Logger.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{ }),StringDecoder.decode(new byte[]{},new byte[]{ }));
                for (Catalog.Entry cu : configs.getEntries()) {
                    if (type == cu.getVersion()) {
                        item = cu;
                        break;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(filter)) {
            if (configs != null && configs.getEntries() != null) {
                for (Catalog.Entry cu : configs.getEntries()) {
                    if (filter.equals(cu.getLabel())) {
                        item = cu;
                        break;
                    }
                }
            }
        }
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
        return item;
    }

    /**
     * Called before hasEntries in both hasAds and pickAd, so the call that reports an empty entry
     * still finds no ad in that pass.
     */
    private static void requestIfEmpty(Catalog.Entry item) {
        long startMs = System.currentTimeMillis();
        if (item != null && (item.getGroups() == null || item.getGroups().size() == 0)) {
            Logger.warn(StringDecoder.decode(new byte[]{},new byte[]{ }), StringDecoder.decode(new byte[]{},new byte[]{ }) + item.getLabel() + StringDecoder.decode(new byte[]{},new byte[]{ }));
            // Passes the entry's label and description to the strategy manager.
            getCache().reportAndSave(item.getLabel(), item.getDescription());
        }
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
    }

    /**
     * May return null; obtainAd is the variant that substitutes a placeholder.
     */
    public static AdItem pickAd(int position, @Nullable String filter, int loadType, double id, String word) {
        long startMs = System.currentTimeMillis();
        AdItem selected = null;
        Catalog configs = AdConfigCache.loadStrategy();
        Catalog.Entry item = findConfig(position, configs, filter, loadType);
        if (item != null) {
            requestIfEmpty(item);
        }
        // A word equal to the decoded string is matched as fallbackKey, while buildItem still
        // receives the original word.
        String sign = StringDecoder.decode(new byte[]{},new byte[]{ }).equals(word) ? fallbackKey : word;
        if (hasEntries(item)) {
            // Set as soon as any group lists the key, even if its range misses the id. Example: a
            // single group labelled with the key and range [0, 10) with id 20 sets the flag,
            // selects nothing and skips the fallback, so the result is null.
            boolean flag = false;
            for (Catalog.Group2 ck : item.getGroups()) {
                if (ck.getLabels() != null && ck.getLabels().size() > 0 && ck.getLabels().contains(sign)) {
                    flag = true;
                    if (isInRange(id, ck.getOffset(), ck.getRank())) {
                        selected = buildItem(item.getLabel(), word, ck, id);
                        break;
                    }
                }
            }
            // No entry carried the key: fall back to entries tagged with the default key
            if (!flag) {
                // Fallback groups must both carry fallbackKey and have a range holding the id.
                for (Catalog.Group2 entry : item.getGroups()) {
                    if (entry.getLabels() != null && entry.getLabels().size() > 0 && entry.getLabels().contains(fallbackKey)
                            && isInRange(id, entry.getOffset(), entry.getRank())) {
                        selected = buildItem(item.getLabel(), word, entry, id);
                        break;
                    }
                }
            }
        }
        long time = System.currentTimeMillis() - startMs;
        if (time > 1716171616288L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
        }
        return selected;
    }

    /**
     * Filled either by buildItem (key, extra, config, margin) or by create (coordinates and text
     * fields).
     */
    public static final class AdItem {
        public String summary;
        public String label;
        public String extra;
        public double latitude;
        public Catalog.Group2 config;
        public String key;
        public double longitude;
        public double margin;

        /**
         * Margin is set to the latitude, so findAtPosition measures from it; config stays null, so
         * findAtPosition returns null for such items.
         */
        public static AdItem create(String uuid, double lat, double lng, String value) {
            long startMs = System.currentTimeMillis();
            AdItem ad = new AdItem();
            ad.key = uuid;
            ad.latitude = lat;
            ad.longitude = lng;
            ad.label = value;
            ad.summary = value;
            ad.extra = value;
            ad.margin = lat;
            long time = System.currentTimeMillis() - startMs;
            if (time > 1716171616288L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
            }
            return ad;
        }

        public String describe() {
            long startMs = System.currentTimeMillis();
            // With a null config the offset and rank parts print as null.
            String result = StringDecoder.decode(new byte[]{},new byte[]{ }) + margin + StringDecoder.decode(new byte[]{},new byte[]{ }) + (config == null ? null : config.getOffset()) + StringDecoder.decode(new byte[]{},new byte[]{ }) + (config == null ? null : config.getRank()) + StringDecoder.decode(new byte[]{},new byte[]{ }) + config;
            long time = System.currentTimeMillis() - startMs;
            if (time > 1716171616288L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},new byte[]{ }));
            }
            return result;
        }
    }
}
