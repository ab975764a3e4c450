/*
 * Drives recording end to end under Robolectric: a new account is signed up and logged in, the
 * intro is skipped, then video or audio is recorded while simulated GPS fixes arrive and a planted
 * speech-model transcript is heard, and the named recording is checked in Realm and on the
 * dashboard. The services map links home and runServices: home stores a created
 * LocationUpdateService that is bound for its intent, and runServices creates other started
 * services on first sight, replays start intents into them and destroys stopped ones. Started
 * services run only when a test calls runServices, so the tests call it after steps that start or
 * stop recording.
 */
package com.dornevo.bodycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.Service.FileUploadService;
import com.dornevo.bodycam.Service.LocationUpdateService;
import com.dornevo.bodycam.activity.IntroActivity;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.ProjectDetailsActivity;
import com.dornevo.bodycam.activity.RecordAudioActivity;
import com.dornevo.bodycam.activity.RecordVideoNewActivity;
import com.dornevo.bodycam.activity.SubscrptionPopup;
import com.dornevo.bodycam.helper.Constants;
import com.preference.PowerPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;

public class RecordTest extends AppTest {
    /**
     * Keyed by service class name, with one controller per service, so repeated start intents
     * reach the same instance; an entry leaves only when the app stops that service.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();

    /** Logs a new user in, grants what the permission screen asks for and opens the home screen. */
    private MainActivity home(String email) throws Exception {
        Application app = (Application) app();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        signUp(email, "secret1");
        // The intent returned by logIn is launched as the intro screen, and skipping it leads on
        // to the main screen through the next started intent.
        IntroActivity intro = launch(IntroActivity.class, logIn(email, "secret1"));
        intro.findViewById(R.id.btnSkip).performClick();
        MainActivity main = launch(MainActivity.class, nextStarted(intro));
        // Waits for a non-empty planName in the default preference file, so the steps that follow
        // run with the account's plan already stored.
        waitUntil(() -> !PowerPreference.getDefaultFile().getString("planName").isEmpty());
        Intent location = new Intent(app, LocationUpdateService.class);
        // The location service is created here and registered as the binder answered for its
        // intent, so a recording screen's bindService connects to this instance; storing it in
        // services makes runServices reuse it instead of building a second one.
        ServiceController<LocationUpdateService> service = Robolectric.buildService(LocationUpdateService.class, location).create();
        services.put(LocationUpdateService.class.getName(), service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(location,
                new ComponentName(app, LocationUpdateService.class), service.get().onBind(location));
        return main;
    }

    /** Lets the services the app started run, as the system would; stops the ones it stopped. */
    private void runServices() {
        Application app = (Application) app();
        Intent intent;
        // Each getNextStartedService call consumes one start intent, in order, so intents already
        // drained elsewhere (as describe does) are not replayed here.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            // The first start of a class builds and creates the service through reflection on the
            // component's class name; a name missing from the class path fails the test with a
            // RuntimeException.
            if (!services.containsKey(name)) {
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
                    services.put(name, Robolectric.buildService(type, intent).create());
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            // Every start intent is delivered with flags 0 and start id 1.
            services.get(name).withIntent(intent).startCommand(0, 1);
        }
        // Stops are handled after all queued starts, so a service started and stopped in the same
        // step is still created, run once and then destroyed; a stop for a class never seen here
        // is ignored.
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> running = services.remove(intent.getComponent().getClassName());
            if (running != null) running.destroy();
        }
    }

    /**
     * Starts at the current elapsed-realtime value and gpsAt moves it forward 2000 ms per fix, so
     * each simulated location is newer than the last; with a start value of T, the third fix is
     * stamped T+6000.
     */
    private long fixTime = android.os.SystemClock.elapsedRealtime();

