package com.syvetor.drama.testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.google.common.util.concurrent.MoreExecutors;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.OperateModeUtil;

import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import unnamed.AccountManager;
import unnamed.DramaInfo;
import unnamed.DramaItem;
import unnamed.TaskExecutor;
import unnamed.UserInfo2;
import unnamed.UserInfoResponse;

/**
 * The server's addresses are hidden (empty), so the user config never loads. load() puts the server's answer where
 * the app's own callbacks store it (AccountManager's user, DataCenter's config and the time of its load), so that
 * DataCenter answers from it. runWorkersInPlace() runs the app's worker tasks (TaskExecutor) on the calling thread,
 * so that each request is answered, or refused, before the test goes on. clear() undoes both: the app's singletons
 * outlive a test.
 */
public final class ServerAnswers {

    private static Object workers;

    public static void runWorkersInPlace() {
        workers = ReflectionHelpers.getField(TaskExecutor.getInstance(), "executor");
        ReflectionHelpers.setField(TaskExecutor.getInstance(), "executor", MoreExecutors.newDirectExecutorService());
    }

    /** The user config as the server sends it, and the dramas of the content catalogue (as DataCenter keeps them). */
    public static void load(String userConfigJson, DramaItem... catalogue) {
        DataCenter center = DataCenter.Companion.getInstance(); // made first: it asks for the config as it starts
        load(center, JSON.parseObject(userConfigJson, UserInfoResponse.class));
        ReflectionHelpers.setField(center, "allDramas", Arrays.asList(catalogue));
        ReflectionHelpers.setField(center, "allDramaTime", SystemClock.elapsedRealtime());
    }

    /** The user config alone, as the given DataCenter keeps it after a load. */
    public static void load(DataCenter center, UserInfoResponse config) {
        ReflectionHelpers.setField(AccountManager.getInstance(), "userInfo", new UserInfo2());
        ReflectionHelpers.setField(center, "userInfo", config);
        center.setLastRefreshTime(SystemClock.elapsedRealtime());
    }

    public static DramaItem drama(String id, String title) {
        DramaItem item = new DramaItem();
        item.dpDrama = new DramaInfo();
        item.dpDrama.id = id;
        item.dpDrama.title = title;
        return item;
    }

    /**
     * Runs the main looper until done holds, for at most about ten seconds (some answers come from the app's
     * background pool or Volley's threads through the main looper).
     */
    public static void idleUntil(BooleanSupplier done) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            LockSupport.parkNanos(100_000_000L);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    public static void clear() {
        if (workers != null) {
            ReflectionHelpers.setField(TaskExecutor.getInstance(), "executor", workers);
            workers = null;
        }
        ReflectionHelpers.setField(AccountManager.getInstance(), "userInfo", null);
        DataCenter center = DataCenter.Companion.getInstance();
        ReflectionHelpers.setField(center, "userInfo", null);
        ReflectionHelpers.setField(center, "allDramas", null);
        center.setLastRefreshTime(0L);
        ReflectionHelpers.setStaticField(OperateModeUtil.class, "operateMode", 0);
    }
}
