package com.syvetor.drama.testing;

import android.os.SystemClock;

import com.syvetor.drama.datacenter.DataCenter;

import java.lang.reflect.Field;

import unnamed.AccountManager;
import unnamed.UserInfo2;
import unnamed.UserInfoResponse;

/**
 * The server's addresses are hidden, so DataCenter never loads the user's data. This leaves a DataCenter as a
 * load from the server would: the user's data cached and just refreshed, the session known to AccountManager.
 * A null answer undoes it (both are singletons that Robolectric keeps across the tests of a run).
 */
public final class ServerAnswer {

    private ServerAnswer() {
    }

    public static void answer(DataCenter center, UserInfoResponse info) throws ReflectiveOperationException {
        set(DataCenter.class, center, info);
        center.setLastRefreshTime(info == null ? 0 : SystemClock.elapsedRealtime());
        set(AccountManager.class, AccountManager.getInstance(), info == null ? null : new UserInfo2());
    }

    private static void set(Class<?> type, Object target, Object value) throws ReflectiveOperationException {
        Field userInfo = type.getDeclaredField("userInfo");
        userInfo.setAccessible(true);
        userInfo.set(target, value);
    }
}
