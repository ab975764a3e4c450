/*
 * Robolectric tests of the group, contact-request and sharing-access screens against the test
 * server. Other users' data is seeded directly over REST with tokens from token(email), while one
 * user drives the screens. There is only one app session, so each test signs up all accounts,
 * seeds with per-user tokens, and logs in the user whose screens it drives last. Rows are found by
 * a depth-first search of the window for a RecyclerView child holding the exact text, and confirm
 * presses the positive button of the latest dialog of either AlertDialog type. Results between
 * activities launched separately are handed over by hand with receiveResult.
 */
package com.dornevo.bodycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.activity.AddNewMemberActivity;
import com.dornevo.bodycam.activity.AddRequestsActivity;
import com.dornevo.bodycam.activity.CreateNewGroupsActivity;
import com.dornevo.bodycam.activity.GroupDetailsActivity;
import com.dornevo.bodycam.activity.IntroActivity;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.ManageAccessActivity;
import com.dornevo.bodycam.activity.ManageGroupsActivity;
import com.dornevo.bodycam.activity.SelectGroupListActivity;
import com.dornevo.bodycam.activity.SharingAccessibilityActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.preference.PowerPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class GroupsTest extends AppTest {

    @Test
    public void watchMeSetupAfterLoginInvitesFirstContact() throws Exception {
        signUp("wm@mail.example", "secret1");
        // logIn's returned intent is launched, and the test expects it to open the intro screen
        // that greets the new user.
        IntroActivity intro = launch(IntroActivity.class, logIn("wm@mail.example", "secret1"));
        assertTrue(textsOnScreen(intro).stream().anyMatch(text -> text.startsWith("Hello!!")));
        intro.findViewById(R.id.btnNext).performClick();
        GroupDetailsActivity details = launch(GroupDetailsActivity.class, nextStarted(intro));
        waitUntil(() -> details.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        String token = PowerPreference.getDefaultFile().getString("token");
        // No log message may contain the session token.
        assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains(token)));
        AddNewMemberActivity add = addMember(details, "Bea", "bea@mail.example");
        // Once the first member is added, the add screen moves on to the dashboard.
        assertEquals(MainActivity.class.getName(), nextStarted(add).getComponent().getClassName());
        // Reopening with the same intent loads the group again, which now lists the invited member
        // as pending.
        GroupDetailsActivity reopened = launch(GroupDetailsActivity.class, details.getIntent());
        waitUntil(() -> textsOnScreen(reopened).contains("bea@mail.example"));
        assertTrue(textsOnScreen(reopened).contains("Pending"));
    }

    @Test
    public void manageGroupsCreatesOpensFillsAndDeletesAGroup() throws Exception {
        Intent open = SettingsTest.settingsRow(SettingsTest.loggedInMain("mg@mail.example"), R.id.manageGroupsLayout);
        assertEquals(ManageGroupsActivity.class.getName(), open.getComponent().getClassName());
        // The controller is kept so the list screen can be paused and resumed later to reload it.
        ActivityController<ManageGroupsActivity> screen = Robolectric.buildActivity(ManageGroupsActivity.class, open).setup();
        ManageGroupsActivity groups = screen.get();
        // A default watch group exists before any group is created.
        waitUntil(() -> textsOnScreen(groups).contains("My Watch Me Group"));
        groups.findViewById(R.id.llAdd).performClick();
        CreateNewGroupsActivity create = launch(CreateNewGroupsActivity.class, nextStarted(groups));
        ((EditText) create.findViewById(R.id.groupNameET)).setText("Family");
        create.findViewById(R.id.button_show).performClick();
        waitUntil(create::isFinishing);
        // The create screen's result is delivered to the list by hand, which makes it reload and
        // show the new group.
        shadowOf(groups).receiveResult(new Intent(app(), CreateNewGroupsActivity.class), Activity.RESULT_OK, shadowOf(create).getResultIntent());
        waitUntil(() -> textsOnScreen(groups).contains("Family"));

        row(groups, "Family").performClick();
        GroupDetailsActivity details = launch(GroupDetailsActivity.class, nextStarted(groups));
        waitUntil(() -> details.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        AddNewMemberActivity add = addMember(details, "Gus", "gus@mail.example");
        // nextStarted can still return the add-member intent here, because addMember only peeked
        // at it.
        shadowOf(details).receiveResult(nextStarted(details), Activity.RESULT_OK, shadowOf(add).getResultIntent());
        waitUntil(() -> textsOnScreen(details).contains("gus@mail.example"));
        // Pausing and resuming the list makes it reload and show the new member's pending count.
        screen.pause().resume();
        waitUntil(() -> textsOnScreen(groups).contains("1 Pending Member"));

        // A long click on a group row asks to delete it, and confirm accepts.
        row(groups, "Family").performLongClick();
        confirm();
        waitUntil(() -> !textsOnScreen(groups).contains("Family"));
        assertTrue(textsOnScreen(groups).contains("My Watch Me Group"));
    }

    @Test
    public void contactRequestsRejectedAndAcceptedThenOwnerRemovesMember() throws Exception {
        signUp("rb@mail.example", "secret1");
        // group keeps the id of the last owner's group, which is the owner who later opens it.
        int group = 0;
        for (String email : new String[] {"rc@mail.example", "rd@mail.example", "ra@mail.example"}) {
            signUp(email, "secret1");
            group = createGroup(token(email), "Hikers");
            call(token(email), "LoginLBC/PostSaveContactWithGroup", "{\"GroupID\":" + group + ",\"requestDetail\":[{\"email\":\"rb@mail.example\",\"personName\":\"Rob\",\"contactNo\":\"55501003\"}]}");
        }

        logIn("rb@mail.example", "secret1");
        Intent open = SettingsTest.settingsRow(launch(MainActivity.class, new Intent()), R.id.contact_req);
        assertEquals(AddRequestsActivity.class.getName(), open.getComponent().getClassName());
        AddRequestsActivity requests = launch(AddRequestsActivity.class, open);
        RecyclerView rows = requests.findViewById(R.id.notifiRecycler);
        // All three owners' requests are shown, the last one created at the bottom.
        waitUntil(() -> rows.getChildCount() == 3);
        assertTrue(contains(rows.getChildAt(2), "ra@mail.example"));
        // Rejecting the first row leaves two, and accepting the second of those removes the last
        // owner's request from the list.
        rows.getChildAt(0).findViewById(R.id.reject).performClick();
        confirm();
        waitUntil(() -> rows.getChildCount() == 2);
        rows.getChildAt(1).findViewById(R.id.accept).performClick();
        confirm();
        waitUntil(() -> !textsOnScreen(requests).contains("ra@mail.example"));
        assertEquals(1, rows.getChildCount());

        logIn("ra@mail.example", "secret1");
        Intent hikers = new Intent(app(), GroupDetailsActivity.class).putExtra("id", group).putExtra("name", "Hikers");
        GroupDetailsActivity details = launch(GroupDetailsActivity.class, hikers);
        // The owner's group shows the member as accepted; a long click removes them and the empty
        // state appears.
        waitUntil(() -> textsOnScreen(details).contains("Accepted"));
        row(details, "rb@mail.example").performLongClick();
        confirm();
        waitUntil(() -> details.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertFalse(textsOnScreen(details).contains("rb@mail.example"));
    }

    @Test
    public void sharingAccessRejectsOneAcceptsOtherAndRevokes() throws Exception {
        SharingAccessibilityActivity sharing = twoOwnersShareWith("sa@mail.example", "sc@mail.example", "sv@mail.example");
        answer(sharing, "sc@mail.example", R.id.reject);
        answer(sharing, "sa@mail.example", R.id.accept);

        ManageAccessActivity access = launch(ManageAccessActivity.class, new Intent());
        waitUntil(() -> textsOnScreen(access).contains("sa@mail.example"));
        assertFalse(textsOnScreen(access).contains("sc@mail.example"));

        SharingAccessibilityActivity again = launch(SharingAccessibilityActivity.class, new Intent());
        ((TabLayout) again.findViewById(R.id.tabs)).getTabAt(1).select();
        waitUntil(() -> textsOnScreen(again).contains("sa@mail.example"));
        row(again, "sa@mail.example").findViewById(R.id.removeMember).performClick();
        confirm();
        waitUntil(() -> !textsOnScreen(again).contains("sa@mail.example"));
        // The viewer's shared-with list on the server is empty afterwards.
        assertTrue(call(token("sv@mail.example"), "LoginLBC/GetSharedWith", null).contains("\"record\":[]"));
    }

    @Test
    public void viewerRemovesTwoOwnersAccessOneAfterTheOther() throws Exception {
        SharingAccessibilityActivity sharing = twoOwnersShareWith("ra@mail.example", "rb@mail.example", "rv@mail.example");
        answer(sharing, "ra@mail.example", R.id.accept);
        answer(sharing, "rb@mail.example", R.id.accept);

        ManageAccessActivity access = launch(ManageAccessActivity.class, new Intent());
        RecyclerView list = access.findViewById(R.id.recyclerView);
        // Waiting for both the adapter count and the laid-out children makes sure the holder at
        // position 0 exists before it is tapped.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        for (int left = 1; left >= 0; left--) {
            // tap sends real touch events rather than performClick, so the button must be visible
            // and hit on screen.
            tap(access, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.removeMember));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            confirm();
            // The loop counter is copied into an effectively final local so the lambda can read
            // it.
            int expected = left;
            waitUntil(() -> list.getAdapter().getItemCount() == expected);
            // A short settle lets the list redraw before the next pass looks for a row.
            settle(100);
        }
        assertTrue(call(token("rv@mail.example"), "LoginLBC/GetSharedWith", null).contains("\"record\":[]"));
    }

    @Test
    public void selectGroupListShowsGroupsToGoLiveTo() throws Exception {
        signUp("gl@mail.example", "secret1");
        String owner = token("gl@mail.example");
        // The new group holds one pending invite, which the selection screen should count.
        call(owner, "LoginLBC/PostSaveContactWithGroup", "{\"GroupID\":" + createGroup(owner, "Team")
                + ",\"requestDetail\":[{\"email\":\"tm@mail.example\",\"personName\":\"Tim\",\"contactNo\":\"55501005\"}]}");
        logIn("gl@mail.example", "secret1");
        SelectGroupListActivity select = launch(SelectGroupListActivity.class, new Intent());
        waitUntil(() -> textsOnScreen(select).contains("Team"));
        assertTrue(textsOnScreen(select).contains("My Watch Me Group"));
        assertTrue(textsOnScreen(select).contains("1 Pending Member"));
    }

    @Test
    public void formsRefuseEmptyGroupNameAndBadEmail() {
        CreateNewGroupsActivity create = launch(CreateNewGroupsActivity.class, new Intent());
        create.findViewById(R.id.button_show).performClick();
        assertEquals("Please Enter Group Name", ShadowToast.getTextOfLatestToast());
        AddNewMemberActivity add = launch(AddNewMemberActivity.class, new Intent().putExtra("id", 1).putExtra("name", "X"));
        add.findViewById(R.id.button_show).performClick();
        assertEquals("Please enter name.", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edtContactName)).setText("Ned");
        ((EditText) add.findViewById(R.id.edtContactEmail)).setText("ned.mail.example");
        add.findViewById(R.id.button_show).performClick();
        assertEquals("Please enter Valid Email!", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    private static AddNewMemberActivity addMember(Activity details, String name, String email) {
        details.findViewById(R.id.llAdd).performClick();
        // The started intent is only peeked at and stays in the queue, so a later nextStarted on
        // the details screen can still return it.
        Intent intent = shadowOf(details).peekNextStartedActivityForResult().intent;
        AddNewMemberActivity add = launch(AddNewMemberActivity.class, intent);
        ((EditText) add.findViewById(R.id.edtContactName)).setText(name);
        ((EditText) add.findViewById(R.id.edtContactEmail)).setText(email);
        ((EditText) add.findViewById(R.id.edtContactNumber)).setText("55501002");
        add.findViewById(R.id.button_show).performClick();
        // The add screen finishes once the server accepts the member; callers then read its result
        // intent.
        waitUntil(add::isFinishing);
        return add;
    }

    /** Each owner puts the viewer in a new group; the viewer logs in and opens the sharing requests. */
    private static SharingAccessibilityActivity twoOwnersShareWith(String first, String second, String viewer) throws Exception {
        signUp(first, "secret1");
        signUp(second, "secret1");
        signUp(viewer, "secret1");
        for (String owner : new String[] {first, second}) {
            call(token(owner), "LoginLBC/PostSaveContactWithGroup", "{\"GroupID\":" + createGroup(token(owner), "Crew")
                    + ",\"requestDetail\":[{\"email\":\"" + viewer + "\",\"personName\":\"Viv\",\"contactNo\":\"55501004\"}]}");
        }
        logIn(viewer, "secret1");
        SharingAccessibilityActivity sharing = launch(SharingAccessibilityActivity.class, new Intent());
        // The screen loads both owners' requests; the test waits for the second owner, whose
        // request was made last.
        waitUntil(() -> textsOnScreen(sharing).contains(second));
        return sharing;
    }

    private static void answer(Activity activity, String email, int button) {
        row(activity, email).findViewById(button).performClick();
        confirm();
        // The answered row leaves the list, which shows the answer was applied.
        waitUntil(() -> !textsOnScreen(activity).contains(email));
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Screens show either the AppCompat or the framework AlertDialog, and each needs its own
        // cast to reach the positive button.
        View yes = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        yes.performClick();
    }

    /** The list row (a RecyclerView child) that shows the given text. */
    private static View row(Activity activity, String text) {
        // The search starts at the decor view, so any list on the screen can match, and the first
        // match wins.
        return row(activity.getWindow().getDecorView(), text);
    }

    private static View row(View view, String text) {
        // Only a direct child of a RecyclerView counts as a row, and it matches if any text inside
        // it equals the text; null means no row matched.
        if (view.getParent() instanceof RecyclerView && contains(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean contains(View view, String text) {
        // contentEquals requires the whole text to match, so a longer text holding the value as a
        // substring does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String token(String email) throws Exception {
        // Logs the user in over REST without touching the app's stored session, and the reply's
        // message field is the token.
        String reply = post("LoginLBC/PostLogin", "{\"username\":\"" + email + "\",\"password\":\"secret1\",\"novoTraxAppID\":12}");
        return JsonParser.parseString(reply).getAsJsonObject().get("message").getAsString();
    }

    private static int createGroup(String token, String name) throws Exception {
        String reply = call(token, "LoginLBC/PostCreateGroup", "{\"groupName\":\"" + name + "\"}");
        // The new group's id comes back in the recordID field.
        return JsonParser.parseString(reply).getAsJsonObject().get("recordID").getAsInt();
    }

    /** A REST call as the user of the token (POST with a JSON body, or GET when json is null). */
    private static String call(String token, String path, String json) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(serverUrl() + path).header("Token", token);
        if (json != null) {
            request.post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json")));
        }
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }
}
