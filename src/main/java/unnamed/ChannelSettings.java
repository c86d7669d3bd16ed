/*
 * Keeps one process-wide list of strings loaded from a PreferenceStore, replaces it when a caller
 * supplies a new list, and picks the first entry that PackageUtils reports as installed. The
 * constructor reads one stored string and splits it into the cache. updateValues joins the list
 * and writes it back only when its contents changed, and getFirstInstalled always reads the latest
 * cached list.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ChannelSettings {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile ChannelSettings instance;
    private PreferenceStore configStore = new PreferenceStore(SdkBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Stays null when nothing was stored; when loaded it comes from Arrays.asList, so it is
     * fixed-size.
     */
    private List<String> cachedValues;

    public ChannelSettings() {
        String stored = configStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(stored)) {
            cachedValues = Arrays.asList(stored.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public static ChannelSettings getInstance() {
        if (instance == null) {
            synchronized (ChannelSettings.class) {
                if (instance == null) {
                    instance = new ChannelSettings();
                }
            }
        }
        return instance;
    }

    // Stores the new list and returns true when it differs from the cached one.
    public boolean updateValues(List<String> newValues) {
        boolean same;
        // Null and empty lists both count as size 0, so replacing null with an empty list reports
        // no change.
        int currentSize = cachedValues != null ? cachedValues.size() : 0;
        int newSize = newValues != null ? newValues.size() : 0;
        if (currentSize != newSize) {
            same = false;
        } else if (currentSize > 0) {
            same = true;
            // Every cached value must appear somewhere in the new list, and repeats are not
            // counted, so [a, a, b] against [a, b, b] is judged the same.
            for (String value : cachedValues) {
                boolean found = false;
                Iterator<String> iterator = newValues.iterator();
                while (iterator.hasNext()) {
                    String newValue = iterator.next();
                    if (newValue.equals(value)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    same = false;
                    break;
                }
            }
        } else {
            same = true;
        }
        // The caller's list is cached even when unchanged, and by reference, so later edits to
        // that list show here.
        cachedValues = newValues;
        if (!same) {
            StringBuffer sb = new StringBuffer();
            if (newValues != null) {
                for (String value : newValues) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    sb.append(value);
                }
            }
            // Writes an empty string when newValues is null or empty but the cached list was not.
            configStore.setString(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        }
        return !same;
    }

    public String getFirstInstalled() {
        // Returns null when the cache is null or empty or no entry is installed; list order sets
        // which installed entry wins.
        if (cachedValues != null && cachedValues.size() > 0) {
            for (String value : cachedValues) {
                if (PackageUtils.isPackageInstalled(SdkBootstrap.getApplication(), value)) {
                    return value;
                }
            }
            return null;
        }
        return null;
    }
}
