/*
 * Build constants: an off debug switch, decoded server, channel and signing strings, and a numeric
 * version code.
 */
package unnamed;

public final class AppConfig {
    public static final boolean debugMode = false;
    public static final String serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String channelId = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String signKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int versionCode = 5020108;
}
