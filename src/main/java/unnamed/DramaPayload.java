package unnamed;

import com.kwad.sdk.api.KsContentPage;

/**
 * A Kuaishou drama episode as the app keeps it: the content item, its position and length, and the
 * drama's details ({@link Builder}).
 */
public class DramaPayload {

    public String id;
    public int position;
    public long duration;
    public KsContentPage.ContentItem item;
    public Builder builder;

    /** The drama's details (the same as {@link #builder}). */
    public Builder getDetail() {
        return builder;
    }

    public void setDetail(Builder detail) {
        this.builder = detail;
    }

    /**
     * The drama's details: its id, name, cover, episode count, the episode shown, and its state.
     * The Kuaishou tube fields (tubeId, tubeName, coverUrl, ...) set the same values.
     */
    public static class Builder {
        public long id;
        public String name;
        public String title;
        public String imageUrl;
        public int total;
        public int current;
        public String authorId;
        public String authorName;
        public long playCount;
        public boolean finished;
        public boolean locked;
        public int freeEpisodeCount;
        public int unlockEpisodeCount;
        public String recommendation;

        public long getTubeId() {
            return id;
        }

        public void setTubeId(long tubeId) {
            this.id = tubeId;
        }

        public long getDramaId() {
            return id;
        }

        public String getTubeName() {
            return name;
        }

        public void setTubeName(String tubeName) {
            this.name = tubeName;
            this.title = tubeName;
        }

        public String getDramaName() {
            return name;
        }

        public void setDramaName(String dramaName) {
            this.name = dramaName;
            this.title = dramaName;
        }

        public String getCoverUrl() {
            return imageUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.imageUrl = coverUrl;
        }

        public int getTotalEpisodes() {
            return total;
        }

        public void setTotalEpisodes(int totalEpisodes) {
            this.total = totalEpisodes;
        }

        public int getEpisodeNumber() {
            return current;
        }

        public void setEpisodeNumber(int episodeNumber) {
            this.current = episodeNumber;
        }

        public int getEpisodeNo() {
            return current;
        }

        /** What orders the episodes: the episode number. */
        public int getSortKey() {
            return current;
        }
    }
}
