package unnamed;

import android.text.TextUtils;

import com.talratra.guang.base.log.LogConfigE;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The ad SDK's start-up configuration, built once by {@link AdSdkManager} from the app's keys: the ids
 * and keys of each ad platform, the app's name, the debug switches and the log settings.
 * The getters read what was given to the builder under the names noted at each.
 */
public class AdConfig3 {

    private String cacheKeys;
    private String weChatAppId;
    private String channel;
    private String bannerId;
    private String clickable;
    private String fallbackKey;
    private String channelId;
    private String adUnitId;
    private String adSlotId;
    private String displayName;
    private String fullScreen;
    private String secretKey;
    private String slotKey;
    private String token2;
    private String platformIds;
    private String loaderClass;
    private String description;
    private String appName;
    private String config;
    private String appKeyType;
    private String appType;
    private String meteorAppId;
    private String installSource;
    private String strategy;
    private String fallbackId;
    private String fallbackIdValue;
    private boolean debugMode;
    private int deviceIdState;
    private int enabled;
    private boolean skipped;
    private boolean debugLabel;
    private boolean versionName;
    private int restrictedDeviceFlag;
    private int reportKey;
    private Class<?> activityClass;
    private Callable<Object> targetClass;
    private List<String> suspiciousPackages;
    private FlagListener flagListener;
    private LogConfigE[] urls;
    private boolean sourceReported;
    private AdListener listener;

    private AdConfig3() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** State of the device identifier: 0 none, 1 present, 2 the default one. */
    public int getDeviceIdState() {
        return deviceIdState;
    }

    public String clickable() {
        return clickable;
    }

    public String displayName() {
        return displayName;
    }

    public String loaderClass() {
        return loaderClass;
    }

    public String fallbackKey() {
        return fallbackKey;
    }

    public String cacheKeys() {
        return cacheKeys;
    }

    public String getFallbackId() {
        return fallbackId;
    }

    public String getSlotKey() {
        return slotKey;
    }

    public String getStrategy() {
        return strategy;
    }

    public boolean isStrategyEnabled() {
        return !TextUtils.isEmpty(strategy);
    }

    /** The value given as adUnitId. */
    public String adCode() {
        return adUnitId;
    }

    /** The value given as fullScreen. */
    public String getTimeout() {
        return fullScreen;
    }

    /** The value given as appName. */
    public String fullName() {
        return appName;
    }

    /** The value given as adSlotId. */
    public String getRequestId() {
        return adSlotId;
    }

    /** The value given as appKeyType. */
    public String getAppKey() {
        return appKeyType;
    }

    /** The value given as bannerId. */
    public String getBannerId() {
        return bannerId;
    }

    /** The value given as token2. */
    public String getToken() {
        return token2;
    }

    /** Replaces the token2 value with the session token the server gave. */
    public void setToken(String token) {
        this.token2 = token;
    }

