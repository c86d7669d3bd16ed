/*
 * Builds and caches one shared AdConfig3 for the app. It fills the config from ConfigKeys4
 * constants, application resources, the channel, environment checks and the first AdLoadParams
 * passed in. Callers reach the single AdSdkManager through getInstance and then call getSdk. The
 * first call assembles the builder and stores the result, and each later call returns that stored
 * object. getLogConfigs turns the params' FlagSet into the LogConfigE array given to the builder's
 * urls setting.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

public class AdSdkManager {

    /**
     * Taken from Holder, so this field and Holder.INSTANCE hold the same object; Holder's field is
     * set when Holder is first touched during this class's static initialization.
     */
    private static final AdSdkManager INSTANCE = Holder.getInstance();

    /**
     * Private, so the only instance is the one Holder creates.
     */
    private AdSdkManager(){

    }

    /**
     * Null until the first successful getSdk call, then never replaced, so params passed to later
     * calls have no effect.
     */
    private AdConfig3 sdkInstance;

    /**
     * Maps each enabled FlagSet switch to its LogConfigE in the fixed order of the checks below;
     * e.g. flags with only push and ad load on give [AD_LOAD, PUSH].
     */
    private LogConfigE[] getLogConfigs(FlagSet flags) {
        // Without flags, only ad-load and ad-source logging are selected.
        if (flags == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }

        List<LogConfigE> logConfigs = new ArrayList<>();
        if (flags.isUserTagEnabled()) {
            logConfigs.add(LogConfigE.USER_TAG);
        }
        if (flags.isAdStatUploadEnabled()) {
            logConfigs.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (flags.isAdStatistLogEnabled()) {
            logConfigs.add(LogConfigE.AD_STATIST_LOG);
        }
        if (flags.isRecordAdShowCountEnabled()) {
            logConfigs.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (flags.isAdLoadEnabled()) {
            logConfigs.add(LogConfigE.AD_LOAD);
        }
        if (flags.isHighEcpmEnabled()) {
            logConfigs.add(LogConfigE.HIGH_ECPM);
        }
        if (flags.isNetRequestEnabled()) {
            logConfigs.add(LogConfigE.NET_REQUEST);
        }
        if (flags.isInnerSensorsDataEnabled()) {
            logConfigs.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (flags.isWindControlEnabled()) {
            logConfigs.add(LogConfigE.WIND_CONTROL);
        }
        if (flags.isBehaviorEnabled()) {
            logConfigs.add(LogConfigE.BEHAVIOR);
        }
        if (flags.isAdSourceEnabled()) {
            logConfigs.add(LogConfigE.AD_SOURCE);
        }
        if (flags.isPushEnabled()) {
            logConfigs.add(LogConfigE.PUSH);
        }
        if (flags.isAdLoaderInterceptEnabled()) {
            logConfigs.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        // If every switch is off the result is an empty array, not the two-entry default used for
        // null flags.
        return logConfigs.toArray(new LogConfigE[0]);
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }
    public static class Holder{
        private static final AdSdkManager INSTANCE = new AdSdkManager();

        private Holder() {
        }

        public static  AdSdkManager getInstance(){
            return INSTANCE;
        }
    }
    
    /**
     * Builds lazily on the first call and returns the cached config afterwards without looking at
     * params.
     */
    public AdConfig3 getSdk(@NonNull AdLoadParams params) {
        if (sdkInstance == null) {
            AdConfig3.Builder builder = AdConfig3.newBuilder();
            builder.debugMode(params.debugMode);
            // Encodes identifier state as 0 when empty, 2 when it is the default value, 1
            // otherwise; emptiness is tested first, so an empty identifier is always 0.
            builder.deviceIdState(DeviceInfoHelper2.isIdentifierEmpty() ? 0 : DeviceInfoHelper2.isIdentifierDefault() ? 2 : 1);
            // Only debugMode, skipped, fallbackId and flags come from params; the rest comes from
            // static values and app-wide helpers. targetClass gets a lambda, so the provider value
            // is read when the config calls it, not here.
            builder.cacheKeys(ConfigKeys4.stringConfig13)
                    .weChatAppId(ConfigKeys4.stringConfig18)
                    .channel(ConfigKeys4.stringConfig19)
                    .bannerId(ConfigKeys4.stringConfig19)
                    .clickable(StringDecoder.decode(new byte[]{
                                    },
                            new byte[]{
                                    }))
                    .fallbackKey(ConfigKeys4.stringConfig35)
                    .channelId(ChannelUtil.getChannel(AppUtils2.getApplication()))
                    .adUnitId(ConfigKeys4.stringConfig59)
                    .adSlotId(ConfigKeys4.stringConfig60)
                    .enabled(ConfigKeys4.intConfig01)
                    .displayName(AppUtils2.getApplication().getResources().getString(R.string.app_name))
                    .targetClass(() -> ComponentManager.Companion.getInstance().getProvider().getValue())
                    .fullScreen(ConfigKeys4.stringConfig02)
                    .secretKey(ConfigKeys4.stringConfig41)
                    .slotKey(ConfigKeys4.stringConfig42)
                    .token2(ConfigKeys4.stringConfig43)
                    .platformIds(ConfigKeys4.stringConfig48)
                    .loaderClass(ConfigKeys4.stringConfig49)
                    .description(ConfigKeys4.stringConfig54)
                    .appName(ConfigKeys4.stringConfig30)
                    .config(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{
                                    },
                            new byte[]{
                                    })))
                    .appKeyType(ConfigKeys4.stringConfig55)
                    .appType(StringDecoder.decode(new byte[]{
                                    },
                            new byte[]{
                                    }))
                    .skipped(params.skipped)
                    .debugLabel(DebugConfig.isDebugEnabled())
                    .versionName(true)
                    .activityClass(EventReporter4.class)
                    .fallbackIdValue(EnvironmentChecker.getCheckResult())
                    .restrictedDeviceFlag(EnvironmentChecker.isRestrictedDevice() ? 1 : 0)
                    .reportKey(0)
                    .suspiciousPackages(EnvironmentChecker.getSuspiciousPackages())
                    .flagListener(new ConnectionCheckInterceptor())
                    .fallbackId(params.fallbackId)
                    .installSource(EnvironmentChecker2.getSourceName(AppUtils2.getApplication()))
                    .strategy(EnvironmentChecker2.getBuildSource())
                    .urls(getLogConfigs(params.flags));
            // Any Throwable while choosing meteorAppId is swallowed, so the config is still built,
            // just without that value.
            try {
                // fall back to stringConfig35 when stringConfig62 is empty
                if (TextUtils.isEmpty(ConfigKeys4.stringConfig62)) {
                    builder.meteorAppId(ConfigKeys4.stringConfig35);
                } else {
                    builder.meteorAppId(ConfigKeys4.stringConfig62);
                }
            } catch (Throwable e) {
            }
            // Reached only if the whole builder chain above succeeds; an exception there leaves
            // sdkInstance null, so the next call starts over.
            sdkInstance = builder.build();
        }
        return sdkInstance;
    }

}
