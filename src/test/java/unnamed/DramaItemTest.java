/*
 * Parses a three-episode drama from server JSON with fastjson and checks the derived counts and
 * lookups and the one-based episode numbering. It also checks that a copy fills a missing heat
 * number from the name and owns its own episode objects.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

/** A drama as the server sends it: episode lock / finish state behind unlocking and history. */
public class DramaItemTest {

    /**
     * Episodes 1 and 2 are unlocked and finished, episode 3 is locked and unfinished, and heatNum
     * 0 makes the copy treat the heat as missing.
     */
    private static final String JSON_DRAMA = "{\"dramaSourceType\":1,\"heatNum\":0,"
            + "\"gzdpDrama\":{\"id\":\"42\",\"title\":\"Rich Heir\",\"total\":3,\"current\":2},"
            + "\"episode\":[{\"episodeIndex\":1,\"isLock\":false,\"isFinished\":true},"
            + "{\"episodeIndex\":2,\"isLock\":false,\"isFinished\":true},"
            + "{\"episodeIndex\":3,\"isLock\":true,\"isFinished\":false}]}";

    @Test
    public void parsesServerDramaAndCountsEpisodesByState() {
        DramaItem item = JSON.parseObject(JSON_DRAMA, DramaItem.class);

        assertEquals("42", item.getDramaId());
        assertEquals("Rich Heir", item.getName());
        assertEquals(3, item.getTotalEpisodes());
        assertEquals(2, item.getCurrentEpisode());
        // From these three episodes: 2 unlocked, 2 finished, highest finished number 2, highest
        // locked number 3.
        assertEquals(2, item.countUnlockedEpisodes());
        assertEquals(2, item.countFinishedEpisodes());
        assertEquals(2, item.getMaxFinishedEpisodeNo());
        assertEquals(3, item.getMaxLockedEpisodeNo());
        assertTrue(item.isEpisodeLocked(3));
        assertFalse(item.isEpisodeLocked(1));
    }

    @Test
    public void episodesAreNumberedFromOne() {
        DramaItem item = JSON.parseObject(JSON_DRAMA, DramaItem.class);
        // Indices 0 and 4 fall outside episodes 1 to 3 and return null instead of throwing.
        assertNull(item.getEpisodeAt(0));
        assertEquals(Integer.valueOf(3), item.getEpisodeAt(3).index);
        assertNull(item.getEpisodeAt(4));
    }

    @Test
    public void copyKeepsProgressAndDerivesHeatFromNameWhenMissing() {
        DramaItem item = JSON.parseObject(JSON_DRAMA, DramaItem.class);
        DramaItem copy = DramaItem.copyOf(item);

        // With heatNum 0, the copy derives heat with hashToId from the name's hashCode;
        // finishedNum and finishedMaxNum are filled in from the episodes.
        assertEquals(DramaItem.hashToId("Rich Heir".hashCode()), copy.heatNum);
        assertEquals(2, copy.finishedNum);
        assertEquals(2, copy.finishedMaxNum);
        // Unlocking episode 3 on the copy leaves the original locked, so the copy does not share
        // episode objects.
        copy.getEpisodeAt(3).setLocked(false);
        assertTrue(item.isEpisodeLocked(3));
    }
}
