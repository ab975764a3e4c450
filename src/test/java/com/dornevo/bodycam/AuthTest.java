/*
 * Checks sign-up, login, logout, token renewal and password changes by driving the real screens
 * against the test server, then asking the server directly. Screens are filled through type and
 * fillSignUp, and emailed codes come from server.lastCodeFor. Waits go through started and
 * waitUntil. status turns a stored token into an HTTP code, so a test can tell a live session
 * (200) from an ended one (401).
 */
package com.dornevo.bodycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dornevo.bodycam.activity.AddScreenActivity;
import com.dornevo.bodycam.activity.ChangePasswordActivity;
import com.dornevo.bodycam.activity.EmailotpActivity;
import com.dornevo.bodycam.activity.ForgotPasswordActivity;
import com.dornevo.bodycam.activity.IntroActivity;
import com.dornevo.bodycam.activity.LoginActivity;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.ProfileActivity;
import com.dornevo.bodycam.activity.SignupActivity;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.Variables;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.preference.PowerPreference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AuthTest extends AppTest {
    /**
     * Gives the device a fixed ANDROID_ID before every test, so any code that reads it sees the
     * same value each time.
     */
    @Before
    public void device() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    }

    /**
     * The stored session token; the tests treat an empty string as logged out.
     */
    private static String token() {
        return PowerPreference.getDefaultFile().getString("token");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Null when the field shows no error.
     */
    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * Message text of the newest dialog, or null when there is no dialog or it has no standard
     * message view.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Sends the token in a Token header and returns only the HTTP code; paths containing Post go
     * as a POST with an empty body, all others as a GET.
     */
    private static int status(String path, String token) throws Exception {
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(serverUrl() + path).header("Token", token);
        if (path.contains("Post")) {
            request.post(okhttp3.RequestBody.create(new byte[0]));
        }
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request.build()).execute()) {
            return response.code();
        }
    }

    /**
     * Unlike nextStarted, waits until the activity starts something, failing after the waitUntil
     * timeout.
     */
    private static Intent started(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    /**
     * Fills the form and taps sign-up; signUpForm alone leaves the form unsent, so a test can
     * change fields first.
     */
    private static SignupActivity fillSignUp(String first, String email) {
        SignupActivity signup = signUpForm(first, email);
        signup.findViewById(R.id.SignInBtn).performClick();
        return signup;
    }

    /**
     * Fills every field with fixed values except the given first name and email, and ticks the
     * check box.
     */
    private static SignupActivity signUpForm(String first, String email) {
        SignupActivity signup = launch(SignupActivity.class, new Intent());
        type(signup, R.id.name, first);
        type(signup, R.id.nameLast, "Lee");
        type(signup, R.id.email, email);
        type(signup, R.id.etNumber, "55501234");
        type(signup, R.id.password, "secret1");
        type(signup, R.id.repassword, "secret1");
        ((CheckBox) signup.findViewById(R.id.check)).setChecked(true);
        return signup;
    }

    @Test
    public void signUpWithEmailedCodeLogsIn() throws Exception {
        // The sign-up screen leads to the code screen, and typing the emailed code alone, with no
        // button press, moves on to IntroActivity.
        Intent next = started(fillSignUp("Ann", "ann@mail.example"));
        assertEquals(EmailotpActivity.class.getName(), next.getComponent().getClassName());
        EmailotpActivity otp = launch(EmailotpActivity.class, next);
        type(otp, R.id.edtVerificationCode, server.lastCodeFor("ann@mail.example"));
        next = started(otp);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // After verification the user counts as logged in, the token works on the server and the
        // greeting uses the first name.
        assertTrue(PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin));
        assertEquals(200, status("LoginLBC/GetDeviceDetails", token()));
        assertTrue(textsOnScreen(launch(IntroActivity.class, next)).contains("Hello!! Ann"));
        // The server keeps the sign-up password, yet the app never stores it.
        assertTrue(post("LoginLBC/PostLogin", "{\"username\":\"ann@mail.example\",\"password\":\"secret1\"}").contains("\"status\":true"));
        assertFalse(PowerPreference.getDefaultFile().contains("password"));
    }

    @Test
    public void chosenGenderAndAReferralCodeTypedLastReachTheCodeScreenAtTheFirstTap() {
        SignupActivity signup = signUpForm("Rae", "ref@mail.example");
        // A real tap opens the spinner's list, as a finger would.
        MaterialSpinner gender = signup.findViewById(R.id.spinnerGender);
        tap(signup, gender);
        // the open list leaves out the chosen placeholder, so Female is its second row
        gender.getListView().performItemClick(null, 1, 1);
        EditText code = signup.findViewById(R.id.referral_code);
        // The referral code gets focus and text last, just before the tap, and must still be in
        // the extras of the screen that this first tap starts.
        code.requestFocus();
        code.setText("WELCOME10");
        signup.findViewById(R.id.SignInBtn).performClick();
        Intent next = started(signup);
        assertEquals("Female", next.getStringExtra("gender"));
        assertEquals("WELCOME10", next.getStringExtra("referral_code"));
    }

    @Test
    public void logInStoresTokenAndBootstrap() throws Exception {
        // The account is made over HTTP, so only the login screen is under test here.
        signUp("bob@mail.example", "secret1");
        assertEquals(IntroActivity.class.getName(), logIn("bob@mail.example", "secret1").getComponent().getClassName());
        assertEquals(200, status("LoginLBC/GetDeviceDetails", token()));
        // Login also stores the RTMP and SignalR addresses the server hands out, plus the plan
        // name Free with no pro flag.
        assertEquals(server.rtmpUrl(), PowerPreference.getDefaultFile().getString(Variables.RTMPServer));
        assertEquals(server.hubUrl(), PowerPreference.getDefaultFile().getString(Variables.SignalRServer));
        assertEquals("Free", PowerPreference.getDefaultFile().getString("planName"));
        assertFalse(PowerPreference.getDefaultFile().getBoolean("hasPro"));
        assertFalse(PowerPreference.getDefaultFile().contains("password"));
    }

    @Test
    public void badInputIsRefusedWithTheCodesMessages() throws Exception {
        // An empty first name is refused on the form, before the server is asked for a code.
        SignupActivity signup = fillSignUp("", "cy@mail.example");
        assertEquals("Please Enter Name", error(signup, R.id.name));
        assertNull(server.lastCodeFor("cy@mail.example"));

        // A complete form does request a code; the code screen is then launched with its own
        // extras.
        started(fillSignUp("Cy", "cy@mail.example"));
        Intent extras = new Intent().putExtra("email", "cy@mail.example").putExtra("name", "Cy").putExtra("password", "secret1");
        EmailotpActivity otp = launch(EmailotpActivity.class, extras);
        // Types whichever of two six-digit codes differs from the real one, so the code is always
        // wrong.
        type(otp, R.id.edtVerificationCode, server.lastCodeFor("cy@mail.example").equals("000000") ? "111111" : "000000");
        waitUntil(() -> dialogText() != null);
        assertTrue(dialogText().startsWith("The specified verification code is invalid"));

        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.username, "cy@mail.example");
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        login.findViewById(R.id.loginBtn).performClick();
        // A missing password is refused on the field before any request.
        assertEquals("Please enter password", error(login, R.id.password));
        // Completes the account over HTTP so the next try fails on the password alone, and no
        // token is stored.
        signUp("cy@mail.example", "secret1");
        type(login, R.id.password, "wrong-one");
        login.findViewById(R.id.loginBtn).performClick();
        waitUntil(() -> "Invalid username or password".equals(dialogText()));
        assertTrue(token().isEmpty());
    }

    @Test
    public void logOutFromAccountScreenEndsTheSession() throws Exception {
        signUp("dee@mail.example", "secret1");
        logIn("dee@mail.example", "secret1");
        String old = token();
        shadowOf((Application) app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.navigation_account).performClick();
        settle(100);
        // Drops the starts queued so far, so the start read after logout is the one logout made.
        shadowOf((Application) app()).clearNextStartedActivities();
        main.findViewById(R.id.logoutTv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog logs out and starts AddScreenActivity, which forwards to
        // MainActivity.
        Intent next = started(main);
        assertEquals(AddScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextStarted(launch(AddScreenActivity.class, next)).getComponent().getClassName());
        // The token and login flag are cleared locally, and the old token gets 401 from the
        // server.
        assertTrue(token().isEmpty());
        assertFalse(PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin));
        assertEquals(401, status("LoginLBC/GetDeviceDetails", old));
    }

    @Test
    public void expiredTokenIsRenewedSilently() throws Exception {
        signUp("eve@mail.example", "secret1");
        logIn("eve@mail.example", "secret1");
        String old = token();
        // Logging out on the server ends the stored token while the app still holds it.
        assertEquals(200, status("LoginLBC/PostLogout", old));
        launch(ProfileActivity.class, new Intent());
        // Opening the profile with the dead token makes the app store a new, different token.
        waitUntil(() -> !token().isEmpty() && !token().equals(old));
        // A second profile screen then loads with the new token and stores the user's email.
        launch(ProfileActivity.class, new Intent());
        waitUntil(() -> "eve@mail.example".equals(PowerPreference.getDefaultFile().getString("useremail")));
        assertEquals(200, status("LoginLBC/GetDeviceDetails", token()));
    }

    @Test
    public void forgottenPasswordIsResetWithEmailedCode() throws Exception {
        signUp("fay@mail.example", "secret1");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        login.findViewById(R.id.forgotPassTv).performClick();
        ForgotPasswordActivity forgot = launch(ForgotPasswordActivity.class, nextStarted(login));
        type(forgot, R.id.emailEt, "fay@mail.example");
        forgot.findViewById(R.id.resetBtn).performClick();
        // The code and new-password section shows only after the reset request goes through.
        waitUntil(() -> forgot.findViewById(R.id.linear_layout2).isShown());
        type(forgot, R.id.firstPinView, server.lastCodeFor("fay@mail.example"));
        type(forgot, R.id.passwordEt, "newpass1");
        type(forgot, R.id.password2Et, "newpass1");
        forgot.findViewById(R.id.submitBtn).performClick();
        waitUntil(() -> "Your password has been reset".equals(dialogText()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog returns to login, where the new password leads to
        // IntroActivity.
        assertEquals(LoginActivity.class.getName(), started(forgot).getComponent().getClassName());
        assertEquals(IntroActivity.class.getName(), logIn("fay@mail.example", "newpass1").getComponent().getClassName());
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        signUp("gus@mail.example", "secret1");
        logIn("gus@mail.example", "secret1");
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, new Intent());
        type(change, R.id.oldPassEt, "secret1");
        type(change, R.id.newPassEt, "newpass1");
        type(change, R.id.repeatPassEt, "newpass1");
        // The screen closes with a toast once the change is saved.
        change.findViewById(R.id.updateBtn).performClick();
        waitUntil(change::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // The server now rejects the old password and accepts the new one.
        assertTrue(post("LoginLBC/PostLogin", "{\"username\":\"gus@mail.example\",\"password\":\"secret1\"}").contains("Invalid"));
        assertTrue(post("LoginLBC/PostLogin", "{\"username\":\"gus@mail.example\",\"password\":\"newpass1\"}").contains("\"status\":true"));
    }
}
