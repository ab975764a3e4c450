/*
 * Exercises Sync Settings and language selection for a logged-in user, using raw HTTP calls to the
 * server to make a second account whose live session is shared with the user under test. The
 * helpers chain: loggedInMain reaches the home screen, settingsRow opens the Settings tab and
 * returns what a row starts, openSyncSettings launches that, and tokenOf with postAs send JSON
 * carrying the Token header. One test checks that the switch choices take effect and read back on
 * a new screen; the other follows the French model from the list through the download service to
 * the recognizer the video recorder holds.
 */
package com.dornevo.bodycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.Service.LocationUpdateService;
import com.dornevo.bodycam.activity.IntroActivity;
import com.dornevo.bodycam.activity.LanguageSelectionActivity;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.RecordVideoNewActivity;
import com.dornevo.bodycam.activity.SyncSettingsActivity;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.language_recognization.Tools;
import com.dornevo.bodycam.language_recognization.download.DownloadModelService;
import com.google.gson.JsonParser;
import com.preference.PowerPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.vosk.Recognizer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

public class SettingsTest extends AppTest {

    /**
     * Unlike RecordTest.home, this grants permissions after signUp and neither binds the location
     * service nor waits for the plan.
     */
    static MainActivity loggedInMain(String email) throws Exception {
        signUp(email, "secret1");
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        IntroActivity intro = launch(IntroActivity.class, logIn(email, "secret1"));
        intro.findViewById(R.id.btnSkip).performClick();
        return launch(MainActivity.class, nextStarted(intro));
    }

    /** Taps a row of the Settings tab and returns the screen that it starts. */
    static Intent settingsRow(MainActivity main, int row) {
        tap(main, R.id.navigation_settings);
        settle(100);
        // Each nextStarted call consumes one started intent, so the empty loop drains them all and
        // the intent returned after the row tap belongs to that row.
        while (nextStarted(main) != null) {
            // screens the home tab started are not followed
        }
        tap(main, row);
        return nextStarted(main);
    }

    static SyncSettingsActivity openSyncSettings(MainActivity main) {
        Intent next = settingsRow(main, R.id.syncSettings);
        assertEquals(SyncSettingsActivity.class.getName(), next.getComponent().getClassName());
        return launch(SyncSettingsActivity.class, next);
    }

    private static void click(SyncSettingsActivity s, int id) {
        ((CompoundButton) s.findViewById(id)).performClick();
    }

    static String tokenOf(String email) throws Exception {
        // The server's login reply carries the session token as its message (StubServer.session
        // passes the token as the reply message), so that field is returned as the token.
        String reply = post("LoginLBC/PostLogin", "{\"username\":\"" + email + "\",\"password\":\"secret1\",\"novoTraxAppID\":12}");
        return JsonParser.parseString(reply).getAsJsonObject().get("message").getAsString();
    }

