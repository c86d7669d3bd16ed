package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;

/**
 * What the SDK knows about the app it runs in (keys, channel, versions, device, server, switches),
 * provided by {@link SdkApplication} through the module registry. The default methods are the other
 * names the SDK's parts ask the same things by.
 */
public interface SdkInfo extends AppModule {

    boolean isRemoteConfigEnabled();

    String getAppKey();

    Class<? extends AppAware> getServiceClass();

    /** Whether the user agreed to the privacy policy. */
    boolean isFeatureEnabled();

    String getAppChannel();

    String getDeviceId();

    int getSDKVersionCode();

    String getDefaultTag();

    boolean isServiceMissing();

    void reportEvent(String eventName, JSONObject params);

    String getRegion();

    int getMaxRetryCount();

    String getServerUrl();

    boolean isSdkReady();

    boolean isInitialized();

    String getDefaultString();

    int getAppVersionCode();

    String getDeviceModel();

    void saveConfig(Context context, String value);

    boolean isEnabled();

    boolean isDebug();

    String getInstanceId();

    String getSessionId();

    boolean isAdsEnabled();

    String getBuildType();

    int getBuildVersionCode();

    List<String> getConfigItems();

    void sendEventRecord(JSONObject params);

    JSONObject getExtraInfo();

    String getPushToken();

    String getRegistrationId();

    String getUuid();

    /** The server the SDK talks to: 0 for production, otherwise the test server. */
    default int getEnvironment() {
        return SdkBootstrap.getAdMode();
    }

    default int getServerMode() {
        return getEnvironment();
    }

    default int getStateCode() {
        return getEnvironment();
    }

    default int getStatus() {
        return getEnvironment();
    }

    default String getProductId() {
        return SdkBootstrap.getAppToken();
    }

    default String getChannel() {
        return getAppChannel();
    }

    default String getSubChannel() {
        return getAppChannel();
    }

    default String getSourceChannel() {
        return getAppChannel();
    }

    default String getAppFlavor() {
        return getBuildType();
    }

    default String getExtraDeviceId() {
        return getUuid();
    }

    /** The app's extra information, as text. */
    default String getCustomParam() {
        JSONObject extra = getExtraInfo();
        return extra != null && extra.length() > 0 ? extra.toString() : null;
    }

    /** The key a debug build reads a preset device id under. */
    default String getIdKey() {
        return getDefaultTag();
    }

    /** A device id set for this install, if any. */
    default String getPresetId() {
        return getInstanceId();
    }

    /** Without the user's consent no device id is read. */
    default boolean isAndroidIdDisabled() {
        return !isFeatureEnabled();
    }

    default boolean isImeiDisabled() {
        return !isFeatureEnabled();
    }

    default boolean useFixedDeviceId() {
        return !isFeatureEnabled();
    }

    default boolean isDisabled() {
        return !isEnabled();
    }

    /** The SDK's version as text: its version code. */
    default String getSDKVersionName() {
        return String.valueOf(getSDKVersionCode());
    }

    default Class<? extends AppAware> getAppAwareClass() {
        return getServiceClass();
    }

    default void report(JSONObject params) {
        sendEventRecord(params);
    }

    default List<String> getApiList() {
        return getConfigItems();
    }

    /** The app's remark string, sent with the device info when set. */
    default String getRemark() {
        return getDefaultString();
    }

    default void sendEvent(String eventName, JSONObject params) {
        reportEvent(eventName, params);
    }
}
