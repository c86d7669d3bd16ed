package com.syvetor.basis.componentprovider;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import unnamed.AccountManager;
import unnamed.RefreshBalanceEvent;

/**
 * The end of a reward task. The user's status is asked of the server again; a reward that was given changes the
 * balance, so the pages showing it fetch it again. (The task posts its sticky status itself; no loading view of its
 * own is up in this app to hide.)
 */
public class RewardStatusProvider implements IRewardProvider, IStatusProvider {

    private static final RewardStatusProvider INSTANCE = new RewardStatusProvider();

    public static RewardStatusProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(Context context) {
    }

    /** The task gave up waiting for its ad: it ends without a reward. */
    @Override
    public void onRewardTimeout() {
        onRewardFinished(true, false);
    }

    @Override
    public void onRewardFinished(boolean hideLoading, boolean isDone) {
        if (isDone) {
            EventBus.getDefault().post(new RefreshBalanceEvent());
        }
    }

    /** The user's account state (the rewards among it) is fetched again. */
    @Override
    public void refreshRewardStatus() {
        AccountManager.getInstance().refresh();
    }
}
