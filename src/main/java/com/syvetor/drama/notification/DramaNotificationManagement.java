/*
 * Keeps one custom drama notification on screen and posts it again with sound or vibration when
 * data-center callbacks fire. showNotification runs its setup once: it registers a broadcast
 * receiver, builds a shared Notification.Builder whose tap opens NotificationPolytechnicActivity,
 * attaches the remote views and creates two channels. The show*Notification methods then ask the
 * remote views to load a drama and, on each success, post through NotificationHelper2 under one
 * fixed tag and id. Every getDramaSourceType handler ignores type 2 and acts only when isTagKValid
 * is false. A counter of successful posts forces the remote views to be rebuilt once it passes
 * ten.
 */
package com.syvetor.drama.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.syvetor.drama.R;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.util.UserGroupTestManager;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import kotlin.Unit;

import unnamed.AppUtils2;
import unnamed.AppSettings;
import unnamed.BooleanCallback;
import unnamed.ChannelInfo2;
import unnamed.ConfigKeys4;
import unnamed.DramaChangeListener;
import unnamed.DramaDetailListener;
import unnamed.DramaRefreshHandler;
import unnamed.MainThreadPoster;
import unnamed.NotificationHelper2;
import unnamed.NotificationPermissionHelper;
import unnamed.PushEventTracker;
import unnamed.SoundChangeListener;
import unnamed.StringDecoder;

public class DramaNotificationManagement {

    /**
     * When retryCount goes above this value (11 or more), the next show call discards and rebuilds
     * the remote views before loading.
     */
    private static final int MAX_RETRY_COUNT = 10;
    /**
     * volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile DramaNotificationManagement instance;
    public static final String ACTION_ROUTER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SOUND_CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String FALLBACK_CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String VIBRATE_CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EXTRA_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String DEFAULT_TITLE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NOTIFICATION_TAG = ConfigKeys4.stringConfig35;
    /**
     * Derived from the tag string parsed as an int plus 100000; a tag of "7" gives id 100007. A
     * non-numeric tag makes parseInt throw during class initialization.
     */
    private static final int NOTIFICATION_ID = Integer.parseInt(NOTIFICATION_TAG) + 100000;
    private final ChannelInfo2 soundInfo = new ChannelInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    private final ChannelInfo2 vibrateInfo = new ChannelInfo2(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Counts successful posts since the views were last built; only the rebuild branch resets it.
     */
    private int retryCount;
    /**
     * Makes showNotification a one-time setup, since nothing here sets it back to false.
     */
    private boolean receiverRegistered = false;

    private DramaNotificationManagement() {
        // 私有构造函数
    }

    public static DramaNotificationManagement getInstance() {
        if (instance == null) {
            synchronized (DramaNotificationManagement.class) {
                if (instance == null) {
                    instance = new DramaNotificationManagement();
                }
            }
        }
        return instance;
    }

    /**
     * Shared across posts: each show path changes sound, vibration and time on this builder before
     * posting, so showNotification must have run first.
     */
    private Notification.Builder notificationBuilder;
    private IDramaNotificationRemoteViews remoteViews;

    /**
     * Every show path calls this first; after the first call it returns at once, so the receiver,
     * builder and channels are created only once.
     */
    public void showNotification() {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;

        // 注册广播接收器
        RouterBroadcastReceiver receiver = new RouterBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_ROUTER);
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Application application = AppUtils2.getApplication();
        // Registered on the application context and never unregistered here, so it lives as long
        // as the process.
        application.registerReceiver(receiver, intentFilter);

        // 从通知栏点击跳转后，直接打开App的普通Activity
        Intent routerIntent = new Intent(ACTION_ROUTER);
        routerIntent.setClass(application, NotificationPolytechnicActivity.class);
        PushAutoTrackHelper.hookIntentGetActivity(application, 0, routerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse the same
        // PendingIntent and only update its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(application, 0, routerIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, application, 0, routerIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        notificationBuilder = new Notification.Builder(application)
                .setDefaults(8)
                .setSmallIcon(R.drawable.business_app_icon_small)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(false)
                .setPriority(Notification.PRIORITY_HIGH)
                .setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setOngoing(false)
                .setDefaults(16)
                .setContentIntent(pendingIntent);

        // Must come after the builder is assigned, because buildRemoteViews calls setContent on
        // it.
        buildRemoteViews();

        // The sound channel is created with (true, true) and the vibrate channel with (true,
        // false); the show paths later pick one of these two for each post.
        NotificationHelper2.getInstance(AppUtils2.getApplication()).createOrUpdateChannel(soundInfo, true, true);
        NotificationHelper2.getInstance(AppUtils2.getApplication()).createOrUpdateChannel(vibrateInfo, true, false);
    }

    /**
     * Creates fresh remote views and makes them the builder's content. It runs at setup and again
     * when retryCount passes the limit, so old bitmaps and text are dropped. On API 21+ the
     * notification is also marked private for the lock screen.
     */
    private void buildRemoteViews() {
        remoteViews = new DramaNotificationRemoteViews(AppUtils2.getApplication());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        notificationBuilder.setContent(remoteViews);
    }

    public void observeSoundChanges() {
        DataCenter.Companion.getInstance().getDramaSourceType(new SoundChangeListener(this));
    }

    /**
     * True only if an active notification has this tag and id and, on API 26+, is on either of the
     * two channels. Below API 26 the channel check is skipped. onSoundCheckResult uses it so that
     * a notification the user already dismissed is not brought back.
     */
    private static boolean hasActiveNotification() {
        NotificationManager manager = (NotificationManager) AppUtils2.getApplication().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
        for (StatusBarNotification statusBarNotification : activeNotifications) {
            boolean isMatchTag = TextUtils.equals(statusBarNotification.getTag(), NOTIFICATION_TAG);
            boolean isMatchId = statusBarNotification.getId() == NOTIFICATION_ID;
            boolean isMatchChannel = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                isMatchChannel = TextUtils.equals(statusBarNotification.getNotification().getChannelId(), SOUND_CHANNEL_ID)
                        || TextUtils.equals(statusBarNotification.getNotification().getChannelId(), VIBRATE_CHANNEL_ID);
            }
            if (isMatchTag && isMatchId && isMatchChannel) {
                return true;
            }
        }
        return false;
    }

