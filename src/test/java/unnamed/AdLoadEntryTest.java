/*
 * Two tests share one helper that builds two loaders of equal default eCPM on one AdLoadManager2,
 * gives both the same bidding flag and adds an entry for each to a ConcurrentSkipListSet. The
 * helper then destroys the first loader and has AdLoaderCache prune the set. A skip-list set finds
 * and removes entries only through their ordering, so the prune can drop the destroyed entry only
 * if two tied entries still compare as distinct. The second loader is expected to remain alone.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ConcurrentSkipListSet;

/** Cached loader entries: a pool keeps its entries in order, so pruning finds the one it removes. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadEntryTest {

    @Test
    public void pruningRemovesADestroyedLoaderBesideOneOfEqualEcpm() {
        assertPruneRemovesFirst(false);
    }

    @Test
    public void pruningRemovesADestroyedBiddingLoaderCachedAtTheSameTime() {
        assertPruneRemovesFirst(true);
    }

    /** Two loaders of equal ecpm cached as registerLoader does; the first one is destroyed, then the pool pruned. */
    private static void assertPruneRemovesFirst(boolean bidding) {
        Context context = RuntimeEnvironment.getApplication();
        AdLoadManager2 engine = new AdLoadManager2(context, new LabelHolder(""), new AdSlotState());
        AdLoader first = source(context, engine);
        AdLoader second = source(context, engine);
        first.bidding = bidding;
        second.bidding = bidding;
        // A skip-list set ignores an add whose entry compares equal to one already present, so two
        // tied entries would leave only one in the pool before any prune.
        ConcurrentSkipListSet<AdLoadEntry> pool = new ConcurrentSkipListSet<>();
        pool.add(AdLoadEntry.createNow(first));
        pool.add(AdLoadEntry.createNow(second));
        // Only the first loader is destroyed, so the prune has to tell the two tied entries apart
        // to remove the right one.
        first.destroy();

        new AdLoaderCache().pruneEntries(pool);

        assertEquals(1, pool.size());
        // With a single entry left, first() returns that entry, and it must wrap the second
        // loader.
        assertSame(second, pool.first().loader);
    }

    private static AdLoader source(Context context, AdLoadManager2 engine) {
        return new AdReporter(context, new NamedAdHandler("other"), new PositionConfigBean.PositionConfigItem(),
                engine.getErrorListener(), engine.getSlotState(), AdLoadManager2.getPositionId(engine));
    }
}
