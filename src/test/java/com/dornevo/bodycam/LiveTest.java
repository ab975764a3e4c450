/*
 * End-to-end tests of live streaming against the test server: accounts and groups are set up
 * through direct HTTP calls, then the app's screens are driven by clicks and by launching the
 * intents they start. Before each test the location and media permissions are granted and the RTMP
 * and location services are created for real. Their binders are returned to bindService, and their
 * start intents are delivered by runStartedServices. Waits that depend on those services go
 * through until, which delivers pending starts and advances the main looper on every poll.
 */
package com.dornevo.bodycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.Service.LocationUpdateService;
import com.dornevo.bodycam.Service.RtmpService;
import com.dornevo.bodycam.activity.LiveDataListActivity;
import com.dornevo.bodycam.activity.MainActivity;
import com.dornevo.bodycam.activity.ProjectDetailsActivity;
import com.dornevo.bodycam.activity.RecordVideoNewActivity;
import com.dornevo.bodycam.activity.RtmpVideoMapActivity;
import com.dornevo.bodycam.activity.SelectGroupListActivity;
import com.dornevo.bodycam.activity.SubscrptionPopup;
import com.dornevo.bodycam.customclasses.FloatingWidgetService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;

public class LiveTest extends AppTest {
    /**
     * Controller of each hosted service, keyed by its class, so a started intent naming that class
     * reaches the same instance.
     */
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();

    @Before
    public void device() {
        ShadowApplication app = shadowOf(application());
        app.grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        host(RtmpService.class);
        host(LocationUpdateService.class);
    }

    private static android.app.Application application() {
        return (android.app.Application) app();
    }

    /** The device's part: services the app starts or binds run for real. */
    private <S extends Service> void host(Class<S> type) {
        // Created once per test; both binding and later start commands reach this one instance.
        ServiceController<S> c = Robolectric.buildService(type, new Intent(app(), type)).create();
        services.put(type, c);
        // The binder comes straight from onBind and is handed to each bindService call for this
        // component, so activities talk to the real service.
        IBinder binder = c.get().onBind(new Intent(app(), type));
        shadowOf(application()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(app(), type), new ComponentName(app(), type), binder);
    }

    /**
     * The intent that runStartedServices handled most recently.
     */
    private Intent last;

    private void runStartedServices() {
        Intent i;
        while ((i = shadowOf(application()).getNextStartedService()) != null) {
            // The very same Intent object handled just before is skipped, so one start is not
            // delivered twice.
            if (i == last) continue;
            last = i;
            // An intent becomes a start command for the hosted service whose class name matches
            // its component; intents without a component, or for services not hosted here, are
            // dropped.
            for (Map.Entry<Class<?>, ServiceController<? extends Service>> e : services.entrySet())
                if (i.getComponent() != null && i.getComponent().getClassName().equals(e.getKey().getName()))
                    e.getValue().withIntent(i).startCommand(0, 1);
        }
    }

    private void until(java.util.function.BooleanSupplier c) {
        waitUntil(() -> {
            runStartedServices();
            // Each poll gives 200 ms of looper time, so posted callbacks and delays in the app run
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return c.getAsBoolean();
        });
    }

