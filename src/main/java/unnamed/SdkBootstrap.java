package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;

import org.json.JSONObject;

/**
 * Entry point of the ad SDK for the rest of the code: the running Application, the SDK's configuration
 * (built once by {@link AdSdkManager}), the device and user ids the SDK keeps, and its debug and ready state.
 */
public final class SdkBootstrap {

    private static final Store STORE = new Store();

    private static volatile AdConfig3 config;
    private static volatile boolean initStarted;

    private SdkBootstrap() {
    }

    /** The SDK's state: the OAID, the current user (device) id and the app's extra information. */
    public static Store getInstance() {
        return STORE;
    }

    /** Same as {@link #getInstance()}. */
    public static Store getStore() {
        return STORE;
    }

    public static Application getApplication() {
        return AppUtils2.getApplication();
    }

    public static Context getContext() {
        Application application = getApplication();
        return application != null ? application.getApplicationContext() : null;
    }

    /** The SDK's configuration, built on first use from the app's keys. */
    public static AdConfig3 getConfig() {
        if (config == null) {
            synchronized (SdkBootstrap.class) {
                if (config == null) {
                    initStarted = true;
                    AdLoadParams params = new AdLoadParams();
                    params.debugMode = DebugConfig.isDebug();
                    config = AdSdkManager.getInstance().getSdk(params);
                    EventReporter8.getInstance(getApplication()).reportDeviceInfo();
                }
            }
        }
        return config;
    }

    /** The app's keys and channel, held in the SDK configuration. */
    public static AdConfig3 getAppConfig() {
        return getConfig();
    }

    /** The service settings (server, retries, session), held in the SDK configuration. */
    public static AdConfig3 getServiceConfig() {
        return getConfig();
    }

    public static boolean isInitStarted() {
        return initStarted;
    }

    public static boolean isSdkReady() {
        return config != null;
    }

    public static boolean isInitialized() {
        return isSdkReady();
    }

    public static boolean isEnabled() {
        return isSdkReady();
    }

    public static boolean isAdsEnabled() {
        return isSdkReady();
    }

    /** Whether an ad session is still being set up (the SDK configuration not built yet). */
    public static boolean isAdReady() {
        return initStarted && config == null;
    }

    public static boolean isDebugMode() {
        AdConfig3 current = config;
        return current != null ? current.isDebugMode() : DebugConfig.isDebug();
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    /** 0 for the production server, 1 for the test server (debug builds). */
    public static int getAdMode() {
        return DebugConfig.isDebug() ? 1 : 0;
    }

    public static String getBuildType() {
        return isDebug() ? "debug" : "release";
    }

    /** The app id the SDK's slot ids and cache names are prefixed with. */
    public static String getAppToken() {
        return getConfig() != null ? getConfig().getAppId() : null;
    }

    public static String getAppChannel() {
        return ChannelUtil.getChannel(getApplication());
    }

    public static String getRegion() {
        return getApplication().getResources().getConfiguration().locale.getCountry();
    }

    public static int getAppVersionCode() {
        Context context = getContext();
        return PackageUtils.getVersionCode(context, context.getPackageName());
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The Android id of the device. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceKey(Application application) {
        return getDeviceId(application);
    }

    public static String getDeviceIdentifier() {
        return getDeviceId(getContext());
    }

    public static String getUuid() {
        return AppUtils2.getOrCreateUniqueId();
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    /** Keeps the OAID the device reported. */
    public static void removeTag(String oaid) {
        STORE.oaid = oaid;
    }

    /** Keeps the id the current user (device) is known by. */
    public static void addUserTag(String userId) {
        STORE.currentUserId = userId;
    }

    /** The session token the server gave replaces the configured one. */
    public static void setSessionToken(String token) {
        if (getConfig() != null) {
            getConfig().setToken(token);
        }
    }

    /** The app's extra information (its meta-data) as JSON; empty when there is none. */
    public static JSONObject getExtraInfo() {
        String extra = STORE.getExtraInfo();
        if (!TextUtils.isEmpty(extra)) {
            try {
                return new JSONObject(extra);
            } catch (Exception ignored) {
            }
        }
        return new JSONObject();
    }

    public static boolean isMainProcess(Application application) {
        String processName = PackageUtils.getProcessName(application);
        return processName == null || processName.equals(application.getPackageName());
    }

    public static void trackEvent(String eventName, JSONObject params) {
        EventReporter7.reportEvent(eventName, params);
    }

    /** The in-app purchase module ({@link SdkFacade} over {@link InnerBuyServiceImpl}). */
    public static InnerBuyFunctions getInnerBuyService() {
        return ModuleRegistry.getModule(InnerBuyFunctions.class);
    }

    /** The ids the SDK keeps for the device and the user. */
    public static final class Store {

        private volatile String oaid;
        private volatile String currentUserId;

        private Store() {
        }

        public String getOaid() {
            return oaid;
        }

        public String getCurrentUserId() {
            return currentUserId;
        }

        /** The SDK's version name. */
        public String getVersion() {
            return Sdk.getVersionName();
        }

        /** The app's extra information (its meta-data), as given to the SDK configuration. */
        public String getExtraInfo() {
            return getConfig() != null ? getConfig().getExtraInfo() : null;
        }
    }
}
