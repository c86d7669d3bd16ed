package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * The cache of loaded ads: a unit's pool takes the loaders added to it, a fresh cached ad passes the cache time,
 * and a request for a platform unit takes a loader of equal priority that has no platform id.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCacheTest {

    @Test
    public void addPutsTheLoaderIntoTheUnitsPool() {
        AdLoader loader = new KsNativeAdLoader(RuntimeEnvironment.getApplication(), new AdSdkInitializer2(),
                new PositionConfigBean.PositionConfigItem(), new AdListener4() {}, new AdSlotState(), "");
        ((BiddingAdLoader) loader).initParams("bid", 10d, "", ""); // the platform's bid answers: loaded
        AdCacheApi cache = AdLoaderPool.createQeSource("unit");

        cache.addLoader("unit", loader);

        Set<AdLoadEntry> pool = cache.getAds("unit");
        assertNotNull(pool);
        assertSame(loader, pool.iterator().next().loader);
    }

    @Test
    public void adCachedJustNowPassesTheCacheTime() {
        AdLoader loader = new AdReporter(RuntimeEnvironment.getApplication(), null,
                new PositionConfigBean.PositionConfigItem(), null, new AdSlotState(), "");

        assertTrue(new AdCacheLoader.ExpiryFilter(null).accept(AdLoadEntry.createNow(loader)));
    }

    @Test
    public void platformUnitRequestTakesALoaderWithoutAPlatformId() {
        AdLoaderCache cache = new AdLoaderCache();
        ConcurrentSkipListSet<AdLoadEntry> pool = new ConcurrentSkipListSet<>();
        for (int i = 0; i < 2; i++) { // two loaders of equal priority, their config names no platform id
            pool.add(AdLoadEntry.createNow(new AdReporter(RuntimeEnvironment.getApplication(), null,
                    new PositionConfigBean.PositionConfigItem(), null, new AdSlotState(), "")));
        }
        cache.entriesByKey.put("unit", pool);

        assertNotNull(cache.fetchAdLoader("unit", "sdk-unit", null, null, false, false));
    }
}
