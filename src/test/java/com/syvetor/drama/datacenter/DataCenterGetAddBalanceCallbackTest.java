/*
 * Builds a BalanceInfo with a single balance stair from JSON and runs
 * DataCenterGetAddBalanceCallback on it. It collects the added amount and the no-ad amount as the
 * strings the callback receives.
 */
package com.syvetor.drama.datacenter;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import unnamed.UserInfoResponse;

/** Added balance: the amount of the user's balance stair, and what it comes to without the ad (divided). */
@RunWith(RobolectricTestRunner.class)
public class DataCenterGetAddBalanceCallbackTest {

    @Test
    public void noAdAmountOfADivisorOfThreeIsRounded() {
        // Balance 0.5 lies in the stair from 0 to 10, which adds 1. Dividing 1 by noAdDivide 3
        // gives 0.3333333333, ten decimal places.
        assertEquals(Arrays.asList("1", "0.3333333333"), addBalance(0.5, "0", "10", "3"));
    }

    @Test
    public void balanceOnAStairsLowerBoundGetsThatStair() {
        // A balance of 0.29 equals currBalanceMin and still gets the stair, so the lower bound
        // counts as inside. 1 divided by 2 gives 0.5.
        assertEquals(Arrays.asList("1", "0.5"), addBalance(0.29, "0.29", "0.5", "2"));
    }

    private static List<String> addBalance(double balance, String stairMin, String stairMax, String noAdDivide) {
        // addBalanceMin and addBalanceMax are both 1, so the added amount is 1 whichever value in
        // the range is taken.
        UserInfoResponse.BalanceInfo info = JSON.parseObject("{\"balance\":" + balance + ",\"balanceStairConfig\":{"
                + "\"noAdDivide\":\"" + noAdDivide + "\",\"stairConfigs\":[{\"currBalanceMin\":\"" + stairMin
                + "\",\"currBalanceMax\":\"" + stairMax + "\",\"addBalanceMin\":\"1\",\"addBalanceMax\":\"1\"}]}}",
                UserInfoResponse.BalanceInfo.class);
        List<String> amounts = new ArrayList<>();
        // The callback is invoked directly with the shared DataCenter instance, so no request is
        // made.
        new DataCenterGetAddBalanceCallback((add, noAd) -> {
            amounts.add(add);
            amounts.add(noAd);
            return Unit.INSTANCE;
        }, DataCenter.Companion.getInstance()).invoke(info);
        return amounts;
    }
}
