/*
 * Opens a screen when a notification is tapped, choosing it from login state, recording state and
 * the category_type extra. A logged-out user always goes to the splash screen. An active recording
 * takes precedence over every category and returns to the recording screen with the category and
 * message id. Otherwise three categories map to their own screens, and any other value opens the
 * main screen.
 */
package com.dornevo.bodycam.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.ManageGroupsActivity;
import com.dornevo.bodycam.activity.RecordAudioActivity;
import com.dornevo.bodycam.activity.RecordVideoNewActivity;
import com.dornevo.bodycam.activity.RtmpVideoMapActivity;
import com.dornevo.bodycam.activity.SharingAccessibilityActivity;
import com.dornevo.bodycam.activity.SplashActivity;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.Variables;
import com.preference.PowerPreference;

public class NotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String categoryType = intent.getStringExtra("category_type");
        String msgId = intent.getStringExtra("MsgID");
        Intent target;
        if (!PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin, false)) {
            target = new Intent(context, SplashActivity.class);
        } else if (Variables.isRecordiing) {
            // Picks the audio or video recording screen, whichever is active; SINGLE_TOP with
            // CLEAR_TOP brings an existing instance forward and delivers the extras to it instead
            // of stacking a new one.
            target = new Intent(context, Variables.isAudioRecord ? RecordAudioActivity.class : RecordVideoNewActivity.class);
            // A null category is sent as "", so the recording screen gets a non-null value; msgId
            // may still be null.
            target.putExtra("category_type", categoryType == null ? "" : categoryType);
            target.putExtra("MsgID", msgId);
            target.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if ("OnLBCLive".equals(categoryType)) {
            target = new Intent(context, RtmpVideoMapActivity.class);
            // The MsgID extra serves as the project id for live events and, below, as the group id
            // for accepted invitations.
            target.putExtra("projectID", msgId);
            target.putExtra("from", "firebase");
        } else if ("OnLBCInvitationReceived".equals(categoryType)) {
            target = new Intent(context, SharingAccessibilityActivity.class);
            target.putExtra("fromNotification", true);
        } else if ("OnLBCInvitationAccepted".equals(categoryType)) {
            target = new Intent(context, ManageGroupsActivity.class);
            target.putExtra("GID", msgId);
            target.putExtra("fromNotification", true);
        } else {
            target = new Intent(context, MainActivity.class);
        }
        // Required because startActivity is called from a receiver's Context, not an Activity.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(target);
    }
}
