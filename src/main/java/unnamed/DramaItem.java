/*
 * Describes one drama, parsed and written by fastjson, with one of three source payloads: dpDrama,
 * ksDrama or zpDrama. Most getters try dpDrama, then ksDrama, then zpDrama, and return from the
 * first that is non-null, falling back to an empty string or 0. Episodes are numbered from 1, so
 * episode n sits at list position n-1. copyOf rebuilds an item from another, copying the payload
 * that sourceType selects and recomputing the finished counters from the copied episodes.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class DramaItem {

    /**
     * Keeps the last four decimal digits of the absolute value, e.g. -123456 gives 3456.
     */
    public static long hashToId(int i) {
        return Math.abs(i) % 10000;
    }

    /**
     * Not copied by copyOf; it is recomputed there from episodes, as is finishedMaxNum.
     */
    @JSONField(name = "isFinishedNum")
    public int finishedNum;
    @JSONField(name = "isFinishedMaxNum")
    public int finishedMaxNum;
    @JSONField(name = "indexUnlock")
    public int unlockIndex;
    @JSONField(name = "heatType")
    public int heatType;
    @JSONField(name = "heatNum")
    public long heatNum;
    @JSONField(name = "lastViewNo")
    public int lastViewNo;
    @JSONField(name = "lastViewTime")
    public String lastViewTime;
    @JSONField(name = "unLockEpisodes")
    public List<String> unlockedEpisodes;
    @JSONField(name = "finishEpisodes")
    public List<String> finishedEpisodes;
    @JSONField(name = "episode")
    public List<Episode> episodes;
    @JSONField(name = "gzType")
    public int gzType;
    /**
     * Starts at -1 unless set from JSON or copied.
     */
    @JSONField(name = "receiveFinishAwardNo")
    public int receivedAwardNo = -1;
    @JSONField(name = "viewOrder")
    public int viewOrder;
    /**
     * Chooses which payload copyOf copies: 1 dpDrama, 2 ksDrama, 3 zpDrama. The getters ignore it
     * and only check which payload is non-null.
     */
    @JSONField(name = "dramaSourceType")
    public int sourceType = 1;
    @JSONField(name = "gzdpDrama")
    public DramaInfo dpDrama;
    @JSONField(name = "gzKSDrama")
    public DramaPayload ksDrama;
    @JSONField(name = "gzZPDrama")
    public UserInfoResponse.ConfigInfo.DramaInfo zpDrama;
    /**
     * The fields marked serialize=false are left out of JSON output, and copyOf does not copy
     * them.
     */
    @JSONField(serialize = false)
    public String localName;
    @JSONField(serialize = false)
    public String localCacheKey;
    @JSONField(serialize = false)
    public Integer localSortKey;
    @JSONField(serialize = false)
    public int overState;

    public static DramaItem copyOf(DramaItem other) {
        DramaItem item = new DramaItem();
        String name = "";
        // For sourceType 2 the payload object is shared rather than copied, and name stays empty.
        if (other.sourceType == 1) {
            DramaInfo info = DramaInfo.copyOf(other.dpDrama);
            item.dpDrama = info;
            name = item.getName();
        } else if (other.sourceType == 3) {
            UserInfoResponse.ConfigInfo.DramaInfo info2 = ((UserInfoResponse.ConfigInfo.DramaInfo) null).copyOf(other.zpDrama);
            item.zpDrama = info2;
            name = item.zpDrama.dramaName;
        } else if (other.sourceType == 2) {
            item.ksDrama = other.ksDrama;
        }
        long j = other.heatNum;
        // A zero heat is replaced by a value derived from the name's hash, so the same name always
        // yields the same heat.
        if (j == 0) {
            item.heatNum = hashToId(name.hashCode());
        } else {
            item.heatNum = j;
        }
        item.heatType = other.heatType;
        item.lastViewNo = other.lastViewNo;
        item.lastViewTime = other.lastViewTime;
        // These two lists are shared with other, so changing one item's list changes the other's.
        // The episodes below are copied element by element instead.
        item.unlockedEpisodes = other.unlockedEpisodes;
        item.finishedEpisodes = other.finishedEpisodes;
        item.unlockIndex = other.unlockIndex;
        item.gzType = other.gzType;
        item.receivedAwardNo = other.receivedAwardNo;
        if (other.episodes != null) {
            List<Episode> episodes = new ArrayList<>();
            for (Episode episode : other.episodes) {
                episodes.add(Episode.copyOf(episode));
            }
            item.episodes = episodes;
        }
        // Computed from the copied episodes, not taken from other; both are 0 when other has no
        // episodes.
        item.finishedNum = item.countFinishedEpisodes();
        item.finishedMaxNum = item.getMaxFinishedEpisodeNo();
        item.viewOrder = other.viewOrder;
        // Set last; until here the new item holds the default 1.
        item.sourceType = other.sourceType;
        return item;
    }

    /**
     * Accesses ksDrama.builder without a null check, unlike getImageUrl and getTitle.
     */
    public String getName() {
        DramaInfo info = this.dpDrama;
        if (info != null) {
            return info.title;
        }
        DramaPayload dramaPayload = this.ksDrama;
        if (dramaPayload != null) {
            return dramaPayload.builder.name;
        }
        UserInfoResponse.ConfigInfo.DramaInfo zpDrama = this.zpDrama;
        if (zpDrama != null) {
            return zpDrama.dramaName;
        }
        return "";
    }

    /** How many episode awards watching the whole drama earns: one per episode. */
    public int getAwardAmount() {
        return getTotalEpisodes();
    }

    /**
     * For zpDrama the count comes from maxEpisodeNo.
     */
    public int getTotalEpisodes() {
        DramaInfo info = this.dpDrama;
        if (info != null) {
            return info.total;
        }
        DramaPayload dramaPayload = this.ksDrama;
        if (dramaPayload != null) {
            return dramaPayload.builder.total;
        }
        UserInfoResponse.ConfigInfo.DramaInfo zpDrama = this.zpDrama;
        if (zpDrama != null) {
            return zpDrama.maxEpisodeNo;
        }
        return 0;
    }

    public int getEpisodeCount() {
        return getTotalEpisodes();
    }

    /**
     * index is 1-based: index 1 returns element 0. Index 0, a negative index, an index past the
     * list size or a missing list gives null.
     */
    public Episode getEpisodeAt(int index) {
        List<Episode> list = this.episodes;
        if (list != null && index - 1 >= 0 && list.size() > (index - 1)) {
            return this.episodes.get(index - 1);
        }
        return null;
    }

    /**
     * A null cover on one source falls through to the next, unlike getName. zpDrama's coverUrl is
     * returned even when null.
     */
    public String getImageUrl() {
        DramaInfo info = this.dpDrama;
        if (info != null) {
            String str = info.coverImage;
            if (str != null) {
                return str;
            }
        }

        DramaPayload dramaPayload = this.ksDrama;
        if (dramaPayload != null && dramaPayload.builder != null) {
            String str2 = dramaPayload.builder.imageUrl;
            if (str2 != null) {
                return str2;
            }
        }
        UserInfoResponse.ConfigInfo.DramaInfo info2 = this.zpDrama;
        if (info2 != null) {
            return info2.coverUrl;
        }
        return "";
    }

    /**
     * dpDrama supplies its description. For zpDrama an empty or null desc falls back to dramaName.
     */
    public String getTitle() {
        DramaInfo info = this.dpDrama;
        if (info != null) {
            String str = info.description;
            if (str != null) {
                return str;
            }
        }
        DramaPayload dramaPayload = this.ksDrama;
        if (dramaPayload != null && dramaPayload.builder != null) {
            String str2 = this.ksDrama.builder.title;
            if (str2 != null) {
                return str2;
            }
        }
        UserInfoResponse.ConfigInfo.DramaInfo zpDrama = this.zpDrama;
        if (zpDrama != null) {
            if (TextUtils.isEmpty(zpDrama.desc)) {
                return this.zpDrama.dramaName;
            }
            return this.zpDrama.desc;
        }
        return "";
    }

    /**
     * The numeric ids of dpDrama and ksDrama are turned into text with String.valueOf.
     */
    public String getDramaId() {
        DramaInfo info = this.dpDrama;
        if (info != null) {
            return String.valueOf(info.id);
        }
        DramaPayload dramaPayload = this.ksDrama;
        if (dramaPayload != null) {
            return String.valueOf(dramaPayload.builder.id);
        }
        UserInfoResponse.ConfigInfo.DramaInfo zpDrama = this.zpDrama;
        if (zpDrama != null) {
            return zpDrama.dramaId;
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** The drama's category (type) name, from whichever source the drama came. */
    public String getDramaType() {
        DramaInfo info = this.dpDrama;
        if (info != null) {
            return info.type;
        }
        UserInfoResponse.ConfigInfo.DramaInfo info2 = this.zpDrama;
        if (info2 != null) {
            return info2.typeName;
        }
        return "";
    }

    /**
     * Gives the same result as getDramaType; an item with only ksDrama gets an empty string.
     */
    public String getSubtitle() {
        DramaInfo info = this.dpDrama;
        if (info != null) {
            return info.type;
        }
        UserInfoResponse.ConfigInfo.DramaInfo info2 = this.zpDrama;
        if (info2 != null) {
            return info2.typeName;
        }
        return "";
    }

    public int getCurrentEpisode() {
        DramaInfo info = this.dpDrama;
        if (info != null) {
            return info.current;
        }
        DramaPayload dramaPayload = this.ksDrama;
        if (dramaPayload != null) {
            return dramaPayload.builder.current;
        }
        UserInfoResponse.ConfigInfo.DramaInfo info2 = this.zpDrama;
        if (info2 != null) {
            return info2.current;
        }
        return 0;
    }

    /**
     * Reads dpDrama.status; 0 when there is no dpDrama.
     */
    public int getDpFinishedNum() {
        DramaInfo info = this.dpDrama;
        if (info != null) {
            return info.status;
        }
        return 0;
    }

    /**
     * 0 when episodes is null or no episode is finished.
     */
    public int countFinishedEpisodes() {
        int count = 0;
        List<Episode> list = this.episodes;
        if (list != null) {
            for (Episode episode : list) {
                if (episode.finished) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts episodes whose locked flag is false; 0 when episodes is null.
     */
    public int countUnlockedEpisodes() {
        int count = 0;
        List<Episode> list = this.episodes;
        if (list != null) {
            for (Episode episode : list) {
                if (!episode.locked) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Highest index among finished episodes: finished indices 2 and 5 give 5. Returns 0 when none
     * are finished.
     */
    public int getMaxFinishedEpisodeNo() {
        int max = 0;
        List<Episode> list = this.episodes;
        if (list != null) {
            for (Episode episode : list) {
                if (episode.finished) {
                    int i = episode.index;
                    if (i > max) {
                        max = i;
                    }
                }
            }
        }
        return max;
    }

    /**
     * Highest index among locked episodes, or 0 when none are locked or the list is null.
     */
    public int getMaxLockedEpisodeNo() {
        int max = 0;
        List<Episode> list = this.episodes;
        if (list != null) {
            for (Episode episode : list) {
                if (episode.locked) {
                    int i = episode.index;
                    if (i > max) {
                        max = i;
                    }
                }
            }
        }
        return max;
    }

    /**
     * index is 1-based. Unlike getEpisodeAt there is no range check, so an index outside 1..size
     * makes List.get throw.
     */
    public boolean isEpisodeLocked(int index) {
        List<Episode> list = this.episodes;
        if (list != null) {
            return list.get(index - 1).locked;
        }
        return false;
    }

    /**
     * Updates dpDrama and zpDrama when present; a ksDrama payload is left unchanged.
     */
    public void setCurrentProgress(int episode) {
        DramaInfo info = this.dpDrama;
        if (info != null) {
            info.current = episode;
        }
        UserInfoResponse.ConfigInfo.DramaInfo info2 = this.zpDrama;
        if (info2 != null) {
            info2.current = episode;
        }
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.dpDrama + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.heatNum + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastViewNo + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.lastViewTime + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unlockedEpisodes + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.unlockIndex + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.episodes + '}';
    }

    /**
     * Episodes are ordered by index, so sorting a list puts them in episode order. compareTo needs
     * a non-null index on both sides.
     */
    public static class Episode implements Comparable<Episode> {

        @JSONField(name = "episodeIndex")
        public Integer index;
        @JSONField(name = "episode")
        public String label;
        @JSONField(name = "isLock")
        public boolean locked;
        @JSONField(name = "isFinished")
        public boolean finished;

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        /**
         * The label wraps id in decoded text. finished stays false.
         */
        public static Episode create(int id, boolean locked) {
            Episode episode = new Episode();
            episode.index = id;
            episode.label = StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{});
            episode.locked = locked;
            return episode;
        }

        /**
         * A field-by-field copy, so DramaItem.copyOf results do not share Episode objects with
         * their source.
         */
        public static Episode copyOf(Episode other) {
            Episode episode = new Episode();
            episode.index = other.index;
            episode.label = other.label;
            episode.locked = other.locked;
            episode.finished = other.finished;
            return episode;
        }

        @Override
        public int compareTo(Episode o) {
            return this.index.compareTo(o.index);
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.index + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.locked + '}';
        }

    }
}
