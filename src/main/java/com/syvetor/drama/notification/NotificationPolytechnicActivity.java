/*
 * Handles a tap on a drama notification by routing to the drama play page and then closing at
 * once, without showing any screen. onCreate compares the intent action with a decoded value,
 * records a push-click event from the remote views held by DramaNotificationManagement, and then
 * either waits for the launch component or calls jumpToDramaPagePlay directly. jumpToDramaPagePlay
 * asks DataCenter for the newest drama id through a callback. If no id comes back, it falls back
 * to the stored drama, then the current drama, and finally launches the app by its own package
 * name. Navigation is posted through MainThreadPoster rather than run inside the callback.
 */
package com.syvetor.drama.notification;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.datacenter.DataCenter;
import com.syvetor.drama.play.DramaPlayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.BooleanCallback;
import unnamed.DramaItem;
import unnamed.NotificationPermissionHelper;
import unnamed.StringDecoder;
import unnamed.PushEventTracker;
import unnamed.MainThreadPoster;
import unnamed.ActivityOrientationFix;
import unnamed.AppUtils2;
import unnamed.AppUtils3;

public class NotificationPolytechnicActivity extends AppCompatActivity {

    /**
     * The result arrives later through the Function1 callback, so this method returns before any
     * navigation happens; onCreate has usually already called finish by then.
     */
    private void jumpToDramaPagePlay() {
        DataCenter.Companion.getInstance().requestNewestDramaId(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String newestDramaId) {
                // A null id means DataCenter had no newest drama, so the else branch tries the
                // drama objects DataCenter already holds.
                if (newestDramaId != null) {
                    Postcard play = ARouter.getInstance()
                            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), newestDramaId)
                            .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                    // The extra string and int are added only when no DramaPlayActivity is in the
                    // back stack, so a play page opened fresh gets two more extras than one
                    // joining an existing stack.
                    if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                        play.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                    }
                    // Navigation is deferred to the main thread through MainThreadPoster instead
                    // of running in the callback.
                    MainThreadPoster.post(play::navigation);
                } else {
                    DataCenter.Companion companion = DataCenter.Companion;
                    DramaItem dramaPlayDetail = companion.getInstance().getDrama();
                    if (dramaPlayDetail == null) {
                        // getDrama is preferred; getCurrentDrama is read only when getDrama
                        // returns null.
                        dramaPlayDetail = companion.getInstance().getCurrentDrama();
                    }
                    if (dramaPlayDetail != null) {
                        Postcard play = ARouter.getInstance()
                                .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(dramaPlayDetail.getDramaId()))
                                .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1)
                                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        if (!ActivityUtils.isActivityExistsInStack(DramaPlayActivity.class)) {
                            play.withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                    .withInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                        }

                        MainThreadPoster.post(play::navigation);
                    } else {
                        // When no drama id is known from any source, the app is launched by its
                        // own package name so the tap still opens the app.
                        AppUtils3.launchApp(AppUtils2.getApplication(), AppUtils.getAppPackageName());
                    }
                }
                // The callback is typed to return Unit, and null is returned in its place.
                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // fixOrientation runs before super.onCreate; keep that order when editing.
        ActivityOrientationFix.fixOrientation(this);
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        // For any other action, tracking and navigation are skipped, and the activity only runs
        // the helper call and finishes.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(action)) {

            IDramaNotificationRemoteViews dramaNotificationRemoteViews = DramaNotificationManagement.getInstance().getRemoteViews();
            // The remote views can be null, and then no click event is recorded, though navigation
            // still proceeds.
            if (dramaNotificationRemoteViews != null) {
                //埋点
                PushEventTracker.trackPushClicked(dramaNotificationRemoteViews.msgId,
                        dramaNotificationRemoteViews.title,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        dramaNotificationRemoteViews.channel);
            }

            // While the launch component reports it is launching, navigation waits for its
            // listener instead of running now.
            if (ComponentManager.Companion.getInstance().getLaunchComponent().isLaunching()) {
                ComponentManager.Companion.getInstance().getLaunchComponent().addLaunchListener(new BooleanCallback<Boolean>() {
                    private void navigateToPlay() {
                        jumpToDramaPagePlay();
                    }

                    @Override
                    public void onResult(Boolean result) {
                        // Navigation happens only on a false result, 100 ms later; on a true
                        // result this listener does not navigate.
                        if (!result) {
                            MainThreadPoster.postDelayed(() -> navigateToPlay(), 100L);
                        }
                        // The listener removes itself after its first result, so later launch
                        // results do not navigate again.
                        ComponentManager.Companion.getInstance().getLaunchComponent().removeLaunchListener(this);
                    }
                });
            } else {
                jumpToDramaPagePlay();
            }
        }
        // This call and finish run on every path, whatever the action was.
        NotificationPermissionHelper.invokeHiddenMethod(AppUtils2.getApplication());
        finish();
    }
}
