// Stand-in for a Kuaishou drama channel entry (com.kwad.sdk.api.tube.KSTubeChannelData): no registry serves
// the SDK. The stand-in's lists are empty, so none is ever filled.
package com.kwad.sdk.api.tube;

public class KSTubeChannelData {
    private String authorId;
    private String authorName;
    private long tubeId;
    private String tubeName;
    private String coverUrl;
    private int totalEpisodeCount;
    private long playCount;
    private boolean finished;
    private int freeEpisodeCount;
    private int unlockEpisodeCount;

    public String getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public long getTubeId() {
        return tubeId;
    }

    public String getTubeName() {
        return tubeName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getTotalEpisodeCount() {
        return totalEpisodeCount;
    }

    public long getPlayCount() {
        return playCount;
    }

    public boolean isFinished() {
        return finished;
    }

    public int getFreeEpisodeCount() {
        return freeEpisodeCount;
    }

    public int getUnlockEpisodeCount() {
        return unlockEpisodeCount;
    }
}
