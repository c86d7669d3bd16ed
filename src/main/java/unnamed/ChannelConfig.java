package unnamed;

/** The channel settings the build is made with. */
public final class ChannelConfig {

    /** The channel id used when the APK names none: 0, the build's own (undistributed) channel. */
    public static final int DEFAULT_CHANNEL = 0;

    private ChannelConfig() {
    }
}
