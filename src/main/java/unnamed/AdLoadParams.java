package unnamed;

/**
 * What the app gives the ad SDK manager to build its configuration: debug mode, whether ads are
 * skipped, the fallback id and the log flags.
 */
public class AdLoadParams {
    public boolean debugMode;
    public boolean skipped;
    public String fallbackId;
    public FlagSet flags;
}
