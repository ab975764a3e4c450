/*
 * Talks to the backend and local storage for a body camera app. It caches server answers (ads,
 * emergency number, subscription plan, emergency group settings, storage) in PowerPreference
 * files. It sends stop and leave messages over a SignalR hub. It pulls the project list page by
 * page into Realm as VideoProject rows, and hands file downloads to DownloadService. A sync chain
 * runs startSync, then fetchDispatchData for each page (each page request is made from the
 * previous page's callback), then onSyncComplete, sharing updating, pendingSync, pageNumber, LIMIT
 * and isFirsTime. getSubscriptionPlan chains into getGroupStatus, and both report through the
 * stored callBackLogin.
 */
package com.dornevo.bodycam.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.aventrix.jnanoid.jnanoid.NanoIdUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionState;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.Service.DownloadService;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.interface_.CallBackLogin;
import com.dornevo.bodycam.interface_.RefreshProjectData;
import com.dornevo.bodycam.retrofit.AddvertismentBean;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.GetEmergencyGroupStatusModelclass;
import com.dornevo.bodycam.retrofit.GetStorageModel;
import com.dornevo.bodycam.retrofit.GetSubscriptionPlanListModelClass;
import com.dornevo.bodycam.retrofit.PostProjectModelclass;
import com.dornevo.bodycam.retrofit.PstLogoutModelclass;
import com.dornevo.bodycam.retrofit.ResponseDefault;
import com.dornevo.bodycam.retrofit.ResponseGetProjectListData;
import com.preference.PowerPreference;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdSingleTon {
    public static final String TAG = "AdSingleTon";
    /**
     * Application context from the constructor, replaced by whatever startSync receives;
     * fetchDispatchData, the response handler and getSubscriptionPlanCache (connectivity and
     * string resources) read it.
     */
    private Context mContext;
    /**
     * Page requested next by the sync chain; it stays -1 until startSync assigns the starting
     * page, and goes up by one after each full page.
     */
    private int pageNumber = -1;
    /**
     * Server-format timestamp taken by getLastDate just before each page request; it is saved as
     * "lastTime" only when a response carries a null record list.
     */
    private String lastdate = "";

    /**
     * onSyncComplete calls this listener directly, so it has to be set before the first sync chain
     * can finish.
     */
    private RefreshProjectData refreshProjectData;

    public void setRefreshProjectData(RefreshProjectData refreshProjectData) {
        this.refreshProjectData = refreshProjectData;
    }

    /**
     * Page size sent with every project list request; startSync resets it to 20, and a page with
     * fewer records than this ends the chain.
     */
    private int LIMIT = 20;
    private int LIMITUpload = 5;
    /**
     * True from the moment startSync begins a chain until onSyncComplete runs, or until the chain
     * stops early offline or after logout; while true, new startSync calls are only counted.
     */
    private boolean updating = false;
    /**
     * Whole days left in a trial, as text, written by getSubscriptionPlanCache before the display
     * string is built.
     */
    private String dayDifference;
    /**
     * Number of startSync calls that arrived during a running chain; any nonzero count leads to
     * exactly one restart, not one per call.
     */
    private int pendingSync = 0;
    /**
     * Decided once at the start of each chain and kept for all its pages; true makes
     * processProjectData insert records without looking for existing rows.
     */
    private boolean isFirsTime = false;

    /**
     * Keeps the application context rather than the caller's, so the object holds no Activity.
     */
    private AdSingleTon(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Builds a new object on every call, so the sync guard fields above belong to that object
     * alone; callers that want queued syncs must keep and reuse one returned instance. The lock
     * only covers the construction.
     */
    public static synchronized AdSingleTon getInstance(Context context) {
        return new AdSingleTon(context);
    }

    /**
     * Requests ads for the stored country through the second API client and stores the record list
     * as JSON under "list" in the "ad" preference file. A false status or null record stores an
     * empty string. A non-200 code leaves the previous value, and a failed call is only logged.
     */
    public void getAdd(Context context) {
        ApiClient.getApiClientTwo(context).create(ApiInterface.class).
                getAdvertisement(Constants.AppID, 1,
                        PowerPreference.getDefaultFile().getString("country")).enqueue(new Callback<AddvertismentBean>() {
                            @Override
                            public void onResponse(Call<AddvertismentBean> call, Response<AddvertismentBean> response) {
                                AddvertismentBean modelclass = response.body();
                                Log.e("TAG", "onResponse: advertisement status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                                if (response.code() == 200) {
                                    if (modelclass.isStatus()) {
                                        if (modelclass.getRecord() != null) {
                                            PowerPreference.getFileByName("ad").putString("list", new Gson().toJson(modelclass.getRecord()));
                                            Log.e("TAG", "onResponse: adddd");
                                        } else {
                                            // An empty string replaces the old list so stale ads
                                            // are not kept when the server has none.
                                            PowerPreference.getFileByName("ad").putString("list", "");
                                        }
                                    } else {
                                        PowerPreference.getFileByName("ad").putString("list", "");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<AddvertismentBean> call, Throwable t
                            ) {
                                Log.e("onFailure", "" + t.getMessage());
                            }
                        });
    }

    /**
     * Looks up the emergency number for the stored country. On a 200 with true status and a
     * record, the record's toString goes into "countryCode" in the default preference file. Every
     * other result leaves that key as it was.
     */
    public void getEmergencyNo(Context context) {
        Log.e("country:-->", "country:-" + PowerPreference.getDefaultFile().getString("country"));

        ApiClient.getApiClient(context).create(ApiInterface.class).getEmergencyNO(PowerPreference.getDefaultFile().getString("country")).enqueue(new Callback<PstLogoutModelclass>() {
            @Override
            public void onResponse(Call<PstLogoutModelclass> call, Response<PstLogoutModelclass> response) {
                Log.e("TAG", "onResponse11: code status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                PstLogoutModelclass modelclass = response.body();
                if (response.code() == 200) {
                    if (modelclass != null && modelclass.status) {
                        if (modelclass.getRecord() != null) {
                            PowerPreference.getDefaultFile().putString("countryCode", modelclass.getRecord().toString());
                            Log.e("TAG", "onResponse: " + modelclass.getRecord().toString());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<PstLogoutModelclass> call, Throwable t) {
                Log.e("TAG", "onResponse11: " + t.getMessage());
            }
        });
    }

    /**
     * Uses the same advertisement endpoint as getAdd, but through the first API client with the
     * arguments 5 and 0, and writes to the "adlogout" file. A false status or non-200 code keeps
     * the previous list. A null record list is stored as Gson's JSON for null. Failures are
     * dropped silently.
     */
    public void getAddlogout(Context context) {
        ApiClient.getApiClient(context).create(ApiInterface.class).
                getAdvertisement(5, 0,
                        PowerPreference.getDefaultFile().getString("country")).enqueue(new Callback<AddvertismentBean>() {
                            @Override
                            public void onResponse(Call<AddvertismentBean> call, Response<AddvertismentBean> response) {
                                AddvertismentBean modelclass = response.body();
                                Log.d("TAG", "onResponse: advertisement status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                                if (response.code() == 200) {
                                    if (modelclass.isStatus()) {

                                        PowerPreference.getFileByName("adlogout").putString("list", new Gson().toJson(modelclass.getRecord()));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<AddvertismentBean> call, Throwable t
                            ) {
                            }
                        });
    }

    /**
     * Sends "StopLiveStream" with the given id only when the device is online. If the hub is not
     * connected, it starts the hub first; blockingAwait holds the calling thread until the start
     * finishes or fails. A start error is logged and the message is not sent. When offline,
     * nothing happens.
     */
    public void signalRStopStream(HubConnection hubConnection, Context context, String liveBodyCamId) {
        if (InternetConnection.checkConnection(context)) {
            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                hubConnection.send("StopLiveStream", liveBodyCamId);
            } else {
                try {

                    hubConnection.start().blockingAwait();
                    // A start can complete without the hub being connected, so the state is
                    // checked again and the message is sent only in the connected case.
                    if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                        hubConnection.send("StopLiveStream", liveBodyCamId);
                    }
                } catch (Exception e) {
                    Log.e("TAG", "error connecting tto hub");
                }
            }
        }
    }

    /**
     * Sends "DisconnectViewer" with the stream id, the stored token and an empty third argument.
     * It uses the same online check and connect-then-send steps as signalRStopStream, including
     * the blocking start.
     */
    public void signalRLeavePlayer(HubConnection hubConnection, Context context, String liveBodyCamId) {


        // The stored login token becomes the second hub argument; it is read even when the device
        // turns out to be offline.
        String usertoken = PowerPreference.getDefaultFile().getString("token");
        if (InternetConnection.checkConnection(context)) {
            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                hubConnection.send("DisconnectViewer", liveBodyCamId, usertoken, "");
            } else {
                try {
                    hubConnection.start().blockingAwait();
                    if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {
                        hubConnection.send("DisconnectViewer", liveBodyCamId, usertoken, "");
                    }
                } catch (Exception e) {
                    Log.e("TAG", "error connecting tto hub");
                }
            }
        }

    }

    /**
     * Entry point of a project sync starting at page i. The lock on this object makes the check
     * and set of updating atomic for startSync callers. Example: two quick calls with page 1; the
     * first sets updating and requests page 1, the second only raises pendingSync to 1, and
     * onSyncComplete later starts one more chain.
     */
    public synchronized void startSync(Context mContext, Realm realm, int i) {
        this.mContext = mContext;
        pageNumber = i;
        LIMIT = 20;

        if (updating) {
            // update already in progress, so, there's no change you'll get the latest list
            // the next update will wait...
            pendingSync++;
        } else {
            // set sync in progress flag
            updating = true;
            // An empty local table means every page of this chain goes through the insert-only
            // branch of processProjectData, with no lookup by projectId.
            isFirsTime = realm.where(VideoProject.class).findAll().isEmpty();
            fetchDispatchData(realm);
        }
    }


    /**
     * Closes a chain: it clears updating, notifies the listener, then restarts once if calls were
     * queued. The restart uses the current pageNumber, which is the last page fetched. Example: a
     * chain that ended on page 3 with pendingSync 2 restarts one chain at page 3.
     */
    private void onSyncComplete(Realm realm) {

        updating = false;
        refreshProjectData.onGetFullData();
        if (pendingSync != 0) {
            // The counter is cleared before restarting so calls arriving during the new chain are
            // counted afresh.
            pendingSync = 0;
            startSync(mContext, realm, pageNumber);
        }
    }



    /**
     * Fetches one page of the project list and decides from the response whether to stop or
     * request the next page. When offline it only clears updating and returns, so the listener is
     * not told and pendingSync keeps its count.
     */
    public void fetchDispatchData(Realm mRealm) {

        if (!InternetConnection.checkConnection(mContext)) {
            updating = false;
            return;
        }
        // This object only feeds the log line; the request passes the token, page, size and
        // "lastTime" as separate arguments.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("LastUpdateDate", PowerPreference.getDefaultFile().getString("lastTime"));
        jsonObject.addProperty("PageSize", LIMIT);
        jsonObject.addProperty("PageNumber", pageNumber);
        // Taken before the request is sent, so a saved "lastTime" marks when this page was asked
        // for, not when the answer arrived.
        getLastDate();
        Log.e(TAG, "SendData: >>>>>>>" + jsonObject);
        Log.e(TAG, "lastTime: >>>>>>>" + PowerPreference.getDefaultFile().getString("lastTime"));
        // The client here is built from Realm's application context, not from mContext.
        ApiClient.getApiClient(Realm.getApplicationContext()).create(ApiInterface.class).getProjectList(PowerPreference.getDefaultFile().getString("token"), pageNumber, LIMIT, PowerPreference.getDefaultFile().getString("lastTime")).enqueue(new Callback<ResponseGetProjectListData>() {
            @Override
            public void onResponse(Call<ResponseGetProjectListData> call, Response<ResponseGetProjectListData> response) {
                // If the user is no longer logged in when a page arrives, the chain stops:
                // updating is cleared, nothing is written and the listener is not called.
                if (PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin)) {
                    // A false result from the response handler ends the chain through
                    // onSyncComplete, so the listener is still notified.
                    if (!ResponseHandler.handleResp(response.code(), response.isSuccessful(), mContext)){
                        onSyncComplete(mRealm);
                    }
                    else if (response.body() != null) {
                        Log.e("TAG", "ProjectList:--->" + new Gson().toJson(response.body()) + "--code-" + response.code());
                        ResponseGetProjectListData resp = response.body();
                        try {
                            if (resp.record != null) {
                                processProjectData(mRealm, resp.record);
                                // processProjectData only queues an async write, so the next page
                                // request does not wait for it. With LIMIT 20: page 1 returns 20
                                // records, so page 2 is requested; page 2 returns 7, so 7 < 20 and
                                // the chain completes. An empty later page also satisfies size <
                                // LIMIT.
                                if ((pageNumber != 1 && resp.record.size() == 0) || (resp.record.size() < LIMIT)) {
                                    onSyncComplete(mRealm);
                                } else {
                                    // Raising the page and calling again from inside the callback
                                    // keeps pages strictly sequential, one request at a time.
                                    pageNumber++;
                                    fetchDispatchData(mRealm);
                                }
                            } else {
                                // The "lastTime" marker only moves forward here, when the record
                                // list is null; empty or full lists leave it unchanged.
                                PowerPreference.getDefaultFile().setString("lastTime", lastdate);
                                onSyncComplete(mRealm);
                            }
                        } catch (Exception ignored) {

                        }
                    } else {
                        onSyncComplete(mRealm);
                    }
                } else {
                    updating = false;
                }

            }

            @Override
            public void onFailure(Call<ResponseGetProjectListData> call, Throwable t
            ) {
                Log.e("ProjectList_onFailure", "" + t.getMessage());
                // A network failure still completes the chain, so the listener hears about it and
                // any queued sync restarts.
                onSyncComplete(mRealm);
            }
        });
    }

    /**
     * Formats the current time with a second-precision pattern and parses it back, which drops the
     * milliseconds. The result is then converted with DateHelper into the server string kept in
     * lastdate. If parsing failed, d stays null and is passed on as null.
     */
    private void getLastDate() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss", Locale.getDefault());
        String date = df.format(new Date().getTime());
        Date d = null;
        try {
            d = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        lastdate = DateHelper.toServerDateString(d);

    }


    /**
     * Each call queues one async Realm transaction for one page; the lambda captures list, so the
     * caller must not change it afterwards.
     */
    private void processProjectData(Realm mRealm, List<ResponseGetProjectListData.Record> list) {
        // First-sync branch: each record not marked deleted becomes a new row, and deleted ones
        // are skipped. This branch does not check whether a row with the same projectId already
        // exists.
        if (isFirsTime) {
            mRealm.executeTransactionAsync(realm -> {
                for (ResponseGetProjectListData.Record record : list) {
                    try {
                        if (!record.isDeleted()) {
                            Log.e(TAG, "First Insert");
                            String primaryID = NanoIdUtils.randomNanoId();
                            // Server update dates are read as UTC; DateFormat.parse(String) stops
                            // at the end of the pattern, so extra trailing text after the seconds
                            // is ignored.
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
                            df.setTimeZone(TimeZone.getTimeZone("UTC"));

                            // The local primary key is a fresh random NanoId; the server id goes
                            // into projectId, the field later syncs use to find this row.
                            VideoProject project = realm.createObject(VideoProject.class, primaryID);
                            project.setProjectId(record.getpK_LiveBodyCamID());
                            project.setVideoFilePath(record.getVideoFile());
                            project.setTextFilePath(record.getLocationFile());
                            project.setSrtFile(record.getSpeechTextFile());
                            if (record.getTitle() != null) {
                                project.setTitle(record.getTitle());
                                project.setName(record.getTitle());
                            }
                            if (record.getDetail() != null)
                                project.setDesc(record.getDetail());
                            // Only the exact value "audio" marks the row as audio; every other
                            // stream type stores false.
                            if (record.getStreamType().equals("audio"))
                                project.setIsAudio(true);
                            else
                                project.setIsAudio(false);
                            // Play time is stored only when it is present and its text is neither
                            // empty nor the literal "null".
                            if (record.getPlayTime() != null && !record.getPlayTime().toString().isEmpty() && !record.getPlayTime().toString().equals("null"))
                                project.setPlayTime(record.getPlayTime().toString());
                            project.setIsCompleted(true);

                            if (record.getUpdateDate() != null)
                                project.setDateTime(df.parse(record.getUpdateDate()));
                            if (record.getAddressLocation() != null)
                                project.setStartAddressString(record.getAddressLocation().toString());
                            project.setEndAddressString("");
                            project.setShouldSync(true);
                            project.setCreated(true);
                            project.setUploaded(true);
                            project.setStreamType(record.getStreamType());
                            project.setLive(record.isLive());
                            // Synced is true only for a non-empty video URL, so a record with an
                            // empty video file stays unsynced.
                            project.setSynced(record.getVideoFile() != null && !record.getVideoFile().isEmpty());
                            project.setDeleted(record.isDeleted());
                            project.setFolderPath(record.getVideoFile());
                            project.setFileLength(record.getFileSize());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        Log.e("AdSingleTon", e.getMessage());
                    }

                }
            });
        } else {

            // Update branch: each record is matched by projectId. A match marked deleted is
            // removed, and any other match gets its play time refreshed. Records with no local row
            // are inserted as in the first-sync branch, but here deleted records are inserted too,
            // with deleted set to true.
            mRealm.executeTransactionAsync(realm -> {
                for (ResponseGetProjectListData.Record record : list) {

                    VideoProject project = realm.where(VideoProject.class).equalTo("projectId", record.getpK_LiveBodyCamID()).findFirst();
                    if (project != null) {
                        if (record.isDeleted()) {
                            project.deleteFromRealm();
                        } else {
                            // Only rows of type "live" get their file paths refreshed from the
                            // server; other types keep their stored paths.
                            if (record.getStreamType().equals("live")) {
                                project.setVideoFilePath(record.getVideoFile());
                                project.setSrtFile(record.getSpeechTextFile());

                                // The location path is replaced only by a non-empty value, so an
                                // empty server field does not clear a stored path.
                                if (record.getLocationFile() != null && !record.getLocationFile().isEmpty()) {
                                    project.setTextFilePath(record.getLocationFile());
                                }
                                if (record.getSpeechTextFile() != null && !record.getSpeechTextFile().isEmpty()) {
                                    project.setSrtFile(record.getSpeechTextFile());
                                }
                            }
                            if (record.getPlayTime() != null && !record.getPlayTime().toString().isEmpty() && !record.getPlayTime().toString().equals("null"))
                                project.setPlayTime(String.valueOf(record.getPlayTime()));

                        }
                    } else {
                        try {
                            String primaryID = NanoIdUtils.randomNanoId();
                            // Unlike the first-sync branch, this formatter uses the default
                            // locale.
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                            df.setTimeZone(TimeZone.getTimeZone("UTC"));

                            project = realm.createObject(VideoProject.class, primaryID);
                            project.setProjectId(record.getpK_LiveBodyCamID());
                            project.setSrtFile(record.getSpeechTextFile());
                            project.setVideoFilePath(record.getVideoFile());
                            project.setTextFilePath(record.getLocationFile());
                            if (record.getTitle() != null) {
                                project.setTitle(record.getTitle());
                                project.setName(record.getTitle());
                            }
                            if (record.getDetail() != null)
                                project.setDesc(record.getDetail());
                            if (record.getStreamType().equals("audio"))
                                project.setIsAudio(true);
                            else
                                project.setIsAudio(false);
                            if (record.getPlayTime() != null && !record.getPlayTime().toString().isEmpty() && !record.getPlayTime().toString().equals("null"))
                                project.setPlayTime(record.getPlayTime().toString());


                            project.setIsCompleted(true);
                            if (record.getUpdateDate() != null)
                                project.setDateTime(df.parse(record.getUpdateDate()));
                            if (record.getAddressLocation() != null)
                                project.setStartAddressString(record.getAddressLocation().toString());
                            project.setEndAddressString("");
                            project.setShouldSync(true);
                            project.setCreated(true);
                            project.setStreamType(record.getStreamType());
                            project.setUploaded(true);
                            project.setSynced(record.getVideoFile() != null && !record.getVideoFile().isEmpty());
                            project.setDeleted(record.isDeleted());
                            project.setFolderPath(record.getVideoFile());
                            project.setFileLength(record.getFileSize());
                        } catch (ParseException e) {
                            e.printStackTrace();
                            Log.e("AdSingleTon", e.getMessage());
                        }


                    }
                }

            });
        }
    }


    /**
     * This method is used to download the records from remote url to internal memory.
     *
     */
    public void downloadData(Context context, String url, String txtFileUrl, String pID, String downloadStatus, double FileSize, boolean isFromShare) {

        // Writes the project id and, below, its folder path into the shared Variables fields,
        // which keep these values after this method returns.
        Variables.currentProjectID = pID;
        File MyDir = CommonUtilities.getRecordPath(context, pID);
        if (!MyDir.exists()) {
            // mkdir creates only the last directory level, so the parent directory returned by
            // getRecordPath must already exist.
            MyDir.mkdir();
            Log.e("Create Directory", "Main Directory Created : $mainDir");
        }
        Variables.project_folder_path = MyDir.getAbsolutePath();
        // The local name is the text after the last slash, for example "a/b/clip.mp4" gives
        // "clip.mp4"; a URL with no slash is used whole.
        String fileName = url.substring(url.lastIndexOf("/") + 1);

        File file = new File(Variables.project_folder_path + "/" + fileName);
        // Any earlier file of that name is removed and an empty one created, so the download
        // starts from a fresh file; a creation error is only printed and the service is still
        // started.
        if (file.exists()) {
            file.delete();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The service receives every argument plus the folder path as extras and does the actual
        // download.
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("txtFileUrl", txtFileUrl);
        intent.putExtra("primaryID", pID);
        intent.putExtra("downloadStatus", downloadStatus);
        intent.putExtra("FileSize", FileSize);
        intent.putExtra("path", Variables.project_folder_path);
        intent.putExtra("isFromShare", isFromShare);

        context.startService(intent);
    }

    /**
     * Set by each getSubscriptionPlan call and used by both its callbacks and getGroupStatus; a
     * second call before the first finishes makes both chains report to the newer listener.
     */
    private CallBackLogin callBackLogin;

    /**
     * Loads the plan, then the emergency group status. onBothApiDone(true) fires only when the
     * plan has true status and a record and the group call also returns a record; every other
     * outcome in the callbacks reports false. When offline it returns without calling the
     * listener. "subscribeText" is written before the status check.
     */
    public void getSubscriptionPlan(Context context, CallBackLogin callBackLogin) {
        this.callBackLogin = callBackLogin;
        if (!InternetConnection.checkConnection(context)) {
            return;
        }
        ApiClient.getApiClientTwo(Realm.getApplicationContext()).create(ApiInterface.class).getSubscriptionPlan(PowerPreference.getDefaultFile().getString("token"), "LBC").enqueue(new Callback<GetSubscriptionPlanListModelClass>() {
            @Override
            public void onResponse(Call<GetSubscriptionPlanListModelClass> call, Response<GetSubscriptionPlanListModelClass> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null && response.body().record != null) {
                        String planName = response.body().record.getPlanName();
                        PowerPreference.getDefaultFile().putString("subscribeText", planName);
                        Log.e("endDate", "" + response.body().record.endData);
                        GetSubscriptionPlanListModelClass resp = response.body();
                        if (resp != null && resp.isStatus()) {
                            if (resp.getRecord() != null) {
                                PowerPreference.getDefaultFile().putInt(Constants.SUBSCRIPTION_ID, response.body().record.getId());
                                PowerPreference.getDefaultFile().putBoolean("hasPro", resp.getRecord().isHasProVersion());
                                PowerPreference.getDefaultFile().putBoolean("hasEnterprise", resp.getRecord().isHasEnterpriseVersion());
                                PowerPreference.getDefaultFile().putString("PaymentMode", resp.getRecord().getPaymnetMode());
                                PowerPreference.getDefaultFile().putString("planName", resp.getRecord().getPlanName());
                                PowerPreference.getDefaultFile().putBoolean(Constants.IS_TRY_AVAILABLE, response.body().record.isTrialAvailable());
                                PowerPreference.getDefaultFile().putBoolean(Constants.IS_TRIAL, response.body().record.isTrial());
                                // Storage numbers are updated only when both strings are present;
                                // they go through Integer.parseInt, and the existing stored record
                                // is reused so its other fields survive. Example: given "100" and
                                // used "25" set capacity 100 and used 25.
                                if (response.body().record.storageUsed != null && response.body().record.storageGiven != null) {
                                    GetStorageModel.Record data = (GetStorageModel.Record) PowerPreference.getDefaultFile().getObject(Constants.STORAGE_DATA, GetStorageModel.Record.class);
                                    if (data == null) {
                                        data = new GetStorageModel.Record();
                                    }
                                    data.setUsedStorage(Integer.parseInt(response.body().record.storageUsed));
                                    data.setCapacity(Integer.parseInt(response.body().record.storageGiven));
                                    data.setTotalPercentage("" + new CommonUtilities().calculatePercentage(response.body().record.storageGiven, response.body().record.storageUsed));
                                    PowerPreference.getDefaultFile().setObject(Constants.STORAGE_DATA, data);
                                }

                                // The end date is reduced to a day in "yyyy/MM/dd" before
                                // checkSubscribeDate sets IS_EXPIRE, so the time of day is
                                // dropped.
                                if (resp.getRecord().getEndData() != null) {
                                    String date = Utils.getDateFormatFromOneToOther(resp.getRecord().getEndData(), "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd");
                                    checkSubscribeDate(date);

                                }
                                // The group status request is made only on this success path; its
                                // result decides what the listener finally receives.
                                getGroupStatus(context);
                            } else {
                                callBackLogin.onBothApiDone(false);
                            }
                        } else {
                            callBackLogin.onBothApiDone(false);
                        }
                    } else {
                        callBackLogin.onBothApiDone(false);
                    }
                } else {
                    callBackLogin.onBothApiDone(false);
                }
            }

            @Override
            public void onFailure(Call<GetSubscriptionPlanListModelClass> call, Throwable t) {
                callBackLogin.onBothApiDone(false);
            }
        });
    }

    /**
     * Stores the emergency setup flag, streaming, RTMP and SignalR server addresses and the group
     * id, then reports true. When offline it returns without calling the listener, so the login
     * flow gets no answer.
     */
    private void getGroupStatus(Context context) {
        if (!InternetConnection.checkConnection(context)) {
            return;
        }
        ApiClient.getApiClient(Realm.getApplicationContext()).create(ApiInterface.class).getEmergencyGroupStatus(PowerPreference.getDefaultFile().getString("token")).enqueue(new Callback<GetEmergencyGroupStatusModelclass>() {
            @Override
            public void onResponse(Call<GetEmergencyGroupStatusModelclass> call, Response<GetEmergencyGroupStatusModelclass> response) {
                GetEmergencyGroupStatusModelclass modelclass = response.body();
                Log.d("TAG", "onResponse: getEmergencyGroupStatus status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                if (response.body() != null && response.code() == 200) {
                    if (response.body().getRecord() != null) {
                        PowerPreference.getDefaultFile().setBoolean(Variables.emergencyadded, modelclass.getRecord().isEmergencySetup());
                        PowerPreference.getDefaultFile().setString(Variables.StreamingUrl, modelclass.getRecord().getStreamingServer());
                        PowerPreference.getDefaultFile().setString(Variables.RTMPServer, modelclass.getRecord().getRTMPServer());
                        PowerPreference.getDefaultFile().setString(Variables.SignalRServer, modelclass.getRecord().getSignalRServer());
                        PowerPreference.getDefaultFile().setInt(Variables.emergencyGroupId, modelclass.getRecord().getEmergencyGroupID());
                        callBackLogin.onBothApiDone(true);
                    } else {
                        callBackLogin.onBothApiDone(false);
                    }
                } else {
                    callBackLogin.onBothApiDone(false);
                }
            }

            @Override
            public void onFailure(Call<GetEmergencyGroupStatusModelclass> call, Throwable t) {
                callBackLogin.onBothApiDone(false);
            }
        });
    }

    /**
     * Repeats the plan request without a listener or status check and also builds the trial
     * countdown text. It reads mContext for connectivity and string resources, and any failure
     * leaves the stored values as they were.
     */
    public void getSubscriptionPlanCache() {
        Log.e("callThisApi", "q");
        if (!InternetConnection.checkConnection(mContext)) {
            return;
        }
        Log.e("Api", "getSubscriptionPlan:data " + PowerPreference.getDefaultFile().getString("token") + "LBC");

        ApiClient.getApiClientTwo(Realm.getApplicationContext()).create(ApiInterface.class).getSubscriptionPlan(PowerPreference.getDefaultFile().getString("token"), "LBC").enqueue(new Callback<GetSubscriptionPlanListModelClass>() {
            @Override
            public void onResponse(Call<GetSubscriptionPlanListModelClass> call, Response<GetSubscriptionPlanListModelClass> response) {
                Log.d("TAG", "onResponse: getSubscriptionPlan status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                if (response.isSuccessful()) {

                    if (response.body() != null && response.body().record != null) {
                        String planName = response.body().record.getPlanName();
                        PowerPreference.getDefaultFile().putString("subscribeText", planName);
                        Log.e("endDate", "" + response.body().record.endData);
                        PowerPreference.getDefaultFile().putInt(Constants.SUBSCRIPTION_ID, response.body().record.getId());
                        PowerPreference.getDefaultFile().putBoolean("hasPro", response.body().record.isHasProVersion());
                        PowerPreference.getDefaultFile().putString("planName", response.body().record.getPlanName());
                        PowerPreference.getDefaultFile().putBoolean("hasEnterprise", response.body().record.isHasEnterpriseVersion());
                        PowerPreference.getDefaultFile().putString("PaymentMode", response.body().record.getPaymnetMode());
                        PowerPreference.getDefaultFile().putBoolean(Constants.IS_TRY_AVAILABLE, response.body().record.isTrialAvailable());
                        PowerPreference.getDefaultFile().putBoolean(Constants.IS_TRIAL, response.body().record.isTrial());

                        if (response.body().record.storageUsed != null && response.body().record.storageGiven != null) {
                            GetStorageModel.Record data = (GetStorageModel.Record) PowerPreference.getDefaultFile().getObject(Constants.STORAGE_DATA, GetStorageModel.Record.class);
                            if (data == null) {
                                data = new GetStorageModel.Record();
                            }
                            data.setUsedStorage(Integer.parseInt(response.body().record.storageUsed));
                            data.setCapacity(Integer.parseInt(response.body().record.storageGiven));
                            data.setTotalPercentage("" + new CommonUtilities().calculatePercentage(response.body().record.storageGiven, response.body().record.storageUsed));
                            PowerPreference.getDefaultFile().setObject(Constants.STORAGE_DATA, data);
                        }
                        if (response.body().record.endData != null) {
                            Log.e("ifEndDate", "yes");
                            String startDate = Utils.getDateFormatFromOneToOther(response.body().record.startDate, "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd");
                            String date = Utils.getDateFormatFromOneToOther(response.body().record.endData, "yyyy-MM-dd'T'HH:mm:ss", "yyyy/MM/dd");
                            checkSubscribeDate(date);
                            // An expired plan shows just its name; the countdown is built only for
                            // an active trial.
                            if (PowerPreference.getDefaultFile().getBoolean(Constants.IS_EXPIRE)) {
                                PowerPreference.getDefaultFile().putString("subscribeText", planName);
                            } else {
                                if (response.body().record.isTrial()) {
                                    try {
                                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                                        // the start date has to parse as well, otherwise nothing is stored
                                        simpleDateFormat.parse(startDate);

                                        Date endingDate = simpleDateFormat.parse(date);
                                        Objects.requireNonNull(endingDate);
                                        Date currentDate = new Date();

                                        // Integer division truncates each unit. Example: 2 days 5
                                        // hours left gives 3180 minutes, 53 hours and 2 days,
                                        // shown as 3 days. 5 hours left gives 0 days, so the hours
                                        // text with 5. 40 minutes gives the minutes text. Under
                                        // one minute gives days 0 + 1 = 1.
                                        long difference = (endingDate.getTime() - currentDate.getTime());
                                        long minutes = (difference / 1000) / 60;
                                        long hours = minutes / 60L;
                                        long days = hours / 24L;
                                        dayDifference = Long.toString(days);
                                        Log.e("dayDifference ", "" + days);
                                        Log.e("dayDifference ", "" + dayDifference);
                                        String strenddate = dayDifference;
                                        if (days > 0) {
                                            days = days + 1;
                                            strenddate = mContext.getResources().getString(R.string.expires_in, "" + days);
                                        } else {
                                            if (hours > 0) {
                                                if (hours > 1L) {
                                                    strenddate = mContext.getResources().getString(R.string.expires_in_hours, "" + hours);
                                                } else {
                                                    strenddate = mContext.getResources().getString(R.string.expires_in_hour, "" + hours);
                                                }
                                            } else {
                                                if (minutes > 0) {
                                                    strenddate = mContext.getResources().getString(R.string.expires_in_min, "" + minutes);
                                                } else {
                                                    days = days + 1;
                                                    strenddate = mContext.getResources().getString(R.string.expires_in, "" + days);
                                                }

                                            }
                                        }
                                        // "freeDays" keeps the adjusted day count; in the hour and
                                        // minute cases it stays 0.
                                        PowerPreference.getDefaultFile().setString("freeDays", String.valueOf(days));

                                        PowerPreference.getDefaultFile().putString("subscribeText", strenddate);
                                    } catch (Exception ignored) {
                                    }
                                }
                            }
                        } else {
                            PowerPreference.getDefaultFile().putString("subscribeText", planName);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetSubscriptionPlanListModelClass> call, Throwable t) {
            }
        });
    }


    /**
     * Reads the day as local midnight; IS_EXPIRE becomes true when that moment is not after now.
     * For example, once midnight at the start of the end day has passed, the plan counts as
     * expired.
     */
    private void checkSubscribeDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        Date endDate = null;
        try {
            endDate = simpleDateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Date currentDate = new Date();
        PowerPreference.getDefaultFile().putBoolean(Constants.IS_EXPIRE, !endDate.after(currentDate));
    }

    /**
     * When online and the answer has true status with a record, the stored storage data is
     * replaced whole; any other answer or failure keeps the old value.
     */
    public void checkStorage(Context current) {
        if (!InternetConnection.checkConnection(current)) {
            return;
        }
        ApiClient.getApiClient(Realm.getApplicationContext()).create(ApiInterface.class).getStorage(PowerPreference.getDefaultFile().getString("token")).enqueue(new Callback<GetStorageModel>() {
            @Override
            public void onResponse(Call<GetStorageModel> call, Response<GetStorageModel> response) {
                GetStorageModel modelclass = response.body();
                Log.d("TAG", "onResponse: getEmergencyGroupStatus status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                if (modelclass != null && modelclass.getStatus()) {
                    if (modelclass.getRecord() != null) {
                        PowerPreference.getDefaultFile().setObject(Constants.STORAGE_DATA, modelclass.getRecord());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetStorageModel> call, Throwable t) {
            }
        });
    }

    private Call<PostProjectModelclass> callRetrofit;
    private boolean isUploadData;

    private int chunkCount = 0;

    private Call<ResponseDefault> callUploadData = null;

}
