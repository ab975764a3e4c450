/*
 * Tests push handling and the notification inbox. A Firebase messaging intent with a title, a body
 * and an optional category is fed to the app's messaging service. The tests then check the posted
 * notification, the screen its tap opens and the home screen's live strip. Logged-in home screens
 * and shared sessions come from SettingsTest's helpers.
 */
package com.dornevo.bodycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.NotificationActivity;
import com.dornevo.bodycam.activity.RtmpVideoMapActivity;
import com.dornevo.bodycam.firebaseMessage.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class NotificationsTest extends AppTest {

    @Test
    public void pushShowsNotificationRefreshesLiveStripAndTapOpensTheLiveSession() throws Exception {
        MainActivity main = SettingsTest.loggedInMain("ned@mail.example");
        RecyclerView strip = SettingsTest.liveStrip(main);
        // The strip starts empty, so the one row awaited later can only come from the push.
        assertEquals(0, strip.getAdapter().getItemCount());
        String project = SettingsTest.shareLiveSession("omar@mail.example", "ned@mail.example");

        // MsgID carries the shared project and CategoryType marks the push as a live session; the
        // notification.* extras give the shown title and body.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("MsgID", project).putExtra("CategoryType", "OnLBCLive")
                .putExtra("notification.title", "Live now").putExtra("notification.body", "Omar is live: Night walk");
        // Building the service with the message and calling startCommand hands the intent to it as
        // a real delivery would.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        List<Notification> posted = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is posted for the push.
        assertEquals(1, posted.size());
        assertEquals("Live now", shadowOf(posted.get(0)).getContentTitle());
        waitUntil(() -> strip.getAdapter().getItemCount() == 1);

        // Sending the content intent acts as a tap; settle lets the started activity be recorded
        // before it is read.
        posted.get(0).contentIntent.send();
        settle(100);
        Intent opened = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(RtmpVideoMapActivity.class.getName(), opened.getComponent().getClassName());
        // The live category opens the map screen for the project named by MsgID.
        assertEquals(project, opened.getStringExtra("projectID"));
    }

    @Test
    public void pushWithoutCategoryShowsNotificationOverTheDashboardAndTapOpensHome() throws Exception {
        MainActivity main = SettingsTest.loggedInMain("noa@mail.example");
        SettingsTest.liveStrip(main);

        // With no category or project, the tap falls back to the home screen.
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("notification.title", "Welcome").putExtra("notification.body", "Your account is ready");
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
        settle(100);

        List<Notification> posted = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Welcome", shadowOf(posted.get(0)).getContentTitle());
        posted.get(0).contentIntent.send();
        settle(100);
        Intent opened = shadowOf((Application) app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void inboxListsTheServersNotificationsForTheUser() throws Exception {
        MainActivity main = SettingsTest.loggedInMain("nia@mail.example");
        SettingsTest.shareLiveSession("otto@mail.example", "nia@mail.example");
        main.findViewById(R.id.ivNotification).performClick();
        Intent next = nextStarted(main);
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        NotificationActivity inbox = launch(NotificationActivity.class, next);
        // The inbox fills from the server, so its texts are polled until the expected title
        // appears.
        waitUntil(() -> textsOnScreen(inbox).contains("Recording shared"));
        assertTrue(textsOnScreen(inbox).contains("Test User shared \"Night walk\" with you"));
    }
}