    /**
     * Baidu app id: the first id under the Baidu key of platformIds (as the other platforms' ids); the
     * Baidu loaders set it as their app sid.
     */
    public String getBaiduAppId() {
        List<String> values = getPlatformIds(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return values != null && !values.isEmpty() ? values.get(0) : null;
    }

    /** Debug mode of the SDK. */
    public boolean isDebugMode() {
        return debugMode;
    }

    /** Test mode of the SDK: its debug mode, in which the ad requests are recorded. */
    public boolean isTestMode() {
        return debugMode;
    }

    /** The value given as debugLabel: debug builds show the SDK's toasts. */
    public boolean isToastEnabled() {
        return debugLabel;
    }

    /** The main activity, as the value given as targetClass names it. */
    public Class<?> getMainActivity() {
        if (targetClass == null) {
            return null;
        }
        try {
            Object value = targetClass.call();
            return value instanceof Class ? (Class<?>) value : null;
        } catch (Exception e) {
            return null;
        }
    }

    public AdListener getAdListener() {
        return listener;
    }

    /** The value given as activityClass: the SDK's service class. */
    @SuppressWarnings("unchecked")
    public Class<? extends AppAware> getServiceClass() {
        return activityClass != null && AppAware.class.isAssignableFrom(activityClass)
                ? (Class<? extends AppAware>) activityClass : null;
    }

    /** The value given as meteorAppId. */
    public String getAppId() {
        return meteorAppId;
    }

    /** The value given as appType. */
    public String getVersionName() {
        return appType;
    }

    /** The value given as config (the app's meta-data). */
    public String getExtraInfo() {
        return config;
    }

    /** The value given as secretKey. */
    public String getSecretKey() {
        return secretKey;
    }

    /** The value given as channel. */
    public String getGroupName() {
        return channel;
    }

    /**
     * The ids kept under the given key in the platformIds value, a JSON object of key to id list;
     * null when there is none.
     */
    public List<String> getPlatformIds(String key) {
        if (TextUtils.isEmpty(platformIds) || key == null) {
            return null;
        }
        try {
            JSONArray array = new JSONObject(platformIds).optJSONArray(key);
            if (array == null) {
                return null;
            }
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    /** Kuaishou app id: the first id under the Kuaishou key of platformIds. */
    public String getKuaishouAppId() {
        return kuaishouValue(0);
    }

    /** Kuaishou app key: the second id under the Kuaishou key of platformIds. */
    public String getKuaishouAppKey() {
        return kuaishouValue(1);
    }

    /** Kuaishou web key: the third id under the Kuaishou key of platformIds. */
    public String getKuaishouAppWebKey() {
        return kuaishouValue(2);
    }

    private String kuaishouValue(int index) {
        List<String> values = getPlatformIds(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return values != null && values.size() > index ? values.get(index) : null;
    }

    /**
     * The value given as flagListener: the check the session runs on a loaded configuration, and whose
     * cached flag is read again when the privacy policy is revoked.
     */
    public FlagListener getFlagListener() {
        return flagListener;
    }

    /** The value given as description, which the environment checks compare the device identifier with. */
    public String getDescription() {
        return description;
    }

    /** The value given as installSource: the name of the source the app was installed from. */
    public String getSource() {
        return installSource;
    }

    /** The value given as suspiciousPackages: the ids the privacy check refuses an account for. */
    public List<String> getSuspiciousPackages() {
        return suspiciousPackages;
    }

    /** The value given as restrictedDeviceFlag: 1 on a restricted device, where no account is valid. */
    public int getRestrictedDeviceFlag() {
        return restrictedDeviceFlag;
    }

    /** The value given as versionName: the privacy dialog shows at once, without the account check. */
    public Boolean isPrivacyDialogAtOnce() {
        return versionName;
    }

    /** The value given as skipped: the session does not fetch the remote configuration. */
    public boolean isRemoteConfigDisabled() {
        return skipped;
    }

    public AdListener getListener() {
        return listener;
    }

    public void setSourceReported(boolean sourceReported) {
        this.sourceReported = sourceReported;
    }

    /** Whether the positions are fetched from the server at init: not when the session skips remote config. */
    public boolean isCollectionEnabled() {
        return !skipped;
    }

    /** Whether this is the first run: the install source has not been reported yet. */
    public boolean isFirstRun() {
        return !sourceReported;
    }

    /** The value given as channelId: the app's channel. */
    public String getAppChannel() {
        return channelId;
    }

    /** The value given as enabled. */
    public int getMaxRetryCount() {
        return enabled;
    }

    /** The server the SDK talks to (production or test, by the debug settings). */
    public String getServerUrl() {
        return DebugConfig.getServerUrl();
    }

    public boolean isSdkReady() {
        return SdkBootstrap.isSdkReady();
    }

    public boolean isInitStarted() {
        return SdkBootstrap.isInitStarted();
    }

    /** The value given as fallbackId: the id set for this install. */
    public String getInstanceId() {
        return fallbackId;
    }

    /** The value given as token2 (the session token once the server gave one). */
    public String getSessionId() {
        return token2;
    }

    /** No push service is given to this configuration: there is no push token. */
    public String getPushToken() {
        return null;
    }

    /** No push service is given to this configuration: there is no registration id. */
    public String getRegistrationId() {
        return null;
    }

    /** The value given as weChatAppId: the WeChat app id. */
    public String getWeChatAppId() {
        return weChatAppId;
    }

    /** The packages of the app group the server is asked about: this app's own package. */
    public String getSupportGroupPackages() {
        return AppUtils2.getApplication().getPackageName();
    }

    /** The value given as versionName: whether installs started from ads are followed. */
    public boolean isInstallTrackingEnabled() {
        return versionName;
    }

    /** The value given as restrictedDeviceFlag: a restricted device asks the ad configuration from the other path. */
    public boolean useAlternateHost() {
        return restrictedDeviceFlag == 1;
    }

    /** The value given as reportKey: other than 0, the app package events are not sent. */
    public boolean isReportDisabled() {
        return reportKey != 0;
    }

    /** The product the configuration is asked for: the app id. */
    public String getProductId() {
        return getAppId();
    }

    /** The value given as debugLabel: debug builds also write the report log to a file. */
    public boolean isLogToFileEnabled() {
        return debugLabel;
    }

    public static class Builder {

        private final AdConfig3 config = new AdConfig3();

        public Builder cacheKeys(String value) {
            config.cacheKeys = value;
            return this;
        }

        public Builder weChatAppId(String value) {
            config.weChatAppId = value;
            return this;
        }

        public Builder channel(String value) {
            config.channel = value;
            return this;
        }

        public Builder bannerId(String value) {
            config.bannerId = value;
            return this;
        }

        public Builder clickable(String value) {
            config.clickable = value;
            return this;
        }

        public Builder fallbackKey(String value) {
            config.fallbackKey = value;
            return this;
        }

        public Builder channelId(String value) {
            config.channelId = value;
            return this;
        }

        public Builder adUnitId(String value) {
            config.adUnitId = value;
            return this;
        }

        public Builder adSlotId(String value) {
            config.adSlotId = value;
            return this;
        }

        public Builder displayName(String value) {
            config.displayName = value;
            return this;
        }

        public Builder fullScreen(String value) {
            config.fullScreen = value;
            return this;
        }

        public Builder secretKey(String value) {
            config.secretKey = value;
            return this;
        }

        public Builder slotKey(String value) {
            config.slotKey = value;
            return this;
        }

        public Builder token2(String value) {
            config.token2 = value;
            return this;
        }

        public Builder platformIds(String value) {
            config.platformIds = value;
            return this;
        }

        public Builder loaderClass(String value) {
            config.loaderClass = value;
            return this;
        }

        public Builder description(String value) {
            config.description = value;
            return this;
        }

        public Builder appName(String value) {
            config.appName = value;
            return this;
        }

        public Builder config(String value) {
            config.config = value;
            return this;
        }

        public Builder appKeyType(String value) {
            config.appKeyType = value;
            return this;
        }

        public Builder appType(String value) {
            config.appType = value;
            return this;
        }

        public Builder meteorAppId(String value) {
            config.meteorAppId = value;
            return this;
        }

        public Builder installSource(String value) {
            config.installSource = value;
            return this;
        }

        public Builder strategy(String value) {
            config.strategy = value;
            return this;
        }

        public Builder fallbackId(String value) {
            config.fallbackId = value;
            return this;
        }

        public Builder fallbackIdValue(String value) {
            config.fallbackIdValue = value;
            return this;
        }

        public Builder debugMode(boolean value) {
            config.debugMode = value;
            return this;
        }

        public Builder deviceIdState(int value) {
            config.deviceIdState = value;
            return this;
        }

        public Builder enabled(int value) {
            config.enabled = value;
            return this;
        }

        public Builder skipped(boolean value) {
            config.skipped = value;
            return this;
        }

        public Builder debugLabel(boolean value) {
            config.debugLabel = value;
            return this;
        }

        public Builder versionName(boolean value) {
            config.versionName = value;
            return this;
        }

        public Builder restrictedDeviceFlag(int value) {
            config.restrictedDeviceFlag = value;
            return this;
        }

        public Builder reportKey(int value) {
            config.reportKey = value;
            return this;
        }

        public Builder activityClass(Class<?> value) {
            config.activityClass = value;
            return this;
        }

        public Builder targetClass(Callable<Object> value) {
            config.targetClass = value;
            return this;
        }

        public Builder suspiciousPackages(List<String> value) {
            config.suspiciousPackages = value;
            return this;
        }

        public Builder flagListener(FlagListener value) {
            config.flagListener = value;
            return this;
        }

        public Builder urls(LogConfigE[] value) {
            config.urls = value;
            return this;
        }

        public AdConfig3 build() {
            return config;
        }
    }
}
