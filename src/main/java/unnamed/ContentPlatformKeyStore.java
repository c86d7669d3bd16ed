/*
 * Keeps a single process-wide table of content platform keys, created lazily. update replaces the
 * whole table; each getter goes through find and falls back to the caller's default.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.content.base.model.ContentPlatformKey;

import java.util.HashMap;
import java.util.Map;

/**
 * The content platforms' keys the server sent. A key is looked up by platform and platform type;
 * when the server sent none, the value given as default is used.
 */
public final class ContentPlatformKeyStore {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ContentPlatformKeyStore instance;

    private final Map<String, ContentPlatformKey> keys = new HashMap<>();

    private ContentPlatformKeyStore() {
    }

    public static ContentPlatformKeyStore getInstance() {
        if (instance == null) {
            synchronized (ContentPlatformKeyStore.class) {
                if (instance == null) {
                    instance = new ContentPlatformKeyStore();
                }
            }
        }
        return instance;
    }

    public synchronized void update(Map<String, ContentPlatformKey> model) {
        // The old entries are cleared first, so a platform missing from the new map loses its key,
        // and a null map leaves the table empty.
        keys.clear();
        if (model != null) {
            keys.putAll(model);
        }
    }

    /**
     * find and update lock the same instance, so a lookup never sees a table that is halfway
     * replaced.
     */
    private synchronized ContentPlatformKey find(String platform, String platformType) {
        ContentPlatformKey key = keys.get(platform);
        // The direct hit by map key also counts when either platform type is empty. For example, a
        // key stored under "p" with an empty type matches find("p", "t").
        if (key != null && (TextUtils.isEmpty(platformType) || TextUtils.isEmpty(key.platformType)
                || platformType.equals(key.platformType))) {
            return key;
        }
        // Otherwise every value is scanned, matching on its own platform and platformType fields
        // (null-safe through TextUtils.equals). This finds a key stored under a different map key.
        for (ContentPlatformKey candidate : keys.values()) {
            if (candidate != null && TextUtils.equals(platform, candidate.platform)
                    && TextUtils.equals(platformType, candidate.platformType)) {
                return candidate;
            }
        }
        return null;
    }

    private static String orDefault(String value, String defaultValue) {
        // An empty field counts as missing, so a key with appId "" still gives the caller's
        // default.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public String getAppId(String platform, String platformType, String defaultValue) {
        ContentPlatformKey key = find(platform, platformType);
        return key == null ? defaultValue : orDefault(key.appId, defaultValue);
    }

    public String getAppKey(String platform, String platformType, String defaultValue) {
        ContentPlatformKey key = find(platform, platformType);
        return key == null ? defaultValue : orDefault(key.appKey, defaultValue);
    }

    public String getAppPartner(String platform, String platformType, String defaultValue) {
        ContentPlatformKey key = find(platform, platformType);
        return key == null ? defaultValue : orDefault(key.appPartner, defaultValue);
    }

    public String getAppSecureKey(String platform, String platformType, String defaultValue) {
        ContentPlatformKey key = find(platform, platformType);
        return key == null ? defaultValue : orDefault(key.appSecureKey, defaultValue);
    }
}
