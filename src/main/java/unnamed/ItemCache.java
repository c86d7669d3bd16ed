/*
 * Keeps one process-wide map from a category string to its SettingsRecord. getInstance lazily
 * creates the single instance, put stores a record under a key, and getItem looks it up. Each
 * method times itself and prints the elapsed time only when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class ItemCache {

    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private static volatile ItemCache instance;

    public static ItemCache getInstance() {

        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ItemCache.class) {
                // Second check inside the lock: if two threads both saw null, the one that enters
                // second finds the instance already set and reuses it.
                if (instance == null) {
                    instance = new ItemCache();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616252L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    private LinkedTreeMap<String, SettingsRecord> map = new LinkedTreeMap<>();

    public SettingsRecord getItem(String category) {
        long startTime = System.currentTimeMillis();

        // A null or empty category returns null without touching the map; an unknown category also
        // yields null from map.get.
        if (TextUtils.isEmpty(category)) {
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1716171616252L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
        SettingsRecord item = map.get(category);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616252L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return item;
    }

    public void put(String key, SettingsRecord item) {
        long startTime = System.currentTimeMillis();
        // A repeated key replaces the earlier record.
        map.put(key, item);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1716171616252L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
