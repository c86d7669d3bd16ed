/*
 * Builds one AdReporter with a null handler and listener, records a single load for it on the
 * shared AdCounter and expects that loader's ad type to count one more than before. The count is
 * read before the load because getInstance hands back one shared counter, whose counts may already
 * hold loads made elsewhere in the run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ad counts: a load of a loader without an ad source is counted for its ad type. */
@RunWith(RobolectricTestRunner.class)
public class AdCounterTest {

    @Test
    public void loadWithoutAnAdSourceIsCounted() {
        AdLoader loader = new AdReporter(RuntimeEnvironment.getApplication(), null,
                new PositionConfigBean.PositionConfigItem(), null, new AdSlotState(), "");
        AdCounter counter = AdCounter.getInstance();
        int before = counter.getShowCountById(loader.getAdType());

        counter.recordLoad(loader);

        assertEquals(before + 1, counter.getShowCountById(loader.getAdType()));
    }
}
