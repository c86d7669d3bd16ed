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
    private String secretId;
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
    private String cacheSize;
    private String loaderClass;
    private String description;
    private String appName;
    private String config;
    private String appKeyType;
    private String appType;
    private String meteorAppId;
    private String priority;
    private String strategy;
    private String fallbackId;
    private String fallbackIdValue;
    private boolean debugMode;
    private int autoRefresh;
    private int enabled;
    private boolean skipped;
    private boolean debugLabel;
    private boolean versionName;
    private int landingPage;
    private int reportKey;
    private Class<?> activityClass;
    private Callable<Object> targetClass;
    private List<String> enableAd;
    private FlagListener loadOnce;
    private LogConfigE[] urls;
    private boolean sourceReported;
    private AdListener listener;

    private AdConfig3() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /** Debug mode of the SDK. */
    public boolean isEnabled() {
        return debugMode;
    }

    /** State of the device identifier: 0 none, 1 present, 2 the default one. */
    public int getMaxCount() {
        return autoRefresh;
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

    public String getSecretId() {
        return secretId;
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
    public String autoRefresh() {
        return bannerId;
    }

    /** The value given as description. */
    public String preload() {
        return description;
    }

    /** The value given as token2. */
    public String getToken() {
        return token2;
    }

    /** Replaces the token2 value with the session token the server gave. */
    public void setToken(String token) {
        this.token2 = token;
    }

    /** Baidu app id: the first id under the Baidu key of cacheSize (as the other platforms' ids). */
    public String getBaiduAppId() {
        List<String> values = cacheSize(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return values != null && !values.isEmpty() ? values.get(0) : null;
    }

    /** The Baidu app id the Baidu loaders set as their app sid. */
    public String getServiceLong() {
        return getBaiduAppId();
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
    public String getDeviceId() {
        return secretKey;
    }

    /** The value given as channelId. */
    public String getLandingUrl() {
        return channelId;
    }

    /** The value given as channel. */
    public String getGroupName() {
        return channel;
    }

    /**
     * The ids kept under the given key in the cacheSize value, a JSON object of key to id list;
     * null when there is none.
     */
    public List<String> cacheSize(String key) {
        if (TextUtils.isEmpty(cacheSize) || key == null) {
            return null;
        }
        try {
            JSONArray array = new JSONObject(cacheSize).optJSONArray(key);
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

    /** Kuaishou app id: the first id under the Kuaishou key of cacheSize. */
    public String getKuaishouAppId() {
        return kuaishouValue(0);
    }

    /** Kuaishou app key: the second id under the Kuaishou key of cacheSize. */
    public String getKuaishouAppKey() {
        return kuaishouValue(1);
    }

    /** Kuaishou web key: the third id under the Kuaishou key of cacheSize. */
    public String getKuaishouAppWebKey() {
        return kuaishouValue(2);
    }

    private String kuaishouValue(int index) {
        List<String> values = cacheSize(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return values != null && values.size() > index ? values.get(index) : null;
    }

    /** The value given as loadOnce: the check of the cached flag, run again when the privacy policy is revoked. */
    public FlagListener isCacheEnabled() {
        return loadOnce;
    }

    /** The value given as description, which the environment checks compare the device identifier with. */
    public String getDescription() {
        return description;
    }

    /** The value given as priority: the name of the source the app was installed from. */
    public String getSource() {
        return priority;
    }

    /** The value given as loadOnce: the check the session runs on a loaded configuration. */
    public FlagListener getCallbacks() {
        return loadOnce;
    }

    /** The value given as enableAd: the ids the privacy check refuses an account for. */
    public List<String> isMuted() {
        return enableAd;
    }

    /** The value given as landingPage: 1 on a restricted device, where no account is valid. */
    public int getTimeoutFlag() {
        return landingPage;
    }

    /** The value given as versionName: the privacy dialog shows at once, without the account check. */
    public Boolean isLoadOnce() {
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

    /** The value given as secretId: the WeChat app id. */
    public String flushCache() {
        return secretId;
    }

    /** The packages of the app group the server is asked about: this app's own package. */
    public String getSupportGroupPackages() {
        return AppUtils2.getApplication().getPackageName();
    }

    /** The value given as versionName: whether installs started from ads are followed. */
    public boolean getModuleNameLocal() {
        return versionName;
    }

    /** The main activity, opened when the app is launched from a notification. */
    public Class<?> initSdkComponents() {
        return getMainActivity();
    }

    /** The value given as landingPage: a restricted device asks the ad configuration from the other path. */
    public boolean useAlternateHost() {
        return landingPage == 1;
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

        public Builder secretId(String value) {
            config.secretId = value;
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

        public Builder cacheSize(String value) {
            config.cacheSize = value;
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

        public Builder priority(String value) {
            config.priority = value;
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

        public Builder autoRefresh(int value) {
            config.autoRefresh = value;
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

        public Builder landingPage(int value) {
            config.landingPage = value;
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

        public Builder enableAd(List<String> value) {
            config.enableAd = value;
            return this;
        }

        public Builder loadOnce(FlagListener value) {
            config.loadOnce = value;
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
