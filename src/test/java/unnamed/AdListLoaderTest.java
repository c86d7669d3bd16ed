/*
 * Fills a position config with 32 items whose eCPM alternates between 10 and 20, sorts the ad list
 * loader's candidates with its EcpmComparator and checks where the two price groups meet.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Ad list loader: a position's candidates sorted by eCPM. */
@RunWith(RobolectricTestRunner.class)
public class AdListLoaderTest {

    @Test
    public void candidatesOfEqualPriceSortByPrice() {
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        // Even indexes get 10 and odd ones get 20, so each price is held by exactly 16 items.
        for (int i = 0; i < 32; i++) { // two prices, each shared by 16 sources
            PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
            item.setThirdEcpm(i % 2 == 0 ? 10d : 20d);
            items.add(item);
        }
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(items);
        AdListLoader loader = new AdListLoader(null, config, null, false);

        List<AdCandidate> sorted = loader.sortAds(loader.getCandidates(), new AdListLoader.EcpmComparator());

        // Sorting by descending price puts the 16 items priced 20 at indexes 0 to 15 and the 16
        // priced 10 from index 16 on, so 15 and 16 sit on either side of the boundary.
        assertEquals(20d, sorted.get(15).item.getEcpmPrice(), 0d);
        assertEquals(10d, sorted.get(16).item.getEcpmPrice(), 0d);
    }
}
