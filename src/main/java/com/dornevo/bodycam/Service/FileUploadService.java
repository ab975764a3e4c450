/*
 * Uploads unsynced sessions to the server one project at a time while running as a foreground
 * service. A start request checks network and storage. findProjectAndUpload then takes the first
 * unsynced pro project from Realm and passes it to invokeUpload, which chains asynchronous
 * Retrofit calls: create the server project if needed, post the text files, then upload the single
 * video or each unsent live chunk. Each step saves its flags to Realm, so a later run resumes
 * where one stopped. One OnCompete callback carries the result back, moving on to the next project
 * or ending the run.
 */
package com.dornevo.bodycam.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.AdSingleTon;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.FindRealmObject;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.interface_.OnCompete;
import com.dornevo.bodycam.model.ModelHomePostVideo;
import com.dornevo.bodycam.model.ModelHomeofflineVideo;
import com.dornevo.bodycam.model.ModelLiveChunkData;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.PostProjectModelclass;
import com.dornevo.bodycam.retrofit.PostVideoModelclass;
import com.dornevo.bodycam.retrofit.ProgressRequestBody;
import com.preference.PowerPreference;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the ProgressRequestBody callbacks because each video and chunk body is built with
 * this service as its listener.
 */
public class FileUploadService extends Service implements ProgressRequestBody.UploadCallbacks {

    private static final String TAG = FileUploadService.class.getSimpleName();

    /**
     * Intent action that starts a run, or queues one if a run is active; sent by the static
     * startUpload helper.
     */
    public final static String START_UPLOAD = "START_UPLOAD";
    /**
     * Intent action that removes the notification and stops the service.
     */
    public final static String STOPNOTI = "STOP_NOTI";

    public final static String CHANNEL_NAME = "LBC Cloud Upload Service";
    public final static String CHANNEL_ID = "com.novotrax.lbc_channel_id";
    private static final int NOTIFICATION_ID = 111;
    private static final String CHANNEL_DESCRTIPTION = "Zecorder_Channel_Description";

    /**
     * Set when a run begins. Cleared when the run fails, when no project is left, or when the
     * network or storage check fails. While it is true, further start requests only increment
     * pendingUploadReq.
     */
    private boolean isUploading;
    private boolean isFileUploadRunning;
    private Handler mFileUploadHandler = new Handler();
    /**
     * Counts start requests that arrive during a run. It is read and reset only after a failed
     * run, where any positive count causes exactly one new startUpload. Example: three requests
     * during a failing run leave it at 3, which triggers one new run and sets it back to 0.
     */
    private int pendingUploadReq = 0;

