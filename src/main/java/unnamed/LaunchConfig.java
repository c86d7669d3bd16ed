package unnamed;

/** What the app hands the ad providers at start-up: the activity that a launch leads to. */
public class LaunchConfig {
    public Class<?> targetClass;
}
