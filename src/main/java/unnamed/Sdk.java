/*
 * Provides a static, one-time entry point that sets up registered modules and a shared ad loader
 * for an Android application. init must run first, from the main process; it sets the initialized
 * flag, checks the SDK info module version in debug mode, initializes each module in
 * ModuleRegistry2 with the config, sets debug logging from the config, creates the
 * AdRequestDispatcher and updates the content network controller. getInstance then returns that
 * loader, or a default loader while init has not completed.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.talratra.guang.content.base.network.ContentNetworkController;

public final class Sdk {
    /**
     * Loader created by a successful init; it stays null until then, and getInstance falls back to
     * a default loader while it is null.
     */
    private static AdLoader2 instance;
    /**
     * Set once init passes the main-process check and never cleared, so later calls return early.
     */
    private static boolean initialized;

    /**
     * Always throws, so the class cannot be instantiated, even through reflection.
     */
    private Sdk() {
        throw new RuntimeException(Sdk.class.getSimpleName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void init(Application application, ConfigHolder config) {
        long currentTimeMillis = System.currentTimeMillis();
        // Repeat calls only log an error and return, so a config passed a second time is ignored.
        if (initialized) {
            DebugLog3.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            // Elapsed milliseconds are printed only when they exceed this fixed threshold; every
            // method here ends the same way.
            if (l > 1716171616978L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Secondary processes return without setting initialized, so a later call from the main
        // process can still initialize.
        if (!SdkBootstrap.isMainProcess(application)) {
            DebugLog3.logErrorMessage(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616978L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The flag is set before the version check, so if checkSdkVersion throws, later calls
        // return early and instance stays null.
        initialized = true;
        // Runs before setDebugEnabled below, so the check sees the debug state as it stood before
        // this call.
        checkSdkVersion();
        ModuleRegistry2.initAll(application, config);
        DebugLog3.setDebugEnabled(config != null && config.isEnabled());
        instance = new AdRequestDispatcher();
        ContentNetworkController.update(application);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616978L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless debug logging is enabled; otherwise throws if SdkBootstrap reports
     * neither init started nor SDK ready, then throws if the SdkInfo module's version code is
     * under 30001.
     */
    private static void checkSdkVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!DebugLog3.isDebugEnabled()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616978L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (!SdkBootstrap.isInitStarted() && !SdkBootstrap.isSdkReady()) {
            RuntimeException notStartedException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616978L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw notStartedException;
        }

        int sdkInfoModuleVersion = ModuleRegistry.getModule(SdkInfo.class).getSDKVersionCode();
        // Lower bound is inclusive: a module reporting 30000 is logged and fails, while 30001
        // passes.
        if (sdkInfoModuleVersion < 30001) {
            DebugLog3.logErrorToSink(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RuntimeException versionException = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616978L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw versionException;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616978L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @NonNull
    public static String getVersionName() {
        long currentTimeMillis = System.currentTimeMillis();
        String versionName = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616978L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    public static int getVersionCode() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixed value returned directly, independent of the SdkInfo module version compared in
        // checkSdkVersion.
        int versionCode = 3001;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616978L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    @NonNull
    public static AdLoader2 getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            DebugLog3.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLoader2.DefaultAdLoader defaultLoader = new AdLoader2.DefaultAdLoader();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1716171616978L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultLoader;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1716171616978L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }
}