    /**
     * On API 26 and later the service must be started with startForegroundService, which obliges
     * it to call startForeground soon after; onCreate does that through showUploadNotification. On
     * that branch the start is posted to the main looper instead of running inline.
     */
    public static void startUpload(Context context) {
        final Intent intent = new Intent(context, FileUploadService.class);
        intent.setAction(START_UPLOAD);
        if (Build.VERSION.SDK_INT >= 26) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startForegroundService(intent);
                }
            });
        } else {
            context.startService(intent);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding returns null.
        return null;
    }

    /**
     * Dispatches on the intent action; a null intent, an empty action or an unknown action does
     * nothing. START_NOT_STICKY keeps the system from recreating the service after it is killed,
     * so uploads continue only on the next START_UPLOAD, from the flags saved in Realm.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        /* handle intent received */
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case START_UPLOAD:
                        startUpload();
                        break;
                    case STOPNOTI:
                        hideNotification();
                        break;
                }
            }
        }
        return Service.START_NOT_STICKY;
    }

    /**
     * Builder for the titled foreground notification; created only on API 26 and later.
     */
    NotificationCompat.Builder notificationBuilder;

    /**
     * start Upload when client requests
     */
    private void startUpload() {
        // A request during a run is not started in parallel; it is counted so that a failed run
        // can start once more afterwards.
        if (isUploading) {
            pendingUploadReq++;
            Log.e(TAG, "already working on uploads ");
            return;
        }
        isUploading = true;
        // Both the network rule in Utils and free storage must hold. If either fails, the service
        // stops and isUploading is cleared so a later request can begin a new run.
        if (Utils.canUploadInCurrentNetwork(this) && new CommonUtilities().isStorageAvailable()) {
            findProjectAndUpload();
        } else {
            hideNotification();
            isUploading = false;
            Log.e(TAG, "Can't upload this time .. Internet Available>> " + Utils.canUploadInCurrentNetwork(FileUploadService.this) + " and Storage available>> " + new CommonUtilities().isStorageAvailable());
        }
    }

    /**
     * Handles one project per call and calls itself again from the success callback, so projects
     * upload strictly one after another. The query runs again each time, so a project whose upload
     * marked it synced is not picked again.
     */
    private void findProjectAndUpload() {
        Log.e("Notification>>2", "true");
        Realm.init(this);
        // Sets the default Realm configuration before opening an instance. Writes on the UI thread
        // are allowed because the Retrofit callbacks, which also write to Realm, run on the main
        // thread. A schema version mismatch deletes the local database instead of migrating it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                .allowWritesOnUiThread(true)
                .schemaVersion(Variables.SchemaVersion)
                .deleteRealmIfMigrationNeeded()
                .name("myrealm.realm")
                .build());
        Realm uiRealm = Realm.getDefaultInstance();
        // Only projects with isSynced false and isPro true are uploaded; findFirst returns null
        // when none is left.
        VideoProject project = uiRealm.where(VideoProject.class).equalTo("isSynced", false).equalTo("isPro", true).findFirst();
        if (project != null) {
            Log.e("Notification>>3", "true");
            showUploadNotification("Uploading your session to cloud storage");
            // Flags the project as uploading; the paths that mark it synced clear this flag again.
            if (!uiRealm.isInTransaction())
                uiRealm.beginTransaction();
            project.setShowUploadGif(true);
            uiRealm.commitTransaction();
            // uiRealm stays open until the callback because project is a managed object of this
            // instance and is read throughout the asynchronous chain.
            invokeUpload(project, new OnCompete() {
                @Override
                public void call(boolean success, String data) {
                    uiRealm.close();
                    // On failure, or if the network no longer allows uploads, startUpload runs
                    // again only if another request arrived during the run. It rechecks network
                    // and storage and, if both pass, retries the same project from its saved
                    // progress. Otherwise the run ends.
                    if (!success || !Utils.canUploadInCurrentNetwork(FileUploadService.this)) {
                        onUploadInterestedOrFail();
                    } else {
                        Log.e("onUploadFail", "false");
                        findProjectAndUpload();
                    }
                }
            });
        } else {
            // No unsynced pro project remains: the run ends, the service stops itself, and
            // AdSingleTon is asked to check storage.
            Log.e("Notification>>4", "true");
            Log.e(TAG, "no projects pending to upload");
            uiRealm.close();
            isUploading = false;
            hideNotification();
            adSingleTon = AdSingleTon.getInstance(FileUploadService.this.getApplicationContext());
            adSingleTon.checkStorage(getApplicationContext());
        }
    }


    /**
     * Ends a run after a failure. If requests were queued during the run, the counter is reset and
     * one new run starts, which rechecks network and storage; otherwise the service stops.
     */
    private void onUploadInterestedOrFail() {
        Log.e("onUploadFail", "true");
        isUploading = false;
        if (pendingUploadReq > 0) {
            pendingUploadReq = 0;
            startUpload();
        } else {
            hideNotification();
        }
    }

    /**
     * Each field holds only the latest call of its kind, overwritten by every new request, so
     * cancelAll can reach only that one.
     */
    private Call<ModelHomeofflineVideo> callPostVideo;
    private Call<PostProjectModelclass> callPostProject;
    private AdSingleTon adSingleTon;

    /**
     * A project without a server record is created first, and one that already has it goes
     * straight to its media. A retried project therefore skips steps finished in earlier runs.
     */
    private void invokeUpload(VideoProject project, OnCompete cb) {
        if (!project.getCreated()) {
            createProjectAndSyncMedia(project, cb);
        } else {
            uploadMediaFilesForProject(project, cb);
        }

    }

    /**
     * Creates the project record on the server. It stores the returned record ID as projectId and
     * the returned message as uploadKey, marks the project created and not yet uploaded, then
     * continues with its media. A non-200 response or a network failure reports failure to cb.
     */
    void createProjectAndSyncMedia(final VideoProject projectData, OnCompete cb) {

        // streamType is "live" for live projects, otherwise "audio" or "video" depending on
        // getIsAudio.
        String streamType = projectData.getIsAudio() ? "audio" : "video";
        boolean isLive = projectData.isLive();

        if (isLive) {
            streamType = "live";
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", projectData.getName());
        jsonObject.addProperty("details", projectData.getDesc());
        jsonObject.addProperty("live", isLive);
        jsonObject.addProperty("addressLocation", projectData.getStartAddressString());
        jsonObject.addProperty("streamType", streamType);
        // Only a live project that already has a non-empty projectId sends it as pK_LiveBodyCamID;
        // no other project sends an ID.
        if (isLive) {
            if (projectData.getProjectId() != null && !projectData.getProjectId().isEmpty()) {
                jsonObject.addProperty("pK_LiveBodyCamID", projectData.getProjectId());
            }
        }

        Log.e(TAG, "if jsonObject :>>>>> " + jsonObject);
        Log.e(TAG, "if getUploadKey :>>>>> " + projectData.getUploadKey());
        Log.e(TAG, "if getTitle :>>>>> " + projectData.getTitle());

        callPostProject = ApiClient.getApiClient(this).create(ApiInterface.class).postProject(PowerPreference.getDefaultFile().getString("token"), jsonObject);
        callPostProject.enqueue(new Callback<PostProjectModelclass>() {
            @Override
            public void onResponse(Call<PostProjectModelclass> call, Response<PostProjectModelclass> response) {

                // The response is acted on only while the login flag in the login preference file
                // is set; otherwise the callback returns without calling cb.
                if (PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin)) {
                    PostProjectModelclass postProjectModelclass = response.body();
                    Log.e("TAG", "x- " + new Gson().toJson(response.body()) + "   --code-" + response.code());

                    if (response.code() == 200) {

                        Log.e("Uploaded key", postProjectModelclass.getMessage());


                        Realm.init(getApplicationContext());
                        RealmConfiguration config = new RealmConfiguration.Builder()
                                .allowWritesOnUiThread(true)
                                .schemaVersion(Variables.SchemaVersion)
                                .deleteRealmIfMigrationNeeded()
                                .name("myrealm.realm")
                                .build();
                        Realm.setDefaultConfiguration(config);

                        // The write goes through an object fetched again by primary key from this
                        // instance, and the instance is closed before the next step starts.
                        Realm uiRealm = Realm.getDefaultInstance();
                        if (!uiRealm.isInTransaction())
                            uiRealm.beginTransaction();
                        VideoProject vp = FindRealmObject.byKey(uiRealm, VideoProject.class, projectData.getPrimaryKey());

                        // The record ID becomes projectId, which later requests send as ProjectID;
                        // the message becomes the uploadKey sent with every file upload.
                        vp.setProjectId(postProjectModelclass.getRecordID());
                        vp.setCreated(true);
                        vp.setUploaded(false);
                        vp.setUploadKey(postProjectModelclass.getMessage());

                        uiRealm.commitTransaction();
                        uiRealm.close();

                        uploadMediaFilesForProject(projectData, cb);

                    } else {
                        Log.d(TAG, "");
                        cb.call(false, "");
                    }
                }

            }

            @Override
            public void onFailure(Call<PostProjectModelclass> call, Throwable t) {
                Log.d(TAG, "");
                cb.call(false, "");
            }
        });

    }

    /**
     * Picks the next media step from the saved flags. Until the text files are posted (getUploaded
     * false), they go first. After that, a live project uploads its chunks and any other project
     * its single video file. A live project with a null or empty chunk list reports success at
     * once.
     */
    void uploadMediaFilesForProject(VideoProject project, OnCompete cb) {
        Log.e(TAG, "if getCreated true:>>>>> " + project.getCreated());
        //If main Project created check for Media files uploaded or not
        if (project.getUploaded()) {
            //create new Api for live video and chunk upload
            if (project.isLive()) {

                if (project.getArrLiveChunk() != null && project.getArrLiveChunk().size() > 0) {
                    uploadChunkWithUploadKey(FileUploadService.this, project, cb);
                } else {
                    cb.call(true, "");
                }
            } else {
                uploadOfflineVideoFile(project, cb);
            }
        } else {
            saveSpeechAndTextFiles(project, cb);
        }
    }

    /**
     * send speech and text file to server
     *
     * @param projectData - realm data store
     * @param cb
     */
    public void saveSpeechAndTextFiles(VideoProject projectData, OnCompete cb) {

        // Kept as a String so the callback can look the project up again by key in its own Realm
        // instance.
        final String primaryKey = projectData.getPrimaryKey();
        String projectId = projectData.getProjectId();
        String playTime = projectData.getPlayTime();
        String locationFileUrl = projectData.getTextFilePath();
        String speechTextFileUrl = projectData.getSrtFile();

        Log.e("srtFileString-->", "" + speechTextFileUrl);
        Log.e("srttextFileString-->", "" + locationFileUrl);

        MultipartBody.Part projectIdPart = MultipartBody.Part.createFormData("ProjectID", projectId);
        MultipartBody.Part playTimePart = MultipartBody.Part.createFormData("PlayTime", projectData.getPlayTime());
        MultipartBody.Part locationFilePart = null;
        MultipartBody.Part speechTextFilePart = null;

        if (locationFileUrl != null && !locationFileUrl.isEmpty() && new File(locationFileUrl).exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(locationFileUrl));
            locationFilePart = MultipartBody.Part.createFormData("LocationFile", "location.txt", fileBody);

        }
        if (speechTextFileUrl != null && !speechTextFileUrl.isEmpty() && new File(speechTextFileUrl).exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(speechTextFileUrl));
            speechTextFilePart = MultipartBody.Part.createFormData("SpeechText", "_srt.vtt", fileBody);
        }

        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ProjectID", projectId);
            jsonObject.put("PlayTime", playTime);

            Log.e("jsonObject:-->", "" + jsonObject.toString());
            Log.e("callThisApi", "two");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        callPostVideo = ApiClient.getApiClient(getApplicationContext()).
                create(ApiInterface.class).PostVideos(PowerPreference.getDefaultFile().getString("token"),
                projectIdPart, playTimePart, locationFilePart, speechTextFilePart);
        callPostVideo.enqueue(new Callback<ModelHomeofflineVideo>() {
            @Override
            public void onResponse(Call<ModelHomeofflineVideo> call, Response<ModelHomeofflineVideo> response) {

                if (PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin)) {

                    // A 401 or 403 tells the application that the token expired. Since the code is
                    // then not 200, cb still receives failure below.
                    if (response.code() == 401 || response.code() == 403) {
                        NovoTraxApplication novoTraxApplication = (NovoTraxApplication) getApplicationContext();
                        novoTraxApplication.tokenExpired();
                    }

                    Log.e("sync:-->", "" + response.code());
                    if (response.code() == 200 && response.body() != null) {

                        Log.e("sync:-->", "200");

                        Realm.init(getApplicationContext());
                        RealmConfiguration config = new RealmConfiguration.Builder()
                                .allowWritesOnUiThread(true)
                                .schemaVersion(Variables.SchemaVersion)
                                .deleteRealmIfMigrationNeeded()
                                .name("myrealm.realm")
                                .build();
                        Realm.setDefaultConfiguration(config);
                        Realm mRealm = Realm.getDefaultInstance();

                        if (!mRealm.isInTransaction())
                            mRealm.beginTransaction();
                        VideoProject vp = FindRealmObject.byKey(mRealm, VideoProject.class, primaryKey);
                        vp.setUploaded(true);

                        mRealm.commitTransaction();
                        mRealm.close();

                        // Same branching as uploadMediaFilesForProject, now that the uploaded flag
                        // is saved: a live project with chunks sends them, a live project without
                        // chunks is marked synced at once, and any other project uploads its video
                        // file.
                        if (projectData.isLive()) {
                            if (projectData.getArrLiveChunk() != null && projectData.getArrLiveChunk().size() > 0) {
                                uploadChunkWithUploadKey(getApplicationContext(), projectData, cb);
                            } else {
                                // the instance above is closed, so open a fresh one
                                try (Realm realm = Realm.getDefaultInstance()) {
                                    if (!realm.isInTransaction())
                                        realm.beginTransaction();
                                    VideoProject videoProject = FindRealmObject.byKey(realm, VideoProject.class, primaryKey);
                                    videoProject.setSynced(true);
                                    videoProject.setShowUploadGif(false);
                                    realm.commitTransaction();
                                }

                                cb.call(true, "");
                            }
                        } else {
                            uploadOfflineVideoFile(projectData, cb);
                        }

                    } else {
                        cb.call(false, "");
                    }
                }

            }

            @Override
            public void onFailure(Call<ModelHomeofflineVideo> call, Throwable t) {
                cb.call(false, "");
            }
        });
    }

    private Call<ModelHomePostVideo> callSaveOutputVideo;
    private Call<ModelHomePostVideo> callSaveOutputVideo2;

    /**
     * The upload outcome is taken from the Retrofit callbacks; these listener hooks do nothing.
     */
    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Progress is only logged; no notification shows the percentage.
     */
    @Override
    public void onProgressUpdate(int percentage, Context context, String projectId, boolean isLiveOn) {
        Log.e("onProgressUpdate1:-->", "" + percentage);
    }

    /**
     * @param context - service context
     * @param project - project whose live chunks are uploaded
     * @param cb
     */
    public void uploadChunkWithUploadKey(Context context, VideoProject project, OnCompete cb) {

        final String primaryKey = project.getPrimaryKey();
        // The query runs anew on every call, so a chunk marked uploaded in the previous round is
        // no longer returned.
        final RealmResults<ModelLiveChunkData> realmResults = project.getArrLiveChunk().where().equalTo("isUploaded", false).findAll();
        if (realmResults.size() == 0) {
            try (Realm mRealm = Realm.getDefaultInstance()) {
                if (!mRealm.isInTransaction())
                    mRealm.beginTransaction();
                VideoProject videoProject = FindRealmObject.byKey(mRealm, VideoProject.class, primaryKey);
                videoProject.setSynced(true);
                videoProject.setShowUploadGif(false);
                mRealm.commitTransaction();
            }

            cb.call(true, "");
        } else {

            final ModelLiveChunkData modelLiveChunkData = realmResults.first();

            Log.e("getUploadKey:-->", "" + project.getUploadKey());
            Log.e("getVideo:-->", "" + modelLiveChunkData.getVideo());
            Log.e("getStartTime:-->", "" + modelLiveChunkData.getStartTime());
            Log.e("getVideoName:-->", "" + modelLiveChunkData.getVideoName());

            // Sends the chunk under the part of its path after the last slash; for example
            // "/a/b/chunk_7.mp4" gives "chunk_7.mp4".
            int n = modelLiveChunkData.getVideo().lastIndexOf("/");
            String fileLastValue = modelLiveChunkData.getVideo().substring(n + 1);

            // File uploads use a separate base URL resolved by ApiClient.getServerUrl and the
            // client from getRequestUploadVideoHeader, unlike the other requests, which use
            // ApiClient.getApiClient.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(ApiClient.getServerUrl(FileUploadService.this, "https://stream.upload-host.example/"))
                    .client(ApiClient.getRequestUploadVideoHeader())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            if (null != modelLiveChunkData.getVideo()) {
                // This instance stays open across the asynchronous call and is closed at the end
                // of either callback, because the chunk and project objects used there belong to
                // it.
                final Realm mRealm = Realm.getDefaultInstance();
                final VideoProject videoProject = FindRealmObject.byKey(mRealm, VideoProject.class, primaryKey);
                final File LIVEVideoFile = new File(modelLiveChunkData.getVideo());
                ProgressRequestBody liveVideFile = new ProgressRequestBody(LIVEVideoFile, this, project.getProjectId(), context, false);
                MultipartBody.Part namePart = MultipartBody.Part.createFormData("file", fileLastValue, liveVideFile);
                MultipartBody.Part uploadKeyPart = MultipartBody.Part.createFormData("uploadKey", project.getUploadKey());
                callSaveOutputVideo2 = retrofit.create(ApiInterface.class).saveOutputVideo("uploadLBCVideo", PowerPreference.getDefaultFile().getString("token"), uploadKeyPart, namePart);
                callSaveOutputVideo2.enqueue(new Callback<ModelHomePostVideo>() {
                    @Override
                    public void onResponse(Call<ModelHomePostVideo> call, Response<ModelHomePostVideo> response) {
                        if (PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin)) {
                            if (response.code() == 200 && response.body() != null) {
                                // The server accepted the chunk. It is marked uploaded, its
                                // metadata is reported through notifyChunkToServer without waiting
                                // for the reply, and the next chunk follows.
                                if (response.body().status) {
                                    if (!mRealm.isInTransaction())
                                        mRealm.beginTransaction();
                                    Log.e("onProgressUpdate2:-->", "100");
                                    modelLiveChunkData.setUploaded(true);
                                    mRealm.commitTransaction();
                                    notifyChunkToServer(getApplicationContext(), videoProject, modelLiveChunkData);
                                    uploadChunkWithUploadKey(context, videoProject, cb);

                                } else {
                                    // The server refused the chunk. numtry grows only while a
                                    // connection exists, and once it exceeds 5 the chunk is marked
                                    // uploaded so later calls skip it. Example: a chunk at numtry
                                    // 5 that is refused again with a connection reaches 6, which
                                    // is above 5, so the next call moves to the following chunk.
                                    Log.e("Exception:1->", "exception");
                                    if (!mRealm.isInTransaction())
                                        mRealm.beginTransaction();
                                    if (InternetConnection.checkConnection(context))
                                        modelLiveChunkData.setNumtry(modelLiveChunkData.getNumtry() + 1);
                                    if (modelLiveChunkData.getNumtry() > 5)
                                        modelLiveChunkData.setUploaded(true);
                                    mRealm.commitTransaction();
                                    uploadChunkWithUploadKey(context, videoProject, cb);
                                }
                            } else {
                                // A non-200 or bodyless response ends the chain with failure; the
                                // chunk stays unsent for the next run.
                                cb.call(false, "");
                            }
                        }
                        // Runs after the recursive call has been made; that call works with its
                        // own instance.
                        mRealm.close();

                    }

                    @Override
                    public void onFailure(Call<ModelHomePostVideo> call, Throwable t) {
                        Log.e("onFailure:-->", "" + t.getMessage());
                        // A network failure is counted like a refusal: the same connection-gated
                        // try count and the same give-up rule after more than 5 tries, followed by
                        // another call for the next unsent chunk.
                        if (PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin)) {
                            if (!mRealm.isInTransaction())
                                mRealm.beginTransaction();
                            if (InternetConnection.checkConnection(context))
                                modelLiveChunkData.setNumtry(modelLiveChunkData.getNumtry() + 1);
                            if (modelLiveChunkData.getNumtry() > 5)
                                modelLiveChunkData.setUploaded(true);
                            mRealm.commitTransaction();
                            uploadChunkWithUploadKey(context, videoProject, cb);
                        }
                        mRealm.close();

                    }
                });

            }
        }
    }

    /**
     * Cancels the notification, leaves the foreground state (removing its notification), and stops
     * the service. Called when a run ends or cannot start, and for the STOPNOTI action.
     */
    public void hideNotification() {
        NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID);
        stopForeground(true);
        stopSelf();
    }

    /**
     * Uploads the whole video file of a non-live project in one multipart request along with its
     * uploadKey. Only a 200 response with status true marks the project synced and reports
     * success. Any other response or a network failure reports failure and leaves the project
     * unsynced for a later run.
     */
    private void uploadOfflineVideoFile(VideoProject project, OnCompete cb) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiClient.getServerUrl(FileUploadService.this, "https://stream.upload-host.example/"))
                .client(ApiClient.getRequestUploadVideoHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        final String primaryKey = project.getPrimaryKey();
        final File videoFileObj = new File(project.getVideoFilePath());
        // Wrapping the file in ProgressRequestBody with this service as listener routes upload
        // progress to onProgressUpdate.
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(videoFileObj, this, project.getProjectId(), getApplicationContext(), false);
        MultipartBody.Part videoPartObj = MultipartBody.Part.createFormData("file", videoFileObj.getName(), progressRequestBody);
        MultipartBody.Part uploadKey = MultipartBody.Part.createFormData("uploadKey", project.getUploadKey());

        callSaveOutputVideo = retrofit.create(ApiInterface.class).saveOutputVideo("uploadLBCVideo", PowerPreference.getDefaultFile().getString("token"), uploadKey, videoPartObj);

        callSaveOutputVideo.enqueue(new Callback<ModelHomePostVideo>() {
            @Override
            public void onResponse(Call<ModelHomePostVideo> call, Response<ModelHomePostVideo> response) {

                if (PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin)) {
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().status) {
                            try (Realm mRealm = Realm.getDefaultInstance()) {
                                if (!mRealm.isInTransaction())
                                    mRealm.beginTransaction();
                                VideoProject videoProject = FindRealmObject.byKey(mRealm, VideoProject.class, primaryKey);
                                videoProject.setSynced(true);
                                videoProject.setShowUploadGif(false);
                                mRealm.commitTransaction();
                            }
                            cb.call(true, "");
                        } else {
                            cb.call(false, "");
                        }
                    } else {
                        cb.call(false, "");
                    }
                }

            }

            @Override
            public void onFailure(Call<ModelHomePostVideo> call, Throwable t) {
                cb.call(false, "");
            }
        });

    }


    /**
     * On API 26 and later, creates the upload channel and calls startForeground: with a titled,
     * ongoing, silent notification, or a bare one when the title is empty. Below API 26 it does
     * nothing, so the service does not enter the foreground there.
     */
    private void showUploadNotification(String notificationTitle) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel that already exists does not add a second one, so calling this
            // for every project is harmless.
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            // Configure the notification channel.
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableLights(false);
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager mNotificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            mNotificationManager.createNotificationChannel(mChannel);
            notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            // The empty title is the case used from onCreate, where the foreground call must
            // happen before any project has been found.
            if (!notificationTitle.equals(""))
                startForeground(2, notificationBuilder.setOngoing(true)
                        .setSmallIcon(R.drawable.ic_baseline_cloud_upload_24)
                        .setContentTitle(notificationTitle)
                        .setPriority(4)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .setAutoCancel(false)
                        .setSound(null).setVibrate(null).build());
            else {
                Log.e("Notification>>5", "true");
                startForeground(2, new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle("")
                        .setSound(null)
                        .setVibrate(null)
                        .setContentText("").build());
            }
        }
    }


    /**
     * Enters the foreground as soon as the service is created, which startForegroundService in
     * startUpload requires. findProjectAndUpload later calls startForeground again with a titled
     * notification once it finds a project.
     */
    public void onCreate() {
        super.onCreate();
        Log.e("Notification>>1", "true");
        showUploadNotification("");
    }

    /**
     * @param context   - service context
     * @param projectId - project whose chunk is reported to the server
     * @param mMirror   - realm object
     */
    private void notifyChunkToServer(final Context context, final VideoProject projectId, final ModelLiveChunkData mMirror) {
        projectId.getPrimaryKey();
        Log.e("realmResults.getArrLi", "" + projectId.getArrLiveChunk().size());

        JsonObject jsonObject = new JsonObject();
        try {
            jsonObject.addProperty("ProjectID", projectId.getProjectId());
            jsonObject.addProperty("Sequence", mMirror.getSequence());
            jsonObject.addProperty("StartTime", mMirror.getStartTime());
            jsonObject.addProperty("EndTime", mMirror.getEndTime());
            jsonObject.addProperty("isLastVideo", false);
            jsonObject.addProperty("videoName", mMirror.getVideoName());

            Log.e("chunkCountjsonObject:--", "" + jsonObject);


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("chunkCounterror:--", "error");
        }
        callPostOfflineVideoChunk = ApiClient.getApiClient(context).create(ApiInterface.class).PostOfflineVideoChunk(PowerPreference.getDefaultFile().getString("token"), jsonObject);
        callPostOfflineVideoChunk.enqueue(new Callback<PostVideoModelclass>() {
            @Override
            public void onResponse(Call<PostVideoModelclass> call, Response<PostVideoModelclass> response) {
                Log.e("TAG", "onResponse: PostOfflineVideoChunk status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                Log.e("IsLiveCome:--", "4");
                if (response.code() == 200) {
                    Log.e("IsLiveCome:--", "5");

                }
            }

            @Override
            public void onFailure(Call<PostVideoModelclass> call, Throwable t) {
                Log.e("IsLiveCome:--", "6");
                Log.e("TAG", "onResponse: PostOfflineVideoChunk status- " + t.getMessage());
            }
        });

    }

    /**
     * Latest chunk-report call; every reported chunk overwrites it.
     */
    private Call<PostVideoModelclass> callPostOfflineVideoChunk;


    /**
     * cancel all ongoing api requests
     */
    public void cancelAll() {
        if (callPostOfflineVideoChunk != null)
            callPostOfflineVideoChunk.cancel();

        if (callSaveOutputVideo != null)
            callSaveOutputVideo.cancel();

        if (callSaveOutputVideo2 != null)
            callSaveOutputVideo2.cancel();

        if (callPostVideo != null)
            callPostVideo.cancel();

        if (callPostProject != null)
            callPostProject.cancel();
    }
}
