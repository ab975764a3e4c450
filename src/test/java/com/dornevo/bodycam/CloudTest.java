/*
 * End-to-end Robolectric tests of the recording dashboard and cloud sync. Recordings are written
 * to disk and Realm the way the app saves them, and projects are created directly on the test
 * server over HTTP. The tests then drive the dashboard list, its dialogs, the share sheet and the
 * download and upload services, and check both Realm and the server's project list. Every server
 * helper reads the session token from the default PowerPreference file, so signUp and logIn must
 * run first. Started services do not run by themselves: runStartedService takes the next started
 * intent and runs it, so each test acts in the UI first and then runs the service.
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
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.Service.FileUploadService;
import com.dornevo.bodycam.activity.LiveDataListActivity;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.MapVideoActivity;
import com.dornevo.bodycam.activity.ShareProjectActivity;
import com.dornevo.bodycam.activity.SyncSettingsActivity;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.model.ModelLiveChunkData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.preference.PowerPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Date;

import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Fixes the emulated screen size so list rows lay out at a known size for the visibility and touch
 * checks below.
 */
@Config(qualifiers = "w411dp-h891dp")
public class CloudTest extends AppTest {

    /** Saves a finished recording as RecordVideoNewActivity.addFileToDatabase does. */
    private static File saveRecording(String key, String name) throws Exception {
        // The folder is named by the key under the app's record path, and the three files give the
        // row a video, a location track and a subtitle file.
        File dir = CommonUtilities.getRecordPath(app(), key);
        dir.mkdir();
        Files.write(new File(dir, "MyVideo.mp4").toPath(), "video bytes".getBytes());
        Files.write(new File(dir, "location.txt").toPath(), "1,51.5,-0.1,0,00:00:01\n".getBytes());
        Files.write(new File(dir, "speechFile.vtt").toPath(), "WEBVTT\n\n00:00.000 --> 00:01.000\nhello\n".getBytes());
        // createObject takes the primary key, so each key must be new within a test or Realm
        // refuses the second row.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        VideoProject p = realm.createObject(VideoProject.class, key);
        p.setVideoFilePath(dir + "/MyVideo.mp4");
        p.setTextFilePath(dir + "/location.txt");
        p.setSrtFile(dir + "/speechFile.vtt");
        p.setTitle(name);
        p.setName(name);
        p.setDesc("street");
        p.setIsAudio(false);
        p.setPlayTime("12");
        p.setIsCompleted(true);
        // An empty project id and false created, uploaded and synced flags mark a recording never
        // sent to the server, while shouldSync true leaves it eligible for upload.
        p.setProjectId("");
        p.setDateTime(new Date());
        p.setStartAddressString("street");
        p.setEndAddressString("");
        p.setShouldSync(true);
        p.setSynced(false);
        p.setDeleted(false);
        p.setCreated(false);
        p.setUploaded(false);
        p.setLive(false);
        p.setStreamType("video");
        // Pro follows the subscription state at save time, so a recording saved before the trial
        // is activated stays non-pro and is never uploaded, as the upload test checks.
        p.setPro(new CommonUtilities().canSaveVideo());
        p.setFolderPath(dir.getAbsolutePath());
        realm.commitTransaction();
        return dir;
    }

