/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed token is passed to the application only
 * when the user is logged in and the token differs from the one stored under TOKEN. A message with
 * a notification payload, received while logged in, becomes a PendingIntent to
 * NotificationClickReceiver carrying its category and MsgID. That message is then posted as a
 * notification and announced by a broadcast with its category and id. The static manager is set
 * only when a notification is posted, so the static clear methods do nothing before that in the
 * process.
 */
package com.dornevo.bodycam.firebaseMessage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.receiver.NotificationClickReceiver;
import com.preference.PowerPreference;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Static so the clear methods can run without a service instance; stays null until
     * ShowNotification has run once in this process.
     */
    private static NotificationManager mNotificationManager;
    /**
     * Per-message random id, used as the PendingIntent request code, as the notification id and as
     * "notification_id" in the broadcast, so a listener can later pass it to clearNotification.
     */
    private int NOTIFICATION_ID;
    /**
     * Instance field so ShowNotification can read the current message's category for its
     * broadcast.
     */
    private String CategoryType = "";

    private boolean isLoginFlag;

    //clearing the notification
    public static void clearNotification(int notifyCode) {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(notifyCode);
        }
    }

    public static void clearAllNotification() {
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }
    }


    @Override
    public void onNewToken(@NonNull String refreshedToken) {
        super.onNewToken(refreshedToken);
        Log.e("refreshedToken>>>", refreshedToken + "");

        // Reads the login flag from loginPrefFile and the stored token from the default file; an
        // unchanged token is not sent again.
        if (PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin)
                && !PowerPreference.getDefaultFile().getString(Constants.TOKEN).equals(refreshedToken)) {
            ((NovoTraxApplication) getApplication()).sendfcmToken(refreshedToken);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        Log.e("showNotification:--", "Notification Come");
        // nextInt(543254) yields 0 to 543253; a different request code per message keeps
        // FLAG_UPDATE_CURRENT from overwriting the extras of an earlier message's PendingIntent,
        // unless two draws collide.
        NOTIFICATION_ID = new Random().nextInt(543254);
        String MsgID = data.get("MsgID");
        CategoryType = data.get("CategoryType");
        Log.e(TAG, "onMessageReceived: " + remoteMessage.getData());
        Log.e(TAG, "onMessageReceived: " + MsgID);
        // Messages without a notification payload, and all messages while logged out, are dropped
        // without any notification or broadcast.
        isLoginFlag = PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin);
        if (isLoginFlag) {
            if (remoteMessage.getNotification() != null) {
                // A missing category becomes "" so the intent extras and the broadcast never carry
                // null.
                if (CategoryType == null) CategoryType = "";
                String categoryType = CategoryType;
                Log.e("categoryType", categoryType + "");
                Intent notificationIntent = new Intent(getApplicationContext(), NotificationClickReceiver.class);
                notificationIntent.putExtra("category_type", CategoryType);
                notificationIntent.putExtra("MsgID", MsgID);
                PendingIntent pendingIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // app targeting SDK 31 or above and configure the pendingIntent to include FLAG_MUTABLE or FLAG_IMMUTABLE
                    // flags when creating the PendingIntent.
                    pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                } else {
                    pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                }
                ShowNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), pendingIntent);
            }
        }
    }

    private void ShowNotification(String title, String messageBody, PendingIntent pendingIntent) {

        // The builder and the channel created below must use this same id, or the notification has
        // no channel on Android 8 and later.
        String channelId = "my_channel_01";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.lbc_notificaion)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);

        builder.setContentTitle(title)
                .setContentText(messageBody);

        builder.setSmallIcon(R.drawable.lbc_notificaion);
        builder.setColor(getResources().getColor(R.color.teal_700));

        // Posts through this service's manager, while the static field keeps the
        // application-context manager for the clear methods.
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = "Default channel";
            NotificationChannel channel = new NotificationChannel(channelId, description, NotificationManager.IMPORTANCE_HIGH);
            // Creating a channel whose id already exists is permitted, so this runs for every
            // message; an existing channel keeps its importance.
            notificationManager.createNotificationChannel(channel);
        }

        int id = NOTIFICATION_ID;
        notificationManager.notify(id, builder.build());

        // Sent both system-wide and through LocalBroadcastManager with the same action, so
        // receivers registered either way get the category and id.
        Intent intent = new Intent("on_notification_lbc");
        intent.putExtra("notify_type", CategoryType);
        intent.putExtra("notification_id", NOTIFICATION_ID);
        getApplicationContext().sendBroadcast(intent);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
    }
}
