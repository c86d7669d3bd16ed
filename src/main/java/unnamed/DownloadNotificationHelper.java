/*
 * Shows a download's progress as a system notification. createListener gives each task a
 * NotificationProgressListener, whose constructor builds a Notification.Builder, registers a
 * silent high-importance channel on Android 8.0 and later, and posts a notification under a random
 * id. The callbacks reuse that builder and id: start reposts it, progress adds a bar and reposts
 * when the percentage rises, and completion or failure cancels it. Completion also passes the top
 * activity to the outer dispatcher's completion handler.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.UUID;

/**
 * 在通知栏显示下载进度
 */

public class DownloadNotificationHelper extends BaseDownloadHandler {

    public static final String CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Wraps the two channel constants in a new ChannelInfo2 on each call.
     */
    public static ChannelInfo2 newChannelInfo() {
        return new ChannelInfo2(CHANNEL_ID, CHANNEL_NAME);
    }

    @Override
    public DownloadListener createListener(DownloadTask task, Activity activity) {
        // Each call makes a new listener with its own notification id, and constructing it already
        // posts the notification before any callback runs.
        return new NotificationProgressListener(activity);
    }

    public class NotificationProgressListener implements DownloadListener {
        /**
         * Last percentage posted. It starts at 0 and only grows.
         */
        public int progress;
        public NotificationManager notificationManager;
        public Notification.Builder builder;
        public int notificationId;

        public NotificationProgressListener(Activity activity) {
            // 获取系统 NotificationManager 对象
            notificationManager =
                    (NotificationManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            int icon;
            if (DeviceInfo2.isEnvironmentAbnormal()) {
                icon = R.drawable.business_app_icon_small;
            } else {
                icon = R.drawable.business_app_icon_small_white;
            }

            // 创建通知实例
            builder = new Notification.Builder(activity)
                    .setDefaults(8)
                    // 通知栏显示内容标题
                    .setContentTitle(AppUtils3.getAppLabel(activity, activity.getPackageName()))
                    .setContentText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setSmallIcon(icon)
                    // 设置通知发生时间戳
                    .setWhen(System.currentTimeMillis())
                    .setShowWhen(true)
                    .setVibrate(new long[]{0L})
                    .setLights(0, 0, 0)
                    .setSound(null)
                    // 点击后不自动取消
                    .setAutoCancel(false);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Sound and vibration are also cleared on the channel, because on Android 8.0 and
                // later the channel's settings, not the builder's, decide how the notification
                // alerts.
                NotificationChannel channel = new NotificationChannel(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(null, null);
                channel.setVibrationPattern(new long[0]);

                notificationManager.createNotificationChannel(channel);
                builder.setChannelId(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 获取Notification
            Notification notification = builder.build();
            // 点击自动消失
            if (DeviceInfo2.getEnvironmentStatus() == 5){
                // These flags are set on this first built notification only; later builder.build()
                // calls in the callbacks do not reapply them.
                notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }

            // 分配一个随机的 ID
            notificationId = Math.abs(UUID.randomUUID().hashCode());
            // 显示通知
            //  用 notificationId 来标识，以便后续可以通过这个 ID 来更新或清除通知。
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }


        @Override
        public void onDownloadProgress(long finished, long total) {
            // The percentage is truncated: 512 of 2048 gives 0.25 * 100 = 25. If progress was 20,
            // it becomes 25 and is reposted; a second 25 returns without posting.
            int curProgress = (int) (((float) finished / total) * 100);
            if (progress < curProgress) {
                progress = curProgress;
                builder.setProgress(100, curProgress, false);
            } else {
                return;
            }
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }

        @Override
        public void onDownloadComplete(File apkFile) {
            // Removes the notification first, then passes the current top activity, not the
            // constructor's activity, to the completion handler.
            notificationManager.cancel(notificationId);
            ActivityDispatcher dispatcher = DownloadNotificationHelper.this.dispatcher;
            dispatcher.getCompletionHandler().handle(ActivityUtils.getTopActivity());
        }

        @Override
        public void onDownloadStart() {
            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }


        @Override
        public void onDownloadFailed(Throwable e) {
            // Only the notification is removed; no handler runs on failure.
            notificationManager.cancel(notificationId);
        }

    }



}
