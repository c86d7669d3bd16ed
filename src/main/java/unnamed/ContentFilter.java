/*
 * Decides which log tags may be printed. A singleton keeps a set of enabled LogConfigE categories,
 * starting from a fixed default set. disableTags resets to the defaults and then removes the given
 * categories, and isLoggable accepts a tag string that contains the value of any enabled category.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

public class ContentFilter {
    private static final Set<LogConfigE> defaultTags = new HashSet<>();

    static {
        defaultTags.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }

    private final Set<LogConfigE> enabledTags = new HashSet<>();

    private ContentFilter() {
        enabledTags.addAll(defaultTags);
    }

    public static ContentFilter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Each call starts again from the defaults, so categories disabled by an earlier call come
     * back unless passed again; a null array leaves all defaults enabled.
     */
    public void disableTags(LogConfigE[] params) {
        enabledTags.clear();
        enabledTags.addAll(defaultTags);
        if (params == null) {
            return;
        }
        for (LogConfigE param : params) {
            enabledTags.remove(param);
        }
    }

    /**
     * Matches by substring, not equality: a tag containing an enabled category's value anywhere
     * passes, and a null tag never does.
     */
    public boolean isLoggable(String tag) {
        if (tag == null) {
            return false;
        }
        for (LogConfigE param : enabledTags) {
            if (tag.contains(param.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holder idiom: the JVM builds INSTANCE when this class is first used, so getInstance needs no
     * lock.
     */
    public static class InstanceHolder {
        private static final ContentFilter INSTANCE = new ContentFilter();

        private InstanceHolder() {
        }

        public static ContentFilter getInstance() {
            return INSTANCE;
        }
    }
}
