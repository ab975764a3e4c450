/*
 * Shows the user's recording sessions from Realm, a horizontal strip of live shared streams, and
 * prompts for emergency group setup and GPS, keeping profile and server settings in the default
 * PowerPreference file in step with the server. onCreateView wires the views and the local
 * broadcast receiver, builds the session list through getAllData and fetches user info; onStart
 * and onResume refresh the live strip, group status and GPS prompt; onViewCreated starts an
 * AdSingleTon sync for logged-in users. The session list rebuilds itself through a Realm change
 * listener, and AdSingleTon calls onGetFullData after syncing. Tapping a row opens playback or
 * resumes recording, while a long press leads to a password check through the login endpoint
 * before files, the Realm object and, optionally, the server copy are removed.
 */
package com.dornevo.bodycam.activity.ui.dashboard;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.dornevo.bodycam.NovoTraxApplication;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.activity.AddNewMemberActivity;
import com.dornevo.bodycam.activity.LiveDataListActivity;
import com.dornevo.bodycam.activity.MapAudioActivity;
import com.dornevo.bodycam.activity.MapVideoActivity;
import com.dornevo.bodycam.activity.NotificationActivity;
import com.dornevo.bodycam.activity.RecordVideoNewActivity;
import com.dornevo.bodycam.activity.SelectGroupListActivity;
import com.dornevo.bodycam.activity.ShareProjectActivity;
import com.dornevo.bodycam.adapter.LiveDataListHorizontalAdapter;
import com.dornevo.bodycam.adapter.ProjectListAdapter;
import com.dornevo.bodycam.databinding.FragmentDashboardBinding;
import com.dornevo.bodycam.helper.AESCrypt;
import com.dornevo.bodycam.helper.AdSingleTon;
import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.helper.DateHelper;
import com.dornevo.bodycam.helper.ResponseHandler;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.interface_.RefreshProjectData;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.ApiInterfaceProvider;
import com.dornevo.bodycam.retrofit.GetEmergencyGroupStatusModelclass;
import com.dornevo.bodycam.retrofit.GetUserDetailsModelclass;
import com.dornevo.bodycam.retrofit.GetUserInfoModelclass;
import com.dornevo.bodycam.retrofit.LiveRecord;
import com.dornevo.bodycam.retrofit.LoginModelclass;
import com.dornevo.bodycam.retrofit.ResponseDefault;
import com.dornevo.bodycam.retrofit.ResponseLiveListData;
import com.preference.PowerPreference;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance acts as click and long-click listener for every session row, handed to
 * ProjectListAdapter in getAllData, and for the two toolbar icons, and as the RefreshProjectData
 * target that AdSingleTon calls back after a sync.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener, RefreshProjectData {

    /**
     * Set to null in onDestroyView, so any callback that arrives after the view is gone must check
     * it or catch the NullPointerException, as getLiveDataList and the swipe-refresh runnable do.
     */
    private FragmentDashboardBinding binding;
    private Activity mActivity;
    RecyclerView recyclerView;
    LinearLayout nodata;
    ProjectListAdapter mAdapter;
    /**
     * Live Realm result of non-deleted sessions. The integer tags on row views are positions in
     * this result, so onClick, onLongClick and the delete flow all index it directly.
     */
    RealmResults<VideoProject> projects;
    Realm mRealm;
    LinearLayoutManager mLayoutManager;
    SimpleArcDialog mDialog;
    TextView locationTV, setupEmGroupTv;
    NovoTraxApplication app;
    /**
     * Request code for asking the location, storage, camera and audio permissions together in
     * startRecordVideoActivity.
     */
    private static final int REQUEST_CODE_PERMISSION = 2;
    String mPermission = Manifest.permission.ACCESS_FINE_LOCATION;
    String stPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    String cameraPermission = Manifest.permission.CAMERA;
    String audioPermission = Manifest.permission.RECORD_AUDIO;
    DividerItemDecoration itemDecorator;
    /**
     * Decrypts the name, email and mobile fields returned by the user detail and user info
     * endpoints.
     */
    AESCrypt aesCrypt;
    private AdSingleTon adSingleTon;
    /**
     * Public and static, so it is shared by every instance; the value "1" makes the next onResume
     * start one sync, after which it is reset to "0".
     */
    public static String ifApiCall = "0";
    /**
     * Written only by getCurrentDate, as the server-formatted form of the current time.
     */
    private String lastdate;
    Boolean isLoginFlag = false, emergencySetupDone = false;
    private int pageNumber = 1;
    /**
     * The same list object is given to liveDataListAdapter, so getLiveDataList refreshes the strip
     * by clearing and refilling it in place rather than replacing the reference.
     */
    private ArrayList<LiveRecord> arrayList = new ArrayList<>();
    private LiveDataListHorizontalAdapter liveDataListAdapter;

    public DashboardFragment() {
        try {
            // If the constructor throws, aesCrypt stays null and each later decrypt call fails
            // inside its own try block; getUserInfo then stores the raw field, while
            // getUserDetailsApi leaves the stored value unchanged.
            aesCrypt = new AESCrypt("AES_PASSWORD_PLACEHOLDER");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        mActivity = getActivity();
        adSingleTon = AdSingleTon.getInstance(mActivity);
        // Registering here lets AdSingleTon call onGetFullData on this instance once a sync has
        // changed the stored sessions.
        adSingleTon.setRefreshProjectData(this);


        setupEmGroupTv = (TextView) view.findViewById(R.id.setupEmGroupTv);
        // This defaults to false, so the setup prompt shows until the server says otherwise.
        // getGroupstatus shows or hides the prompt to match the server's answer.
        emergencySetupDone = PowerPreference.getDefaultFile().getBoolean(Variables.emergencyadded, false);
        if (!emergencySetupDone) {
            setupEmGroupTv.setVisibility(View.VISIBLE);
        }


        // Registered here but unregistered in onDestroy, so it stays active while the view is torn
        // down and may call getLiveDataList when binding is null.
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(broadcastReceiver,
                new IntentFilter("on_notification_lbc"));

        // Modal progress dialog that cannot be dismissed by the user; loginApi and removeProject
        // dismiss it on every outcome and getUserInfo hides it.
        mDialog = new SimpleArcDialog(mActivity);
        mDialog.setConfiguration(new ArcConfiguration(mActivity));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        // The fragment shares the application's Realm instance rather than opening its own, so
        // transactions in the delete flow run on that shared instance.
        app = (NovoTraxApplication) Realm.getApplicationContext();
        mRealm = app.mRealm;
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        locationTV = (TextView) view.findViewById(R.id.locationTV);
        itemDecorator = new DividerItemDecoration(Realm.getApplicationContext(), DividerItemDecoration.VERTICAL);
        nodata = (LinearLayout) view.findViewById(R.id.nodata);

        binding.ivLiveList.setOnClickListener(this);
        binding.ivNotification.setOnClickListener(this);

        // Refreshing re-registers this fragment with AdSingleTon, starts a sync, and stops the
        // spinner after a fixed one second whether or not the sync has finished; the
        // NullPointerException catch covers a view destroyed within that second.
        binding.swipeRefresh.setOnRefreshListener(() -> {

            adSingleTon = AdSingleTon.getInstance(mActivity);
            adSingleTon.setRefreshProjectData(this);
            adSingleTon.startSync(mActivity, mRealm, 1);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.swipeRefresh.setRefreshing(false);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
            // The live strip is refreshed at the same time as the sync, independently of its
            // result.
            getLiveDataList();
        });


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is only allowed while the list is scrolled to the top
                int topRowVerticalPosition =
                        (recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // For example, a first row top of 0 keeps pull-to-refresh enabled, while a top of
                // -35 after scrolling disables it so the swipe scrolls the list instead.
                binding.swipeRefresh.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        locationTV.setOnClickListener(view1 -> {
            // When the user returns from the settings screen, onResume calls statusCheck, which
            // hides this prompt once GPS is on.
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        });

        // Read here and used in onViewCreated, which runs after onCreateView has returned the
        // view.
        isLoginFlag = PowerPreference.getFileByName(Constants.loginPrefFile).getBoolean(Constants.islogin);
        PowerPreference.getDefaultFile().setString("versionCode", "");


        setupEmGroupTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Realm.getApplicationContext(), AddNewMemberActivity.class);
                // Passes the emergency group id that getGroupstatus stored from the server's
                // response.
                intent.putExtra("id", PowerPreference.getDefaultFile().getInt(Variables.emergencyGroupId));
                intent.putExtra("name", "My Watch Me Group");
                intent.putExtra("isAdd", true);
                startActivity(intent);
            }
        });

        liveDataListAdapter = new LiveDataListHorizontalAdapter(mActivity, arrayList);
        // This local manager serves only the horizontal live strip; the field of the same name is
        // set later in getAllData for the vertical session list.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(Realm.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerViewLive.setLayoutManager(mLayoutManager);
        binding.recyclerViewLive.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerViewLive.setAdapter(liveDataListAdapter);

        // Must run during view creation because onClick, onLongClick and startRecordVideoActivity
        // all index projects, which getAllData assigns.
        getAllData();


        getUserInfo();


        return view;
    }


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without the extra, and any other notify_type value, are ignored.
            if (intent.hasExtra("notify_type")) {
                if (intent.getStringExtra("notify_type").equals("OnLBCLive")) {
                    Log.e("notify_type:--->", intent.getStringExtra("notify_type") + "");
                    getLiveDataList();

                }
            }
        }
    };

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(broadcastReceiver);
        super.onDestroy();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Starting the fragment refreshes both the live strip and the emergency group status from
        // the server.
        getLiveDataList();
        getGroupstatus();

    }

    @Override
    public void onGetFullData() {
        // Rebuilds the session list after AdSingleTon reports that a sync has updated the stored
        // sessions.
        getAllData();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Profile download, subscription cache and the initial sync run only for a user marked as
        // logged in.
        if (isLoginFlag) {
            getUserDetailsApi();
            adSingleTon.getSubscriptionPlanCache();
            adSingleTon.startSync(mActivity, mRealm, 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void getVideoLength() throws java.io.IOException {

        Map<String, String> map = new HashMap<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource("", map);
        long outSeconds = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        retriever.release();

        Log.e("duration:-->", "" + convertMillieToHMmSs(outSeconds));

    }

    /**
     * Integer division drops the milliseconds and hours wrap at 24. For example 3725000 ms gives
     * 3725 s, which is 1 h 2 min 5 s, returned as "01:02:05", while 125000 ms has no hours and
     * gives "02:05".
     */
    public String convertMillieToHMmSs(long millie) {
        long seconds = (millie / 1000);
        long second = seconds % 60;
        long minute = (seconds / 60) % 60;
        long hour = (seconds / (60 * 60)) % 24;

        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }


    /**
     * Variables.sync is set before the permission check, so it changes even when the activity does
     * not start. All four permissions must be granted; otherwise they are requested together and
     * nothing is opened, so the user must trigger the action again after granting.
     */
    private void startRecordVideoActivity(Boolean recording) {

        Variables.sync = recording;
        if (ActivityCompat.checkSelfPermission(mActivity, mPermission) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, stPermission) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mActivity, cameraPermission) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mActivity, audioPermission) == PackageManager.PERMISSION_GRANTED) {

            // A true flag opens group selection first, while false goes straight to recording with
            // the current session count.
            if (recording) {

                startActivity(new Intent(Realm.getApplicationContext(), SelectGroupListActivity.class));

            } else {

                Intent intent = new Intent(Realm.getApplicationContext(), RecordVideoNewActivity.class);
                // The session count comes from projects, so getAllData must already have run.
                intent.putExtra("number", projects.size());
                startActivity(intent);
            }
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{mPermission, stPermission, cameraPermission, audioPermission}, REQUEST_CODE_PERMISSION);
        }

    }

    /**
     * Clears the empty-state view first so that a refresh which finds sessions hides a prompt left
     * from an earlier empty result.
     */
    public void getAllData() {
        nodata.setVisibility(View.GONE);

        if (projects != null) {
            // The old result's listeners are removed before requerying; without this each refresh
            // would leave another listener calling getAllData, and one change would trigger
            // several rebuilds.
            projects.removeAllChangeListeners();
        }
        // Soft-deleted sessions, marked with isDeleted, are left out; sorting ascending by
        // dateTime puts the oldest session at position 0.
        projects = mRealm.where(VideoProject.class).sort("dateTime", Sort.ASCENDING).equalTo("isDeleted", false).findAll();


        if (projects.isEmpty()) {
            nodata.setVisibility(View.VISIBLE);
        }

        mAdapter = new ProjectListAdapter(Realm.getApplicationContext(), projects, this, this);
        // Reverse layout draws position 0, the oldest session, at the bottom, so the newest
        // session appears at the top of the list.
        mLayoutManager = new LinearLayoutManager(Realm.getApplicationContext(), LinearLayoutManager.VERTICAL, true);
        mLayoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);


        try {
            // Any change to the query, such as a sync write or a local delete, calls getAllData
            // again, which builds a fresh adapter and layout manager for the new result.
            projects.addChangeListener(realmResults -> getAllData());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        int pos;
        Intent intent1;
        // Any view with this listener must have one of the ids below; any other id throws
        // IllegalStateException.
        switch (v.getId()) {

            case R.id.mainItem:

                // Row tags hold the row's position in projects as a string.
                pos = Integer.parseInt(v.getTag().toString());
                if (projects.get(pos) != null) {
                    // A finished session opens the audio or video playback screen chosen by its
                    // isAudio flag; an unfinished one reopens the recorder with the session's
                    // primary key so recording can resume.
                    if (projects.get(pos).getIsCompleted()) {
                        Boolean isAudio = projects.get(pos) != null ? projects.get(pos).getIsAudio() : null;
                        if (isAudio) {
                            intent1 = new Intent(Realm.getApplicationContext(), MapAudioActivity.class);
                        } else {
                            intent1 = new Intent(Realm.getApplicationContext(), MapVideoActivity.class);
                        }
                        Log.e("srtFile-->>0", projects.get(pos).getSrtFile() + "");
                        // These extras carry the file paths, download state, size, subtitle file,
                        // server project id, name and stream type that the playback screens read.
                        intent1.putExtra("path", projects.get(pos) != null ? projects.get(pos).getVideoFilePath() : null);
                        intent1.putExtra("path1", projects.get(pos) != null ? projects.get(pos).getTextFilePath() : null);
                        intent1.putExtra("isAudio", projects.get(pos) != null ? projects.get(pos).getIsAudio() : null);
                        intent1.putExtra("primaryKey", projects.get(pos) != null ? projects.get(pos).getPrimaryKey() : null);
                        intent1.putExtra("downloadStatus", projects.get(pos) != null ? projects.get(pos).getDownloadStatus() : "");
                        intent1.putExtra("FileSize", projects.get(pos) != null ? projects.get(pos).getFileLength() : "");
                        intent1.putExtra("isFromShare", false);
                        intent1.putExtra("txtFile", projects.get(pos) != null ? projects.get(pos).getSrtFile() : "");
                        intent1.putExtra("project_id", projects.get(pos) != null ? projects.get(pos).getProjectId() : "");
                        intent1.putExtra("name", projects.get(pos) != null ? projects.get(pos).getName() : "");
                        intent1.putExtra("stream_type", projects.get(pos) != null ? projects.get(pos).getStreamType() : "");
                        startActivity(intent1);


                    } else {
                        intent1 = new Intent(Realm.getApplicationContext(), RecordVideoNewActivity.class);
                        intent1.putExtra("id", projects.get(pos).getPrimaryKey());
                        startActivity(intent1);

                    }
                }

                break;


            case R.id.shareFab:


                int id = Integer.parseInt(v.getTag().toString());

                VideoProject project;
                if (projects.get(id) != null) {
                    project = projects.get(id);
                    if (project.getVideoFilePath() != null && !project.getVideoFilePath().isEmpty()) {

                        // Remote recordings must be downloaded before they can be shared
                        if (project.getVideoFilePath().startsWith("http")) {
                            {
                                if (project.getDownloadStatus() != null && !project.getDownloadStatus().isEmpty()) {
                                    if (project.getDownloadStatus().equals("RUNNING") || project.getDownloadStatus().equals("QUEUED")) {
                                        Toast.makeText(mActivity, "Downloading in progress..", Toast.LENGTH_SHORT).show();
                                    }
                                } else {

                                    adSingleTon.downloadData(mActivity, project.getVideoFilePath(), project.getTextFilePath(), project.getPrimaryKey(), project.getDownloadStatus(), project.getFileLength(), true);
                                    Toast.makeText(mActivity, "Downloading in progress..", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            File file = null;
                            Log.d("TAG", "onCddddlick: " + (projects.get(id) != null ? projects.get(id).getVideoFilePath() : null));

                            if (projects.get(id) != null) {
                                file = new File(String.valueOf(projects.get(id).getVideoFilePath()));
                            }

                            Uri resArt;
                            // From API 24 a file URI given to another app throws
                            // FileUriExposedException, so a content URI is built through the
                            // FileProvider registered under this authority; older versions use the
                            // plain file URI.
                            if (Build.VERSION.SDK_INT >= 24) {
                                resArt = FileProvider.getUriForFile(Objects.requireNonNull(Realm.getApplicationContext()), "com.dornevo.bodycam.provider", Objects.requireNonNull(file));
                            } else {
                                resArt = Uri.fromFile(file);
                            }
                            ShareCompat.IntentBuilder.from(mActivity).setStream(resArt).setType("video/mp4").setChooserTitle("Share video...").startChooser();
                        }

                    }

                }
                break;

            case R.id.shareProjectFab:
                // Sharing a project passes its server project id, title and creation time in
                // milliseconds.
                id = Integer.parseInt(v.getTag().toString());
                Intent intent = new Intent(Realm.getApplicationContext(), ShareProjectActivity.class);
                intent.putExtra("id", projects.get(id).getProjectId());
                intent.putExtra("title", projects.get(id).getTitle());
                intent.putExtra("time", projects.get(id).getDateTime().getTime());
                startActivity(intent);
                break;

            case R.id.ivLiveList:
                startActivity(new Intent(Realm.getApplicationContext(), LiveDataListActivity.class));
                break;

            case R.id.ivNotification:
                startActivity(new Intent(Realm.getApplicationContext(), NotificationActivity.class));
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    private void getLiveDataList() {

        // When the live strip is turned off in preferences it is hidden and no request is made.
        if (!PowerPreference.getDefaultFile().getBoolean(Variables.showActiveLive)) {
            if (binding != null) {
                binding.recyclerViewLive.setVisibility(View.GONE);
            }
            return;
        }

        ApiInterface apiInterface = ApiClient.getApiClient(Realm.getApplicationContext()).create(ApiInterface.class);

        // An empty search value is sent so that the shared live list is not filtered.
        String searchValue = "";
        apiInterface.GetSharedProject(PowerPreference.getDefaultFile().getString("token"), searchValue).enqueue(new Callback<ResponseLiveListData>() {
            @Override
            public void onResponse(Call<ResponseLiveListData> call, Response<ResponseLiveListData> response) {


                ResponseLiveListData modelclass = response.body();
                Log.d("TAG", "onResponse: getBusRouteListForDriverModelclxass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // A null body or a network failure leaves the strip exactly as it was.
                if (modelclass != null) {
                    if (modelclass.getStatus()) {
                        try {
                            if (modelclass.record != null) {
                                // A non-empty record list replaces the strip's contents; an empty
                                // or missing list hides the strip.
                                if (!modelclass.record.isEmpty()) {

                                    binding.recyclerViewLive.setVisibility(View.VISIBLE);
                                    arrayList.clear();
                                    arrayList.addAll(modelclass.record);
                                    liveDataListAdapter.notifyDataSetChanged();

                                } else {
                                    binding.recyclerViewLive.setVisibility(View.GONE);
                                }
                            } else {
                                binding.recyclerViewLive.setVisibility(View.GONE);
                            }
                        } catch (NullPointerException e) {

                        }

                    } else {
                        if (binding != null) {
                            binding.recyclerViewLive.setVisibility(View.GONE);
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseLiveListData> call, Throwable t) {

            }
        });

    }

    /**
     * Formatting and then parsing with a second-precision pattern drops the milliseconds, so
     * 12:00:05.789 becomes 12:00:05.000 before it is converted to the server date string.
     */
    public void getCurrentDate() {

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
        Date curDate = new Date();
        String dateFormate = formatter.format(curDate.getTime());
        Date createddate = null;
        try {
            createddate = formatter.parse(dateFormate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        lastdate = DateHelper.toServerDateString(createddate);
    }

    public void statusCheck() {


        LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);

        // Only the GPS provider is checked; a network location provider being on does not hide the
        // prompt.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            locationTV.setVisibility(View.VISIBLE);

        } else {

            locationTV.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {

        statusCheck();
        getGroupstatus();

        // The shared flag is consumed on a single resume, so a request to sync made while the
        // screen was away runs once.
        if (ifApiCall.equals("1")) {

            adSingleTon = AdSingleTon.getInstance(mActivity);
            adSingleTon.setRefreshProjectData(this);
            adSingleTon.startSync(mActivity, mRealm, 1);
            Log.e("inFragment", "" + ifApiCall);
            ifApiCall = "0";
        }

        Log.e("inFragmentElse", "" + ifApiCall);
        super.onResume();
    }

    private void getUserDetailsApi() {
        // Without a connection the request is skipped silently and the stored profile fields are
        // left unchanged.
        if (!InternetConnection.checkConnection(mActivity)) {
            return;
        }
        ApiInterface apiService =
                ApiClient.getApiClient(Realm.getApplicationContext()).create(ApiInterface.class);
        apiService.getUserDetails(PowerPreference.getDefaultFile().getString("token"))
                .enqueue(new Callback<GetUserDetailsModelclass>() {
                    @Override
                    public void onResponse(Call<GetUserDetailsModelclass> call, Response<GetUserDetailsModelclass> response) {
                        // Only a 200 response updates the stored profile; each field is decrypted
                        // in its own try block so one bad value does not stop the others.
                        if (response.code() == 200) {
                            GetUserDetailsModelclass modelclass = response.body();
                            Log.d(TAG, "onResponse: GetUserDetailsModelclass status- " + new Gson().toJson(modelclass) + "   --code-" + response.code());
                            if (modelclass.record != null) {
                                try {
                                    PowerPreference.getDefaultFile().putString("userfname", aesCrypt.decrypt(modelclass.record.firstName));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    PowerPreference.getDefaultFile().putString("userlname", aesCrypt.decrypt(modelclass.record.lastName));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    PowerPreference.getDefaultFile().putString("useremail", aesCrypt.decrypt(modelclass.record.email));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    PowerPreference.getDefaultFile().putString("usermobile", aesCrypt.decrypt(modelclass.record.mobile));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    // The photo URL is stored as received, without decryption.
                                    PowerPreference.getDefaultFile().putString("userimage", modelclass.record.profilePhotoURL);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<GetUserDetailsModelclass> call, Throwable t) {

                    }
                });

    }

    @Override
    public boolean onLongClick(View v) {

        // Only session rows offer deletion; the confirmation leads to the password dialog, which
        // does the actual delete.
        if (v.getId() == R.id.mainItem) {
            int pos = Integer.parseInt(v.getTag().toString());
            new AlertDialog.Builder(mActivity)
                    .setMessage("Are you sure, you want to delete this session?")
                    .setPositiveButton(android.R.string.yes, (dialogInterface, i) -> {
                        dialogDeleteProject(pos);
                        dialogInterface.dismiss();
                    })
                    .setNegativeButton(android.R.string.no, null).show();
        }

        // Returning true consumes the long press, so the row's click handler does not also run
        // when the finger is lifted.
        return true;
    }

    private void dialogDeleteProject(int position) {

        // The dialog's password field and server-removal checkbox come from this inflated layout.
        View mView = View.inflate(mActivity, R.layout.dialog_delete_project, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(mActivity)
                .setTitle(R.string.txt_delete_session)
                .setMessage(R.string.msg_enter_pass)
                .setCancelable(false)
                .setPositiveButton(android.R.string.yes, null)
                .setNegativeButton(android.R.string.no, null)
                .setView(mView);

        EditText mPassword = (EditText) mView.findViewById(R.id.edtPassword);
        CheckBox checkBox = (CheckBox) mView.findViewById(R.id.checkbox);

        // Server-side removal is only offered for synced pro sessions
        checkBox.setVisibility(projects.get(position).isPro()
                && projects.get(position).getSynced() != null
                && projects.get(position).getSynced() ? View.VISIBLE
                : View.GONE);
        // The server-removal option is also hidden when the user has no pro plan or the plan has
        // expired, whatever the session itself allows.
        if (!PowerPreference.getDefaultFile().getBoolean("hasPro") || PowerPreference.getDefaultFile().getBoolean(Constants.IS_EXPIRE))
            checkBox.setVisibility(View.GONE);


        AlertDialog mAlertDialog = mBuilder.create();
        mAlertDialog.show();
        // The positive button's listener is replaced after show() because getButton returns null
        // before the dialog is shown, and a builder listener would close the dialog even on an
        // empty password; here an empty entry only shows a toast and keeps it open.
        mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            if (!mPassword.getText().toString().equals(""))
                loginApi(mPassword.getText().toString(), position, mAlertDialog, checkBox.isChecked());
            else
                Toast.makeText(mActivity, "Please enter password", Toast.LENGTH_SHORT).show();
        });
        // The negative button closes the dialog without any request.
        mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * Removes the session's video and text files first, then each entry directly inside the
     * session folder, and finally the folder itself.
     */
    private void deletefile(VideoProject videoFilePath) {
        File fdelete = new File(videoFilePath.getVideoFilePath());
        File txtDelete = new File(videoFilePath.getTextFilePath());

        // File.delete reports failure only through its boolean result, which is not checked, so a
        // missing file does not stop the rest of the cleanup.
        fdelete.delete();
        txtDelete.delete();

        File file = new File(videoFilePath.getFolderPath());

        if (file.isDirectory()) {
            String[] children = file.list();

            for (int i = 0; i < children.length; i++) {
                new File(file, children[i]).delete();
            }
            file.delete();
        }
    }

    // Re-checks the user's password with the server before a session may be deleted
    private void loginApi(String password, Integer pos, DialogInterface mAlertDialog, boolean isCheked) {
        // Without a connection the method returns before the progress dialog is shown, and the
        // password dialog stays open.
        if (!InternetConnection.checkConnection(mActivity))
            return;
        mDialog.show();

        NovoTraxApplication novoTraxApplication = (NovoTraxApplication) mActivity.getApplication();
        // The stored username, the entered password and the application id are sent to the login
        // endpoint, so a correct password is proven by the server accepting the login.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", PowerPreference.getDefaultFile().getString("username"));
        jsonObject.addProperty("password", password);
        jsonObject.addProperty("novoTraxAppID", novoTraxApplication.getAppId());

        ApiInterface apiService =
                ApiClient.getApiClient(Realm.getApplicationContext()).create(ApiInterface.class);

        apiService.getuserLogin(jsonObject).enqueue(new Callback<LoginModelclass>() {
            @Override
            public void onResponse(Call<LoginModelclass> call, Response<LoginModelclass> response) {
                LoginModelclass modelclass = response.body();
                Log.d("TAG", "onResponse: LoginModelclass status- " + new Gson().toJson(response.body()));
                Log.d("TAG", "onResponse:  code- " + response.code());
                // A true status confirms the password; a checked box sends the session to
                // removeProject for server deletion, otherwise only the local files and Realm
                // object are removed.
                if ((response.body() != null) && modelclass.getStatus()) {

                    if (projects.get(pos) != null) {
                        if (isCheked) {
                            removeProject(pos, mAlertDialog, mDialog);

                        } else {
                            if (projects.get(pos) != null) {
                                deletefile(projects.get(pos));

                                if (!mRealm.isInTransaction()) {
                                    // A transaction is opened only when none is active, since
                                    // beginning a second one on the same Realm throws.
                                    mRealm.beginTransaction();
                                }
                                // projects is a live Realm result. After the commit the object drops
                                // out of it, and the change listener added in getAllData rebuilds
                                // the list.
                                projects.get(pos).deleteFromRealm();
                                mRealm.commitTransaction();

                                // The adapter is told about the removal at the same position the
                                // session had in projects.
                                mAdapter.removeAt(pos);
                                Toast.makeText(mActivity, "Session deleted successfully.", Toast.LENGTH_SHORT).show();
                                mAlertDialog.dismiss();
                                mDialog.dismiss();
                            }

                        }
                    } else {
                        mAlertDialog.dismiss();
                        mDialog.dismiss();
                    }
                } else {
                    // A null body or a false status is treated as a wrong password, and both
                    // dialogs are closed.
                    Toast.makeText(mActivity, "Incorrect Password", Toast.LENGTH_SHORT).show();
                    mAlertDialog.dismiss();
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<LoginModelclass> call, Throwable t) {
                // A network failure closes both dialogs without a message.
                mAlertDialog.dismiss();
                mDialog.dismiss();
            }
        });
    }

    /**
     * Asks the server to remove the project by its server id, and removes the local files and
     * Realm object only after the server reports success.
     */
    private void removeProject(int pos, DialogInterface mAlertDialog, SimpleArcDialog mDialog) {
        ApiInterface apiService =
                ApiClient.getApiClient(Realm.getApplicationContext()).create(ApiInterface.class);
        // The position is read again when the response arrives, so it refers to whatever session
        // is at that index in projects at that moment.
        apiService.removeProject(PowerPreference.getDefaultFile().getString("token"), projects.get(pos).getProjectId()).enqueue(new Callback<ResponseDefault>() {
            @Override
            public void onResponse(Call<ResponseDefault> call, Response<ResponseDefault> response) {
                ResponseDefault modelclass = response.body();
                Log.d("TAG", "onResponse: deleteproject status- " + new Gson().toJson(response.body()));
                if ((response.body() != null) && modelclass.getStatus()) {
                    if (projects.get(pos) != null) {
                        deletefile(projects.get(pos));

                        if (!mRealm.isInTransaction()) {
                            mRealm.beginTransaction();
                        }
                        projects.get(pos).deleteFromRealm();
                        mRealm.commitTransaction();

                        mAdapter.removeAt(pos);
                        // Both dialogs are closed after the success path as well as on failure.
                        Toast.makeText(mActivity, "Session delete successfully.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    mAlertDialog.dismiss();
                    mDialog.dismiss();
                }
                mAlertDialog.dismiss();
                mDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseDefault> call, Throwable t) {
                mAlertDialog.dismiss();
                mDialog.dismiss();
            }
        });
    }

    private void deleteFromDatabase(int pos) {
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                mRealm.commitTransaction();
                Log.v("database", "Delete ok");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                Log.e("database", error.getMessage());
            }
        });

    }

    /**
     * Closes the host activity.
     */
    public void gobackButton(View v) {

        mActivity.finish();
    }

    /**
     * This stores the server endpoints and emergency group data used elsewhere. It runs only for a
     * 200 response with a non-null record. The setup prompt is shown when setup is false, and
     * hidden when it is true.
     */
    private void getGroupstatus() {
        if (!InternetConnection.checkConnection(mActivity))
            return;

        ApiInterface apiService =
                ApiClient.getApiClient(Realm.getApplicationContext()).create(ApiInterface.class);
        apiService.getEmergencyGroupStatus(PowerPreference.getDefaultFile().getString("token")).enqueue(new Callback<GetEmergencyGroupStatusModelclass>() {
            @Override
            public void onResponse(Call<GetEmergencyGroupStatusModelclass> call, Response<GetEmergencyGroupStatusModelclass> response) {
                GetEmergencyGroupStatusModelclass modelclass = response.body();
                Log.d("TAG", "x-55 " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                if ((response.body() != null) && (response.code() == 200)) {
                    if (response.body().getRecord() != null) {
                        // Saving the flag lets the next onCreateView show or hide the setup prompt
                        // from the last server answer before this request completes.
                        PowerPreference.getDefaultFile().setBoolean(Variables.emergencyadded, modelclass.getRecord().isEmergencySetup());
                        PowerPreference.getDefaultFile().setString(Variables.StreamingUrl, modelclass.getRecord().getStreamingServer());
                        PowerPreference.getDefaultFile().setString(Variables.RTMPServer, modelclass.getRecord().getRTMPServer());
                        PowerPreference.getDefaultFile().setString(Variables.SignalRServer, modelclass.getRecord().getSignalRServer());
                        // This group id is what the setup prompt's click handler passes to
                        // AddNewMemberActivity.
                        PowerPreference.getDefaultFile().setInt(Variables.emergencyGroupId, modelclass.getRecord().getEmergencyGroupID());
                        emergencySetupDone = modelclass.getRecord().isEmergencySetup();
                        if (!modelclass.getRecord().isEmergencySetup()) {
                            setupEmGroupTv.setVisibility(View.VISIBLE);
                        } else {
                            setupEmGroupTv.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<GetEmergencyGroupStatusModelclass> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the user's profile through the shared ApiInterfaceProvider instead of a new
     * ApiClient, and is called once from onCreateView.
     */
    private void getUserInfo() {
        if (!InternetConnection.checkConnection(mActivity) && !InternetConnection.checkConnection(mActivity))
            return;
        ApiInterfaceProvider.getInstance(Realm.getApplicationContext()).getApiInterface().getUserInfo(PowerPreference.getDefaultFile().getString("token")).enqueue(new Callback<GetUserInfoModelclass>() {
            @Override
            public void onResponse(Call<GetUserInfoModelclass> call, Response<GetUserInfoModelclass> response) {
                GetUserInfoModelclass modelclass = response.body();
                Log.d("TAG", "onResponse: getUserInfoModelclass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // The progress dialog is hidden on every response and on failure, before the
                // response is checked.
                mDialog.hide();
                // ResponseHandler decides from the status code and success flag whether the body
                // should be used.
                if (ResponseHandler.handleResp(response.code(), response.isSuccessful(), Realm.getApplicationContext())) {
                    if (modelclass != null) {
                        if (modelclass.getRecord() != null) {
                            try {
                                // If decryption fails, the field is stored exactly as the server
                                // sent it, so a value that is not encrypted still reaches
                                // preferences.
                                PowerPreference.getDefaultFile().putString("userfname", aesCrypt.decrypt(modelclass.getRecord().getFirstName()));
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("userfname", modelclass.getRecord().getFirstName());
                                e.printStackTrace();
                            }

                            try {
                                PowerPreference.getDefaultFile().putString("userlname", aesCrypt.decrypt(modelclass.getRecord().getLastName()));
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("userlname", modelclass.getRecord().getLastName());
                                e.printStackTrace();
                            }

                            try {
                                PowerPreference.getDefaultFile().putString("useremail", aesCrypt.decrypt(modelclass.getRecord().getEmail()));
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("useremail", modelclass.getRecord().getEmail());
                                e.printStackTrace();
                            }

                            PowerPreference.getDefaultFile().putString("referralCode", modelclass.getRecord().getReferralCode());

                            try {
                                PowerPreference.getDefaultFile().putString("usermobile", aesCrypt.decrypt(modelclass.getRecord().getMobile()));
                            } catch (Exception e) {
                                PowerPreference.getDefaultFile().putString("usermobile", modelclass.getRecord().getMobile());
                                e.printStackTrace();
                            }

                            // Store the mobile number as its last 10 digits without formatting characters
                            try {
                                // For example a decrypted "+1(555)123-4567" becomes "15551234567"
                                // and then its last ten digits, "5551234567". Spaces are not
                                // removed, and a result shorter than ten characters makes
                                // substring throw, so the value stored above is kept.
                                String str = aesCrypt.decrypt(modelclass.getRecord().getMobile()).replace("+", "")
                                        .replace("(", "").replace(")", "").replace("-", "");
                                str = str.substring(str.length() - 10);
                                try {
                                    PowerPreference.getDefaultFile().setString("usermobile", str);
                                } catch (Exception e) {
                                }
                            } catch (Exception e) {

                                e.printStackTrace();
                            }


                            // An empty photo URL does not overwrite a photo stored earlier.
                            if (!TextUtils.isEmpty(modelclass.getRecord().getProfilePhotoURL()))
                                PowerPreference.getDefaultFile().putString("userimage", modelclass.getRecord().getProfilePhotoURL());


                        } else {
                            // A successful response without a record only shows a short toast.
                            Toast.makeText(Realm.getApplicationContext(), "Couldn't work", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<GetUserInfoModelclass> call, Throwable t) {
                mDialog.hide();
            }
        });
    }
}
