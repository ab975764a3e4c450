/*
 * Runs one live body-camera session. Camera preview and streaming are handed to RtmpService, which
 * reports back through the RTMP callbacks and supplies the Camera2Base used here for recording,
 * watermarking, flash and camera switching. Setup must go setData first (binding, RTMP base URL,
 * surface callback, service init) and then initLive, which resets session state, creates the local
 * recording folder and posts a project to the server; the record ID in the reply keys the stream
 * URL, the SignalR group and the hub messages. While the stream is down, offline MP4 chunks are
 * recorded and collected in arrLiveChunk, and a successful connection closes the open chunk and
 * sends a resume message. stopLiveRecording ends the session, saves a VideoProject to Realm and
 * moves to the next screen.
 */
package com.dornevo.bodycam.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.aventrix.jnanoid.jnanoid.NanoIdUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.Service.FileUploadService;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.Service.LocationUpdateService;
import com.dornevo.bodycam.Service.RtmpService;
import com.dornevo.bodycam.adapter.LiveViewerListHorizontalAdapter;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.databinding.ActivityRecordVideoBinding;
import com.dornevo.bodycam.helper.AdSingleTon;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.DateHelper;
import com.dornevo.bodycam.helper.GpsTracker;
import com.dornevo.bodycam.helper.ServiceCallbacks;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.helper.VttCreateManager;
import com.dornevo.bodycam.interface_.CallBackLiveStreaming;
import com.dornevo.bodycam.interface_.CameraPreviewUpdate;
import com.dornevo.bodycam.interface_.RtmpServiceCallbacks;
import com.dornevo.bodycam.model.ModelLiveChunkData;
import com.dornevo.bodycam.model.SignalRLiveUserListModel;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.PostProjectModelclass;
import com.pedro.encoder.input.gl.SpriteGestureController;
import com.pedro.encoder.input.gl.render.filters.NoFilterRender;
import com.pedro.encoder.input.gl.render.filters.object.ImageObjectFilterRender;
import com.pedro.encoder.input.video.CameraOpenException;
import com.pedro.encoder.utils.gl.TranslateTo;
import com.pedro.rtplibrary.base.Camera2Base;
import com.preference.PowerPreference;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.vosk.Recognizer;
import org.vosk.android.RecognitionListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity passes itself to the surface holder, RtmpService, LocationUpdateService and the
 * speech recognizer, so those objects call back into the methods below from their own threads.
 * Several handlers therefore move their work onto the main thread with runOnUiThread.
 */
public class BaseActivity extends AppCompatActivity implements SurfaceHolder.Callback, RtmpServiceCallbacks, RecognitionListener, CameraPreviewUpdate, ServiceCallbacks {
    private static final String TAG = "BaseActivity";
    NovoTraxApplication app;
    Realm mRealm;
    private ActivityRecordVideoBinding binding;
    private RtmpService rtmpService;
    private String rtmpUrl;
    /**
     * Saved as the project's play time in addLiveFileDataToDatabase.
     */
    public long timeInSec;
    /**
     * Built in onCreate and rebuilt at the start of every initLive. It carries group join, resume,
     * location, speech text and stop messages, and its state is checked before each send.
     */
    private HubConnection hubConnection;
    private CallBackLiveStreaming callBackLiveStreaming;
    private int rotation;
    /**
     * Created in initLive and replaced by checkTimer10Sec. currentRecordOff and currentDownloadOff
     * cancel it so that no pending chunk start fires after a chunk is closed.
     */
    private Timer timerForConnect;
    private boolean isWatchMe;
    /**
     * Wall-clock milliseconds of the last location tick. initSignalR resets it, and
     * sendLocationUsingSignalR compares against it.
     */
    private double timeStamp;
    /**
     * Stays false until the first successful RTMP connection of a session. After that, every
     * onConnectionSuccessRtp is handled as a resume through callVideoResume.
     */
    private boolean isSecondTime = false;
    /**
     * currentChunkPath and the three time strings below describe the offline chunk now being
     * recorded. They are copied into a ModelLiveChunkData when that chunk is closed.
     */
    private String currentChunkPath = "";
    private String startTimeCurrentpathChunk = "";
    private String startTimeCurrentChunk = "";
    private String endTimeCurrentChunk = "";
    private ImageObjectFilterRender imageObjectFilterRender;
    private SpriteGestureController spriteGestureController = new SpriteGestureController();
    /**
     * A String.format template that holds a %1$s slot right after the record ID. Formatting with
     * "" gives the plain stream URL, and formatting with "_N" gives the URL for reconnect attempt
     * N.
     */
    private String finalRtmpUrl = "";
    /**
     * Viewers last reported by the hub. It is replaced on each SendLiveUsers message and read by
     * the layout listener.
     */
    private ArrayList<SignalRLiveUserListModel> arrUserLive;
    private ViewTreeObserver.OnGlobalLayoutListener userCountLayoutListener;
    private boolean isFirstTime = false;
    private Location previousLocation;
    String startAddressString = "", endAddressString = "" ;
    public String currentProjectId = "";
    String title = "";
    String timeToShow = "";
    public boolean is_recording = false ;
    String desc = "" ;
    public LiveViewerListHorizontalAdapter liveViewerListHorizontalAdapter;
    private boolean rtmpBound = false;
    private Camera2Base camera2Base = null;
    /**
     * Counts failed RTMP connections in this session. It supplies the "_N" suffix for both the
     * retry URL and stram_key, and initLive resets it to zero.
     */
    private int countReConnection = 0;
    boolean is_flash_on = false;
    private String token;

    Intent intent;
    /**
     * Offline chunks closed during this session. They are appended to the saved VideoProject's
     * chunk list.
     */
    private RealmList<ModelLiveChunkData> arrLiveChunk;
    /**
     * Set once stopLiveRecording has run, so onDisconnectRtp and onDestroy do not stop and save
     * the session a second time.
     */
    boolean flagStop;
    private AdSingleTon adSingleTon;
    protected boolean isConnecting;
    private VttCreateManager vttCreateManager;
    private RecognitionListener recognitionListener;
    private Recognizer rec;
    private Location mLocation;
    /**
     * A fresh NanoId for each initLive. It serves as the Realm primary key, the recording folder
     * name and Variables.currentProjectID.
     */
    String primaryid;
    private Date startDateTime;
    private int groupId;
    private boolean bound = false;
    public String timeForVtt = "";
    String path;
    VideoProject videoProject;
    /**
     * Starts as the server record ID and becomes recordID_N after a reconnect retry. It is sent
     * with every VIDEO_RESUME so the server can match the current stream name.
     */
    String stram_key ="";
    private Date fullStartDateTime;
    SimpleArcDialog mDialog;
    private String finalStartDate;
    /**
     * Taken from the message field of the project response and stored on the saved VideoProject.
     */
    private String uploadKey;
    /**
     * Set in onCreate to the most recently created instance. It is returned by getinstance and
     * registered as the location service's callback.
     */
    private static BaseActivity instance;
    public static BaseActivity getinstance() {
        return instance;
    }

