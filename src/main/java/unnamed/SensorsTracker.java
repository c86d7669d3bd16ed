/*
 * Wraps the SensorsDataAPI singleton so the app can report events, user profile properties and
 * installs, and can attach the SDK to a WebView. initSensorsData does the setup in a fixed order:
 * it builds SAConfigOptions with a server URL chosen by a device-type check, starts the SDK and
 * registers super properties. It then runs trackDeviceProfile and trackInstallation2. The other
 * reporting methods reach the SDK through sharedInstance(), so call them after initSensorsData so
 * that they use the configured instance. All profile writes go through updateProfile, which stamps
 * the object with the current formatted time and then chooses between set-once and set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策数据分析埋点工具类
 * 提供神策SDK的初始化、事件跟踪、用户属性设置等功能
 * 支持设备信息收集和WebView跟踪
 */
public class SensorsTracker {

    /**
     * 发送拓展事件
     * 
     * @param eventName 事件名称
     * @param jsonObject 事件属性JSON对象
     */
    public static void trackEvent(String eventName, JSONObject jsonObject) {
        // 发送神策数据
        SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
        // Only debug builds build the combined copy of the event name and its properties and
        // format it with JsonUtils. Release builds stop after the track call above.
        if (DebugConfig.isDebug()) {

            // A JSONException from put is swallowed here, and the event has already been sent
            // above, so the debug step cannot affect what the SDK receives.
            try {
                // 构建完整的事件数据结构
                JSONObject fullEventData = new JSONObject();
                fullEventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                fullEventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

                // 格式化JSON输出

                StringDecoder.decode(new byte[]{}, new byte[]{});
                String formattedJson = JsonUtils.formatJson(fullEventData.toString());
            } catch (JSONException e) {
                // JSON异常，忽略
            }
        }
    }

