/*
 * Loads an image from a url with Glide and then posts a prepared notification under its id,
 * reporting the post to the Sensors analytics push helper. The constructor captures everything the
 * task needs. run starts the load, and either Glide callback leads to post, so the notification
 * appears with the picture when it loads and without it when the load fails.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * Posts a custom notification once its large picture is loaded into the notification's image view;
 * when the picture cannot be loaded the notification is posted without it.
 */
public class DelayedNotifyTask implements Runnable {
    private final Context context;
    private final String imageUrl;
    private final NotificationManager notificationManager;
    private final int notifyId;
    private final Notification notification;
    private final RemoteViews remoteViews;
    private final int imageViewId;

    public DelayedNotifyTask(NotificationHelper2 helper, Context context, String imageUrl,
                             NotificationManager notificationManager, int notifyId, Notification notification,
                             RemoteViews remoteViews, int imageViewId) {
        // The application context is kept instead of the caller's, so a load that is still pending
        // does not hold on to an activity, and Glide ties the request to the application's
        // lifetime.
        this.context = context.getApplicationContext();
        this.imageUrl = imageUrl;
        this.notificationManager = notificationManager;
        this.notifyId = notifyId;
        this.notification = notification;
        this.remoteViews = remoteViews;
        this.imageViewId = imageViewId;
    }

    @Override
    public void run() {
        Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The picture is set before post() is called, so the notification that goes out
                // carries it when it is built on these views.
                remoteViews.setImageViewBitmap(imageViewId, resource);
                post();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                post();
            }

            // Nothing from the bitmap is kept in a field, so there is nothing to release when
            // Glide clears the target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void post() {
        // With a null manager, nothing is posted and nothing is tracked.
        if (notificationManager != null) {
            notificationManager.notify(notifyId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notifyId, notification);
        }
    }
}
