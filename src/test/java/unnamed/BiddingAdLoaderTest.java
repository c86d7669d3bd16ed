package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A bidding loader's price: a lower loader's eCPM with cents keeps its cents when turned into the price in cents. */
@RunWith(RobolectricTestRunner.class)
public class BiddingAdLoaderTest {

    @Test
    public void lowerEcpmWithCentsKeepsItsCents() {
        BiddingAdLoader loader = new KsNativeAdLoader(RuntimeEnvironment.getApplication(), new AdSdkInitializer2(),
                new PositionConfigBean.PositionConfigItem(), new AdListener4() {}, new AdSlotState(), "");

        // 12.34 plus the default mark-up of 1
        assertEquals(1334, loader.convertToCents(12.34));
    }
}
