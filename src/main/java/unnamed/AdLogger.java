/*
 * Writes diagnostic log lines about SDK setup, ad loading and error codes, and does so only while
 * SdkBootstrap reports debug mode: every method checks that first and returns early otherwise.
 * Message text is built from StringDecoder.decode results and sent to DebugLog.info or
 * DebugLog.error, with the level chosen from the inputs. reportAdComponentInfo2 also posts two
 * delayed checks that run 5 seconds and 60 seconds after the call. The only shared state is
 * loggedComponents, which logAdComponentInfo creates on first use so that each controller
 * description is logged once. Each method also times its own body and prints that time to standard
 * output when it passes a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * All members are static, so callers use the class directly and no instance state exists apart
 * from the static set below.
 */
public class AdLogger {
    /**
     * Stays null until the first debug-mode call to logAdComponentInfo creates it. Nothing in this
     * class removes entries, so a description stays recorded until something outside the class
     * changes the field.
     */
    public static HashSet<String> loggedComponents;

    /**
     * Reports the startup configuration in four log lines: device id state with the config's debug
     * flag, strategy with device identifier, whether the strategy is enabled, and device key
     * compared with Android ID. It then posts two delayed checks. A null config returns before any
     * logging, so neither delayed check is posted in that case.
     */
    public static void reportAdComponentInfo2(AdConfig3 config) {
        // The start time is taken before the debug-mode check, so the early-return paths are timed
        // as well as the full path.
        long startTime = System.currentTimeMillis();
        // 检查当前SDK是否为调试模式，如果不是，则直接返回，不执行后续操作
        if (!SdkBootstrap.isDebugMode()) {
            // The elapsed time is compared with a fixed constant, and standard output is written
            // only above it. The same check closes every exit path of every method in this class.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616463L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616463L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Two ternaries build the status text: the first picks a piece by whether
        // getDeviceIdState() is 1, the second by config.isDebugMode(). Both pieces are
        // concatenated into one message.
        String sb = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (config.getDeviceIdState() == 1
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));

        sb = sb + (config.isDebugMode()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The line is logged as info only when the device id state is 1 and the config's debug
        // flag is off. For example, state 1 with debug false logs info, while state 1 with debug
        // true, or state 0 with either flag, logs error with an extra suffix.
        if (config.getDeviceIdState() == 1 && !config.isDebugMode()) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), sb);
        } else {
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    sb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The identifier is compared with a decoded constant. When it equals that constant the
        // trailing suffix is empty, and otherwise an extra piece is appended after the identifier.
        String deviceIdentifier = SdkBootstrap.getDeviceIdentifier();
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + config.getStrategy()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + deviceIdentifier
                        + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(deviceIdentifier)
                        ? ""
                        : StringDecoder.decode(new byte[]{}, new byte[]{})));

        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (config.isStrategyEnabled()
                        ? StringDecoder.decode(new byte[]{}, new byte[]{})
                        : StringDecoder.decode(new byte[]{}, new byte[]{})));

        // equals is called on deviceKey, so getDeviceKey must not return null here or this throws.
        // A null androidId simply compares unequal and takes the error branch.
        String deviceKey = SdkBootstrap.getDeviceKey(SdkBootstrap.getApplication());
        // 获取设备的 Android ID
        String androidId = DeviceInfo.getAndroidId(SdkBootstrap.getApplication());
        // 检查两个标识符是否相同
        if (!deviceKey.equals(androidId)) {
            // 如果不同，记录错误日志
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceKey
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // 如果相同，记录信息日志
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceKey);
        }

        // 在指定延迟后运行代码，检查协议是否已勾选，如未勾选，记录错误日志
        HandlerUtils.postMainDelayed(() -> {
            // The task times itself separately, because it runs after reportAdComponentInfo2 has
            // already returned.
            long taskStartTime = System.currentTimeMillis();
            // The checks use whatever agreement state exists about 5000 ms after the call, not at
            // call time. Item 0 is then checked, and an error is logged if it is still unchecked.
            if (!AgreementManager.isItemChecked(0)) {
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1716171616464L) {
                System.out.println(taskElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000);

        // 在指定延迟后运行代码，检查预加载管理器是否已开始初始化，如未开始，记录错误日志
        HandlerUtils.postMainDelayed(() -> {
            // The preload check runs 60 * 1000 = 60000 ms after posting, which gives
            // initialization a minute to begin before a missing start is logged as an error.
            long taskStartTime = System.currentTimeMillis();
            if (!PreloadManager2.getInstance().isInitStarted()) {
                DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1716171616464L) {
                System.out.println(taskElapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60 * 1000);
        // Only the synchronous part of the method is timed here. The two posted tasks are timed
        // inside their own bodies.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616463L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an error code and message in one info line. Two specific codes get an extra strategy
     * note, and every other code gets an empty one.
     */
    public static void reportErrorCode(int fevErrorCode, String fevErrorMsg) {
        long startTime = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Starts empty so that codes other than 183004 and 183002 add nothing after fevErrorMsg.
        String strategyMessage = "";
        if (fevErrorCode == 183004) {
            strategyMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (fevErrorCode == 183002) {
            // Only this branch reads SdkBootstrap.getConfig(), so for code 183002 the config must
            // be non-null. It picks one of two pieces depending on whether getDeviceIdState() is
            // 1.
            strategyMessage = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (SdkBootstrap.getConfig().getDeviceIdState() == 1
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + fevErrorCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + fevErrorMsg + strategyMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds one info line from msg and, when available, the loader's ad source name. A null msg
     * is appended by StringBuilder as the text "null" and does not throw.
     */
    public static void logGoogleAdResponseInfo(String msg, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(msg)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both the loader and its ad source are null-checked, so a loader without a source still
        // logs msg alone. getAdSource() is called twice, so it is expected to return the same
        // object both times.
        if (loader != null && loader.getAdSource() != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(loader.getAdSource().getSourceName());
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                sb.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs each ad controller once per distinct describe() value. The name comes from
     * AdSourceRegistry when it has an entry, and otherwise from the controller's tag.
     */
    public static void logAdComponentInfo(AdBaseController controller) {
        long startTime = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Created lazily on the first debug-mode call, so the set stays null when debug mode is
        // never on.
        if (loggedComponents == null) {
            loggedComponents = new HashSet<>();
        }
        // A null controller skips the lookup and the logging but still reaches the timing check at
        // the end.
        if (controller != null) {
            // 检查广告控制器是否已经被处理过
            if (loggedComponents.contains(controller.describe())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1716171616464L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The description is recorded before the registry lookup and the log call. A later
            // call with the same description returns early even if this one did not finish
            // logging.
            loggedComponents.add(controller.describe());
            // 从注册表中获取广告组件信息
            AdSourceRegistry.AdSourceInfo adSourceInfo = AdSourceRegistry.getSourceInfo(controller.describe());
            // 记录广告组件的描述和名称
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + controller.describe()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (adSourceInfo != null ? adSourceInfo.getName() : controller.getTag()));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an ad unit action. When errorCode is null, only the ad unit part is written, and the
     * code and message are left out.
     */
    public static void logAdSourceAction(String adUnit, StatusInfo2 errorCode) {
        long startTime = System.currentTimeMillis();
        // 如果当前不在调试模式下，则直接返回，不执行后续操作
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 记录信息日志，包括广告单位、错误码和消息
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnit
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (errorCode != null
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode.getCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + errorCode.getMessage()
                        : "")
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录事件信息到日志
     * 此方法用于在SDK调试模式下，记录一些事件信息
     *
     * @param event 事件信息
     */
    public static void logEvent(String event) {
        long startTime = System.currentTimeMillis();
        // 如果不是调试模式，则直接返回，不记录信息
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 记录事件信息到日志中
        DebugLog.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + event + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据信息决定并记录操作结果日志
     *
     * @param strategy           操作策略
     * @param strategySuccessful 是否为成功操作
     */
    public static void logActionResult(String strategy, boolean strategySuccessful) {
        // The level follows strategySuccessful: true goes to info and false goes to error, each
        // with strategy placed between two decoded pieces.
        long startTime = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (strategySuccessful) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            strategy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            strategy + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the success path reads SdkBootstrap.getStore().getVersion(), so the store must be
     * available whenever success is true. The failure path logs a fixed error line.
     */
    public static void logSdkVersion(boolean success) {
        long startTime = System.currentTimeMillis();
        // 如果当前不在调试模式下，则直接返回，不记录任何日志
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (success) {
            // 记录成功信息
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkBootstrap.getStore().getVersion());
        } else {
            // 记录失败信息
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录检查点信息到日志
     */
    public static void logCheckpoint() {
        // Takes no input and, in debug mode, always writes the same fixed info line.
        long startTime = System.currentTimeMillis();
        // 如果不是调试模式，则直接返回，不记录任何日志
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps state between two decoded pieces in one info line. A null state is concatenated as the
     * text "null".
     */
    public static void logApplicationStatus(String state) {
        long startTime = System.currentTimeMillis();
        // 如果当前不在调试模式下，则直接返回，不执行日志记录操作
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + state
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An error is logged only when isLogout is false and the policy is not accepted. When isLogout
     * is true, short-circuiting skips the PrivacyPolicyManager call and info is always logged.
     */
    public static void logPrivacyPolicyStatus(boolean isLogout) {
        long startTime = System.currentTimeMillis();
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616463L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!isLogout && !PrivacyPolicyManager.getInstance().isPolicyAccepted()) {
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616463L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs an ad error code with an optional description. The level is decided by markAsError
     * first and isSuccess second.
     */
    public static void logAdInfo(int errorCode, String errorMsg, boolean markAsError, boolean isSuccess) {
        long startTime = System.currentTimeMillis();
        // 若当前应用不是调试模式，则直接返回，不记录任何日志信息
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616463L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Six codes (5, 6, 7, 10, 10029, 10030) map to their own decoded descriptions. Any other
        // code gets an empty string, so the line then shows only the number.
        String errorCodeStr;
        if (5 == errorCode) {
            // 错误码为5时，对应的错误描述
            errorCodeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == errorCode) {
            // 错误码为6时，对应的错误描述
            errorCodeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == errorCode) {
            // 错误码为7时，对应的错误描述
            errorCodeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == errorCode) {
            // 错误码为10时，对应的错误描述
            errorCodeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == errorCode) {
            // 错误码为10029时，对应的错误描述
            errorCodeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == errorCode) {
            // 错误码为10030时，对应的错误描述
            errorCodeStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            errorCodeStr = "";
        }
        // markAsError is tested before isSuccess. With both true the call still logs an error, and
        // with both false it also logs an error, so info is written only for markAsError false and
        // isSuccess true.
        if (markAsError) {
            // 当markAsError为true时，记录错误日志
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + errorCodeStr
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isSuccess) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + errorCodeStr
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            DebugLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + errorCodeStr
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616463L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Describes an ad position: its id, the stgId from the cached position config if one exists,
     * the type, and at most one suffix chosen by matching substrings in type.
     */
    public static void logAdPositionInfo(String adspot_id, String type) {
        long startTime = System.currentTimeMillis();
        // 如果当前不在调试模式下，直接返回，不执行后续操作
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616464L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // adspot_id is concatenated directly, so a null id appears as the text "null". It is also
        // passed to AdConfigCache for the lookup.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + adspot_id
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // 获取广告位置的配置信息
        PositionConfigBean positionConfig = AdConfigCache.getPositionConfig(adspot_id);
        String str2 = str;
        // With no cached config for the id, str2 stays equal to str and the stgId part is left
        // out.
        if (positionConfig != null) {
            str2 = str + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getStgId();
        }
        String str3 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + type;
        // type must be non-null because contains is called on it. The branches are tested in order
        // and the first match wins, so a type that matches several patterns gets only the earliest
        // suffix, and a type that matches none gets no suffix.
        if (type.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str3 = str3 + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (type.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str3 = str3 + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (type.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || type.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str3 = str3 + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (type.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            str3 = str3 + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                str3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616464L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs up to two info lines: one for msg and one for the response fields. Either line is
     * skipped when its input is empty or null.
     */
    public static void logErrorInfo(ConfigResponse response, String msg) {
        long startTime = System.currentTimeMillis();
        // 若当前应用不在调试模式下，则不执行任何操作
        if (!SdkBootstrap.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1716171616463L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty, so neither produces a line.
        if (!TextUtils.isEmpty(msg)) {
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        }
        // The fields code, message, requestId and extra are read directly. Any of them that is
        // null is concatenated as the text "null".
        if (response != null) {
            // 记录响应对象中的信息，包括代码、消息、请求ID和额外信息
            DebugLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + response.code
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.message
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.requestId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + response.extra);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1716171616463L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
