/*
 * Posts app notifications, either on the standard template or on a custom RemoteViews layout with
 * a left or right image. showNotification is the main entry: it turns a sound key into a raw
 * resource URI and fills name placeholders in the title and content. It then sends styles 1 and 2
 * to showCustomNotification and everything else to a standard builder; both paths use buildBuilder
 * and createSoundChannel and post through a NotificationManager. notifyDefault and notifyWithTag
 * post notifications that callers build, after createOrUpdateChannel. On Android O and later every
 * post sets a channel id first, because the system will not show a notification without a valid
 * channel.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.LinkedList;

public class NotificationHelper2 {

    /**
     * Double-checked singleton. The Context passed on the first call is the one used to fetch
     * notificationManager; contexts passed later are ignored.
     */
    private static volatile NotificationHelper2 instance;

    private final NotificationManager notificationManager;
    /**
     * Style codes for showNotification: 1 is the custom layout with the right image, 2 the custom
     * layout with the left image, 3 the standard notification without the large app icon.
     */
    private final int typeOne = 1;
    private final int typeTwo = 2;
    private final int typeThree = 3;

    /**
     * Sound keys compared in getSoundUri; any other key means no custom sound.
     */
    private final String iphoneSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String goldSoundKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Placeholders replaced in title and content: nameToken by the user name, otherToken by a
     * fixed name.
     */
    private final String nameToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final String otherToken = StringDecoder.decode(new byte[]{}, new byte[]{});

    private NotificationHelper2(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static NotificationHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper2.class) {
                if (instance == null) {
                    instance = new NotificationHelper2(context);
                }
            }
        }
        return instance;
    }

    private void configureChannel(boolean silent, NotificationChannel mChannel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Silent channels get no sound, lights or vibration. Otherwise they get the default
            // notification sound with default attributes, and lights and vibration are on. Both
            // cases set an empty vibration pattern, and nothing happens before O.
            if (silent) {
                mChannel.setSound(null, null);
                mChannel.setVibrationPattern(new long[]{});
            } else {
                mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                mChannel.setVibrationPattern(new long[]{});
            }
            mChannel.enableLights(!silent);
            mChannel.enableVibration(!silent);
        }
    }

    private void applySound(Uri sound, NotificationChannel mChannel) {
        // A null sound leaves the channel's default sound in place.
        if (sound == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mChannel.setSound(sound, new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
        }
    }

    public void createChannel(ChannelInfo2 channel) {
        // Shortcut for an alerting, non-silent channel.
        createOrUpdateChannel(channel, true, false);
    }

    private Notification.Builder buildBuilder(Context context, PendingIntent pendingIntent, Uri sound) {
        int appIconId = R.drawable.business_app_icon_small;
        // Falls back to the white small icon when DeviceInfo2 reports that coloured icons are not
        // supported.
        if (!DeviceInfo2.isColorIconSupported()) {
            appIconId = R.drawable.business_app_icon_small_white;
        }

        // The builder's sound and max priority govern pre-O devices; from O on, the channel's
        // sound and importance apply instead. Auto-cancel removes the notification once the user
        // taps it and fires pendingIntent.
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(appIconId)
                .setSound(sound)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Private visibility hides the content on a secure lock screen.
            builder.setVisibility(Notification.VISIBILITY_PRIVATE);
        }
        return builder;
    }

    public void notifyDefault(int id, ChannelInfo2 channelInfo, Notification.Builder builder, boolean isAlert, boolean isSilent) {
        // With a null tag, the id alone identifies the notification for later updates or for
        // cancelNotification(null, id).
        notifyWithTag(null, id, channelInfo, builder, isAlert, isSilent);
    }

    public void notifyWithTag(String tag, int id, ChannelInfo2 channelInfo, Notification.Builder builder, boolean isAlert, boolean isSilent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel must exist and its id must be set before build, or O and later will not
            // show the notification.
            createOrUpdateChannel(channelInfo, isAlert, isSilent);
            builder.setChannelId(channelInfo.id);
        }
        Notification notification = builder.build();
        notificationManager.notify(tag, id, notification);
        // Reports the posted notification to the push tracking helper, after the manager has
        // received it.
        PushAutoTrackHelper.onNotify(notificationManager, tag, id, notification);
    }

    /**
     * 创建或者更新通道
     *
     * @param channelInfo channelInfo
     * @param isAlert     是否警报
     * @param isSilent    是否静音
     */
    public void createOrUpdateChannel(ChannelInfo2 channelInfo, boolean isAlert, boolean isSilent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Without a manager nothing is created.
            if (notificationManager == null) return;

            String channelId = channelInfo.id;
            String channelName = channelInfo.name;

            NotificationChannel mChannel = notificationManager.getNotificationChannel(channelId);
            if (mChannel == null) {
                // A new channel takes its silent setting here, with high importance.
                mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                configureChannel(isSilent, mChannel);
                notificationManager.createNotificationChannel(mChannel);
            } else {
                // 通道已存在时再次提交以更新名称；不删除通道，删除会取消其上已发出的通知
                mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                // The system keeps an existing channel's sound and vibration when the channel is
                // resubmitted, so this configureChannel call does not change them; the silent flag
                // only counts when the channel is first created.
                configureChannel(isSilent, mChannel);
                notificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    private Uri getSoundUri(Context context, String soundKey) {
        Uri uriTone = null;

        // soundKey must be non-null, since equals is called on it. The URI joins a prefix, the
        // package name, a separator and the raw resource id.
        if (soundKey.equals(iphoneSoundKey)) {
            uriTone = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_iphone);
        } else if (soundKey.equals(goldSoundKey)) {
            uriTone = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + R.raw.notify_gold);
        }

        return uriTone;
    }

    private boolean isCustomColorAllowed(Context context) {
        // 默认文字颜色接近黑色时不使用自定义颜色
        int defaultTextColor = getDefaultTextColor(context);
        if (isSimilarColor(0xFF000000, defaultTextColor)) {
            return false;
        }
        return true;
    }


    private void showCustomNotification(Context context,
                                        ChannelInfo2 channelInfo,
                                        int notifyId,
                                        PendingIntent pendingIntent,
                                        String title,
                                        String content,
                                        int style,
                                        String largeIcon,
                                        Uri sound) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_custom);
        remoteViews.setTextViewText(R.id.tv_title, Html.fromHtml(title));
        remoteViews.setTextViewText(R.id.tv_content, Html.fromHtml(content));
        // 0 means no image slot. Styles 1 and 2 set a slot, and the delayed path below needs one.
        int imageViewContainer = 0;

        switch (style) {
            case typeOne:
                imageViewContainer = R.id.iv_right;
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.VISIBLE);
                break;
            case typeTwo:
                imageViewContainer = R.id.iv_left;
                remoteViews.setViewVisibility(R.id.iv_left, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
            default:
                remoteViews.setViewVisibility(R.id.iv_left, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_right, View.GONE);
                break;
        }
        try {
            // Probing the default colour inflates the system template, so any failure is caught
            // and the layout keeps its own text colours.
            if (isCustomColorAllowed(context)) {
                remoteViews.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.custom_notification_title_color));
                remoteViews.setTextColor(R.id.tv_content, context.getResources().getColor(R.color.custom_notification_content_color));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Notification.Builder builder = buildBuilder(context, pendingIntent, sound);
        builder.setContent(remoteViews);

        // A second manager is fetched from the passed context instead of using
        // notificationManager.
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        createSoundChannel(channelInfo, sound, builder, mNotifyMgr);

        Notification notification = builder.build();
        // The assignment replaces the builder's flags, so a custom notification is always ongoing
        // as well as auto-cancel.
        notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;

        // With an image slot and a non-empty largeIcon, posting goes to a DelayedNotifyTask on the
        // main thread, which gets the manager, id, notification, views and slot. In that case
        // nothing is posted here.
        if (imageViewContainer != 0 && !TextUtils.isEmpty(largeIcon)) {
            MainThreadPoster.post(new DelayedNotifyTask(this, context, largeIcon, mNotifyMgr, notifyId, notification, remoteViews, imageViewContainer));
        } else {

            // Otherwise the notification is posted at once, and skipped if the manager is null.
            if (mNotifyMgr != null) {
                mNotifyMgr.notify(notifyId, notification);
                PushAutoTrackHelper.onNotify(mNotifyMgr, notifyId, notification);
            }
        }
    }

    public void showNotification(Context context,
                                 ChannelInfo2 channelInfo,
                                 int notifyId,
                                 PendingIntent pendingIntent,
                                 String defTitleTag,
                                 String defContentTag,
                                 String title,
                                 String content,
                                 int style,
                                 String largeIcon,
                                 String notifySound) {
        // 音频
        Uri sound = getSoundUri(context, notifySound);

        // If either text is empty, both fall back to the default tags. No placeholders are filled,
        // and the standard template is used even for styles 1 and 2.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            title = defTitleTag;
            content = defContentTag;
        } else {
            // 取得最新的用户名
            String userName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The stored user name replaces the fallback only when it is non-empty.
            String userNameFromServer = AppSettings.getInstance().getNullableString();
            if (!TextUtils.isEmpty(userNameFromServer)) {
                userName = userNameFromServer;
            }

            String otherName = StringDecoder.decode(new byte[]{}, new byte[]{});
            // replace swaps every occurrence. For example, a title that holds nameToken twice gets
            // the user name in both places.
            if (title.contains(nameToken)) {
                title = title.replace(nameToken, userName);
            }
            if (title.contains(otherToken)) {
                title = title.replace(otherToken, otherName);
            }
            if (content.contains(nameToken)) {
                content = content.replace(nameToken, userName);
            }
            if (content.contains(otherToken)) {
                content = content.replace(otherToken, otherName);
            }

            // 自定义通知栏样式
            if (style == typeOne || style == typeTwo) {
                // Styles 1 and 2 end here, because the custom path posts the notification itself.
                showCustomNotification(context, channelInfo, notifyId, pendingIntent, title, content, style, largeIcon, sound);
                return;
            }
        }

        Notification.Builder builder = buildBuilder(context, pendingIntent, sound);
        builder.setContentTitle(Html.fromHtml(title));
        builder.setContentText(Html.fromHtml(content));
        // Style 3 gets no large icon; every other style shows the app icon.
        if (style != typeThree) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.business_app_icon));
        }
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        createSoundChannel(channelInfo, sound, builder, mNotifyMgr);

        Notification notification = builder.build();
        // Environment status 5 also makes the notification ongoing, so the user cannot swipe it
        // away. Any other status leaves only auto-cancel, and either way the assignment overwrites
        // the builder's flags.
        if (DeviceInfo2.getEnvironmentStatus() == 5) {
            notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        }

        mNotifyMgr.notify(notifyId, notification);
        PushAutoTrackHelper.onNotify(mNotifyMgr, notifyId, notification);
    }

    private void createSoundChannel(ChannelInfo2 channelInfo, Uri sound, Notification.Builder mNotifyMgrBuilder, NotificationManager mNotifyMgr) {
        // A fresh high-importance channel with the given sound is submitted on every call. For an
        // id that already exists the system keeps the first sound, so a sound only takes effect
        // when the channel is new. Unlike createOrUpdateChannel, silence is not handled here and
        // mNotifyMgr must be non-null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = channelInfo.id;
            String channelName = channelInfo.name;

            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            applySound(sound, mChannel);
            mNotifyMgr.createNotificationChannel(mChannel);
            mNotifyMgrBuilder.setChannelId(channelInfo.id);
        }
    }

    public void cancelNotification(String tag, int id) {
        if (notificationManager != null) {
            notificationManager.cancel(tag, id);
        }
    }

    public void cancelAll() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    private int findTextColor(ViewGroup rootView) {

        int color = Color.TRANSPARENT;
        ViewGroup parent;
        LinkedList<ViewGroup> parentList = new LinkedList<>();
        parentList.add(rootView);
        // Breadth-first walk: parentList is a queue of view groups, child groups are appended, and
        // the head is removed once its children are scanned. Each TextView whose colour is not -1
        // (opaque white) overwrites color, so the last one reached wins; if there is none,
        // TRANSPARENT is returned.
        while (parentList.size() > 0) {
            parent = parentList.getFirst();
            for (int index = 0; index < parent.getChildCount(); index++) {
                if (parent.getChildAt(index) instanceof ViewGroup) {
                    parentList.add((ViewGroup) parent.getChildAt(index));
                } else {
                    if (parent.getChildAt(index) instanceof TextView) {
                        if (((TextView) parent.getChildAt(index)).getCurrentTextColor() != -1) {
                            color = ((TextView) parent.getChildAt(index)).getCurrentTextColor();
                        }
                    }
                }
            }

            parentList.remove(parent);
        }
        return color;
    }

    private boolean isSimilarColor(int baseColor, int color) {
        // Alpha is forced to opaque so only RGB counts, and the Euclidean distance runs from 0 to
        // about 441.7. Example: black against 0xFF757575 gives sqrt(3·117²) ≈ 202.6, not similar;
        // black against 0xFF333333 gives about 88.3, similar.
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor) - Color.red(simpleColor);
        int baseGreen = Color.green(simpleBaseColor) - Color.green(simpleColor);
        int baseBlue = Color.blue(simpleBaseColor) - Color.blue(simpleColor);
        double value = Math.sqrt(baseRed * baseRed + baseGreen * baseGreen + baseBlue * baseBlue);
        if (value < 180.0) {
            return true;
        }
        return false;
    }

    private int getDefaultTextColor(Context context) {
        // Builds an empty notification only to learn the system template's text colour. The
        // template layout is inflated locally and the title TextView's colour is read;
        // findTextColor is the fallback when the template has no title view.
        Notification.Builder builder = new Notification.Builder(context);
        Notification notification = builder.build();
        RemoteViews remoteViews = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            remoteViews = builder.createContentView();
        } else {
            remoteViews = notification.contentView;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup contentView = (ViewGroup) inflater.inflate(remoteViews.getLayoutId(), null, false);
        if (contentView.findViewById(android.R.id.title) != null) {
            return ((TextView) contentView.findViewById(android.R.id.title)).getCurrentTextColor();
        }
        return findTextColor(contentView);
    }
}
