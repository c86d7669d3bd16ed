package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad selector: the item of a bid price for a position. */
@RunWith(RobolectricTestRunner.class)
public class AdSelectorTest {

    @Test
    public void anItemWithoutAMatchingAdDescribesItself() {
        AdSelector.AdItem item = AdSelector.obtainAd(0, "unit", 1, 12.5, "csj");

        assertNull(item.config);
        assertNotNull(item.describe());
    }
}
