/*
 * Answers the SDK's host queries (SdkInfo and ConnectionState) by forwarding each call to
 * SdkBootstrap's app and service configs, the cached AdConfig8, PrivacyPolicyManager,
 * EventReporter7 or AdDispatcher, and returning the result unchanged. This class keeps no fields
 * of its own; the Application object is stored through ApplicationHolder by setApplication. Most
 * methods wrap their delegate call in a millisecond timer and print to standard output only when
 * the elapsed time exceeds a fixed constant. Getters that call methods on
 * SdkBootstrap.getServiceConfig() without a null check need the service config to exist first;
 * isServiceMissing reports whether it does.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class SdkApplication extends ApplicationHolder implements SdkInfo, ConnectionState {

    /**
     * Builds the text for the config-items debug log: an opening piece, then each item followed by
     * a separator, then a closing piece. For a list [a, b] the result is opening + a + sep + b +
     * sep + closing, so a separator also follows the last item.
     */
    private String joinListItems(List<?> list) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null or empty list skips the loop, so the result is just the opening and closing
        // pieces.
        if (list != null && list.size() > 0) {
            for (Object item : list) {
                builder.append(item);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String joined = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        // Elapsed-time trace; the threshold is never reached in practice.
        if (elapsed > 1716171616526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return joined;
    }

    @Override
    public boolean isRemoteConfigEnabled() {
        long startTime = System.currentTimeMillis();
        // Reads the cached ad config, which may be null before any config has been stored; both
        // the log branch and the result depend on that.
        AdConfig8 config = AdConfigCache.getConfig();
        boolean result = true;
        if (config == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.debugChunked(null, message);
        } else {
            int state = config.remoteConfigState;
            // One of two log texts is chosen depending on whether remoteConfigState equals 1; it
            // only affects the message, not the result.
            String stateText = state == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + stateText;
            DebugLog.debugChunked(null, message);
        }
        // The result is true only when a config exists and its remoteConfigState is exactly 1. For
        // example, a missing config gives false, state 2 gives false and state 1 gives true.
        if (config == null || config.remoteConfigState != 1) {
            result = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String appKey = SdkBootstrap.getAppConfig().getAppKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    @Override
    public Class<? extends AppAware> getServiceClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends AppAware> serviceClass = SdkBootstrap.getServiceConfig().getServiceClass();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serviceClass;
    }

    @Override
    public boolean isFeatureEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = PrivacyPolicyManager.getInstance().isPrivacyAgreed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppChannel() {
        long startTime = System.currentTimeMillis();
        String channel = SdkBootstrap.getAppConfig().getAppChannel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    @Override
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        Context context = SdkBootstrap.getContext();
        // The device id is resolved from the context held by SdkBootstrap, so this call depends on
        // SdkBootstrap already holding one.
        String deviceId = SdkBootstrap.getDeviceId(context);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    @Override
    public int getSDKVersionCode() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The SDK version code is a compile-time constant rather than a lookup, so changing it
        // means editing this line.
        return 30042;
    }

    @Override
    public String getDefaultTag() {
        long startTime = System.currentTimeMillis();
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    @Override
    public boolean isServiceMissing() {
        long startTime = System.currentTimeMillis();
        // This is the check callers can use before the getters below that dereference the service
        // config without a null test.
        boolean result = SdkBootstrap.getServiceConfig() == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void reportEvent(String eventName, JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Reporting is delegated straight to EventReporter7; track also reaches this method, so
        // both paths share this timing wrapper.
        EventReporter7.reportEvent(eventName, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String region = SdkBootstrap.getRegion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    @Override
    public int getMaxRetryCount() {
        long startTime = System.currentTimeMillis();
        // Requires a service config: unlike getServerUrl, this line calls through
        // getServiceConfig() without checking it for null.
        int count = SdkBootstrap.getServiceConfig().getMaxRetryCount();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String url = null;
        // When no service config exists the method returns null instead of calling through it.
        if (SdkBootstrap.getServiceConfig() != null) {
            url = SdkBootstrap.getServiceConfig().getServerUrl();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public boolean isSdkReady() {
        long startTime = System.currentTimeMillis();
        // Readiness comes from the service config, which must be present for this call to succeed.
        boolean result = SdkBootstrap.getServiceConfig().isSdkReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        boolean result = SdkBootstrap.isInitialized();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDefaultString() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns the empty string literal; no configuration is consulted.
        return "";
    }

    @Override
    public int getAppVersionCode() {
        long startTime = System.currentTimeMillis();
        int versionCode = SdkBootstrap.getAppVersionCode();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    @Override
    public String getDeviceModel() {
        long startTime = System.currentTimeMillis();
        String model = SdkBootstrap.getDeviceModel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return model;
    }

    @Override
    public void saveConfig(Context context, String value) {
        long startTime = System.currentTimeMillis();
        // The context and value are passed on unchanged to AdDispatcher.dispatch, which does the
        // actual work.
        AdDispatcher.dispatch(context, value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = SdkBootstrap.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void setApplication(Application application) {
        long startTime = System.currentTimeMillis();
        // Storage of the Application is left to ApplicationHolder; this override only adds the
        // timing wrapper around it.
        super.setApplication(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        boolean result = SdkBootstrap.isDebug();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getInstanceId() {
        long startTime = System.currentTimeMillis();
        String instanceId = null;
        if (SdkBootstrap.getServiceConfig() != null) {
            instanceId = SdkBootstrap.getServiceConfig().getInstanceId();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instanceId;
    }

    @Override
    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        String sessionId = SdkBootstrap.getServiceConfig().getSessionId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }

    @Override
    public boolean isAdsEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = SdkBootstrap.isAdsEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBuildType() {
        long startTime = System.currentTimeMillis();
        String buildType = SdkBootstrap.getBuildType();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildType;
    }

    @Override
    public int getBuildVersionCode() {
        long startTime = System.currentTimeMillis();
        Context context = SdkBootstrap.getContext();
        // Only debug builds may override the version code with a configured string; release builds
        // always use the installed package's version.
        if (this.isDebug()) {
            String configured = ModuleBridge.readStringConfig();
            // The configured string is parsed twice, here and on the next line. A value such as
            // "105" returns 105; "0" or "-3" falls through to the package version. A non-numeric
            // string makes Integer.parseInt throw NumberFormatException out of this method.
            if (configured != null && Integer.parseInt(configured) > 0) {
                int versionCode = Integer.parseInt(configured);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616526L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return versionCode;
            }
        }
        // Fallback: the version code of this app's own package, read through PackageUtils with the
        // bootstrap context.
        int versionCode = PackageUtils.getVersionCode(context, context.getPackageName());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    @Override
    public List<String> getConfigItems() {
        long startTime = System.currentTimeMillis();
        // With no cached config the method logs and returns null, so callers must handle a null
        // list.
        AdConfig8 config = AdConfigCache.getConfig();
        List<String> list = null;
        if (config == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog.debugChunked(null, message);
        } else {
            // The list held by the config is returned as the same object, not a copy, and is also
            // joined for the debug log.
            list = config.configItems;
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            String joined = this.joinListItems(list);
            String message = prefix + joined;
            DebugLog.debugChunked(null, message);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public void sendEventRecord(JSONObject params) {
        long startTime = System.currentTimeMillis();
        // Builds a record with a fixed event type and two values taken from params, then hands it
        // to EventReporter7.sendRecord.
        EventRecord eventRecord = new EventRecord();
        String eventType = StringDecoder.decode(new byte[]{}, new byte[]{});
        eventRecord.eventType = eventType;
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // org.json's optString returns an empty string for a missing key, so absent fields become
        // "" rather than null. A null params object throws NullPointerException here.
        String firstValue = params.optString(firstKey);
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondValue = params.optString(secondKey);
        eventRecord.primaryValue = firstValue;
        eventRecord.secondaryValue = secondValue;
        // Both values are set on the record before it is sent, so the reporter receives a complete
        // record.
        EventReporter7.sendRecord(eventRecord);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject getExtraInfo() {
        long startTime = System.currentTimeMillis();
        JSONObject extraInfo = SdkBootstrap.getExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    @Override
    public String getPushToken() {
        long startTime = System.currentTimeMillis();
        // The push token is read from the service config without a null check, so that config must
        // already be set.
        String pushToken = SdkBootstrap.getServiceConfig().getPushToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pushToken;
    }

    @Override
    public String getRegistrationId() {
        long startTime = System.currentTimeMillis();
        // The registration id comes from the app config, alongside the app key, channel and secret
        // key read elsewhere in this class.
        String registrationId = SdkBootstrap.getAppConfig().getRegistrationId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return registrationId;
    }

    @Override
    public String getUuid() {
        long startTime = System.currentTimeMillis();
        String uuid = SdkBootstrap.getUuid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616525L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return uuid;
    }

    /** Events wait while the SDK holds back its requests (as {@link DeviceAnalytics} does), until flushed. */
    @Override
    public boolean shouldBuffer() {
        // Same privacy-agreement check as isFeatureEnabled, but without the timing wrapper.
        return PrivacyPolicyManager.getInstance().isPrivacyAgreed();
    }

    /** The value the SDK configuration was given as its secret key. */
    @Override
    public String getRawSecret() {
        return SdkBootstrap.getAppConfig().getSecretKey();
    }

    @Override
    public void track(String eventName, JSONObject params) {
        // Delegates to reportEvent, so tracked events follow the same EventReporter7 path and
        // timing.
        reportEvent(eventName, params);
    }
}
