// Stand-in for the drama episode data of a Kuaishou content item (com.kwad.sdk.api.tube.KSTubeData): no
// registry serves the SDK. The stand-in's pages have no episodes, so none is ever filled.
package com.kwad.sdk.api.tube;

public class KSTubeData {
    private String authorId;
    private String authorName;
    private long tubeId;
    private String tubeName;
    private int episodeNumber;
    private int totalEpisodeCount;
    private long playCount;
    private String coverUrl;
    private boolean finished;
    private boolean locked;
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

    public int getEpisodeNumber() {
        return episodeNumber;
    }

    public int getTotalEpisodeCount() {
        return totalEpisodeCount;
    }

    public long getPlayCount() {
        return playCount;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getFreeEpisodeCount() {
        return freeEpisodeCount;
    }

    public int getUnlockEpisodeCount() {
        return unlockEpisodeCount;
    }
}
