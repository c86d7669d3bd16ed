package unnamed;

import com.kwad.sdk.api.tube.KSTubeChannelData;

/** A Kuaishou drama (tube) of a list: its author, name, cover, episodes and state, with the SDK's data. */
public class ConfigInfo {
    public String authorId;
    public String authorName;
    public long tubeId;
    public String tubeName;
    public int totalEpisodes;
    public long playCount;
    public String coverUrl;
    public boolean finished;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public KSTubeChannelData channelData;
}