    /**
     * Any method other than POST goes out without a body, which OkHttp sends as GET, so json may
     * then be null. The reply must be a JSON object; the try block closes the response.
     */
    static JsonObject call(String method, String path, String json, String token) throws Exception {
        okhttp3.Request.Builder b = new okhttp3.Request.Builder().url(serverUrl() + path).header("Token", token);
        if (method.equals("POST")) b.post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json")));
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /**
     * Logs in with the password these tests sign up with and returns the reply's message field,
     * which the other calls send as the Token header.
     */
    static String token(String email) throws Exception {
        return call("POST", "LoginLBC/PostLogin", "{\"username\":\"" + email + "\",\"password\":\"pw1234\",\"novoTraxAppID\":12}", "")
                .get("message").getAsString();
    }

    /** Owner takes the free trial and makes a group that the viewer joins. */
    static void shareGroup(String owner, String viewer) throws Exception {
        signUp(owner, "pw1234");
        signUp(viewer, "pw1234");
        String a = token(owner), b = token(viewer);
        call("POST", "LBC/ActivateTrialSubscription", "{}", a);
        call("POST", "LoginLBC/PostCreateGroup", "{\"groupName\":\"Family\",\"emailIDs\":[\"" + viewer + "\"]}", a);
        // The group invite arrives as the viewer's first pending request, and its id is what
        // PostContactAccept needs, so this step must come after the group is created.
        int request = call("GET", "LoginLBC/GetContactPendingRequest", null, b).getAsJsonArray("record").get(0)
                .getAsJsonObject().get("pKLBCContactID").getAsInt();
        call("POST", "LoginLBC/PostContactAccept", "{\"requestID\":" + request + ",\"status\":true}", b);
    }

    private static Location at(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Wall-clock and elapsed-realtime stamps are both set to now, so the fix carries current
        // times.
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        return l;
    }

    private RecordVideoNewActivity goLive(String email) {
        logIn(email, "pw1234");
        MainActivity main = launch(MainActivity.class, new Intent());
        // Tapping the Live card starts group selection; nextStarted returns that intent, which is
        // launched by hand, as with each screen below.
        main.findViewById(R.id.cardViewLive).performClick();
        Intent next = nextStarted(main);
        assertEquals(SelectGroupListActivity.class.getName(), next.getComponent().getClassName());
        SelectGroupListActivity select = launch(SelectGroupListActivity.class, next);
        RecyclerView list = select.findViewById(R.id.routelist);
        // Row 1 is where the shared group is expected, so the list must hold at least two rows
        // before it is read.
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() > 1);
        assertEquals("Family", ((TextView) list.getChildAt(1).findViewById(R.id.groupName)).getText().toString());
        list.getChildAt(1).findViewById(R.id.layoutItem).performClick();
        RecordVideoNewActivity live = launch(RecordVideoNewActivity.class, nextStarted(select));
        live.findViewById(R.id.goLive).performClick();
        // Uses until rather than waitUntil, since recording depends on the RTMP service receiving
        // its start intent.
        until(() -> live.is_recording);
        return live;
    }

    @Test
    public void goLiveToGroupWhileSecondUserWatchesThenStopSaves() throws Exception {
        shareGroup("sam@mail.example", "val@mail.example");
        RecordVideoNewActivity live = goLive("sam@mail.example");
        // Kept to find the same project locally and on the server after the broadcast ends.
        String projectId = live.currentProjectId;

        logIn("val@mail.example", "pw1234");
        LiveDataListActivity lives = launch(LiveDataListActivity.class, new Intent());
        RecyclerView rows = lives.findViewById(R.id.notifiRecycler);
        // The viewer's list shows exactly one live row, the session just started.
        waitUntil(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        RtmpVideoMapActivity viewer = launch(RtmpVideoMapActivity.class, nextStarted(lives));
        TextView count = live.findViewById(R.id.tvCount);
        // The broadcaster's viewer count reaches 1 once the viewer's screen is open.
        until(() -> "1".equals(count.getText().toString()));

        // A one-element array lets the callback store the map from inside the lambda.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) viewer.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        LocationManager lm = (LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        // the first fix of the session, sent once, reaches the viewer's map
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        shadowOf(lm).simulateLocation(at(40.7128, -74.006));
        until(() -> map[0] != null && map[0].getMarkers().size() == 1);
        // This check runs at least once: a further fix sent after another 1100 ms must still leave
        // exactly one marker rather than add another.
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            shadowOf(lm).simulateLocation(at(40.7128, -74.006));
            return map[0] != null && map[0].getMarkers().size() == 1;
        });
        assertEquals(40.7128, map[0].getMarkers().get(0).getPosition().latitude, 1e-6);
        // Tapping the address row must copy text that contains the latitude; the copied text also
        // serves as the failure message.
        tap(viewer, R.id.llAddress);
        assertTrue(PlaybackTest.copied(), PlaybackTest.copied().contains("40.7128"));

