package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.testing.ServerAnswers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import unnamed.AccountManager;
import unnamed.DramaItem;
import unnamed.InnerBuyView;
import unnamed.UserInfoResponse;
import unnamed.UserInfoResponse.MemberInfo.MemberGoods;

/**
 * Job 12 (membership purchase): paying for a membership that is not paid tells the page the order failed, and the
 * membership the page polls after the pay app does not count a user who is only offered goods as a member.
 */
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
        awaitResults(results, 1);

        // back from the pay app with nothing paid, the page polls the membership; the poll's reload from the server
        // is stopped by the hidden address, so the answer comes from a new user's config where the app keeps it:
        // goods on offer (a month, a year, one empty), no membership of the user's own
        UserInfoResponse config = new UserInfoResponse();
        config.memberInfo = new UserInfoResponse.MemberInfo();
        config.memberInfo.memberGoodsConfigs = Arrays.asList(goods(1, 30), goods(2, 365), new MemberGoods());
        ServerAnswers.load(DataCenter.Companion.getInstance(), config);
        DataCenter.Companion.getInstance().isMemberUser(paid -> { results.add(paid); return Unit.INSTANCE; });
        awaitResults(results, 2);

        assertEquals(Arrays.asList(false, false), results);
    }

    @After
    public void forgetConfig() {
        ServerAnswers.clear();
        AccountManager.reset();
    }

    private static MemberGoods goods(int memberType, int memberDay) {
        MemberGoods goods = new MemberGoods();
        goods.memberType = memberType;
        goods.memberDay = memberDay;
        return goods;
    }

    private static void awaitResults(List<Boolean> results, int count) throws InterruptedException {
        for (int i = 0; i < 100 && results.size() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
