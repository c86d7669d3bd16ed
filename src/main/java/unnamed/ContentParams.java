package unnamed;

import java.util.List;

/** What a news page of the content SDK is opened with: its content position, the channels shown and the session. */
public class ContentParams {
    public String contentPosId;
    public String contentPosName;
    public List<String> channelIds;
    public String sessionId;
}
