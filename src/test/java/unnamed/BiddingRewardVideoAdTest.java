/*
 * Subclasses BiddingRewardVideoAd so that each onBidReady call records a win and each
 * dispatchNotice call records a loss, in call order. It empties doLoad, starts the ad and reports
 * one rival loader, first as higher and then as lower. The expected list of exactly a win followed
 * by a loss shows that each report reaches the platform once, in the order the reports were made.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** GDT bidding outside server bidding: the platform hears of the won and the lost bid itself. */
@RunWith(RobolectricTestRunner.class)
public class BiddingRewardVideoAdTest {

    @Test
    public void aClientBidHearsOfItsWinAndLoss() {
        AdSourceConfigCache.init(RuntimeEnvironment.getApplication()); // no platform config saved: the bid switch is on
        List<String> notices = new ArrayList<>();
        BiddingRewardVideoAd ad = new BiddingRewardVideoAd(RuntimeEnvironment.getApplication(), new AdSdkInitializer2(),
                new PositionConfigBean.PositionConfigItem(), new AdListener4() {}, new AdSlotState(), "") {
            @Override
            public void onBidReady() {
                notices.add("win");
            }

            @Override
            public void dispatchNotice(String blockType, int priceCents) {
                notices.add("loss");
            }

            // doLoad is emptied so the test makes no load request of its own, and only the bid
            // notices get recorded.
            @Override
            public void doLoad() {
            }
        };
        AdLoader rival = new KsNativeAdLoader(RuntimeEnvironment.getApplication(), new AdSdkInitializer2(),
                new PositionConfigBean.PositionConfigItem(), new AdListener4() {}, new AdSlotState(), "");
        ad.start(); // the position is no server bidding

        // The same rival goes to both calls, so the two reports differ only in which one is called
        // first.
        ad.onHigherLoaded(rival);
        ad.onLowerLoaded(rival);

        assertEquals(Arrays.asList("win", "loss"), notices);
    }
}
