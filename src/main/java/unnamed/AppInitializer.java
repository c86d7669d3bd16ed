/*
 * Runs the app's startup as a singleton. init() prepares MMKV storage, the Umeng pre-init, the
 * logger and lifecycle tracking. attachConfig() stores the launch config, starts Sensors analytics
 * and brings the ad providers up in limited mode. start() then switches them to full mode,
 * initializes crash reporting and identifies the device to analytics. start() checks and sets a
 * static initialized flag, and attachConfig() sets it too when it runs startApp() itself.
 * attachConfig() must come before start(), because startApp() writes into launchConfig.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppInitializer {

    /**
     * Resolved through InstanceHolder, so the instance is built when this class initializes.
     * appContext is read from AppUtils2 at that moment, so the Application must already be
     * available.
     */
    private static final AppInitializer INSTANCE = InstanceHolder.getInstance();

    private final Application appContext = AppUtils2.getApplication();
    /**
     * Set only by attachConfig(). enableComponents() and trackAndResetComponents() assign its
     * targetClass, so it must be non-null before either of them runs.
     */
    private LaunchConfig launchConfig;

    /**
     * Static and shared by every caller, so start() runs startApp() only while it is still false.
     */
    private static boolean initialized = false;

    public static class InstanceHolder {
        private static final AppInitializer INSTANCE = new AppInitializer();

        private InstanceHolder() {}

        public static AppInitializer getInstance() {
            return INSTANCE;
        }
    }

    private AppInitializer() {}

    /**
     * Only pre-initializes Umeng with the manifest app key and the channel, with logging on just
     * in debug builds. The full UMConfigure.init call happens later, in initUmengCrash().
     */
    private void initUmengSdk() {
        boolean debugMode = DebugConfig.isDebug();
        UMConfigure.setLogEnabled(debugMode);

        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ChannelUtil.getChannel(appContext));

        UMConfigure.preInit(appContext, appKey, channel);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Full startup in this order: ads switched to full mode, then crash reporting, account sync,
     * the app-open and startup hooks, the analytics identity and profile, and finally the service
     * provider.
     */
    private void startApp() {
        trackAndResetComponents();
        initUmengCrash();

        ComponentManager.Companion coreManager = ComponentManager.Companion;
        // Syncs the account only when a stored id exists and AppSettings does not report
        // needsRefresh(). openApp() below runs in either case.
        if(!TextUtils.isEmpty(coreManager.getInstance().getAppInfoProvider().getStoredId()) && !AppSettings.getInstance().needsRefresh()){
            coreManager.getInstance().getLaunchProvider().syncAccount();
        }
        coreManager.getInstance().getLaunchProvider().openApp();
        coreManager.getInstance().getStartupProvider().onStartup();

        String deviceId = DeviceInfoHelper2.getSafeDeviceId(AppUtils2.getApplication());
        // The distinct id joins ConfigKeys4.stringConfig35, a decoded string and the device id.
        // start() repeats the same identify call.
        SensorsDataAPI.sharedInstance().identify(ConfigKeys4.stringConfig35 + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);

        try {
            JSONObject properties = new JSONObject();
            // With an empty device id, the three id-derived properties are skipped and only the
            // manufacturer is sent. For an id ending in 'F', lastChar is 'f' before CheckCodeUtils
            // maps it.
            if (!TextUtils.isEmpty(deviceId)) {
                char lastChar = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
                int checkNum = CheckCodeUtils.charToCheckDigit(lastChar);
                int val = CheckCodeUtils.parseCodeValue(deviceId);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), checkNum);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), val);
            }
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);

            SensorsTracker.updateProfile(properties, true);
        } catch (Exception e) {
        }

        // Runs even when the profile update above threw, because that block swallows every
        // exception.
        ComponentManager.Companion.getInstance().getServiceProvider().start(appContext);
        new OverScroller(AppUtils2.getApplication());
    }

    /**
     * Sets up only the Logger. Its config is built disabled, with level 0, at most 7 lines and a
     * decoded tag.
     */
    private void initAdConfig() {
        LogConfig config = LogConfig.builder()
                .setEnabled(false)
                .setLevel(0)
                .setMaxLines(7)
                .setTag(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        // shouldLog ignores both level and tag and returns DebugConfig.isDebug(), so output
        // follows the debug flag alone.
        Logger.init(new LogCallback(config) {
            @Override
            public boolean shouldLog(int level, @Nullable String tag) {
                return DebugConfig.isDebug();
            }
        });
    }

    /**
     * Brings both ad providers up in limited mode and initializes the feature provider.
     * trackAndResetComponents() later switches the providers to full mode.
     */
    private void enableComponents() {
        // A stored test device id is applied only in debug builds, and only when it is non-empty.
        if (DebugConfig.isDebug()) {
            String mockDeviceId = DeviceInfoHelper2.readStoredIdentifier();
            if (!TextUtils.isEmpty(mockDeviceId)) {
                ComponentManager.Companion.getInstance().getAdProvider().setTestDeviceId(mockDeviceId);
            }
        }

        ComponentManager.Companion coreManager = ComponentManager.Companion;
        coreManager.getInstance().getAdProvider().setLimited(appContext, true);
        coreManager.getInstance().getAdSourceProvider().setLimited(appContext, true);

        // Runs after setLimited(true) and before initLimited, so the flags are active when limited
        // initialization runs.
        new FlagSet().activateAll();

        launchConfig.targetClass = MainActivity.class;
        coreManager.getInstance().getAdProvider().initLimited(appContext, launchConfig);
        coreManager.getInstance().getAdSourceProvider().initLimited(appContext, launchConfig);
        coreManager.getInstance().getFeatureProvider().init(appContext);
    }

    /**
     * Reports the channel, preferring the one stored by the app info provider and falling back to
     * ChannelUtil when that is empty. It then lifts the limited mode set in enableComponents(),
     * runs full ad initialization and the stats init, and calls startFeature().
     */
    private void trackAndResetComponents() {
        String storedChannel = ComponentManager.Companion.getInstance().getAppInfoProvider().getStoredChannel();
        String channel = TextUtils.isEmpty(storedChannel)
                ? ChannelUtil.getChannel(AppUtils2.getApplication())
                : storedChannel;

        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        } catch (Exception e) {
            // A failed track call is only printed, so the switch to full mode below still happens.
            e.printStackTrace();
        }

        ComponentManager.Companion coreManager = ComponentManager.Companion;
        coreManager.getInstance().getAdProvider().setLimited(appContext, false);
        coreManager.getInstance().getAdSourceProvider().setLimited(appContext, false);

        launchConfig.targetClass = MainActivity.class;
        coreManager.getInstance().getAdProvider().initFull(appContext, launchConfig);
        coreManager.getInstance().getAdSourceProvider().initFull(appContext, launchConfig);
        coreManager.getInstance().getStatProvider().init(AppUtils2.getApplication());
        startFeature();
    }

    private void stopComponents() {
        ComponentManager.Companion.getInstance().getLifecycleProvider().stop();
    }

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    /**
     * Completes the Umeng setup begun in initUmengSdk() and registers version metadata for crash
     * reports.
     */
    private void initUmengCrash() {
        String channel = String.valueOf(ChannelUtil.getChannel(AppUtils2.getApplication()));
        String versionName = AppUtils3.getVersionName(AppUtils2.getApplication(), AppUtils2.getApplication().getPackageName());
        String versionCode = Integer.toString(AppUtils3.getVersionCode(AppUtils2.getApplication(), AppUtils2.getApplication().getPackageName()));

        // Debug builds report the remote int from AppSettings, release builds
        // ConfigKeys4.intConfig01. The same string goes to UMCrash as the middle version argument,
        // into the crash callback text and to uploadLog.
        String code = Integer.toString(DebugConfig.isDebug()
                ? AppSettings.getInstance().getRemoteInt()
                : ConfigKeys4.intConfig01);

        String appKey = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));

        UMConfigure.init(AppUtils2.getApplication(), appKey, channel,
                UMConfigure.DEVICE_TYPE_PHONE, ConfigKeys4.stringConfig55);

        UMCrash.setAppVersion(versionName, code, versionCode);
        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                // Built from the code captured when the callback was registered. The value is not
                // read again at crash time.
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + code;
            }
        });

        DebugLogWriter.getInstance().uploadLog(channel, versionName, code);
    }

    public void start() {
        // A repeated call, or one made after attachConfig() already ran startApp(), returns here
        // without effect.
        if (initialized) return;
        initialized = true;

        AppSettings.getInstance().markEnabled();
        startApp();

        // Data collection is enabled only after startApp(), and identify is called again with the
        // same distinct id.
        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(ConfigKeys4.stringConfig35 + StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoHelper2.getSafeDeviceId(AppUtils2.getApplication()));
    }

    /**
     * Stores the config first because enableComponents() writes into it.
     */
    public void attachConfig(LaunchConfig config) {
        this.launchConfig = config;
        ComponentManager.Companion coreManager = ComponentManager.Companion;
        coreManager.getInstance().getLaunchProvider().openApp();

        LayoutSpaceProvider.prepare(appContext);
        SensorsTracker.initSensorsData(appContext);

        // refresh() is handed to postNested from inside the outer posted task. clearNamespaces()
        // then runs in that same outer task.
        MainThreadPoster.post(() -> {
            MainThreadPoster.postNested(() -> {
                ComponentManager.Companion.getInstance().getAppInfoProvider().refresh();
            });
            SharedPrefsHelper.clearNamespaces();
        });

        enableComponents();

        try {
            int sdkVersion = coreManager.getInstance().getAdProvider().getSDKVersionCode();
            String sdkVersionName = coreManager.getInstance().getAdProvider().getSDKVersionName();
            // Super properties are registered only when the ad SDK reports a non-empty version
            // name. A JSONException leaves them unregistered without stopping the rest of the
            // method.
            if (!TextUtils.isEmpty(sdkVersionName)) {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVersion);
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVersionName);

                SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
            }
        } catch (JSONException e) {
        }

        // When AppSettings reports isOptedOut(), full startup runs right away, and the flag is set
        // so a later start() does nothing.
        if (AppSettings.getInstance().isOptedOut()) {
            initialized = true;
            startApp();
        }

        // Runs on every attachConfig() call, after the optional startApp() above.
        stopComponents();
    }

    /**
     * Initializes MMKV before the Umeng pre-init and the logger setup, then registers lifecycle
     * tracking on the application.
     */
    public void init() {
        MmkvManager.getInstance().init();
        initUmengSdk();
        initAdConfig();
        AppLifecycleTracker.getInstance().registerLifecycle(appContext);
    }

    /**
     * Public, and also called at the end of trackAndResetComponents().
     */
    public void startFeature() {
        ComponentManager.Companion.getInstance().getFeatureProvider().start();
    }
}