    /**
     * If remoteViews is null the callback never runs, so nothing gets posted.
     */
    private void refreshContent(BooleanCallback<Boolean> callback) {
        if (remoteViews != null) {
            remoteViews.loadDramaItem(callback);
        }
    }

    public static class RouterBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            if (null == intent) {
                return;
            }
            String action = intent.getAction();
            // For this action it tracks a click with the current title, subtitle and cache key
            // (skipped if no views exist yet), then asks the data center to refresh through
            // DramaRefreshHandler.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {
                IDramaNotificationRemoteViews remoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
                if (null != remoteViews) {
                    PushEventTracker.trackClick(remoteViews.title, remoteViews.subTitle, StringDecoder.decode(new byte[]{}, new byte[]{}), remoteViews.localCacheKey);
                }
                DramaNotificationManagement.getInstance().onClickRefresh();
                NotificationPermissionHelper.invokeHiddenMethod(AppUtils2.getApplication());
            }
        }
    }

    public void onClickRefresh() {
        DataCenter.Companion.getInstance().getDramaSourceType(DramaRefreshHandler.INSTANCE);
    }

    public IDramaNotificationRemoteViews getRemoteViews() {
        return remoteViews;
    }

    public void observeDramaChanges() {
        DataCenter.Companion.getInstance().getDramaSourceType(new DramaChangeListener(this));
    }

    public void observeDramaDetail() {
        // Goes through onSoundStatusCallback to onSoundStatusChanged and then to
        // showSoundNotification.
        DataCenter.Companion.getInstance().getDramaSourceType(this::onSoundStatusCallback);
    }

    /**
     * Returns null because the Kotlin-style callback only needs a Unit result; type 2 means do
     * nothing.
     */
    private Unit onSoundStatusChanged(Integer type) {
        if (type.intValue() == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isTagKValid()) {
            showSoundNotification();
        }
        return null;
    }

    private void showSoundNotification() {
        if (!AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }
        showNotification();
        // For example, after 11 successful posts the counter is 11, which is above 10, so the
        // views are rebuilt and the counter goes back to 0 before the load.
        if (retryCount > MAX_RETRY_COUNT) {
            remoteViews = null;
            retryCount = 0;
            buildRemoteViews();
        }
        // The remote views can report success twice, once after binding text and once when the
        // cover bitmap is ready. Each success counts and posts again.
        refreshContent(new BooleanCallback<Boolean>() {
            private void applySoundAndNotify(Boolean success) {
                if (!success) {
                    return;
                }
                // Runs on the main thread through MainThreadPoster, so the shared builder is only
                // changed there.
                retryCount++;
                // Sets the default notification sound and an empty vibration pattern, and shows
                // the new timestamp before posting on the vibrateInfo channel.
                notificationBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                notificationBuilder.setVibrate(new long[]{});
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setShowWhen(true);
                NotificationHelper2.getInstance(AppUtils2.getApplication()).notifyWithTag(NOTIFICATION_TAG, NOTIFICATION_ID, vibrateInfo, notificationBuilder, true, false);
            }

            @Override
            public void onResult(Boolean success) {
                MainThreadPoster.runOnMainThread(() -> applySoundAndNotify(success));
            }
        });
    }

    private void showVibrateNotification() {
        if (!AppSettings.getInstance().isFeatureEnabled()) {
            return;
        }
        showNotification();
        if (retryCount > MAX_RETRY_COUNT) {
            remoteViews = null;
            retryCount = 0;
            buildRemoteViews();
        }
        // Unlike the sound path, this callback changes the builder on whatever thread delivers the
        // result.
        refreshContent(new BooleanCallback<Boolean>() {
            @Override
            public void onResult(Boolean success) {
                if (success) {
                    retryCount++;
                    notificationBuilder.setVibrate(new long[]{});
                    // Clears any sound left from an earlier sound post, because the builder is
                    // shared.
                    notificationBuilder.setSound(null);
                    notificationBuilder.setWhen(System.currentTimeMillis());
                    notificationBuilder.setShowWhen(true);
                    NotificationHelper2.getInstance(AppUtils2.getApplication()).notifyWithTag(NOTIFICATION_TAG, NOTIFICATION_ID, soundInfo, notificationBuilder, false, true);
                }
            }
        });
    }

    /**
     * Posts the vibrate version only while the notification is still showing.
     */
    private Unit onSoundCheckResult(Integer type) {
        if (type.intValue() == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isTagKValid() && hasActiveNotification()) {
            showVibrateNotification();
        }
        return null;
    }

    private Unit onVibrateStatusChanged(Integer type) {
        if (type.intValue() == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isTagKValid()) {
            showVibrateNotification();
        }
        return null;
    }

    public static String getNotificationTag() {
        return NOTIFICATION_TAG;
    }

    public static int getNotificationId() {
        return NOTIFICATION_ID;
    }

    /**
     * Static accessors let callback classes outside this one reach the private state.
     */
    public static Notification.Builder getNotificationBuilder(DramaNotificationManagement dramaNotificationManagement) {
        DramaNotificationManagement objectRef = dramaNotificationManagement;
        return objectRef.notificationBuilder;
    }

    public static ChannelInfo2 getSoundInfo(DramaNotificationManagement dramaNotificationManagement) {
        DramaNotificationManagement objectRef = dramaNotificationManagement;
        return objectRef.soundInfo;
    }

    public static ChannelInfo2 getVibrateInfo(DramaNotificationManagement dramaNotificationManagement) {
        DramaNotificationManagement objectRef = dramaNotificationManagement;
        return objectRef.vibrateInfo;
    }

    /**
     * Post-increment: if the count is 3, it returns 3 and stores 4.
     */
    public static int incrementRetryCount(DramaNotificationManagement dramaNotificationManagement) {
        DramaNotificationManagement objectRef = dramaNotificationManagement;
        int i = objectRef.retryCount;
        objectRef.retryCount = i + 1;
        return i;
    }

    /**
     * Removes the notification by its fixed tag and id, under the same type and tag checks as the
     * show paths.
     */
    public static Unit onCloseResult(Integer type) {
        if (type.intValue() == 2) {
            return null;
        }
        if (!UserGroupTestManager.Companion.getInstance().isTagKValid()) {
            NotificationHelper2.getInstance(AppUtils2.getApplication()).cancelNotification(NOTIFICATION_TAG, NOTIFICATION_ID);
        }
        return null;
    }

    /**
     * Wrappers with a Unit result that method references and listener classes can call.
     */
    public Unit onSoundCheckCallback(Integer type) {
        Integer type2 = type;
        onSoundCheckResult(type2);
        return null;
    }

    public Unit onSoundStatusCallback(Integer type) {
        Integer type2 = type;
        onSoundStatusChanged(type2);
        return null;
    }

    public Unit onVibrateStatusCallback(Integer type) {
        Integer type2 = type;
        onVibrateStatusChanged(type2);
        return null;
    }
}
