package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Ad waterfall: a level's chain keeps its loaders when a loop is cut, and stays linked as loaders leave it from the head;
 * a level whose loaders are all used up starts its next round.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWaterfallTest {

    @Test
    public void chainKeepsItsLoadersWhenALoopIsCutAndEmptiesFromTheHead() {
        Context context = RuntimeEnvironment.getApplication();
        AdLoadManager2 engine = new AdLoadManager2(context, new LabelHolder(""), new AdSlotState());
        // a level of a bidding request, as AdChainFactory builds it
        AdLoadController level = new AdLoadController(settings(context, engine));
        AdLoader a = source(context, engine);
        AdLoader b = source(context, engine);
        AdLoader c = source(context, engine);
        level.appendLoaderToChain(a);
        level.appendLoaderToChain(b);
        level.appendLoaderToChain(c);
        c.setNext(b); // the last loader links back to the second
        for (AdLoader loader : new AdLoader[]{a, b, c}) { // every platform answers: no ad
            loader.onLoadFailed("no ad");
        }

        assertTrue(level.hasNoCycle());
        assertEquals(3, level.getLoaderCount());

        level.removeLoaderFromChain(a, false);
        assertNull(b.getPrevious());
        level.removeLoaderFromChain(b, false);
        level.removeLoaderFromChain(c, false);
        assertNull(level.lastLoader);
    }

    @Test
    public void aCheaperLoadedAdKeepsTheBetterSelectedOne() {
        Context context = RuntimeEnvironment.getApplication();
        AdLoadManager2 engine = new AdLoadManager2(context, new LabelHolder(""), new AdSlotState());
        AdLoadController level = new AdLoadController(settings(context, engine));
        AdLoader better = source(context, engine);
        AdLoader cheaper = source(context, engine);
        better.setEcpm(20d);
        cheaper.setEcpm(5d);
        better.isLoaded = true;
        cheaper.isLoaded = true;

        level.handleLoadedAd(better);
        level.handleLoadedAd(cheaper);

        assertSame(better, level.selectedLoader);
    }

    @Test
    public void levelLeftWithOnlyUnloadedCachedLoadersStartsAgain() {
        Context context = RuntimeEnvironment.getApplication();
        AdLoadManager2 engine = new AdLoadManager2(context, new LabelHolder(""), new AdSlotState());
        // a level of a plain request, as AdChainFactory builds it
        CascadeAdShower level = new CascadeAdShower(settings(context, engine));
        level.setConfig(new AdLoadTask(level));
        AdLoader cached = source(context, engine);
        cached.markCached(); // taken from the cache pool, no ad loaded
        level.appendLoaderToChain(cached);
        cached.onLoadFailed("no ad");

        level.doLoad(cached);

        assertTrue(level.isEmpty());
    }

    private static CacheSettings settings(Context context, AdLoadManager2 engine) {
        CacheSettings settings = new CacheSettings();
        settings.setPageStore(engine);
        settings.setContext(context);
        settings.setCallback(engine.getErrorListener());
        settings.setSource(engine.getSlotState());
        settings.setLease(new CacheSettings.Lease());
        return settings;
    }

    /** A source whose platform has no adapter, as AdChainFactory makes it. */
    private static AdLoader source(Context context, AdLoadManager2 engine) {
        return new AdReporter(context, new NamedAdHandler("other"), new PositionConfigBean.PositionConfigItem(),
                engine.getErrorListener(), engine.getSlotState(), AdLoadManager2.getPositionId(engine));
    }
}
