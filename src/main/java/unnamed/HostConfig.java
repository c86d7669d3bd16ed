package unnamed;

/** The server host of the current environment (release, test...), as the API clients use it. */
public class HostConfig {

    public static String getHost() {
        return DeviceInfoHelper.getStateDependentKey();
    }
}
