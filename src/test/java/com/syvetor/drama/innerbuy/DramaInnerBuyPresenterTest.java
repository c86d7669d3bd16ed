package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.DramaItem;
import unnamed.InnerBuyView;
import unnamed.UserInfoResponse;

/** Job 12 (membership purchase): paying for a membership that is not paid tells the page the order failed. */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyPresenterTest {

    @Test
    public void unpaidOrderIsReportedAsFailed() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        DramaInnerBuyPresenter presenter = new DramaInnerBuyPresenter(new InnerBuyView() {
            public void carouselDramasCallback(List<DramaItem> dramas, int center) { }
            public void goodsListCallback(List<UserInfoResponse.MemberInfo.MemberGoods> goods) { }
            public void orderWithCommodityCallback(boolean success, String value) { results.add(success); }
        });

        presenter.payForOrder(activity, "vip_month", 1);
        // the order request fails on Volley's own threads, which answer through the main looper
        for (int i = 0; i < 100 && results.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertEquals(1, results.size());
        assertEquals(false, results.get(0));
    }
}
