/*
 * Tests how recorded projects play back on the map screens for video and audio, including the
 * route line, subtitles, seeking, downloads and live chunks. Each test signs up and logs in, then
 * creates a project. A local project comes from record, which writes a Realm row plus the files
 * from recordFiles. A server project comes from serverProject or liveChunks, which post through
 * send. openFromDashboard taps row 0 on the dashboard and returns the intent that MainActivity
 * started, and launch opens that intent. mapOf waits for the GoogleMap, and playUntil lets time
 * run until a condition holds. TRACK feeds both the location.txt written for each project and the
 * polyline that track() expects.
 */
package com.dornevo.bodycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.Service.DownloadService;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.MapAudioActivity;
import com.dornevo.bodycam.activity.MapVideoActivity;
import com.dornevo.bodycam.bottomsheet.BottomSheetPlayList;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.helper.VttCreateManager;
import com.daasuu.camerarecorder.CameraRecorder;
import com.daasuu.camerarecorder.CameraRecorderBuilder;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.SphericalUtil;

import com.preference.PowerPreference;

import org.json.JSONObject;
import org.junit.Test;
import java.time.Duration;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import android.widget.SeekBar;
import android.view.MotionEvent;
import android.os.SystemClock;
import android.os.Looper;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PlaybackTest extends AppTest {
    /**
     * Four latitude/longitude pairs. recordFiles writes them one second apart into location.txt,
     * and track() rebuilds them as the exact polyline every map test expects.
     */
    private static final double[][] TRACK = {{51.500, -0.120}, {51.501, -0.121}, {51.502, -0.122}, {51.503, -0.123}};

    @Test
    public void recordedVideoPlaysOnMapWithTrackAndSubtitles() throws Exception {
        // Every test begins with its own sign-up and login before it creates any project.
        signUp("vid@mail.example", "secret1");
        logIn("vid@mail.example", "secret1");
        record("vid-1", "MyVideo.mp4", false);
        // The showCallSOS preference is switched on before the screen is launched, so the screen
        // is built with it already set.
        PowerPreference.getDefaultFile().setBoolean(Variables.showCallSOS, true);
        MapVideoActivity screen = launch(MapVideoActivity.class, openFromDashboard());
        GoogleMap map = mapOf(screen);
        // The polyline must match all four TRACK points in order, parsed back from location.txt.
        assertEquals(track(), map.getPolylines().get(0).getPoints());
        TextView subtitle = screen.findViewById(R.id.tvData);
        // Before playback starts, the first cue is shown; recordFiles adds it with an end time of
        // 00:00:02.000.
        assertEquals("hello map", subtitle.getText().toString());
        // The last marker added to the map is taken as the one that moves with playback.
        Marker user = map.getMarkers().get(map.getMarkers().size() - 1);
        playUntil(() -> subtitle.getText().toString().equals("second words"));
        // The second cue is expected to appear as the played time reaches two seconds.
        assertEquals("00:02", ((TextView) screen.findViewById(R.id.playedTime)).getText().toString());
        // the time shown is that of the route line for the played second
        String fix = Files.readAllLines(new File(CommonUtilities.getRecordPath(app(), "vid-1"), "location.txt").toPath()).get(2);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(Long.parseLong(fix.split(" ")[0]))),
                ((TextView) screen.findViewById(R.id.timeStemp)).getText().toString());
        // 0.001 degree of latitude is about 111 m, so a distance under 10 m means the marker has
        // reached the last route point, not a point between fixes.
        playUntil(() -> SphericalUtil.computeDistanceBetween(user.getPosition(), track().get(3)) < 10);
        tap(screen, R.id.llAddress);
        String time = ((TextView) screen.findViewById(R.id.timeStemp)).getText().toString();
        // The copied address block must begin with the timestamp that is shown, followed by a
        // newline.
        assertTrue(copied().startsWith(time + "\n"));
    }

    @Test
    public void recordedAudioPlaysOnMapWithTrackAndSubtitles() throws Exception {
        signUp("aud@mail.example", "secret1");
        logIn("aud@mail.example", "secret1");
        record("aud-1", "MyAudio.mp3", true);
        PowerPreference.getDefaultFile().setBoolean(Variables.showCallSOS, true);
        MapAudioActivity screen = launch(MapAudioActivity.class, openFromDashboard());
        GoogleMap map = mapOf(screen);
        assertEquals(track(), map.getPolylines().get(0).getPoints());
        Marker user = map.getMarkers().get(map.getMarkers().size() - 1);
        TextView subtitle = screen.findViewById(R.id.txtSubTitle);
        playUntil(() -> subtitle.getText().toString().equals("second words"));
        // On the audio screen, total_time carries the played time, so 00:02 marks when the second
        // cue appears.
        assertEquals("00:02", ((TextView) screen.findViewById(R.id.total_time)).getText().toString());
        playUntil(() -> SphericalUtil.computeDistanceBetween(user.getPosition(), track().get(3)) < 10);
        // Once the cues have run out, the subtitle view is expected to be hidden.
        playUntil(() -> !subtitle.isShown());
        Rect bar = new Rect();
        screen.findViewById(R.id.playLinear).getGlobalVisibleRect(bar);
        // The play bar's on-screen rectangle must not be covered by any floating button that is
        // shown.
        assertFalse(underFloatingButton(screen.getWindow().getDecorView(), bar));
        tap(screen, R.id.llAddress);
        assertTrue(copied().startsWith(((TextView) screen.findViewById(R.id.timeStemp)).getText() + "\n"));
    }

    @Test
    public void dragOnThePlayingAudiosBarSeeksThereAndPlaysOn() throws Exception {
        signUp("seek@mail.example", "secret1");
        logIn("seek@mail.example", "secret1");
        record("aud-3", "MyAudio.mp3", true);
        MapAudioActivity screen = launch(MapAudioActivity.class, openFromDashboard());
        TextView played = screen.findViewById(R.id.total_time);
        playUntil(() -> played.getText().toString().equals("00:01"));
        // the bar takes a touch more than half a second after its last update
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Idles up to 300 ms before the next scheduled main-looper task, never a negative amount.
        // For example, if the next task is due 1000 ms from now, this idles 700 ms.
        main.idleFor(Duration.ofMillis(Math.max(0, main.getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis() - 300)));
        SeekBar bar = screen.findViewById(R.id.media_seekbar);
        Rect shown = new Rect();
        bar.getGlobalVisibleRect(shown);
        // Targets 75% of the track inside the padding. With left 0, width 1000 and padding 20 on
        // each side, x = 20 + 960 × 0.75 = 740. On 4000 ms of audio, 75% is 3000 ms, which is why
        // 00:03 is expected below.
        float x = shown.left + bar.getPaddingLeft() + (shown.width() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.75f;
        long t = SystemClock.uptimeMillis();
        // The gesture goes down 40 px to the left of the target and then moves onto it, so the bar
        // sees a drag rather than a single tap.
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x - 40, shown.exactCenterY(), 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, shown.exactCenterY(), 0));
        // The finger is held for 200 ms before it is lifted.
        main.idleFor(Duration.ofMillis(200));
        screen.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, shown.exactCenterY(), 0));
        playUntil(() -> played.getText().toString().equals("00:03"));
        // A visible pause button means playback went on after the seek.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pause).getVisibility());
    }

    @Test
    public void audioWithoutTrackOrSubtitlesStillPlays() throws Exception {
        signUp("bare@mail.example", "secret1");
        logIn("bare@mail.example", "secret1");
        record("aud-2", "MyAudio.mp3", true);
        // Removing the route file and clearing the subtitle path leaves the project with only its
        // media.
        new File(CommonUtilities.getRecordPath(app(), "aud-2"), "location.txt").delete();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.where(VideoProject.class).equalTo("primaryKey", "aud-2").findFirst().setSrtFile(null);
        realm.commitTransaction();
        MapAudioActivity screen = launch(MapAudioActivity.class, openFromDashboard());
        // With no location.txt, the map must draw no polyline at all.
        assertTrue(mapOf(screen).getPolylines().isEmpty());
        TextView played = screen.findViewById(R.id.total_time);
        playUntil(() -> played.getText().toString().equals("00:02"));
    }

    @Test
    public void routeFileCutShortStillShowsItsTrack() throws Exception {
        signUp("cut@mail.example", "secret1");
        logIn("cut@mail.example", "secret1");
        record("aud-4", "MyAudio.mp3", true);
        // the phone stopped while it wrote the last fix
        try (FileWriter out = new FileWriter(new File(CommonUtilities.getRecordPath(app(), "aud-4"), "location.txt"), true)) {
            // The appended line holds only a timestamp and a latitude. The earlier lines end with
            // a newline, so this partial fix sits on its own line, and the expected polyline is
            // still exactly the four TRACK points.
            out.write(System.currentTimeMillis() + " 51.5");
        }
        MapAudioActivity screen = launch(MapAudioActivity.class, openFromDashboard());
        assertEquals(track(), mapOf(screen).getPolylines().get(0).getPoints());
    }

    @Test
    public void tapOnARouteMarkerWhileTheAudioDownloadsDoesNotCrash() throws Exception {
        signUp("wait@mail.example", "secret1");
        logIn("wait@mail.example", "secret1");
        // The audio exists only on the server, so opening the project starts a download.
        serverProject("other-phone-3", "Walk wait", "MyAudio.mp3", true);
        MapAudioActivity screen = launch(MapAudioActivity.class, openFromDashboard());
        GoogleMap map = mapOf(screen);
        // zoomed in close, every route point gets its marker
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(track().get(1), 18));
        // The camera is centred on the second route point, which places that point's marker in the
        // middle of the map view.
        tap(screen, screen.getSupportFragmentManager().findFragmentById(R.id.map).requireView());
        // A visible progress overlay shows the screen survived the tap and is still waiting for
        // the audio.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_progress).getVisibility());
    }

    @Test
    public void serverOnlyVideoStreamsWithTrackAndDownloads() throws Exception {
        signUp("srv@mail.example", "secret1");
        logIn("srv@mail.example", "secret1");
        // The local folder is kept so the downloaded file can be compared by size.
        File dir = serverProject("other-phone", "Walk srv", "MyVideo.mp4", false);
        Intent open = openFromDashboard();
        MapVideoActivity screen = launch(MapVideoActivity.class, open);
        assertEquals(track(), mapOf(screen).getPolylines().get(0).getPoints());
        TextView subtitle = screen.findViewById(R.id.tvData);
        playUntil(() -> subtitle.getText().toString().equals("second words"));
        View download = screen.findViewById(R.id.ivDownload);
        download.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Picks the first item of the download popup menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // The service is not run on its own in this test. It is built from the intent the screen
        // started, then created and given one start command.
        Robolectric.buildService(DownloadService.class, shadowOf(screen).getNextStartedService()).create().startCommand(0, 1);
        // The download lands in the record folder named by the intent's primaryKey extra.
        File local = new File(CommonUtilities.getRecordPath(app(), open.getStringExtra("primaryKey")), "MyVideo.mp4");
        // The download counts as done when the local copy has the same byte length as the uploaded
        // file.
        waitUntil(() -> local.length() == new File(dir, "MyVideo.mp4").length());
        assertEquals(View.GONE, download.getVisibility());
    }

    @Test
    public void videoScreenTurnedSidewaysGoesFullscreen() throws Exception {
        signUp("turn@mail.example", "secret1");
        logIn("turn@mail.example", "secret1");
        record("vid-3", "MyVideo.mp4", false);
        ActivityController<MapVideoActivity> screen = Robolectric.buildActivity(MapVideoActivity.class, openFromDashboard()).setup();
        // Adds the landscape qualifier and then recreates the activity, as a rotation would.
        RuntimeEnvironment.setQualifiers("+land");
        screen.recreate();
        assertEquals(View.GONE, screen.get().findViewById(R.id.handle).getVisibility());
    }

    @Test
    public void downloadOfAProjectRemovedMeanwhileLeavesNoWriteOpen() throws Exception {
        signUp("gone@mail.example", "secret1");
        logIn("gone@mail.example", "secret1");
        serverProject("other-phone-2", "Walk gone", "MyVideo.mp4", false);
        Intent open = openFromDashboard();
        MapVideoActivity screen = launch(MapVideoActivity.class, open);
        screen.findViewById(R.id.ivDownload).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // the user deletes the project on the dashboard while its download runs
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The Realm row is deleted after the download is requested but before the service runs.
        realm.where(VideoProject.class).equalTo("primaryKey", open.getStringExtra("primaryKey")).findFirst().deleteFromRealm();
        realm.commitTransaction();
        Robolectric.buildService(DownloadService.class, shadowOf(screen).getNextStartedService()).create().startCommand(0, 1);
        File text = new File(CommonUtilities.getRecordPath(app(), open.getStringExtra("primaryKey")), "location.txt");
        // location.txt appearing shows the service still wrote files for the deleted project.
        waitUntil(text::exists);
        settle(200);
        // The default Realm instance must have no transaction left open once the download's writes
        // are over.
        assertFalse(realm.isInTransaction());
    }

    @Test
    public void leavingAndReturningToALiveRecordingStillPlaysEachChunk() throws Exception {
        signUp("back@mail.example", "secret1");
        logIn("back@mail.example", "secret1");
        // Three live chunks are uploaded to the server for this account.
        liveChunks(3, "live");
        ActivityController<MapVideoActivity> screen = Robolectric.buildActivity(MapVideoActivity.class, openFromDashboard()).setup();
        TextView current = screen.get().findViewById(R.id.currentVideo);
        // The label is compared after trimming because its text may carry surrounding spaces.
        waitUntil(() -> current.getText().toString().trim().equals("1 /3"));
        // Takes the activity through a full stop and restart, as leaving the app and returning
        // would.
        screen.pause().stop().restart().start().resume();
        waitUntil(() -> current.getText().toString().trim().equals("1 /3"));
        playUntil(() -> !current.getText().toString().trim().equals("1 /3"));
        // This check is exact, without trimming, unlike the waits above.
        assertEquals("2 /3", current.getText().toString());
    }

    @Test
    public void liveRecordingChunksPlayInTurnAndFromPlaylist() throws Exception {
        signUp("live@mail.example", "secret1");
        logIn("live@mail.example", "secret1");
        liveChunks(2, "live");
        MapVideoActivity screen = launch(MapVideoActivity.class, openFromDashboard());
        TextView current = screen.findViewById(R.id.currentVideo);
        waitUntil(() -> current.getText().toString().trim().equals("1 /2"));
        playUntil(() -> current.getText().toString().equals("2 /2"));
        // Tapping the chunk counter opens the playlist sheet under the tag ModalBottomSheet.
        current.performClick();
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet") != null);
        BottomSheetPlayList sheet = (BottomSheetPlayList) screen.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
        RecyclerView rows = sheet.requireView().findViewById(R.id.recyclerViewList);
        // The playlist must list one row for each uploaded chunk.
        waitUntil(() -> rows.getChildCount() == 2);
        // Choosing the first row has to switch playback back to chunk 1 straight away.
        rows.getChildAt(0).performClick();
        assertEquals("1 /2", current.getText().toString());
    }

    @Test
    public void syncedVideoRecordingPlaysItsChunksInTurn() throws Exception {
        signUp("sync@mail.example", "secret1");
        logIn("sync@mail.example", "secret1");
        // Chunks are uploaded with the video stream type; the server id returned is used to link
        // the local row.
        String id = liveChunks(2, "video");
        // with premium sync the recorder keeps no single video file, only the server's chunks
        record("sync-1", "MyVideo.mp4", false);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        VideoProject project = realm.where(VideoProject.class).equalTo("primaryKey", "sync-1").findFirst();
        // An empty video path combined with the server's project id leaves the server chunks as
        // the only source to play.
        project.setVideoFilePath("");
        project.setProjectId(id);
        realm.commitTransaction();
        MapVideoActivity screen = launch(MapVideoActivity.class, openFromDashboard());
        TextView current = screen.findViewById(R.id.currentVideo);
        waitUntil(() -> current.getText().toString().trim().equals("1 /2"));
        playUntil(() -> current.getText().toString().equals("2 /2"));
    }

    /** A project that another phone recorded and uploaded: it is on the server only. */
    private static File serverProject(String key, String title, String media, boolean audio) throws Exception {
        // The files are first written locally under this key and then uploaded from there.
        File dir = recordFiles(key, media, audio);
        // The title is placed into the JSON as it is, so it must hold no quote or backslash. The
        // response's recordID is the new project's server id.
        String id = new JSONObject(send("LoginLBC/PostProject", json("{\"title\":\"" + title + "\",\"details\":\"\",\"live\":false,"
                + "\"addressLocation\":\"\",\"streamType\":\"" + (audio ? "audio" : "video") + "\"}"))).getString("recordID");
        // One multipart post sends the route file, the subtitle file and the media, with a play
        // time of 4 seconds to match the four fixes.
        send("LoginLBC/PostVideo", new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("ProjectID", id)
                .addFormDataPart("PlayTime", "4").addFormDataPart("LocationFile", "location.txt", file(dir, "location.txt"))
                .addFormDataPart("SpeechTextFile", "speechFile.vtt", file(dir, "speechFile.vtt"))
                .addFormDataPart("video", media, file(dir, media)).build());
        return dir;
    }

    /** A recording sent live, whose chunks reached the server in turn; gives its server id. */
    private static String liveChunks(int count, String streamType) throws Exception {
        // The response supplies record, which carries the upload key, and recordID, which is the
        // project id.
        JSONObject live = new JSONObject(send("LoginLBC/PostProjectAndShare", json("{\"title\":\"Live walk\",\"details\":\"\","
                + "\"live\":true,\"addressLocation\":\"\",\"groupID\":0,\"streamType\":\"" + streamType + "\"}")));
        for (int i = 1; i <= count; i++) {
            // Chunk files are named chunk1.mp4, chunk2.mp4 and so on in the cache folder, and each
            // one is recorded afresh.
            File chunk = new File(app().getCacheDir(), "chunk" + i + ".mp4");
            recordVideo(chunk);
            send("uploadLBCVideo", new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("uploadKey", live.getString("record").replace("uploadKey=", ""))
                    .addFormDataPart("file", chunk.getName(), file(chunk.getParentFile(), chunk.getName())).build());
            // Each chunk is then registered with its 1-based position as the Sequence.
            send("LoginLBC/PostOfflineVideoChunk", json("{\"ProjectID\":\"" + live.getString("recordID") + "\",\"videoName\":\""
                    + chunk.getName() + "\",\"Sequence\":" + i + ",\"StartTime\":\"2026-01-01T10:00:0" + (i * 4) + "\"}"));
        }
        return live.getString("recordID");
    }

    /** Whether a shown floating button (Watch Me or call), where it stands, overlaps the area. */
    private static boolean underFloatingButton(View view, Rect area) {
        Rect button = new Rect();
        // Rect.intersects uses strict comparisons, so a button that only shares an edge with the
        // area does not count.
        if ((view.getId() == R.id.fabMovable || view.getId() == R.id.fabHead) && view.isShown()
                && view.getGlobalVisibleRect(button) && Rect.intersects(button, area)) {
            return true;
        }
        // A depth-first walk that stops at the first matching button anywhere in the tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (underFloatingButton(((ViewGroup) view).getChildAt(i), area)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String copied() {
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the text of the first item of the primary clip, so something must have been copied
        // first.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static List<LatLng> track() {
        // A new list is built on each call from TRACK.
        List<LatLng> points = new ArrayList<>();
        for (double[] p : TRACK) points.add(new LatLng(p[0], p[1]));
        return points;
    }

    /** Lets playback run (app clock five times real time) until the condition holds. */
    private static void playUntil(BooleanSupplier condition) {
        // Runs at most 100 rounds of settle(20). The final assert turns a timeout into a test
        // failure.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) settle(20);
        assertTrue(condition.getAsBoolean());
    }

    /** Saves a project as the recorder does: Realm row, location.txt, speechFile.vtt and the media file. */
    private static void record(String key, String media, boolean audio) throws Exception {
        File dir = recordFiles(key, media, audio);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // The key becomes the primary key. Realm rejects a second object created with the same
        // key.
        VideoProject project = realm.createObject(VideoProject.class, key);
        project.setVideoFilePath(new File(dir, media).getAbsolutePath());
        project.setTextFilePath(dir.getAbsolutePath() + "/location.txt");
        project.setSrtFile(dir.getAbsolutePath() + "/speechFile.vtt");
        project.setTitle(media);
        project.setName("Walk " + key);
        project.setIsAudio(audio);
        // Play time 4 matches the four one-second fixes and the 4000 ms audio length.
        project.setPlayTime("4");
        project.setIsCompleted(true);
        project.setProjectId(key);
        project.setDateTime(new Date());
        project.setShouldSync(true);
        project.setSynced(false);
        project.setDeleted(false);
        project.setCreated(false);
        project.setUploaded(false);
        project.setLive(false);
        project.setStreamType(audio ? "audio" : "video");
        project.setFolderPath(dir.getAbsolutePath());
        realm.commitTransaction();
    }

    private static File recordFiles(String key, String media, boolean audio) throws Exception {
        // Set first, because the subtitle file below is saved with only the context and no folder.
        Variables.currentProjectID = key;
        File dir = CommonUtilities.getRecordPath(app(), key);
        // If the folder already exists, mkdir returns false, and that result is ignored.
        dir.mkdir();
        long start = System.currentTimeMillis();
        try (FileWriter out = new FileWriter(new File(dir, "location.txt"))) {
            for (int s = 0; s < TRACK.length; s++) {
                // Each line has the form millis, latitude, longitude, 35.0, time snap. For s = 2
                // that is start+2000, 51.502, -0.122, 35.0 and getTimeSnapForLocationFile(2000).
                out.write((start + s * 1000L) + " " + TRACK[s][0] + " " + TRACK[s][1] + " 35.0 "
                        + new CommonUtilities().getTimeSnapForLocationFile(s * 1000L) + "\n");
            }
        }
        VttCreateManager vtt = new VttCreateManager();
        vtt.init();
        // Two cues, with end times of two and four seconds.
        vtt.addSubTitle("hello map", "00:00:02.000");
        vtt.addSubTitle("second words", "00:00:04.000");
        vtt.saveFile(app(), vtt.getSubtitle());
        File file = new File(dir, media);
        if (audio) {
            // The audio file is left empty. The shadow player is given a 4000 ms duration and zero
            // preparation delay for its path.
            file.createNewFile();
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.parse(file.getAbsolutePath())), new ShadowMediaPlayer.MediaInfo(4000, 0));
        } else {
            // Video is actually recorded, because an empty file is not given a shadow duration.
            recordVideo(file);
        }
        return dir;
    }

    /** About four seconds of video through the camera recorder. */
    private static void recordVideo(File file) {
        // The builder gets null for both of its arguments.
        CameraRecorder recorder = new CameraRecorderBuilder(null, null).build();
        recorder.start(file.getAbsolutePath(), null, null);
        settle(800);
        recorder.stop();
    }

    private static RequestBody json(String body) {
        return RequestBody.create(body, MediaType.get("application/json"));
    }

    private static RequestBody file(File dir, String name) {
        return RequestBody.create(new File(dir, name), MediaType.get("application/octet-stream"));
    }

    /** A request with the logged-in user's token, as the app's upload code sends it. */
    private static String send(String path, RequestBody body) throws Exception {
        // The URL is serverUrl() followed by the path, and the Token header is read from the token
        // preference.
        Request request = new Request.Builder().url(serverUrl() + path)
                .header("Token", PowerPreference.getDefaultFile().getString("token")).post(body).build();
        // The body is returned whatever the status code, and try-with-resources closes the
        // response.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The dashboard lists the project; a tap on its row gives the intent the app starts. */
    private static Intent openFromDashboard() {
        // The dashboard is opened with from set to task, and its list is then waited on until a
        // row appears.
        MainActivity main = launch(MainActivity.class, new Intent().putExtra("from", "task"));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        // Whatever project sits at row 0 is the one opened.
        list.getChildAt(0).findViewById(R.id.mainItem).performClick();
        // The intent is returned rather than started, so each test chooses how to launch it.
        return nextStarted(main);
    }

    private static GoogleMap mapOf(Activity screen) {
        // A one-element array lets the callback hand the map back to this method.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitUntil(() -> map[0] != null);
        return map[0];
    }

}
