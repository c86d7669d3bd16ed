package unnamed;

import java.util.Map;

/** The distribution channel written into the APK, with the other entries written beside it. */
public class ChannelInfo {
    private final String channel;
    private final Map<String, String> extras;

    public ChannelInfo(String channel, Map<String, String> extras) {
        this.channel = channel;
        this.extras = extras;
    }

    public String getChannel() {
        return channel;
    }
}