    /**
     * 跟踪设备信息和应用信息
     * 
     * @param application 应用上下文
     */
    public static void trackDeviceProfile(Context application) {
        // 优先使用组件管理器提供的渠道信息，为空时使用默认方法获取

        String componentChannel = ComponentManager.Companion
            .getInstance()
            .getAppProvider()
            .getChannel();
        // Both channels are read because appChannel is also reported on its own below.
        // finalChannel prefers the component provider's value and falls back to appChannel when
        // that value is null or empty.
        String appChannel = ChannelUtil.getChannel(application);
        // Example: if the provider gives "" and ChannelUtil gives "A", finalChannel is "A". If the
        // provider gives "B", finalChannel is "B" while appChannel stays "A".
        String finalChannel = TextUtils.isEmpty(componentChannel) ? appChannel : componentChannel;

        // 1. 上报不会改变的用户属性（首次设置）
        try {
            // This batch is written with profileSetOnce, so any property already stored in the
            // user profile keeps its first value on later launches.
            JSONObject deviceInfo1 = new JSONObject();
            deviceInfo1.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ConfigKeys.WAF_RULES3);
            deviceInfo1.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ConfigKeys.CRYPTO_KEY5);
            deviceInfo1.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                appChannel);
            deviceInfo1.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                finalChannel);
            deviceInfo1.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                ConfigKeys.WAF_ENABLED);

            // true selects profileSetOnce in updateProfile, which also adds the timestamp property
            // to this object.
            updateProfile(deviceInfo1, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 2. 上报需要更新的用户属性（每次都更新）
        try {
            // This batch has its own try block, so a failure while building the first batch does
            // not stop this one. It goes through profileSet, so the version name and the
            // reflective flag overwrite earlier values on each run.
            JSONObject deviceInfo2 = new JSONObject();
            deviceInfo2.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AppUtils3.getVersionName(application,
                    application.getPackageName()));
            deviceInfo2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ReflectiveFlagReader.queryReflectiveFlag());
            updateProfile(deviceInfo2, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 一次性设置单个用户属性
     * 
     * @param eventType 属性值
     */
    public static void trackSimpleEvent(String eventType) {
        // Nothing is sent as an event here. The value becomes a single profile property, written
        // once through updateProfile, which also adds the timestamp.
        try {
            JSONObject eventData = new JSONObject();
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                eventType);
            updateProfile(eventData, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 启用WebView跟踪功能
     * 
     * @param webView 需要启用跟踪的WebView实例
     */
    public static void enableWebViewTracking(WebView webView) {
        // A null WebView is ignored. Otherwise showUpWebView is called with both boolean flags set
        // to true.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    /**
     * 更新用户属性
     * 
     * @param profileData 属性数据
     * @param isFirstTime 是否首次设置
     */
    public static void updateProfile(JSONObject profileData, boolean isFirstTime) {
        // A null object returns before any SDK call, so neither profile method runs.
        if (profileData == null) {
            return;
        }

        // The timestamp is put into the caller's own object, so the JSONObject the caller passed
        // in is changed. If put throws, the SDK call is skipped and only the stack trace is
        // printed.
        try {
            // 添加公共属性
            profileData.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                DateUtils2.formatCurrentDateTime());

            // 根据是否首次设置选择不同的API
            if (isFirstTime) {
                // profileSetOnce leaves properties that already have a value unchanged. profileSet
                // below replaces them.
                SensorsDataAPI.sharedInstance().profileSetOnce(profileData);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(profileData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查渠道常量是否为两个指定值之一
     * 
     * @return 是否为目标渠道
     */
    private static boolean isSpecialChannel() {
        // The result depends only on constants, so every call returns the same value.
        String channel = ConfigKeys.WAF_RULES3;
        return channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}))
            || channel.equals(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 跟踪神策安装事件
     */
    public static void trackInstallation2() {
        String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

        // The decoded string is passed to trackInstallation as the install event's name.
        SensorsDataAPI.sharedInstance().trackInstallation(logTag);
    }

    /**
     * 初始化神策数据分析SDK
     * 
     * @param application 应用上下文
     */
    public static void initSensorsData(Application application) {

        // The debug flag is passed to the device-type lookup. equals is called on the constant, so
        // a null device type gives false and the second URL.
        String deviceId = DeviceInfoHelper2.getDeviceType(DebugConfig.isDebug());
        boolean isEmulator = ConfigKeys.WAF_TIMEOUT9.equals(deviceId);

        String serverUrl;
        // Exactly one of the two decoded server URLs is used, depending on the emulator check. The
        // choice is made once, at startup.
        if (isEmulator) {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        SAConfigOptions configOptions = new SAConfigOptions(serverUrl);
        // The auto-track type is passed as the raw number 3. SDK logging is on only when the debug
        // flag is set.
        configOptions.setAutoTrackEventType(3).enableLog(DebugConfig.isDebug());
        // When the AppSettings flag is not set, data collection is disabled on the options before
        // the SDK starts.
        if (!AppSettings.getInstance().isFlagSet()) {
            configOptions.disableDataCollect();
        }
        // The SDK must be started here, before the sharedInstance calls below for super
        // properties, the profile and the install event.
        SensorsDataAPI.startWithConfigOptions(application, configOptions);

        // 注册全局属性
        try {
            // Super properties are added to each later event. This catch drops any Exception, so
            // startup still goes on to the profile and install steps.
            JSONObject globalProperties = new JSONObject();
            globalProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.WAF_RULES3);
            globalProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelUtil.getChannel(application));
            globalProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(application,
                application.getPackageName()));
            globalProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigKeys.WAF_ENABLED);
            // The OS API level is stored as a number, not a string.
            globalProperties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            SensorsDataAPI.sharedInstance().registerSuperProperties(globalProperties);
        } catch (Exception e) {
            // 忽略异常
        }

        // 跟踪设备信息
        trackDeviceProfile(application);

        // 跟踪安装事件
        trackInstallation2();
    }

    /**
     * 空操作方法
     */
    public static void noOp() {
    }

    /** Ties the following events to the signed-in user. */
    public static void login(String userId) {
        SensorsDataAPI.sharedInstance().login(userId);
    }

    /** The following events are anonymous again. */
    public static void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }
}