    static String postAs(String token, String path, String json) throws Exception {
        // A JSON POST with the token in the Token header, which the server maps to a user; the
        // body is returned as text whatever the status.
        okhttp3.Request request = new okhttp3.Request.Builder().url(serverUrl() + path).header("Token", token)
                .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build();
        // try-with-resources closes the response and releases its connection.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** Another user goes live and shares the session with the given user; returns the project id. */
    static String shareLiveSession(String owner, String with) throws Exception {
        signUp(owner, "secret1");
        String token = tokenOf(owner);
        // recordID in the reply is the new project's id, sent as a string.
        String id = JsonParser.parseString(postAs(token, "LoginLBC/PostProject", "{\"title\":\"Night walk\",\"live\":true}"))
                .getAsJsonObject().get("recordID").getAsString();
        // Marking the project live makes it eligible for the shared live list, which lists only
        // streaming projects.
        postAs(token, "Streaming/PostStreamingStatus", "{\"projectID\":\"" + id + "\",\"isLive\":true}");
        // Shares the project with one address through userList; the recipient needs no group
        // membership.
        postAs(token, "LoginLBC/ProjectShare", "{\"projectID\":\"" + id + "\",\"userList\":[{\"email\":\"" + with + "\"}]}");
        return id;
    }

    static RecyclerView liveStrip(MainActivity main) {
        // Switches to the dashboard tab before returning the live list view, so its visibility
        // reflects the current settings.
        main.findViewById(R.id.navigation_dashboard).performClick();
        settle(100);
        return main.findViewById(R.id.recyclerViewLive);
    }

    @Test
    public void choicesAreStoredAndReadBack() throws Exception {
        MainActivity main = loggedInMain("sam@mail.example");
        // A live session shared with this user gives the live strip content, so a later GONE comes
        // from the setting and not from an empty list.
        shareLiveSession("olga@mail.example", "sam@mail.example");
        SyncSettingsActivity settings = openSyncSettings(main);
        // Defaults: the SOS switch is on and uploads are allowed on the current network.
        assertTrue(((CompoundButton) settings.findViewById(R.id.switchShowSos)).isChecked());
        assertTrue(Utils.canUploadInCurrentNetwork(app()));
        click(settings, R.id.switchWifiOnly);
        click(settings, R.id.switchShowSos);
        click(settings, R.id.switchCall);
        click(settings, R.id.switchActiveLive);
        ((ViewGroup) settings.findViewById(R.id.buttonGroup_witchSp)).getChildAt(0).performClick();

        // With Wi-Fi only turned on, the current network no longer qualifies for uploads.
        assertFalse(Utils.canUploadInCurrentNetwork(app()));
        AudioManager audio = (AudioManager) app().getSystemService(android.content.Context.AUDIO_SERVICE);
        // Stream 0 is AudioManager.STREAM_VOICE_CALL; the chosen speaker option is expected to
        // have raised it to its maximum.
        assertEquals(audio.getStreamMaxVolume(0), audio.getStreamVolume(0));
        // Turning off switchActiveLive hides the live strip even though a shared session exists.
        assertEquals(View.GONE, liveStrip(main).getVisibility());

        // A fresh screen instance must read back every choice: each switch flipped and the first
        // option still selected.
        SyncSettingsActivity again = launch(SyncSettingsActivity.class, new Intent());
        assertTrue(((CompoundButton) again.findViewById(R.id.switchWifiOnly)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.switchShowSos)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.switchCall)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.switchActiveLive)).isChecked());
        assertTrue(((ViewGroup) again.findViewById(R.id.buttonGroup_witchSp)).getChildAt(0).isSelected());
        // The Watch Me row is hidden and the number 911 appears among the screen's texts.
        assertEquals(View.GONE, again.findViewById(R.id.rlWatchMeLayout).getVisibility());
        assertTrue(textsOnScreen(again).contains("911"));
        // Going up must both finish the screen and start MainActivity.
        tapUp(again);
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void chosenLanguageModelIsDownloadedAndUsedByTheRecorder() throws Exception {
        SyncSettingsActivity settings = openSyncSettings(loggedInMain("lea@mail.example"));
        tap(settings, R.id.rlSelectLanguage);
        Intent next = nextStarted(settings);
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
        LanguageSelectionActivity languages = launch(LanguageSelectionActivity.class, next);
        RecyclerView list = languages.findViewById(R.id.recyclerView);
        // Fifteen languages are listed; position 2 is the one expected to be French, as the model
        // name and toast below show.
        assertEquals(15, list.getAdapter().getItemCount());
        assertTrue(textsOnScreen(languages).containsAll(List.of("US English", "French", "German")));
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        // The download service is run by hand with the intent the list started, since started
        // services do not run by themselves here.
        Intent download = shadowOf((Application) app()).getNextStartedService();
        Robolectric.buildService(DownloadModelService.class, download).create().startCommand(0, 1);
        String model = "vosk-model-small-fr-0.22";
        // The download counts as done when ACTIVE_MODEL becomes the French model's name.
        waitUntil(() -> model.equals(PowerPreference.getFileByName(Constants.LanguagePrefFile).getString(Constants.ACTIVE_MODEL)));
        // The server's zip puts its files under a folder named after the model, and that folder
        // ends up inside one of the same name, hence the name twice.
        assertTrue(new File(Tools.getModelFileRootPath(app()), model + "/" + model + "/transcript.txt").isFile());
        settle(100);
        // Settles first so the toast posted after the download has been shown.
        assertEquals("Language set to French", ShadowToast.getTextOfLatestToast());
        SyncSettingsActivity back = launch(SyncSettingsActivity.class, new Intent());
        assertEquals("French", ((TextView) back.findViewById(R.id.tvName)).getText().toString());

        // The recorder binds the location service, so a bound instance is registered for that
        // intent first, as in RecordTest.home.
        Intent location = new Intent(app(), LocationUpdateService.class);
        shadowOf((Application) app()).setComponentNameAndServiceForBindServiceForIntent(location, new ComponentName(app(), LocationUpdateService.class),
                Robolectric.buildService(LocationUpdateService.class, location).create().get().onBind(location));
        RecordVideoNewActivity recorder = launch(RecordVideoNewActivity.class, new Intent());
        Field rec = RecordVideoNewActivity.class.getDeclaredField("rec");
        rec.setAccessible(true);
        waitUntil(() -> getField(rec, recorder) != null);
        Recognizer recognizer = (Recognizer) getField(rec, recorder);
        // Sixty-four zero bytes are fed, and the result is expected to contain the line the server
        // wrote into this model's transcript, showing that the recorder loaded the French model.
        recognizer.acceptWaveForm(new byte[64], 64);
        assertTrue(recognizer.getResult().contains("speech heard by " + model));
    }

    /**
     * Turns the checked IllegalAccessException into an unchecked one so the read can run inside
     * the waitUntil lambda.
     */
    private static Object getField(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