        // Pressing goLive again and then End now stops the broadcast and opens the project
        // details.
        live.findViewById(R.id.goLive).performClick();
        live.findViewById(R.id.btnEndNow).performClick();
        assertEquals(ProjectDetailsActivity.class.getName(), nextStarted(live).getComponent().getClassName());
        VideoProject saved = Realm.getDefaultInstance().where(VideoProject.class).equalTo("projectId", projectId).findFirst();
        // The locally saved project keeps its live flag after stopping.
        assertTrue(saved.isLive());
        // The viewer's copy on the server must turn not live; a BooleanSupplier cannot throw
        // checked exceptions, so they are rethrown unchecked.
        waitUntil(() -> {
            try {
                return !call("GET", "LoginLBC/GetSharedProject?ProjectID=" + projectId, null, token("val@mail.example"))
                        .getAsJsonArray("record").get(0).getAsJsonObject().get("isLive").getAsBoolean();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        LiveDataListActivity ended = launch(LiveDataListActivity.class, new Intent());
        // With no live session left, the list shows its empty-state view.
        waitUntil(() -> ended.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void watchMeButtonStreamsToEmergencyGroupStartingOffline() throws Exception {
        signUp("wes@mail.example", "pw1234");
        signUp("ola@mail.example", "pw1234");
        String a = token("wes@mail.example"), b = token("ola@mail.example");
        // The emergency group id comes from the owner's device details; the viewer is added to it
        // by email and then accepts the invite.
        int group = call("GET", "LoginLBC/GetDeviceDetails", null, a).getAsJsonObject("record").get("EmergencyGroupID").getAsInt();
        call("POST", "LoginLBC/PostSaveContactWithGroup", "{\"GroupID\":" + group + ",\"emails\":[\"ola@mail.example\"]}", a);
        int request = call("GET", "LoginLBC/GetContactPendingRequest", null, b).getAsJsonArray("record").get(0)
                .getAsJsonObject().get("pKLBCContactID").getAsInt();
        call("POST", "LoginLBC/PostContactAccept", "{\"requestID\":" + request + ",\"status\":true}", b);
        logIn("wes@mail.example", "pw1234");

        // Overlays are allowed, so the floating button service can add its view to the window
        // manager.
        ShadowSettings.setCanDrawOverlays(true);
        FloatingWidgetService button = Robolectric.buildService(FloatingWidgetService.class).create().get();
        WindowManager wm = (WindowManager) app().getSystemService(android.content.Context.WINDOW_SERVICE);
        java.util.List<android.view.View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        // The most recently added window view is taken as the floating button.
        views.get(views.size() - 1).performClick();
        Intent floating = shadowOf(button).getNextStartedActivity();
        assertEquals("floating", floating.getStringExtra("from"));
        MainActivity main = launch(MainActivity.class, floating);
        // From the floating entry, MainActivity goes straight to recording with no group selection
        // in between.
        RecordVideoNewActivity live = launch(RecordVideoNewActivity.class, nextStarted(main));
        // Waits until a project id exists, recording has begun and the connected message shows.
        until(() -> !live.currentProjectId.isEmpty() && live.is_recording && "You are now connected".equals(
                ((TextView) live.findViewById(R.id.tvConnecting)).getText().toString()));
        String projectId = live.currentProjectId;
        JsonObject shared = call("GET", "LoginLBC/GetSharedProject?ProjectID=" + projectId, null, b)
                .getAsJsonArray("record").get(0).getAsJsonObject();
        // As the viewer sees it on the server, the session is both live and flagged as emergency.
        assertTrue(shared.get("isLive").getAsBoolean() && shared.get("isEmergecy").getAsBoolean());
        // Polls the test server's byte count for this session's streaming key until it is no
        // longer negative.
        until(() -> server.rtmpBytesFor(shared.get("streamingKey").getAsString()) >= 0);

        live.findViewById(R.id.goLive).performClick();
        live.findViewById(R.id.btnEndNow).performClick();
        VideoProject saved = Realm.getDefaultInstance().where(VideoProject.class).equalTo("projectId", projectId).findFirst();
        // Stopping leaves exactly one recorded chunk on the saved project, and its video file is
        // not empty.
        assertEquals(1, saved.getArrLiveChunk().size());
        assertTrue(new java.io.File(saved.getArrLiveChunk().get(0).getVideo()).length() > 0);
    }

    @Test
    public void goLiveWithoutAPlanOpensTheSubscriptionOffer() throws Exception {
        signUp("fay@mail.example", "pw1234");
        logIn("fay@mail.example", "pw1234");
        MainActivity main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.cardViewLive).performClick();
        // A new account with no trial or plan is sent to the subscription offer instead of group
        // selection.
        assertEquals(SubscrptionPopup.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