    private static String call(String path, String token, RequestBody body) throws Exception {
        // The session token goes in the Token header; a null body leaves the builder's default
        // GET, and a non-null body turns the request into a POST.
        Request.Builder request = new Request.Builder().url(serverUrl() + path).header("Token", token);
        if (body != null) request.post(body);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The reply body is read fully into a string before try-with-resources closes the
            // response.
            return response.body().string();
        }
    }

    private static String token() {
        return PowerPreference.getDefaultFile().getString("token");
    }

    /** A project another device of the same user put on the server, with its files. */
    private static void serverProject(String title) throws Exception {
        // The PostProject reply carries the record id and an upload key, so the metadata upload
        // that uses the id and the video upload that uses the key can only follow it in this
        // order.
        JsonObject created = JsonParser.parseString(call("LoginLBC/PostProject", token(), RequestBody.create(
                "{\"title\":\"" + title + "\",\"details\":\"park\",\"live\":false,\"streamType\":\"video\"}",
                MediaType.get("application/json")))).getAsJsonObject();
        MediaType bytes = MediaType.get("application/octet-stream");
        call("LoginLBC/PostVideo", token(), new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("ProjectID", created.get("recordID").getAsString()).addFormDataPart("PlayTime", "30")
                .addFormDataPart("LocationFile", "location.txt", RequestBody.create("1,51.5,-0.1,0,00:00:01\n", bytes))
                .addFormDataPart("SpeechText", "_srt.vtt", RequestBody.create("WEBVTT\n", bytes)).build());
        call("uploadLBCVideo", token(), new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("uploadKey", created.get("message").getAsString())
                .addFormDataPart("file", "clip.mp4", RequestBody.create("server video", bytes)).build());
    }

    private static JsonArray serverList() throws Exception {
        // Asks for the first page of up to 20 projects with an empty LastUpdateDate and returns
        // the record array.
        return JsonParser.parseString(call("LoginLBC/ProjectList?PageNumber=1&PageSize=20&LastUpdateDate=", token(), null))
                .getAsJsonObject().getAsJsonArray("record");
    }

    /** Runs the service the app last started, as the system would. */
    private static <T extends Service> void runStartedService(Class<T> type) {
        // getNextStartedService removes the intent from the shadow's queue, so each started
        // service is run at most once, and the assertion stops a different service from being run
        // by mistake.
        Intent intent = shadowOf((Application) app()).getNextStartedService();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Only onCreate and a single onStartCommand with start id 1 are run; the service is not
        // destroyed afterwards.
        Robolectric.buildService(type, intent).create().startCommand(0, 1);
    }

    private static MainActivity openDashboard() {
        return launch(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("from", "task"));
    }

    /**
     * The list binds rows after the data arrives, so the helper waits for a view holder at the
     * position before looking up the child view by id.
     */
    private static View row(Activity main, int position, int id) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static VideoProject project(String field, String value) {
        // findFirst gives null when no row matches, which the delete test relies on.
        return Realm.getDefaultInstance().where(VideoProject.class).equalTo(field, value).findFirst();
    }

    private static void networkIs(int type) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // Marks a connected network of the given type as active, then broadcasts
        // CONNECTIVITY_ACTION so registered receivers react to the change before the test settles.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(200);
    }

    /** Holds a finger on the view past the long-press timeout, then lifts it, as AppTest.tap does for a tap. */
    private static void longPress(Activity activity, View view) {
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false for a view that is off screen or hidden, which fails
        // the test here instead of sending touches to nothing.
        assertTrue(view.getGlobalVisibleRect(shown));
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        // Advancing the main looper 100 ms past the long-press timeout lets the pending long-press
        // callback fire while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The up event keeps the down time t, so the two events form one gesture.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dashboardOpensAndDeletesLocalRecordingAfterPasswordCheck() throws Exception {
        signUp("dan@mail.example", "secret1");
        logIn("dan@mail.example", "secret1");
        File dir = saveRecording("rec1", "Morning walk");
        MainActivity main = openDashboard();
        waitUntil(() -> textsOnScreen(main).contains("Morning walk"));

        row(main, 0, R.id.mainItem).performClick();
        Intent play = nextStarted(main);
        assertEquals(MapVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(dir + "/MyVideo.mp4", play.getStringExtra("path"));

        for (String password : new String[]{"wrong", "secret1"}) {
            row(main, 0, R.id.mainItem).performLongClick();
            AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
            sure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The confirm dialog is replaced by a password dialog, so the test waits for a
            // different latest dialog before reading the password field.
            waitUntil(() -> ShadowDialog.getLatestDialog() != sure);
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) ask.findViewById(R.id.edtPassword)).setText(password);
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The next pass starts only after the password dialog has closed, so its long click
            // does not land on a dialog still showing.
            waitUntil(() -> !ask.isShowing());
        }
        waitUntil(() -> !textsOnScreen(main).contains("Morning walk"));
        assertTrue(ShadowToast.showedToast("Incorrect Password"));
        assertEquals("Session deleted successfully.", ShadowToast.getTextOfLatestToast());
        // After the delete, no Realm row keeps the key and the folder with all three files is
        // gone.
        assertNull(project("primaryKey", "rec1"));
        assertFalse(dir.exists());
    }

    @Test
    public void longPressOnRecordingAsksToDeleteAndDoesNotPlay() throws Exception {
        shadowOf((Application) app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        signUp("lea@mail.example", "secret1");
        logIn("lea@mail.example", "secret1");
        saveRecording("rec3", "Noon walk");
        MainActivity main = openDashboard();
        waitUntil(() -> textsOnScreen(main).contains("Noon walk"));

        longPress(main, row(main, 0, R.id.mainItem));
        AlertDialog sure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(sure.isShowing());
        assertEquals("Are you sure, you want to delete this session?", ((TextView) sure.findViewById(android.R.id.message)).getText().toString());
        // No activity was started, so the long press did not also count as a tap that plays the
        // recording.
        assertNull(nextStarted(main));
    }

    @Test
    public void dashboardSharesLocalRecordingThroughTheShareSheet() throws Exception {
        signUp("sol@mail.example", "secret1");
        logIn("sol@mail.example", "secret1");
        saveRecording("rec2", "Evening walk");
        MainActivity main = openDashboard();
        waitUntil(() -> textsOnScreen(main).contains("Evening walk"));

        row(main, 0, R.id.shareFab).performClick();
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent, whose stream extra holds the content URI of
        // the video.
        Uri stream = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dornevo.bodycam.provider", stream.getAuthority());
        // The FileProvider is created with the provider info resolved from the manifest so the
        // query below can map the URI back to the file.
        Robolectric.buildContentProvider(FileProvider.class).create(app().getPackageManager().resolveContentProvider(stream.getAuthority(), PackageManager.GET_META_DATA));
        try (Cursor file = app().getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals("MyVideo.mp4", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // The size is the 11 bytes written by saveRecording, showing the URI points at the
            // stored video.
            assertEquals("video bytes".length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void syncListsServerProjectsAndDownloadMakesOnePlayable() throws Exception {
        signUp("sam@mail.example", "secret1");
        logIn("sam@mail.example", "secret1");
        serverProject("Harbour run");
        MainActivity main = openDashboard();
        waitUntil(() -> textsOnScreen(main).contains("Harbour run"));
        // A project made on the server shows up in Realm, marked synced, without any local
        // recording.
        VideoProject synced = project("name", "Harbour run");
        assertTrue(synced.getSynced());
        // Until it is downloaded, the synced row's video path is still a server URL.
        assertTrue(synced.getVideoFilePath().startsWith("http://127.0.0.1"));

        // The share button on a row that has not been downloaded starts DownloadService, which the
        // next line runs.
        row(main, 0, R.id.shareFab).performClick();
        runStartedService(com.dornevo.bodycam.Service.DownloadService.class);
        // The download swaps the server URL for a local file path, and the file holds the bytes
        // the server was sent.
        waitUntil(() -> !project("name", "Harbour run").getVideoFilePath().startsWith("http"));
        File video = new File(project("name", "Harbour run").getVideoFilePath());
        assertEquals("server video", new String(Files.readAllBytes(video.toPath())));
        assertTrue(new File(project("name", "Harbour run").getTextFilePath()).isFile());

        row(main, 0, R.id.mainItem).performClick();
        // After the download, tapping the row plays the local file.
        assertEquals(video.getPath(), nextStarted(main).getStringExtra("path"));
    }

    @Test
    public void uploadWaitsForProPlanAndWifiThenSendsProjectAndFiles() throws Exception {
        signUp("una@mail.example", "secret1");
        logIn("una@mail.example", "secret1");
        saveRecording("free1", "Free clip");
        networkIs(ConnectivityManager.TYPE_WIFI);
        assertNull(shadowOf((Application) app()).peekNextStartedService());
        assertEquals(0, serverList().size());

        call("LBC/ActivateTrialSubscription", token(), RequestBody.create("{}", MediaType.get("application/json")));
        openDashboard();
        // The trial is activated on the server; opening the dashboard lets the app learn of it,
        // and the wait ends once canSaveVideo is true.
        waitUntil(() -> new CommonUtilities().canSaveVideo());
        SyncSettingsActivity settings = launch(SyncSettingsActivity.class, new Intent());
        ((SwitchCompat) settings.findViewById(R.id.switchWifiOnly)).setChecked(true);
        saveRecording("pro1", "Pro clip");
        File live = saveRecording("live1", "Live clip");
        // The live project uses an empty video path and a single chunk file, so its media goes up
        // as a chunk.
        Files.write(new File(live, "chunk1.mp4").toPath(), "chunk bytes".getBytes());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        VideoProject liveProject = project("primaryKey", "live1");
        liveProject.setLive(true);
        liveProject.setStreamType("live");
        liveProject.setVideoFilePath("");
        ModelLiveChunkData chunk = new ModelLiveChunkData();
        chunk.setVideo(live + "/chunk1.mp4");
        chunk.setVideoName("chunk1.mp4");
        chunk.setSequence(1);
        // Each chunk carries its own start time, which the server's play list should show later.
        chunk.setStartTime("2024-05-01T10:00:00");
        liveProject.getArrLiveChunk().add(chunk);
        realm.commitTransaction();
        networkIs(ConnectivityManager.TYPE_MOBILE);
        assertNull(shadowOf((Application) app()).peekNextStartedService());

        networkIs(ConnectivityManager.TYPE_WIFI);
        runStartedService(com.dornevo.bodycam.Service.FileUploadService.class);
        waitUntil(() -> project("primaryKey", "pro1").getSynced() && project("primaryKey", "live1").getSynced());
        JsonArray list = serverList();
        // Two projects arrive, the pro and the live one; the free recording stays local.
        assertEquals(2, list.size());
        for (int i = 0; i < 2; i++) {
            JsonObject onServer = list.get(i).getAsJsonObject();
            VideoProject local = project("name", onServer.get("title").getAsString());
            // The id the server assigned is stored locally as the project id.
            assertEquals(local.getProjectId(), onServer.get("pK_LiveBodyCamID").getAsString());
            for (String file : new String[]{"locationFile", "speechTextFile", "videoFile"}) {
                assertTrue(file, onServer.get(file).getAsString().startsWith("http"));
            }
        }
        // The first listed project is expected to be the live one, whose play list holds the
        // uploaded chunk.
        JsonObject played = list.get(0).getAsJsonObject().getAsJsonArray("playList").get(0).getAsJsonObject();
        assertEquals("2024-05-01T10:00:00", played.get("startTime").getAsString());
        assertFalse(project("primaryKey", "free1").getSynced());
    }

    @Test
    public void sharingByMailSendsTheMailAndListsNoLiveStream() throws Exception {
        signUp("bea@mail.example", "secret1");
        signUp("sue@mail.example", "secret1");
        logIn("sue@mail.example", "secret1");
        serverProject("Night shift");
        MainActivity main = openDashboard();
        waitUntil(() -> textsOnScreen(main).contains("Night shift"));

        row(main, 0, R.id.shareProjectFab).performClick();
        ShareProjectActivity share = launch(ShareProjectActivity.class, nextStarted(main));
        ((EditText) share.findViewById(R.id.editText_keyword)).setText("bea@mail.example");
        share.findViewById(R.id.button_add).performClick();
        ((SwitchCompat) share.findViewById(R.id.passwordSwitch)).setChecked(true);
        ((EditText) share.findViewById(R.id.passwordEt)).setText("k9");
        share.findViewById(R.id.button_show).performClick();
        waitUntil(share::isFinishing);
        // server.lastMailTo gives the last mail the test server recorded for that address.
        assertEquals("sue@mail.example shared \"Night shift\" with you, key k9", server.lastMailTo("bea@mail.example"));

        logIn("bea@mail.example", "secret1");
        LiveDataListActivity shared = launch(LiveDataListActivity.class, new Intent());
        // The recipient's live-data list shows its empty state, and the shared recorded project is
        // not listed there.
        waitUntil(() -> shared.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertFalse(textsOnScreen(shared).contains("Night shift"));
    }

    /** A backed-up recording whose upload key the server no longer knows: each upload of its media is refused. */
    private void serverRefusesUpload(boolean live) throws Exception {
        signUp((live ? "rel" : "rev") + "@mail.example", "secret1");
        logIn((live ? "rel" : "rev") + "@mail.example", "secret1");
        openDashboard();
        waitUntil(() -> new CommonUtilities().isStorageAvailable()); // else the run stops before any upload
        // The recording is saved only after the wait, because canSaveVideo at save time decides
        // its pro flag, which is then forced true anyway.
        File dir = saveRecording("old1", "Old clip");
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        VideoProject p = project("primaryKey", "old1");
        // The flags and ids are set as if the earlier upload steps had succeeded, leaving only the
        // media upload with the stored key.
        p.setPro(true);
        p.setCreated(true);
        p.setUploaded(true);
        p.setProjectId("999");
        p.setUploadKey("stale-key");
        // In the live run the media goes up as one chunk that points at the recording's own video
        // file.
        if (live) {
            p.setLive(true);
            ModelLiveChunkData chunk = new ModelLiveChunkData();
            chunk.setVideo(dir + "/MyVideo.mp4");
            chunk.setVideoName("MyVideo.mp4");
            chunk.setSequence(1);
            p.getArrLiveChunk().add(chunk);
        }
        realm.commitTransaction();

        // The service is built directly with the START_UPLOAD action instead of waiting for a
        // network change to start it.
        ServiceController<FileUploadService> upload = Robolectric.buildService(FileUploadService.class,
                new Intent(app(), FileUploadService.class).setAction(FileUploadService.START_UPLOAD)).create().startCommand(0, 1);
        // isStoppedBySelf turns true once the service calls stopSelf, after which the project must
        // still be unsynced.
        waitUntil(() -> shadowOf(upload.get()).isStoppedBySelf());
        assertFalse(project("primaryKey", "old1").getSynced());
    }

    @Test
    public void refusedVideoUploadEndsTheRun() throws Exception {
        serverRefusesUpload(false);
    }

    @Test
    public void refusedChunkUploadEndsTheRun() throws Exception {
        serverRefusesUpload(true);
    }
}