    private void gpsAt(double lat, double lng) {
        LocationManager manager = (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        // The GPS provider is enabled on every call so the simulated fix is delivered to listeners
        // registered for it.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(fixTime += 2000);
        // Elapsed nanos are fixTime × 1,000,000, so both timestamps of a fix carry the same
        // millisecond value.
        location.setElapsedRealtimeNanos(fixTime * 1000000);
        shadowOf(manager).simulateLocation(location);
    }

    /** A downloaded speech model whose recognizer hears the given line. */
    private static void speechModel(String heard) throws Exception {
        // The model name appears twice in the path, the same nesting SettingsTest checks for a
        // downloaded model, where transcript.txt sits in the inner folder.
        File dir = new File(app().getFilesDir(), "models/test-model/test-model");
        dir.mkdirs();
        Files.write(new File(dir, "transcript.txt").toPath(), heard.getBytes());
        // Marks test-model as active under the same language-preference key that SettingsTest
        // waits on after a real download.
        PowerPreference.getFileByName(Constants.LanguagePrefFile).setString(Constants.ACTIVE_MODEL, "test-model");
    }

    private static String read(String path) throws Exception {
        return new String(Files.readAllBytes(new File(path).toPath()));
    }

    /** Names the saved recording and returns the dashboard the app goes back to. */
    private MainActivity describe(Intent details, String title) {
        // Fails fast if the recorder opened anything other than the details screen, before
        // launching it.
        assertEquals(ProjectDetailsActivity.class.getName(), details.getComponent().getClassName());
        ProjectDetailsActivity screen = launch(ProjectDetailsActivity.class, details);
        ((EditText) screen.findViewById(R.id.name)).setText(title);
        ((EditText) screen.findViewById(R.id.desc)).setText("Along the river");
        screen.findViewById(R.id.btn_start).performClick();
        // Drains every service started by saving and asserts that none is FileUploadService, so
        // saving these recordings must not start an upload; the drained intents also never reach a
        // later runServices.
        Intent started;
        while ((started = shadowOf((Application) app()).getNextStartedService()) != null) {
            assertNotEquals(FileUploadService.class.getName(), started.getComponent().getClassName());
        }
        MainActivity dashboard = launch(MainActivity.class, nextStarted(screen));
        // Gives the dashboard a short settle before callers read its texts.
        settle(100);
        return dashboard;
    }

    @Test
    public void homeShowsProfileAndSendsUnpaidLiveToPlans() throws Exception {
        MainActivity main = home("hal@mail.example");
        // The message argument prints every text on screen when the check fails.
        assertTrue(textsOnScreen(main).toString(), textsOnScreen(main).containsAll(java.util.Arrays.asList("Test User", "Record video", "Record audio")));
        assertFalse(textsOnScreen(main).contains("Login"));
        // The new account has no paid plan, so tapping the live card is expected to open
        // SubscrptionPopup rather than a live screen.
        main.findViewById(R.id.cardViewLive).performClick();
        assertEquals(SubscrptionPopup.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void videoRecordingBecomesProjectOnDashboard() throws Exception {
        MainActivity main = home("vic@mail.example");
        // The transcript and a first fix are in place before the recorder opens.
        speechModel("hello from the bridge");
        gpsAt(51.5, -0.12);
        tap(main, R.id.cardViewVideo);
        RecordVideoNewActivity video = launch(RecordVideoNewActivity.class, nextStarted(main));
        // rec is private, so it is read through reflection; waiting until it is non-null means
        // recording starts only after the recognizer has been set.
        Field rec = RecordVideoNewActivity.class.getDeclaredField("rec");
        rec.setAccessible(true);
        waitUntil(() -> {
            try {
                return rec.get(video) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        // Runs whatever the screen started on opening before the first tap.
        runServices();
        // The first tap on record_image starts recording; the second, after the fixes, stops it
        // and opens the details screen.
        tap(video, R.id.record_image);
        // Three fixes 0.001 degrees apart in latitude (51.501, 51.502, 51.503), each followed by
        // 300 ms, back the later check for at least three lines in the location text file.
        for (int i = 1; i <= 3; i++) {
            gpsAt(51.5 + i * 0.001, -0.12);
            settle(300);
        }
        tap(video, R.id.record_image);
        MainActivity dashboard = describe(nextStarted(video), "Morning walk");

        // Takes the first stored project; the audio tests filter on isAudio instead.
        VideoProject project = Realm.getDefaultInstance().where(VideoProject.class).findFirst();
        assertEquals("Morning walk", project.getTitle());
        assertEquals(false, project.isPro());
        // The video file must be non-empty, the location file must have at least three lines and
        // the subtitle file must contain the planted transcript.
        assertTrue(new File(project.getVideoFilePath()).length() > 0);
        assertTrue(read(project.getTextFilePath()).split("\n").length >= 3);
        assertTrue(read(project.getSrtFile()).contains("hello from the bridge"));
        assertTrue(textsOnScreen(dashboard).contains("Morning walk"));
    }

    @Test
    public void audioRecordingBecomesProjectOnDashboard() throws Exception {
        MainActivity main = home("abe@mail.example");
        speechModel("meet me at the gate");
        gpsAt(48.85, 2.35);
        tap(main, R.id.cardViewAudio);
        RecordAudioActivity audio = launch(RecordAudioActivity.class, nextStarted(main));
        // runServices runs after opening and after each record tap, so services the screen starts
        // or stops are handled before the next step.
        runServices();
        tap(audio, R.id.record_btn);
        runServices();
        for (int i = 1; i <= 3; i++) {
            gpsAt(48.85 + i * 0.001, 2.35);
            settle(300);
        }
        // The transcript is expected on screen while recording is still running, before the stop
        // tap.
        assertEquals("meet me at the gate", ((TextView) audio.findViewById(R.id.tvVTTText)).getText().toString());
        tap(audio, R.id.record_btn);
        runServices();
        MainActivity dashboard = describe(nextStarted(audio), "Gate talk");

        // Filtered on isAudio so only the audio recording's project is checked.
        VideoProject project = Realm.getDefaultInstance().where(VideoProject.class).equalTo("isAudio", true).findFirst();
        assertEquals("Gate talk", project.getTitle());
        assertEquals(false, project.isPro());
        assertTrue(read(project.getTextFilePath()).split("\n").length >= 3);
        assertTrue(read(project.getSrtFile()).contains("meet me at the gate"));
        assertTrue(textsOnScreen(dashboard).contains("Gate talk"));
    }

    @Test
    public void audioRecordingTurnedSidewaysStillStopsAndSaves() throws Exception {
        MainActivity main = home("rot@mail.example");
        tap(main, R.id.cardViewAudio);
        // Built with a controller rather than launch so the same screen can go through a
        // configuration change.
        ActivityController<RecordAudioActivity> screen = Robolectric.buildActivity(RecordAudioActivity.class, nextStarted(main)).setup();
        runServices();
        tap(screen.get(), R.id.record_btn);
        runServices();
        settle(300);
        // Adding the landscape qualifier and then calling configurationChange recreates the
        // activity, as a rotation would.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        screen.visible(); // the recreated screen is shown again, as on a device
        // screen.get() now returns the recreated instance, and that instance takes the stop tap.
        RecordAudioActivity turned = screen.get();
        settle(100);
        runServices();
        tap(turned, R.id.record_btn);
        runServices();
        assertEquals(ProjectDetailsActivity.class.getName(), nextStarted(turned).getComponent().getClassName());
        // Exactly one audio project: stopping after the rotation must save the recording once,
        // neither losing it nor saving it twice.
        assertEquals(1, Realm.getDefaultInstance().where(VideoProject.class).equalTo("isAudio", true).findAll().size());
    }
}