    /**
     * The hub is built here so hubConnection exists before any session starts. If building fails,
     * the exception is only logged and hubConnection stays unset until initLive builds it again.
     * The dialog is hidden when the project response arrives and dismissed after the Realm save.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        try {
            hubConnection = HubConnectionBuilder.create(ApiClient.getSingalRUrl(BaseActivity.this))
                    .build();
        }catch (Exception e){
            e.printStackTrace();
        }
        mDialog = new SimpleArcDialog(this);
        mDialog.setConfiguration(new ArcConfiguration(this));
        mDialog.setTitle("Saving video.. Please Wait");
        app = (NovoTraxApplication) getApplication();
        mRealm = app.mRealm;
        adSingleTon = AdSingleTon.getInstance(BaseActivity.this);
    }

    /**
     * Must run before initLive. rtmpUrl is assigned only here, and finalRtmpUrl is built from it
     * when the project reply arrives.
     */
    public void setData(ActivityRecordVideoBinding binding,AppCompatActivity activity, boolean iswatchMe,int groupId) {
        this.binding = binding;
        this.isWatchMe = iswatchMe;
        this.groupId = groupId;
        rtmpUrl = ApiClient.getRtmpUrl(activity);
        binding.openGlView.getHolder().addCallback(this);
        // Hands the preview view and this activity as callbacks to RtmpService, so onPreviewStart
        // and the RTMP callbacks can report here.
        RtmpService.init(this, binding.openGlView, this, this);
        setPreviewVisibility(activity);
        // Stored so that offline chunk recording can route speech recognition results back to
        // onResult.
        recognitionListener = this;
    }

