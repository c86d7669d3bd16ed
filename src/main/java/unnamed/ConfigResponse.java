package unnamed;

import java.util.List;

/**
 * The settings the server answers at start-up: the common ad fields of {@link AdConfig}, the
 * answer's status, the user's session and state, and the app's own settings.
 */
public class ConfigResponse extends AdConfig {

    public int code;
    public int statusCode;
    public String message;
    public String requestId;
    public String extra;

    public String userId;
    public String userToken;
    public String token;
    public boolean sessionValid;
    public long cacheDuration;
    public boolean forceRefresh;

    public boolean enabled;
    public boolean unusable;
    public boolean logoutRequired;
    public boolean keepPending;
    public Long delayMillis;
    public List<String> allowedPositions;
    public UserSettings userSettings;

    public boolean forceUpdate;
    public String updateUrl;
    public String versionName;
    public String noticeText;
    public String privacyUrl;
    public boolean closeOnBack;
    public boolean autoRefresh;
    public long expireTime;
    public boolean silentMode;
    public String deviceId;
    public String sessionKey;
    public List<String> blockedList;
    public String region;
    public String extraJson;
    /** Whether the app's check of this configuration passed. */
    public boolean verified;

    /** The user's settings kept on the server. */
    public static class UserSettings {
        public String setting;
    }
}
