/*
 * Drives the account area of the app end to end under Robolectric against the test server. Each
 * test signs up and logs in through the AppTest helpers, then launches a screen. It checks what
 * that screen shows, what it sends to the server and which activity it starts. openAccount and
 * tapRow reach the account menu inside MainActivity, and deleteWith walks the two deletion
 * dialogs. Starts are read with nextStarted, which takes them off the queue one at a time in
 * order.
 */
package com.dornevo.bodycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.activity.AboutActivity;
import com.dornevo.bodycam.activity.AddScreenActivity;
import com.dornevo.bodycam.activity.ChangePasswordActivity;
import com.dornevo.bodycam.activity.FeedbackActivity;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.ProfileActivity;
import com.dornevo.bodycam.activity.SplashActivity;
import com.dornevo.bodycam.activity.WebViewActivity;
import com.dornevo.bodycam.activity.ui.account.AccountFragment;
import com.dornevo.bodycam.helper.Constants;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.preference.PowerPreference;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

/**
 * Pins the same phone-sized screen as the base class, so the menu rows and tabs lay out at that
 * size.
 */
@Config(qualifiers = "w411dp-h891dp")
public class AccountTest extends AppTest {

    /**
     * Switches the bottom bar to the account tab and lets navigation run. It then takes the shown
     * fragment from the nav host's child manager; the cast fails if that fragment is not an
     * AccountFragment.
     */
    private static AccountFragment openAccount(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_account);
        // Without this the navigation transaction may not have run yet, and the lookup below would
        // find the previous tab.
        settle(100);
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return (AccountFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Finds the row whose heading equals title exactly, clicks it and returns what MainActivity
     * started next, or null if the click only opened a dialog; throws when no row matches.
     */
    private static Intent tapRow(MainActivity main, AccountFragment account, String title) {
        RecyclerView list = account.requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A row must be scrolled in and laid out first, or findViewHolderForAdapterPosition
            // returns null for it.
            list.scrollToPosition(i);
            settle(20);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.tvHeading)).getText().toString().equals(title)) {
                row.performClick();
                return nextStarted(main);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void accountMenuOpensScreensDialsAndInvites() throws Exception {
        // Starts from the splash screen and lets it run before the account is made.
        launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        settle(1000);
        signUp("acc@mail.example", "secret1");
        logIn("acc@mail.example", "secret1");
        MainActivity main = launch(MainActivity.class, new Intent());
        // The profile arrives asynchronously, so the menu is opened only once the first name is
        // stored.
        waitUntil(() -> !PowerPreference.getDefaultFile().getString("userfname").isEmpty());
        AccountFragment account = openAccount(main);
        // "Test User" comes from the names that signUp sends; the first argument lists every text
        // on screen if the check fails.
        assertTrue(textsOnScreen(main).toString(), textsOnScreen(main).containsAll(java.util.List.of("Test User", "Free")));
        for (String tab : new String[] {"Home", "Recordings", "Settings", "Account"}) {
            ArrayList<View> words = new ArrayList<>();
            main.findViewById(R.id.nav_view).findViewsWithText(words, tab, View.FIND_VIEWS_WITH_TEXT);
            assertTrue(tab, words.stream().anyMatch(View::isShown));
        }

        // Call 911 must start a dial intent for tel:911, not place a call.
        Intent dial = tapRow(main, account, "Call 911");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:911", dial.getDataString());
        assertEquals(FeedbackActivity.class.getName(), tapRow(main, account, "Make a Suggestion").getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tapRow(main, account, "About").getComponent().getClassName());
        // The intent from the row is launched for real so its Up arrow can be tapped; going up
        // finishes it and starts MainActivity.
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, tapRow(main, account, "Change Password"));
        tapUp(change);
        assertTrue(change.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(change).getComponent().getClassName());
        account.requireView().findViewById(R.id.profileLayout).performClick();
        assertEquals(ProfileActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // This row opens a dialog rather than a screen, so its return value is ignored; the share
        // choice then starts an intent that wraps the share intent under EXTRA_INTENT.
        tapRow(main, account, "Invite Friends");
        Dialog invite = ShadowDialog.getLatestDialog();
        invite.findViewById(R.id.tv_share_other).performClick();
        Intent share = nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("/invite"));
    }

    @Test
    public void profileShowsAndSavesNameAndPicture() throws Exception {
        signUp("pro@mail.example", "secret1");
        logIn("pro@mail.example", "secret1");
        // ProfileActivity fills the form from the server, and Test is the first name signUp sent.
        ProfileActivity profile = launch(ProfileActivity.class, new Intent());
        EditText first = profile.findViewById(R.id.firstNameEt);
        waitUntil(() -> first.getText().toString().equals("Test"));
        assertEquals("pro@mail.example", ((EditText) profile.findViewById(R.id.emailid)).getText().toString());

        profile.findViewById(R.id.changeProfileImage).performClick();
        Intent pick = nextStarted(profile);
        Uri image = Uri.parse("content://media/picked/1");
        // The picked Uri is backed by 64 zero bytes so the app can open it through the content
        // resolver.
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(new byte[64]));
        // Delivers the pick result to the request the tap started, then confirms the crop and
        // saves a new first name.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        profile.findViewById(R.id.cropDone).performClick();
        first.setText("Anna");
        profile.findViewById(R.id.updateBtn).performClick();
        waitUntil(profile::isFinishing);

        // The server's profile must now hold the new name and a /files/ path for the uploaded
        // picture, which is also stored locally.
        String saved = PlansTest.withToken("LoginLBC/getProfile", null);
        assertTrue(saved, saved.contains("\"firstName\":\"Anna\"") && saved.contains("/files/"));
        assertTrue(PowerPreference.getDefaultFile().getString("userimage").contains("/files/"));
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() throws Exception {
        signUp("fb@mail.example", "secret1");
        logIn("fb@mail.example", "secret1");
        FeedbackActivity feedback = launch(FeedbackActivity.class, new Intent());
        // Sending with an empty box sets a field error and sends nothing; the second send, with
        // text, finishes the screen and shows a thank-you toast.
        feedback.findViewById(R.id.send).performClick();
        assertEquals("Please enter your feedback", ((EditText) feedback.findViewById(R.id.desc)).getError().toString());
        ((EditText) feedback.findViewById(R.id.desc)).setText("Works well");
        feedback.findViewById(R.id.send).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsVersionPlanAndLegalPages() throws Exception {
        signUp("ab@mail.example", "secret1");
        logIn("ab@mail.example", "secret1");
        AboutActivity about = launch(AboutActivity.class, new Intent());
        assertTrue(textsOnScreen(about).containsAll(java.util.List.of("1.0.50", "Basic")));
        about.findViewById(R.id.termsConditiontv).performClick();
        // The terms link starts WebViewActivity, which is launched from that intent to check its
        // title and the URL its WebView loaded.
        WebViewActivity page = launch(WebViewActivity.class, nextStarted(about));
        assertEquals("Terms of Service", page.getSupportActionBar().getTitle());
        assertEquals(page.getString(R.string.term_and_condition_link), shadowOf((WebView) page.findViewById(R.id.desc)).getLastLoadedUrl());
    }

    /**
     * Taps delete, confirms in the first dialog, then types the password into the second dialog.
     * That dialog is fetched only after the first click opens it, and the method returns once it
     * closes.
     */
    private static void deleteWith(AboutActivity about, String password) {
        about.findViewById(R.id.btnDeleteAccount).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.edtPassword)).setText(password);
        ask.findViewById(R.id.btnDelete).performClick();
        waitUntil(() -> !ask.isShowing());
    }

    @Test
    public void deleteAccountNeedsRightPasswordThenWipesAndLogsOut() throws Exception {
        signUp("del@mail.example", "secret1");
        logIn("del@mail.example", "secret1");
        AboutActivity about = launch(AboutActivity.class, new Intent());
        // A wrong password keeps the account: a toast explains, and no screen starts.
        deleteWith(about, "wrong");
        assertEquals("The password is not correct", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted(about));
        // The right password deletes the account. About finishes, the token is cleared, the server
        // refuses the old login, the login flag is false, and the next screen forwards to
        // MainActivity.
        deleteWith(about, "secret1");
        Intent next = nextStarted(about);
        assertTrue(about.isFinishing());
        assertEquals("", PowerPreference.getDefaultFile().getString("token"));
        assertTrue(post("LoginLBC/PostLogin", "{\"username\":\"del@mail.example\",\"password\":\"secret1\"}").contains("\"status\":false"));
        assertEquals(false, PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin));
        AddScreenActivity leaving = launch(AddScreenActivity.class, next);
        assertEquals(MainActivity.class.getName(), nextStarted(leaving).getComponent().getClassName());
    }
}
