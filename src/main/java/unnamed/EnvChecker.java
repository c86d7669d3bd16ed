package unnamed;

/**
 * Which build of the app this is, for log prefixes: the identity checks of {@link EnvironmentChecker3}
 * (the app's identifier against the configured description, the configured source and the built-in value,
 * and its numeric range), and whether the SDK runs in debug mode.
 */
public final class EnvChecker {

    private EnvChecker() {
    }

    public static boolean isModeOne() {
        return EnvironmentChecker3.isStateOne();
    }

    public static boolean isModeTwo() {
        return EnvironmentChecker3.isStateTwo();
    }

    public static boolean isModeThree() {
        return EnvironmentChecker3.isStateThree();
    }

    /** The identifier is a number in the range the range check refuses. */
    public static boolean isModeFour() {
        return !EnvironmentChecker3.ValueChecker.isInRange();
    }

    public static boolean isDebugMode() {
        return SdkBootstrap.isDebugMode();
    }
}