    /**
     * Starts one live session. Every per-session field is reset first, because the activity can
     * run more than one session and stale chunks, counters or IDs would leak into the new project.
     * startRecording at the end then kicks off the server request.
     */
    public void initLive(ActivityRecordVideoBinding binding, CallBackLiveStreaming callBackLiveStreaming, int rotation){
        this.callBackLiveStreaming = callBackLiveStreaming;
        this.binding = binding;
        this.rotation = rotation;
        isConnecting = true;
        vttCreateManager = new VttCreateManager();
        vttCreateManager.init();
        binding.openGlView.setVisibility(View.VISIBLE);
        app.setTimeString("");
        flagStop = false;
        countReConnection = 0;
        isSecondTime = false;
        primaryid = NanoIdUtils.randomNanoId();
        Log.e("primaryid:-->", "" + primaryid);
        timerForConnect = new Timer();
        arrLiveChunk = new RealmList<>();
        currentProjectId = "";
        GpsTracker gpsTracker = new GpsTracker(this);
        mLocation = gpsTracker.getLocation();
        // A failure to rebuild the hub hides the preview through setDefaultData, but
        // startRecording still runs.
        try {
            hubConnection = HubConnectionBuilder.create(ApiClient.getSingalRUrl(BaseActivity.this))
                    .build();
        }catch (Exception e){
            e.printStackTrace();
            setDefaultData();
        }
        startRecording();
    }
    /**
     * Wires the preview controls. The camera button's tag records its state: "stop" means video is
     * currently muted, so a tap unmutes it, and any other tag mutes it. Flash and camera switching
     * are wired only when both Variables.isPremium and Variables.sync are true.
     */
    protected void setPreviewVisibility(AppCompatActivity activity){
        binding.ivVideoCam.setOnClickListener(v -> {
            if (binding.ivVideoCam.getTag().equals("stop")) {
                binding.ivVideoCam.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_baseline_videocam_24));
                Toast.makeText(activity, "video enable", Toast.LENGTH_SHORT).show();
                binding.ivVideoCam.setTag("start");
                binding.noVideo.setVisibility(View.GONE);
                muteVideo(false);
            } else {
                binding.ivVideoCam.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_baseline_videocam_off_24));
                Toast.makeText(activity, "video disable", Toast.LENGTH_SHORT).show();
                binding.ivVideoCam.setTag("stop");
                binding.noVideo.setVisibility(View.VISIBLE);
                muteVideo(true);
            }
        });

        if (Variables.isPremium && Variables.sync) {
            // flashCamera(true) turns the lantern off and flashCamera(false) turns it on, so
            // is_flash_on is flipped before the call and the icon is updated to match.
            binding.flashCamera.setOnClickListener(v -> {
                if (is_flash_on) {
                    try {
                        is_flash_on = false;
                        flashCamera(true);
                        binding.flashCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_flash_off_24));
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else {
                    try {
                        is_flash_on = true;
                        flashCamera(false);
                        binding.flashCamera.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_flash_on_24));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        if (Variables.isPremium && Variables.sync) {
            // A CameraOpenException from switching is shown to the user as a toast, not rethrown.
            binding.rotateCamera.setOnClickListener(v -> {
                try {
                    switchCamera();
                } catch (CameraOpenException e) {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    /**
     * Prepares local storage and the UI for a new session and then asks the server for a project.
     * Streaming itself starts only from the project response in getprojectIdForLive. The folder is
     * named after primaryid, so each session writes into its own directory.
     */
    private void startRecording() {
        currentProjectId = "";
        Variables.currentProjectID = primaryid;
        // Variables.filenameVideo and this.title get separate unique IDs. A third unique ID is
        // sent to the server as the project title.
        Variables.filenameVideo = ""+new CommonUtilities().setUniqueID();
        this.title = ""+new CommonUtilities().setUniqueID();
        startDateTime = new Date();
        Log.e("startDateTime:-->", ""+startDateTime);
        File folder = CommonUtilities.getRecordPath(BaseActivity.this, primaryid);
        if (!folder.exists()) {
            folder.mkdir();
            Log.e("Create Directory", "Main Directory Created : $mainDir");
        }
        Variables.project_folder_path = folder.getAbsolutePath();
        // The single-file video path. It is stored on the project only when not in premium-sync
        // mode.
        path = Variables.project_folder_path + "/MyVideo.mp4";
        File imageFile = new File(path);
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Location updates start only when fine-location permission is granted and the GPS
        // provider is enabled. Otherwise no location is ever sent to the hub.
        if (ContextCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationServiceStart();
            }
        }
        binding.ivVideoCam.setVisibility(View.VISIBLE);
        binding.tvConnecting.setVisibility(View.VISIBLE);
        binding.goLive.setText(getResources().getString(R.string.connecting));
        binding.tvConnecting.setText(getResources().getString(R.string.connecting));
        binding.ivVideoCam.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_baseline_videocam_24));
        // In watch-me mode the service is started at once with task "offline", before any stream
        // URL is known.
        if (isWatchMe) {
            Log.e("isWatchMe>>>2", "" + isWatchMe);
            Intent intent = new Intent(BaseActivity.this, RtmpService.class);
            intent.putExtra("task", "offline");
            startService(intent);
            bindService(intent, rtmpServiceConnection, Context.BIND_AUTO_CREATE);
        }
        getprojectIdForLive("" + new CommonUtilities().setUniqueID(), true);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {

    }

    /**
     * Each surface change hands the current view to RtmpService and restarts the preview on it.
     */
    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        if (binding.openGlView != null) {
            RtmpService.setView(binding.openGlView);
            RtmpService.startPreview();
        }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        // The service is pointed at the application context instead of the view before the preview
        // stops, so it no longer holds the destroyed surface.
        RtmpService.setView(getApplicationContext());
        RtmpService.stopPreview();
    }
    /**
     * The service is both started and bound. Binding delivers the LocalBinder to
     * serviceBaseConnection, which registers this activity to receive setUpdatedLocation calls.
     */
    public void locationServiceStart()
    {
        Intent intent = new Intent(BaseActivity.this, LocationUpdateService.class);
        startService(intent);
        bindService(intent,serviceBaseConnection,Context .BIND_AUTO_CREATE);
        Log.e("location>>","service start..");
    }
    private LocationUpdateService locationUpdateService;
    /**
     * bound is true only between connect and disconnect. onDestroy reads it to decide whether
     * unbindService may be called.
     */
    private ServiceConnection serviceBaseConnection =new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationUpdateService.LocalBinder binder = (LocationUpdateService.LocalBinder) service;
            locationUpdateService = binder.getService();
            bound = true;
            locationUpdateService.setCallbacks(instance);
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            bound = false;
        }
    };
    /**
     * Registers this activity as the RTMP service's callbacks once it is bound. rtmpBound guards
     * the unbind in onDestroy.
     */
    private ServiceConnection rtmpServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            RtmpService.LocalRtmpBinder binder = (RtmpService.LocalRtmpBinder) service;
            rtmpService = binder.getService();
            rtmpBound = true;
            rtmpService.setCallbacks(BaseActivity.this);
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            rtmpBound = false;
        }
    };
    /**
     * Creates the server-side project with the saved token and, for a live project, starts
     * streaming. The flow continues only when the response body is non-null and the code is 200.
     * The record ID then becomes currentProjectId and stram_key, and streaming plus SignalR start
     * only when is_live_video and getStatus() are both true. A non-200 reply shows the server
     * message, a null body shows "Server Error", and a network failure shows the exception
     * message.
     */
    public void getprojectIdForLive(String title, boolean is_live_video){
        // The start address is fetched from the application only once per activity; after that the
        // stored value is reused.
        if (startAddressString.equals("")) {
            startAddressString = app.getStartAddressString();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", title);
        jsonObject.addProperty("details", "");
        jsonObject.addProperty("live", is_live_video);
        jsonObject.addProperty("addressLocation", startAddressString);
        jsonObject.addProperty("groupID", groupId);

        if (is_live_video) {
            jsonObject.addProperty("streamType", "live");
        }else {
            jsonObject.addProperty("streamType", "video");

        }
        Log.e("jsonObject:-->", ""+jsonObject.toString());
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        Call<PostProjectModelclass> call = apiService.PostProjectAndShare(PowerPreference.getDefaultFile().getString("token"), jsonObject);
        call.enqueue(new Callback<PostProjectModelclass>() {
            @Override
            public void onResponse(Call<PostProjectModelclass> call, Response<PostProjectModelclass> response) {
                PostProjectModelclass result = response.body();
                Log.d("TAG", "x- " + new Gson().toJson(response.body())+"   --code-"+response.code());
                mDialog.hide();
                if (result != null) {
                    if (response.code() == 200) {
                        currentProjectId = result.getRecordID();
                        stram_key = currentProjectId;
                        Log.e("currentProjectId:---->", "" + currentProjectId);
                        if (is_live_video && result.getStatus()) {
                            // Worked example: with base "R/", record ID "42" and record "k", this
                            // gives "R/42%1$s?k". Formatting it with "" yields "R/42?k", and
                            // formatting with "_2" yields "R/42_2?k". Without a message the query
                            // part is left out.
                            if (result.getMessage() != null) {
                                finalRtmpUrl = rtmpUrl + result.getRecordID() + "%1$s?" + result.getRecord();
                                Log.e("no_emergency_added:>", "" + finalRtmpUrl);

                            } else {
                                finalRtmpUrl = rtmpUrl + result.getRecordID() + "%1$s";
                            }

                            uploadKey = result.getMessage();
                            uploadKey = result.getMessage();

                            // In watch-me mode the live endpoint is handed to RtmpService 3000 ms
                            // later on the main looper; the other branch sends it at once. In both
                            // branches the ternary resolves to a fixed task: "offline" in this
                            // branch and "live" in the other.
                            if (isWatchMe) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(() -> {
                                    Intent intent = new Intent(BaseActivity.this, RtmpService.class);
                                    intent.putExtra("task", isWatchMe ? "offline" : "live");
                                    intent.putExtra("endpoint", finalRtmpUrl);
                                    intent.putExtra("rotation", rotation);
                                    intent.putExtra("currentProjectId", currentProjectId);

                                    startService(intent);
                                    bindService(intent, rtmpServiceConnection, Context.BIND_AUTO_CREATE);
                                }, 3000);
                            } else {
                                Intent intent = new Intent(BaseActivity.this, RtmpService.class);
                                intent.putExtra("task", isWatchMe ? "offline" : "live");
                                intent.putExtra("endpoint", finalRtmpUrl);
                                intent.putExtra("rotation", rotation);
                                intent.putExtra("currentProjectId", currentProjectId);

                                startService(intent);
                                bindService(intent, rtmpServiceConnection, Context.BIND_AUTO_CREATE);
                            }
                            Log.e("finalRtmpUrl:-->>", "" + String.format(finalRtmpUrl, ""));

                            // SignalR starts only after a live project exists, because the group
                            // join and resume messages need currentProjectId.
                            isFirstTime = true;
                            initSignalR();
                        }

                    }
                    else {
                        Toast.makeText(getApplicationContext(), "" + result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Server Error", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<PostProjectModelclass> call, Throwable t) {
                mDialog.hide();
                Toast.makeText(getApplicationContext(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Safe to call before setData: it does nothing while the binding is null.
     */
    public void setDefaultData(){
        if (binding == null){
            return;
        }
        binding.openGlView.setVisibility(View.GONE);
    }
    /**
     * Resets timeStamp so the location timer counts from now, then joins the hub group.
     */
    public void initSignalR() {
        timeStamp = System.currentTimeMillis();
        token = PowerPreference.getDefaultFile().getString("token");
        goLiveSignalR();
    }
   /**
    * Joins the project's hub group and announces the stream. It can run several times per session
    * (callVideoResume calls it), so any previous layout listener is removed before the new one is
    * added. That keeps one listener refreshing the viewer list on each layout pass.
    * liveViewerListHorizontalAdapter must already be set by the subclass before any viewers
    * arrive.
    */
   public void goLiveSignalR() {
       ViewTreeObserver customViewTreeObserver = binding.constraintCountUser.getViewTreeObserver();
       if (userCountLayoutListener != null) {
           customViewTreeObserver.removeOnGlobalLayoutListener(userCountLayoutListener);
       }
       userCountLayoutListener = () -> {
           if (arrUserLive != null && arrUserLive.size() > 0) {
               binding.constraintCountUser.setVisibility(View.VISIBLE);
               liveViewerListHorizontalAdapter.refreshData(arrUserLive);
           }
       };
       customViewTreeObserver.addOnGlobalLayoutListener(userCountLayoutListener);
       String token = PowerPreference.getDefaultFile().getString("token");
       ExecutorService executor = Executors.newSingleThreadExecutor();
       Handler mHandler = new Handler(Looper.getMainLooper());
       Log.e("executor", "" + executor.isShutdown());
       Log.e("executor", "" + executor.isTerminated());
       // When already connected, the messages are sent on the calling thread. Otherwise a one-off
       // single-thread executor blocks on start() and then sends. shutdown() lets that queued task
       // finish and then ends the thread.
       if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
           hubConnection.send("ConnectGroup", currentProjectId, token, "");
           hubConnection.send(Constants.VIDEO_RESUME, currentProjectId, stram_key);
           Log.e("signalRData>>>", "currentProjectId>>" + currentProjectId + ", stram_key>>" + stram_key);
       } else {
           executor.execute(() -> {
               try {
                   hubConnection.start().blockingAwait();
                   hubConnection.send("ConnectGroup", currentProjectId, token, "");
                   hubConnection.send(Constants.VIDEO_RESUME, currentProjectId, stram_key);
                   Log.e("signalRData>>>", "currentProjectId>>" + currentProjectId + ", stram_key>>" + stram_key);

               } catch (Exception e) {
                   Log.e("TAG", "error connecting tto hub");
               }
           });
       }
       executor.shutdown();
       mHandler.post(() -> {
           // SendLiveUsers carries a JSON array string of viewers with UserID, UserEmail, UserName
           // and UserImage. Each message replaces arrUserLive. If a key is missing, the
           // JSONException skips the UI updates and leaves a partly filled list.
           hubConnection.on("SendLiveUsers", s -> {
               runOnUiThread(() -> {
                   arrUserLive = new ArrayList<>();
                   try {
                       JSONArray jsonArr = new JSONArray(s);
                       for (int i = 0; i < jsonArr.length(); i++) {
                           SignalRLiveUserListModel liveUser = new SignalRLiveUserListModel();
                           liveUser.setUserID(jsonArr.getJSONObject(i).getString("UserID"));
                           liveUser.setUserEmail(jsonArr.getJSONObject(i).getString("UserEmail"));
                           liveUser.setUserName(jsonArr.getJSONObject(i).getString("UserName"));
                           liveUser.setUserImage(jsonArr.getJSONObject(i).getString("UserImage"));
                           Log.e("data:-->", "" + jsonArr.get(i).toString());
                           arrUserLive.add(liveUser);
                       }
                       if (arrUserLive.size() > 0) {
                           binding.recyclerView.setVisibility(View.VISIBLE);
                       } else {
                           binding.recyclerView.setVisibility(View.GONE);
                       }
                       binding.tvCount.setText("" + arrUserLive.size());
                       // Each viewer update also resends the last known location, reconnecting
                       // first if needed.
                       if (previousLocation != null) {
                           if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                               hubConnection.send("SendStreamingLocationData", currentProjectId, previousLocation.getLatitude() + "", previousLocation.getLongitude() + "");
                           } else {
                               Log.e("---->", "Not Connected...");
                               hubConnection.start().subscribe(() -> {
                                   if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                                       hubConnection.send("SendStreamingLocationData", currentProjectId, previousLocation.getLatitude() + "", previousLocation.getLongitude() + "");
                                   }
                               }, e -> Log.e("TAG", "error connecting tto hub"));
                           }
                       }
                   } catch (JSONException e) {
                       Log.e("Error", "" + e.getMessage());
                       Log.e("Error", "" + e.getLocalizedMessage());
                       Log.e("Error", "" + e.getCause());
                       e.printStackTrace();
                   }
               });
           }, String.class);
       }); }
    /**
     * Ends the session in a fixed order. It announces the stop on the hub, sets flagStop, stops
     * services, writes the subtitle file, freezes the chronometer text into timemm, closes any
     * open offline chunk, and finally saves and navigates. The intent parameter only chooses the
     * destination screen; null leads to the project details screen.
     */
    protected void stopLiveRecording(Intent intent) {
        adSingleTon.signalRStopStream(hubConnection, BaseActivity.this, currentProjectId);
        flagStop = true;
        binding.Goback.setVisibility(View.VISIBLE);
        if (this.intent != null) {
            stopService(this.intent);
        }
        Variables.isRecordiing = false;
        is_recording = false;
        vttCreateManager.saveFile(getApplicationContext(), vttCreateManager.getSubtitle());
        binding.ivVideoCam.setVisibility(View.GONE);
        binding.simpleChronometer.setVisibility(View.GONE);
        this.timeToShow = binding.simpleChronometer.getText().toString();
        binding.timemm.setText(timeToShow);
        binding.simpleChronometer.stop();
        try {
            // resetPivot exists only from API 28, and a NoSuchMethodError from it is swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.simpleChronometer.resetPivot();
            }
        } catch (NoSuchMethodError e) {
        }
        endAddressString = app.getAddressString();
        if (new Utils().isMyServiceRunning(RtmpService.class, getApplicationContext())) {
            stopService(new Intent(getApplicationContext(), RtmpService.class));
        }

        if (new Utils().isMyServiceRunning(LocationUpdateService.class, getApplicationContext())) {
            stopService(new Intent(getApplicationContext(), LocationUpdateService.class));
        }
        // When this runs on the main thread, as the callers here arrange, runOnUiThread executes
        // the chunk close at once. The last chunk is therefore in arrLiveChunk before the save
        // below copies it.
        currentDownloadOff();
        addLiveFileDataToDatabase(intent);
    }

    /**
     * Cancels the pending chunk timer and, if an offline chunk is recording, removes the
     * watermark, stops the recording and appends the chunk with its path, file name and start/end
     * times. camera2Base must already be set by an RTMP callback.
     */
    private void currentDownloadOff() {
        runOnUiThread( () -> {
            timerForConnect.cancel();
            if (camera2Base.isRecording()) {
                setWatermark(false);
                camera2Base.stopRecord();
                endTimeCurrentChunk = DateHelper.toServerDateString(new Date());


                ModelLiveChunkData modelLiveChunkData = new ModelLiveChunkData();
                modelLiveChunkData.setProjectID(currentProjectId);
                modelLiveChunkData.setVideo(currentChunkPath);
                modelLiveChunkData.setStartTime(startTimeCurrentChunk);
                modelLiveChunkData.setEndTime(endTimeCurrentChunk);
                modelLiveChunkData.setVideoName(new File(currentChunkPath).getName());
                arrLiveChunk.add(modelLiveChunkData);

            }
        });
    }
    /**
     * Sends StopLive only when the device has a connection. If the hub is not connected, start()
     * blocks on a background thread, and the main thread then sends StopLive only if the
     * connection succeeded. Connection errors are only logged.
     */
    public void signalROnStop() {
        if (InternetConnection.checkConnection(this)) {
            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                disconnectHub();
            } else {
                try {
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    executor.execute(() -> {
                        try {
                            hubConnection.start().blockingAwait();
                        } catch (Exception e) {
                            Log.e("TAG", "error connecting tto hub");

                        }
                        mHandler.post(() -> {
                            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                                disconnectHub();
                            }
                        });

                    });
                    executor.shutdown();
                } catch (Exception e) {
                    Log.e("Stop:-->", "Exception");

                }

            }
        }
    }
    /**
     * Invokes StopLive with the project ID, token and three empty strings. This method does not
     * close the hub connection.
     */
    public void disconnectHub() {
        Log.e("currentProjectId-->stop", "" + currentProjectId);
        hubConnection.invoke("StopLive", currentProjectId, PowerPreference.getDefaultFile().getString("token"), "", "", "");
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Unbinds only the connections marked as bound; unbindService throws IllegalArgumentException
     * for a connection that is not registered. A stream still running and not yet stopped is ended
     * through stopLiveRecording, which also saves the project.
     */
    @Override
    protected void onDestroy() {
        Log.e("BaseActivity>>","onDestroy");
        if (rtmpBound) {
            unbindService(rtmpServiceConnection);
            rtmpBound = false;
        }
        if (bound) {
            unbindService(serviceBaseConnection);
            bound = false;
        }
        if (camera2Base != null && camera2Base.isStreaming()) {
            isConnecting = false;
            runOnUiThread(() -> {
                if (!flagStop){
                    stopLiveRecording(null);
                }
            });

        }
        super.onDestroy();
    }
    /**
     * Stops any running stream and preview, then writes the session as a VideoProject in the
     * default Realm. Nothing is written, and neither navigation nor finish happens, when a project
     * with this primaryid already exists.
     */
    public void addLiveFileDataToDatabase(Intent intent) {

        if (camera2Base != null) {
            if (camera2Base.isStreaming()) {
                camera2Base.stopStream();
                camera2Base.stopPreview();
            }
        }
        if (startAddressString.equals("")) {
            startAddressString = app.getStartAddressString();
        }

        Log.e("getTimeString>>", "" + app.getTimeString());
        mRealm = Realm.getDefaultInstance();

        if (!mRealm.isInTransaction())
            mRealm.beginTransaction();
        if (mRealm.where(VideoProject.class).equalTo("primaryKey", primaryid).findFirst() == null) {

            videoProject = mRealm.createObject(VideoProject.class, primaryid);
            // Premium-sync sessions store no single video path, since their video lives in the
            // stream and chunks. Others point at MyVideo.mp4.
            if (Variables.isPremium && Variables.sync) {
                videoProject.setVideoFilePath("");
            } else {
                videoProject.setVideoFilePath(path);
            }
            // The location log and the speech subtitle file are expected in the same project
            // folder.
            String projectFolder_path = Variables.project_folder_path + "/location.txt";
            Log.e("ProjectFolder_path", projectFolder_path);
            Log.e("srt>>>", Variables.project_folder_path + "/speechFile.vtt");
            videoProject.setTextFilePath(projectFolder_path);
            videoProject.setSrtFile(Variables.project_folder_path + "/speechFile.vtt");
            videoProject.setTitle(Variables.filenameVideo);
            if (title != null)
                videoProject.setName(title);
            if (desc != null)
                videoProject.setDesc(desc);
            videoProject.setIsAudio(false);
            videoProject.setPlayTime(String.valueOf(timeInSec));

            videoProject.setIsCompleted(true);
            videoProject.setProjectId(currentProjectId);
            videoProject.setDateTime(startDateTime);

            videoProject.setStartAddressString(startAddressString);
            videoProject.setEndAddressString(endAddressString);

            // The project starts unsynced and not uploaded, and is marked live with streamType
            // "live".
            videoProject.setShouldSync(true);
            videoProject.setSynced(false);
            videoProject.setDeleted(false);
            videoProject.setUploaded(false);
            videoProject.setLive(true);
            videoProject.setUploadKey(uploadKey);
            videoProject.setStreamType("live");
            // isPro comes from canSaveVideo. The upload check below looks only for unsynced
            // projects with isPro true.
            videoProject.setPro(new CommonUtilities().canSaveVideo());
            Log.e("canSaveVideo>>>", "" + new CommonUtilities().canSaveVideo());
            // Chunks are added only when at least one offline chunk was closed.
            if (arrLiveChunk != null) {
                if (arrLiveChunk.size() > 0) {
                    videoProject.getArrLiveChunk().addAll(arrLiveChunk);
                    for (int i = 0; i < arrLiveChunk.size(); i++) {
                        Log.e("getVideo:-->>", "" + arrLiveChunk.get(i).getVideo());
                    }
                }
            }
            videoProject.setFolderPath(Variables.project_folder_path);
            if (!mRealm.isInTransaction())
                mRealm.beginTransaction();
            mRealm.commitTransaction();
            mDialog.dismiss();
            mRealm.close();
            // An intent that carries extras routes by category_type. Before routing, uploads are
            // started if any unsynced pro project exists and the device is online with storage
            // available. An intent without extras, or no intent at all, opens the project details
            // screen for this session.
            if (intent != null) {
                if (intent.getExtras() != null ) {
                    if (InternetConnection.checkConnection(BaseActivity.this) && new CommonUtilities().isStorageAvailable()) {
                        // Realm is reconfigured with a named database that allows UI-thread
                        // writes. The query then runs on that default instance.
                        Realm.init(getApplicationContext());
                        RealmConfiguration config = new RealmConfiguration.Builder()
                                .allowWritesOnUiThread(true)
                                .schemaVersion(Variables.SchemaVersion)
                                .deleteRealmIfMigrationNeeded()
                                .name("myrealm.realm")
                                .build();
                        Realm.setDefaultConfiguration(config);
                        mRealm = Realm.getDefaultInstance();
                        VideoProject videoProject = mRealm.where(VideoProject.class).equalTo("isSynced", false).equalTo("isPro", true).findFirst();
                        if (videoProject != null) {
                            FileUploadService.startUpload(BaseActivity.this);
                        }
                        mRealm.close();
                    }
                    // MsgID is passed on as the project ID for OnLBCLive and as the group ID for
                    // OnLBCInvitationAccepted.
                    String categoryType = intent.getStringExtra("category_type");
                    String msgId = intent.getStringExtra("MsgID");
                    Intent openWith = null;

                    // An intent without category_type falls through to the main screen.
                    switch (categoryType == null ? "" : categoryType) {
                        case "OnLBCLive":
                            openWith = new Intent(this, RtmpVideoMapActivity.class);
                            openWith.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            openWith.putExtra("projectID", msgId);
                            openWith.putExtra("from", "firebase");
                            break;
                        case "OnLBCInvitationAccepted":
                            openWith = new Intent(this, ManageGroupsActivity.class);
                            openWith.putExtra("GID", msgId);
                            openWith.putExtra("fromNotification", true);
                            openWith.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            break;
                        case "OnLBCInvitationReceived":
                            openWith = new Intent(this, SharingAccessibilityActivity.class);
                            openWith.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            break;
                        default:
                            openWith = new Intent(this, MainActivity.class);
                            openWith.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            break;
                    }
                    startActivity(openWith);

                } else {
                    Intent detailsIntent = new Intent(getApplicationContext(), ProjectDetailsActivity.class);
                    detailsIntent.putExtra("id", primaryid);
                    detailsIntent.putExtra("projectID", currentProjectId);
                    detailsIntent.putExtra("streamType", "live");
                    detailsIntent.putExtra("startAddress", startAddressString);
                    startActivity(detailsIntent);
                }
            } else {
                Intent detailsIntent = new Intent(getApplicationContext(), ProjectDetailsActivity.class);
                detailsIntent.putExtra("id", primaryid);
                detailsIntent.putExtra("projectID", currentProjectId);
                detailsIntent.putExtra("streamType", "live");
                detailsIntent.putExtra("startAddress", startAddressString);
                startActivity(detailsIntent);
            }
            // The activity finishes only after the save succeeded here and a next screen has been
            // started.
            finish();
        }
    }
    /**
     * Sends a location when it moved at least 5 metres from the previous one (distanceTo returns
     * metres), or when more than 30 milliseconds have passed since timeStamp. For example, a 3 m
     * move sent 10 ms after the last tick is dropped. previousLocation is updated even when
     * nothing is sent.
     */
    protected void sendLocationUsingSignalR(Location location) {
        boolean isLocationChanged ;
        if (previousLocation != null) {
            isLocationChanged = !(previousLocation.distanceTo(location) < 5);
        } else {
            isLocationChanged = true;
        }
        previousLocation = location;
        boolean isTimerTicked = (System.currentTimeMillis() - timeStamp) > 30;
        if (isTimerTicked) {
            timeStamp = System.currentTimeMillis();
        }
        String token = PowerPreference.getDefaultFile().getString("token");
        if (isLocationChanged || isTimerTicked) {
            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                hubConnection.send("SendStreamingLocationData", currentProjectId, location.getLatitude() + "", location.getLongitude() + "");
            } else {
                Log.e("---->", "Not Connected...");
                // start() is asynchronous here. The send runs in the completion callback and is
                // skipped if the state is still not connected.
                hubConnection.start().subscribe(() -> {
                    if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                        hubConnection.send("SendStreamingLocationData", currentProjectId, location.getLatitude() + "", location.getLongitude() + "");
                    }
                }, e -> Log.e("TAG", "error connecting tto hub"));
            }
        }
    }
    /**
     * Schedules one recordOfflineChunk call after 10,000 ms on the Timer's background thread. The
     * new timer replaces timerForConnect without cancelling the one held before.
     */
    protected void checkTimer10Sec(){
        timerForConnect = new Timer();
        timerForConnect.schedule(new TimerTask() {
            @Override
            public void run() {
                recordOfflineChunk();
            }
        }, 10000);

    }
    /**
     * Starts an offline chunk unless one is already recording. It returns early while no
     * Camera2Base has been delivered. When no stream is active, audio and video must be prepared
     * first, and if either preparation fails a toast is shown on the main thread. An IOException
     * from startRecord stops the recording.
     */
    private void recordOfflineChunk() {


        if (camera2Base == null){
            Log.e("camera2Base","null");
            return;
        }
        Log.e("camera2Base","not null");

        if (!camera2Base.isRecording()) {
            try {
                currentChunkPath = getVideoChunkPath();


                if (!camera2Base.isStreaming()) {
                    if (camera2Base.prepareAudio() && camera2Base.prepareVideo()) {
                        camera2Base.startRecord(currentChunkPath,rec,recognitionListener);
                        afterRecordOffline();
                    } else {
                        runOnUiThread(() -> Toast.makeText(this, "Error preparing stream, This device cant do it",
                                Toast.LENGTH_SHORT).show());
                    }
                } else {
                    camera2Base.startRecord(currentChunkPath,rec,recognitionListener);
                    afterRecordOffline();
                }
            } catch (IOException e) {
                camera2Base.stopRecord();
            }

        }

    }
    /**
     * Updates the UI for a newly started offline chunk on the main thread. It overwrites the chunk
     * start time with the current time, adds the watermark, starts the chronometer and shows a
     * gray live badge. The connected state later turns the badge red. The status text hides itself
     * after 2000 ms.
     */
    private void afterRecordOffline() {
        runOnUiThread(() -> {
            startTimeCurrentChunk = DateHelper.toServerDateString(new Date());
            callBackLiveStreaming.onRecordAfterOffline();
            setWatermark(true);
            startChronometer();
            if (isWatchMe) {
                Variables.isRecordiing = true;
                is_recording = true;
            }
            binding.goLive.setText(R.string.txt_stop_streaming);
            binding.livetxt.setVisibility(View.VISIBLE);
            binding.livetxt.setBackgroundColor(Color.GRAY);
            if (InternetConnection.checkConnection(this)) {
                binding.tvConnecting.setText(getResources().getString(R.string.connecting));
            } else {
                binding.tvConnecting.setText(R.string.txt_u_r_offline);
            }
            binding.tvConnecting.setVisibility(View.VISIBLE);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                binding.tvConnecting.setVisibility(View.GONE);
            }, 2000);
        });

    }
    /**
     * The chronometer is started only when it still reads "00:00". Later chunks and reconnects
     * therefore keep counting from the first start rather than resetting.
     */
    private void startChronometer() {

        if (binding.simpleChronometer.getText().toString().equals("00:00")) {
            binding.simpleChronometer.setBase(SystemClock.elapsedRealtime());
            binding.simpleChronometer.start();
        }
        binding.simpleChronometer.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the current offline chunk when the stream reconnects. It follows the same steps as
     * currentDownloadOff and then logs the whole chunk list.
     */
    private void currentRecordOff() {
        runOnUiThread(() -> {
            timerForConnect.cancel();
            if (camera2Base.isRecording()) {
                setWatermark(false);
                camera2Base.stopRecord();
                endTimeCurrentChunk = DateHelper.toServerDateString(new Date());

                ModelLiveChunkData modelLiveChunkData = new ModelLiveChunkData();
                modelLiveChunkData.setProjectID(currentProjectId);
                modelLiveChunkData.setVideo(currentChunkPath);
                modelLiveChunkData.setStartTime(startTimeCurrentChunk);
                modelLiveChunkData.setEndTime(endTimeCurrentChunk);
                modelLiveChunkData.setVideoName(new File(currentChunkPath).getName());
                arrLiveChunk.add(modelLiveChunkData);

                Log.e("arrLiveChunk>>", "" + arrLiveChunk.size());
                for (int i = 0; i < arrLiveChunk.size(); i++) {
                    Log.e("getProjectID>>", "" + arrLiveChunk.get(i).getProjectID());
                    Log.e("getVideo>>", "" + arrLiveChunk.get(i).getVideo());
                    Log.e("getStartTime>>", "" + arrLiveChunk.get(i).getStartTime());
                    Log.e("getEndTime>>", "" + arrLiveChunk.get(i).getEndTime());
                }
            }
        });

    }
    /**
     * Also resets startTimeCurrentChunk. The file is named from the current date inside the
     * project folder, so chunks are told apart by their start time.
     */
    private String getVideoChunkPath() {
        startTimeCurrentChunk = DateHelper.toServerDateString(new Date());

        startTimeCurrentpathChunk = DateHelper.fileNameFromDate(new Date());
        Log.e("ssssss", "" + startTimeCurrentpathChunk);

        return Variables.project_folder_path + "/" + startTimeCurrentpathChunk + ".mp4";
    }
    /**
     * true creates a new image filter anchored at the bottom, adds it to the GL pipeline and binds
     * the gesture controller to it with movement kept inside the frame. false removes the last
     * filter, sets NoFilterRender and turns the live badge red on the main thread even when no
     * filter existed.
     */
    private void setWatermark(boolean watermark) {

        if (watermark) {
            spriteGestureController.stopListener();
            imageObjectFilterRender = new ImageObjectFilterRender();
            camera2Base.getGlInterface().addFilter(imageObjectFilterRender);
            imageObjectFilterRender.setImage(BitmapFactory.decodeResource(getResources(), R.drawable.image_watermark));
            imageObjectFilterRender.setDefaultScale(1200, 1500);
            imageObjectFilterRender.setPosition(TranslateTo.BOTTOM);
            spriteGestureController.setBaseObjectFilterRender(imageObjectFilterRender);
            spriteGestureController.setPreventMoveOutside(true);
        } else {
            if (imageObjectFilterRender != null) {
                camera2Base.getGlInterface().removeFilter(imageObjectFilterRender);
                camera2Base.getGlInterface().setFilter(new NoFilterRender());
            }
            runOnUiThread(() -> {
                binding.livetxt.setBackgroundColor(Color.RED);

            });
        }
    }

    /**
     * Mutes or unmutes video frames in the GL pipeline. It needs camera2Base to be set already.
     */
    public void muteVideo(boolean mute) {
        if (mute) {
            camera2Base.getGlInterface().muteVideo();
        } else {
            camera2Base.getGlInterface().unMuteVideo();
        }
    }

    /**
     * true disables the lantern. An exception while enabling it is only printed.
     */
    public void flashCamera(boolean isChecked) {
        if (isChecked) {
            camera2Base.disableLantern();
        } else {
            try {
                camera2Base.enableLantern();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void switchCamera() {
        camera2Base.switchCamera();
    }


    /**
     * The first point where camera2Base is captured. The preview controls depend on it.
     */
    @Override
    public void onPreviewStart(Camera2Base camera2base) {
        camera2Base = camera2base;
    }

    /**
     * On the first connection of a session, any open offline chunk is closed and the chronometer
     * is started. If the button already reads "stop streaming" because offline recording was
     * running, a resume is sent as well. Every later connection goes straight through
     * callVideoResume. In all cases the badge turns red and "connected" shows for 2000 ms.
     */
    @Override
    public void onConnectionSuccessRtp(Camera2Base camera2Base) {
        this.camera2Base = camera2Base;
        runOnUiThread(() -> {
            Variables.isRecordiing = true;
            is_recording = true;

            binding.tvConnecting.setVisibility(View.VISIBLE);
            binding.tvConnecting.setText(R.string.txt_u_r_now_connected);
            binding.livetxt.setBackgroundColor(Color.RED);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> {
                binding.tvConnecting.setVisibility(View.GONE);
            }, 2000);
            if (isSecondTime) {
                callVideoResume();
            } else {
                currentRecordOff();
                startChronometer();
                is_recording = true;
                if (binding.goLive.getText().toString().equalsIgnoreCase(getResources().getString(R.string.txt_stop_streaming))) {
                    callVideoResume();
                }
                binding.goLive.setText(R.string.txt_stop_streaming);
                binding.livetxt.setVisibility(View.VISIBLE);
            }
            isSecondTime = true;
        });
    }

    /**
     * Tells the hub the stream is back under stram_key and closes the open offline chunk. When not
     * connected, the hub is started on a background thread, and the chunk is closed there even if
     * connecting fails. goLiveSignalR then joins the group and sends VIDEO_RESUME again.
     */
    public void callVideoResume() {
        if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
            hubConnection.send(Constants.VIDEO_RESUME, currentProjectId, stram_key);
            currentRecordOff();
        } else {
            ExecutorService exec = Executors.newSingleThreadExecutor();
            exec.execute(() -> {
                try {
                    hubConnection.start().blockingAwait();
                    hubConnection.send(Constants.VIDEO_RESUME, currentProjectId, stram_key);
                } catch (Exception e) {
                    Log.e("TAG", "error connecting tto hub");
                }
                currentRecordOff();
            });
            exec.shutdown();

        }
        goLiveSignalR();
    }
    /**
     * Each failure increases countReConnection and retries after 5000 ms on a suffixed URL. For
     * example, the third failure retries "…42_3…". If reTry accepts, stram_key becomes "42_3" so
     * later resume messages name the same stream.
     */
    @Override
    public void onConnectionFailedRtp(String reason, Camera2Base camera2Base) {
        countReConnection++;
        Log.e("reason:-->", "" + reason);
        this.camera2Base = camera2Base;
        runOnUiThread(() -> {

            if (camera2Base.reTry(5000, reason, String.format(finalRtmpUrl, "_" + countReConnection))) {
                Log.e("countReConnection:-->", "" + String.format(finalRtmpUrl, "_" + countReConnection));
                stram_key = currentProjectId + "_" + countReConnection;
            }
        });
    }

    @Override
    public void onAuthErrorRtp() {
    }

    @Override
    public void onAuthSuccessRtp() {
    }

    /**
     * Any RTMP disconnect ends the whole session unless stopLiveRecording has already run. Passing
     * null sends the user to the project details screen.
     */
    @Override
    public void onDisconnectRtp(Camera2Base camera2Base) {
        isConnecting = false;
        this.camera2Base = camera2Base;
        Log.e("onDisconnectRtp:-->1", "Called");
        runOnUiThread(() -> {
            if (!flagStop){
                Log.e("onDisconnectRtp:-->2", "Called");
                stopLiveRecording(null);
            }

        });
    }

    @Override
    public void onConnectionStartedRtp(String rtpUrl) {
    }

    @Override
    public void onNewBitrateRtp(Long bitrate) {
    }



    /**
     * Called when the service itself starts an offline chunk. It takes the service's path and
     * start time and then updates the UI as the timer path does.
     */
    @Override
    public void onStartRecordOffline(String filePath, String startTime) {
        currentChunkPath = filePath;
        startTimeCurrentChunk = startTime;

        afterRecordOffline();
    }
    @Override
    public void onStopRecordOffline() {
    }

    /**
     * Restarts the camera preview when a stream is still active on return to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume>>","true");
        if (camera2Base != null && camera2Base.isStreaming()) {
            camera2Base.startPreview();
        }
    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onError(Exception exception) {
    }
    /**
     * Formats milliseconds as HH:MM:SS.000 and drops the sub-second part. For example, 3,725,000
     * ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so "01:02:05.000".
     */
    public String getTimeSrt(long millis) {
        return String.format("%02d:%02d:%02d.000",
                TimeUnit.MILLISECONDS.toHours(millis),
                TimeUnit.MILLISECONDS.toMinutes(millis) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                TimeUnit.MILLISECONDS.toSeconds(millis) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
        );
    }

    /**
     * Location updates from LocationUpdateService go straight into the SignalR location throttle.
     */
    @Override
    public void setUpdatedLocation(Location location) {
         sendLocationUsingSignalR(location);
    }

    /**
     * Handles a recognizer result JSON with a "text" field. Empty text is ignored. A non-empty
     * text is shown as a subtitle for 10,000 ms, added to the VTT file at timeForVtt, and sent to
     * the hub only when the hub is already connected. A missing "text" key throws a JSONException,
     * which is logged.
     */
    @Override
    public void onResult(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        try {
            JSONObject input = new JSONObject(json);
            String text = input.getString("text");
            if (text.isEmpty()){
                return;
            }
            binding.txtSubTitle.setVisibility(View.VISIBLE);
            binding.txtSubTitle.setText(text);
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                binding.txtSubTitle.setText("");
                binding.txtSubTitle.setVisibility(View.GONE);
            }, 10000);
            vttCreateManager.addSubTitle(text, timeForVtt);
            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                hubConnection.invoke("GetSpeechToText", currentProjectId, text);
                Log.e("currentProjectId", "" + currentProjectId);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Data send:-", "Fail");
        }
    }

    /**
     * Final recognizer results are only logged; they are not added to the subtitles.
     */
    @Override
    public void onFinalResult(String s) {
        Log.e("onPartialResult:-->", "" + s);

    }

    @Override
    public void onPartialResult(String s) {

    }

}
