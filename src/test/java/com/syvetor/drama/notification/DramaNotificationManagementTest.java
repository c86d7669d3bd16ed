package com.syvetor.drama.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13 (notifications): a tap on the drama notification opens the trampoline page, which hands on and closes. */
@RunWith(RobolectricTestRunner.class)
public class DramaNotificationManagementTest {

    @Test
    public void notificationTapOpensTheTrampolineThatFinishes() {
        DramaNotificationManagement notifications = DramaNotificationManagement.getInstance();
        notifications.showNotification();
        Notification notification = DramaNotificationManagement.getNotificationBuilder(notifications).build();

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationPolytechnicActivity.class.getName(), tap.getComponent().getClassName());
        Activity trampoline = Robolectric.buildActivity(NotificationPolytechnicActivity.class, tap).setup().get();
        assertTrue(trampoline.isFinishing());
    }
}
