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

/** The cache of loaded ads: a unit's pool takes the loaders added to it, and a fresh cached ad passes the cache time. */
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
}
