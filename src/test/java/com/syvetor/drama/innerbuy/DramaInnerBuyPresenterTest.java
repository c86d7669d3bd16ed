package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.testing.ServerAnswers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
 * Membership purchase: paying for a membership that is not paid tells the page the order failed, and the
 * membership the page polls after the pay app does not count a user who is only offered goods as a member.
 */
@RunWith(RobolectricTestRunner.class)
public class DramaInnerBuyPresenterTest {

    @Test
    public void unpaidOrderIsReportedAsFailed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Boolean> results = new ArrayList<>();
        DramaInnerBuyPresenter presenter = new DramaInnerBuyPresenter(new InnerBuyView() {
            public void carouselDramasCallback(List<DramaItem> dramas, int center) { }
            public void goodsListCallback(List<UserInfoResponse.MemberInfo.MemberGoods> goods) { }
            public void orderWithCommodityCallback(boolean success, String value) { results.add(success); }
        });

        presenter.payForOrder(activity, "vip_month", 1);
        // the order request fails on Volley's own threads, which answer through the main looper
        ServerAnswers.idleUntil(() -> results.size() >= 1);

        // back from the pay app with nothing paid, the page polls the membership; the poll's reload from the server
        // is stopped by the hidden address, so the answer comes from a new user's config where the app keeps it:
        // goods on offer (a month, a year, one empty), no membership of the user's own
        UserInfoResponse config = new UserInfoResponse();
        config.memberInfo = new UserInfoResponse.MemberInfo();
        config.memberInfo.memberGoodsConfigs = Arrays.asList(goods(1, 30), goods(2, 365), new MemberGoods());
        ServerAnswers.load(DataCenter.Companion.getInstance(), config);
        DataCenter.Companion.getInstance().isMemberUser(paid -> { results.add(paid); return Unit.INSTANCE; });
        ServerAnswers.idleUntil(() -> results.size() >= 2);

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
}
