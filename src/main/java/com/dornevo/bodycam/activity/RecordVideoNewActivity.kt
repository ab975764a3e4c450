/*
 * Runs a camera screen that either records video to a local file with on-device speech subtitles
 * or, when both Variables.isPremium and Variables.sync are set, goes down a live-streaming path.
 * onCreate loads a Vosk speech model in the background and reads the group id from an app link or
 * an extra. It then wires the buttons and calls initRecorder, which either starts the live session
 * through initLive or builds a CameraRecorder over a fresh GL view. Start_or_Stop_Recording
 * switches on is_recording; a local stop saves the VTT subtitles, releases the recorder, writes a
 * VideoProject row to Realm in addFileToDatabase and opens the next screen. Chronometer ticks feed
 * timeInSec and timeForVtt, which timestamp the subtitle text from onFetchSpeechData. A SignalR
 * hub connection, started in initSignalR, fills the horizontal list of live viewers.
 */
package com.dornevo.bodycam.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.os.SystemClock
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.aventrix.jnanoid.jnanoid.NanoIdUtils
import com.bumptech.glide.Glide
import com.daasuu.camerarecorder.CameraRecordListener
import com.daasuu.camerarecorder.CameraRecorder
import com.daasuu.camerarecorder.CameraRecorderBuilder
import com.daasuu.camerarecorder.LensFacing
import com.daasuu.camerarecorder.capture.MediaAudioEncoder
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.leo.simplearcloader.ArcConfiguration
import com.leo.simplearcloader.SimpleArcDialog
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.HubConnectionBuilder
import com.microsoft.signalr.HubConnectionState
import com.dornevo.bodycam.NovoTraxApplication
import com.dornevo.bodycam.R
import com.dornevo.bodycam.Realm.VideoProject
import com.dornevo.bodycam.Service.FileUploadService
import com.dornevo.bodycam.Service.InternetConnection
import com.dornevo.bodycam.Service.LocationUpdateService
import com.dornevo.bodycam.adapter.LiveViewerListHorizontalAdapter
import com.dornevo.bodycam.customclasses.EmergencyCallWidgetService
import com.dornevo.bodycam.customclasses.FloatingWidgetService
import com.dornevo.bodycam.customclasses.SampleGLView
import com.dornevo.bodycam.customclasses.Utils
import com.dornevo.bodycam.databinding.ActivityRecordVideoBinding
import com.dornevo.bodycam.helper.AdSingleTon
import com.dornevo.bodycam.helper.CommonUtilities
import com.dornevo.bodycam.helper.Constants
import com.dornevo.bodycam.helper.DateHelper
import com.dornevo.bodycam.helper.Variables
import com.dornevo.bodycam.helper.VttCreateManager
import com.dornevo.bodycam.interface_.CallBackLiveStreaming
import com.dornevo.bodycam.language_recognization.Tools
import com.dornevo.bodycam.model.ModelLiveChunkData
import com.dornevo.bodycam.model.SignalRLiveUserListModel
import com.dornevo.bodycam.plan.ChangePlanActivity
import com.dornevo.bodycam.retrofit.ApiClient
import com.dornevo.bodycam.retrofit.ResponseDefault
import com.preference.PowerPreference

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Objects
import java.util.Timer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.vosk.Model
import org.vosk.Recognizer
import org.vosk.android.StorageService

import retrofit2.Call

/**
 * Extends the BaseActivity class.
 */
class RecordVideoNewActivity : BaseActivity(), View.OnClickListener, CallBackLiveStreaming, MediaAudioEncoder.GetSpeechText {
    /**
     * Overrides an inherited surface callback with an empty body; the preview surface used for
     * recording is the SampleGLView that setUpCameraView adds to wrap_view.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
    }

    /**
     * Holds the chronometer text copied in stopRecording just before the chronometer stops, and is
     * shown in timemm after a local recording ends.
     */
    var timeToShow = ""
    /**
     * The four permission strings below are checked together in onCreate; if any one is missing,
     * all four are requested in a single call with REQUEST_CODE_PERMISSION.
     */
    var mPermission = Manifest.permission.ACCESS_FINE_LOCATION
    var stPermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
    var cameraPermission = Manifest.permission.CAMERA
    var audioPermission = Manifest.permission.RECORD_AUDIO

    /**
     * Set from app.getAddressString() in storeStartAddress when recording starts;
     * addFileToDatabase falls back to app.getStartAddressString() when it is still empty at save
     * time.
     */
    var startAddressString=""
    /**
     * Captured in stopRecording just before the row is written, so it reflects the address known
     * at the moment the local recording stopped.
     */
    var endAddressString=""

    private lateinit var binding: ActivityRecordVideoBinding
    private lateinit var  mLocationRequest: com.google.android.gms.location.LocationRequest
    private val SENSOR_DELAY = 500 * 1000
    private  var FROM_RADS_TO_DEGS:Int ?= -57
    private  var REQUEST_CODE_PERMISSION = 2
    /**
     * Set only in startRecording to the project folder plus "/MyVideo.mp4"; addFileToDatabase
     * reads it only for local recordings, which always pass through startRecording first.
     */
    lateinit var path: String
    /**
     * Generated once per activity instance in onCreate and used as the recording folder name, the
     * Realm primary key and Variables.currentProjectID. addFileToDatabase creates a row only when
     * none with this key exists yet.
     */
    lateinit var primaryid: String
    var title = ""
    var desc = ""
    lateinit var app: NovoTraxApplication
    lateinit var videoProject: VideoProject
    lateinit var mRealm: Realm
    private var mRotationSensor: Sensor? = null
    private var mSensorManager: SensorManager? = null
    /**
     * Defaults that getScreenResolution overwrites in onCreate with the display's pixel width and
     * height.
     */
    private var mWidth = 720
    private var mHeight = 1280
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var mLastClickTime: Long = 0
    private var mInterstitialAd: InterstitialAd? = null
    private var rtmpUrl: String? = null
    private var adSingleTon: AdSingleTon? = null
    private var isRotate: Boolean = false
    private var uploadKey: String? = null
    private var hubConnection: HubConnection? = null
    private var arrUserLive : ArrayList<SignalRLiveUserListModel>? = null
    private var appendUrl = ""
    var groupId = 0

    private var mWidth1 = 720
    private var mHeight1 = 1280
    private var finalRtmpUrl = ""
    private var model: Model? = null
    private var rec: Recognizer? = null

    /**
     * Recreated by every setUpCameraView call and handed to CameraRecorderBuilder; releaseCamera
     * pauses it, detaches it and sets it back to null.
     */
    private var sampleGLView: SampleGLView? = null

    /**
     * A separate nullable field, distinct from the launch intent returned by getIntent();
     * stopRecording and the discard button call stopService with it only when it is non-null.
     */
    @JvmField
    var intent: Intent ?= null
    private lateinit var mActivity: AppCompatActivity
    /**
     * Holds the model-loading subscription from onCreate; onDestroy clears it, so a load that
     * finishes after the screen is gone does not go on to build a Recognizer.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Progress dialog created in onCreate and dismissed after the Realm commit and in onPause;
     * both places dereference it with !!, so it must be set before either runs.
     */
    var mDialog : SimpleArcDialog ?= null
    private lateinit var constraintCountUser :ConstraintLayout
    private var isWatchMe = false
    /**
     * Never reset, so each DeleteFile call goes on from the highest file number probed by the
     * previous call.
     */
    var delete_count = 0
    var flagStop = false
    /**
     * Created fresh in the local branch of startRecording; onFetchSpeechData and stopRecording use
     * it with !!, so both depend on that branch having run first.
     */
    private var vttCreateManager: VttCreateManager? = null
    private var callUploadData: Call<ResponseDefault>? = null
    private var isFirstTime = false
    private var isSecondTime = false
    private var currentChunkPath = ""
    private var countReConnection = 0

    /**
     * Reads the last location without storing it. onCreate registers this callback with the fused
     * provider, and onActivityResult removes it once location settings have been resolved.
     */
    private var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            super.onLocationResult(locationResult)
            locationResult.getLastLocation()
        }
    }

    /**
     * The lint warning is suppressed because onCreate checks the location permissions itself and
     * returns before requestLocationUpdates when neither fine nor coarse access is granted.
     */
    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the light theme for this process, whatever the system night mode is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Keeps the display on for as long as this window is shown, so a long recording is not cut
        // off by screen timeout.
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_record_video)

        mActivity = this
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // A speech model is loaded only for the local path, where at least one of the two flags is
        // false; for example isPremium true with sync false still loads it.
        if (!Variables.isPremium || !Variables.sync) {
            // Uses the downloaded model named by "active_model" when that key exists and is not
            // the small English model; otherwise it unpacks the bundled "model-en-us" asset into
            // "model".
            if (PowerPreference.getFileByName(Constants.LanguagePrefFile).contains("active_model")&& !PowerPreference.getFileByName(
                    Constants.LanguagePrefFile
                ).getString("active_model", "").contains("vosk-model-small-en-us")) {
                val modelFileRootPath = Tools.getModelFileRootPath(this)
                val mActiveModel = PowerPreference.getFileByName(Constants.LanguagePrefFile).getString("active_model", "")
                // The model sits in a folder nested inside another folder of the same name: an
                // active model "abc" resolves to root/abc/abc.
                val modelDir = File(modelFileRootPath, "$mActiveModel/$mActiveModel").absolutePath
                Log.d(ContentValues.TAG, modelDir)
                // Building a Model reads files from storage, so it runs on the io scheduler;
                // doOnSuccess stores the model on that thread, and the Recognizer is built on the
                // main thread at SAMPLE_RATE. Errors only print a stack trace, which leaves rec
                // null.
                compositeDisposable.add(
                    Single.fromCallable {
                        Model(
                            modelDir
                        )
                    }
                        .doOnSuccess { md -> model = md }
                        .delay(1, TimeUnit.MICROSECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { md -> rec = Recognizer(md,Constants.SAMPLE_RATE.toFloat()) },
                            Throwable::printStackTrace
                        )
                )
            } else StorageService.unpack(
                applicationContext, "model-en-us", "model",
                { model ->
                    this.model = model
                    // Same outcome as the branch above: model and rec are both set once the
                    // bundled asset has been unpacked.
                    rec = Recognizer(model,Constants.SAMPLE_RATE.toFloat())
                },
                null)
        }

        // Handles an app-link launch: when the data URI has featureName=Live, the stored emergency
        // group id becomes groupId, which also makes isWatchMe true below.
        if (getIntent() != null && getIntent().getAction() != null) {
            val data = getIntent().getData()
            Log.e("actionData", "" + getIntent().getAction())
            Log.e("appLinkData", "" + getIntent().getData())
            if (data != null) {
                val featureName = data.getQueryParameter("featureName")
                Log.e("appLinkData:-->", "featureName:-->$featureName, appLinkData:-->$data")
                if (featureName != null && featureName == "Live") {
                    groupId =
                        PowerPreference.getDefaultFile().getInt(Variables.emergencyGroupId)
                }
            }
        }

        // Falls back to the "groupid" extra only when the link did not set a group; requireNonNull
        // throws if the activity has no launch intent at all.
        if (groupId == 0) {
            if (Objects.requireNonNull(getIntent()).hasExtra("groupid")) groupId =
                getIntent().getIntExtra("groupid", 0)
        }

        // Marks this session as the user's own Watch Me group whenever the resolved group id
        // matches the stored emergency group id; that choice decides which branch onCreate takes
        // later.
        if(PowerPreference.getDefaultFile().getInt(Variables.emergencyGroupId)==groupId){
            isWatchMe = true
            Log.e("isWatchMe>>>",""+isWatchMe)
        }

        getScreenResolution(this);


        // Both floating widget services are stopped while this screen is open, so their overlays
        // are not drawn over the camera.
        if (Utils().isMyServiceRunning(FloatingWidgetService::class.java, this)) {
            val serviceIntent = Intent(this, FloatingWidgetService::class.java)
            stopService(serviceIntent)
        }

         if (Utils().isMyServiceRunning(EmergencyCallWidgetService::class.java, this)) {
             val serviceIntent = Intent(this@RecordVideoNewActivity, EmergencyCallWidgetService::class.java)
             stopService(serviceIntent)
         }

        // The hub connection is only built here; initSignalR starts it later, and the same
        // instance is reused for every send and subscription.
        hubConnection =
            HubConnectionBuilder.create(ApiClient.getSingalRUrl(mActivity)).build()
        isRotate = false
        mDialog = SimpleArcDialog(this)
        mDialog!!.setConfiguration(ArcConfiguration(this))
        mDialog!!.setTitle("Saving video.. Please Wait")
        adSingleTon = AdSingleTon.getInstance(mActivity)

        // Allows every kind of main-thread disk and network access from here on, for the whole
        // thread and not just this screen.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)
        // Cleared on entry; startRecording sets it to true only for local recordings, and
        // onActivityResult reads it to decide whether to restart location tracking.
        Variables.isRecordiing = false



        primaryid = NanoIdUtils.randomNanoId()

        app = getApplication() as NovoTraxApplication
        mRealm = app.mRealm

        // The tag doubles as the video-on/off state: "start" means video is shown and "stop" means
        // the noVideo overlay is visible.
        binding.ivVideoCam.tag = "start"
        binding.btnEndNow.setOnClickListener(this)
        binding.btnCancel.setOnClickListener(this)
        binding.tvConnecting.setOnClickListener(this)
        // The end-stream confirmation panel starts hidden; goLive, onBackPressed during live
        // recording, btnCancel and btnEndNow show or hide it.
        binding.layoutEnd.visibility = View.GONE


        constraintCountUser = findViewById(R.id.constraintCountUser);
        binding.recyclerView.visibility = View.VISIBLE
        arrUserLive = ArrayList()
        // The adapter is given arrUserLive, but initSignalR later replaces that list; the
        // global-layout listener below hands the current list to refreshData.
        liveViewerListHorizontalAdapter = LiveViewerListHorizontalAdapter(this, arrUserLive!!)
        val horizontalLayoutManagaer = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.recyclerView.setLayoutManager(horizontalLayoutManagaer)
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        binding.recyclerView.setAdapter(liveViewerListHorizontalAdapter)
        binding.recyclerView.setNestedScrollingEnabled(false)

        Log.e("isPremiunm", "" + Variables.isPremium)
        Log.e("sync", "" + Variables.sync)


        // Asks Play services whether the device settings satisfy mLocationRequest. When the check
        // reports RESOLUTION_REQUIRED, the system dialog is started with request code 1016, which
        // onActivityResult handles. mLocationRequest is assigned later in onCreate, but it is read
        // only when the button is clicked, after onCreate has returned.
        binding.btnTurnOn.setOnClickListener(View.OnClickListener {
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)
            builder.setAlwaysShow(true); //this is the key ingredient
            val result = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build())
            result.addOnCompleteListener { task ->
                try {
                    val response: LocationSettingsResponse = task
                        .getResult(ApiException::class.java)
                    Log.e("locationStates>>1", "" + response.getLocationSettingsStates().isGpsPresent)
                } catch (ex: ApiException) {
                    when (ex.statusCode) {
                        LocationSettingsStatusCodes
                            .RESOLUTION_REQUIRED -> try {
                            // Cast to a resolvable exception.
                            val resolvable = ex as ResolvableApiException
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            resolvable.startResolutionForResult(
                                this,1016
                               
                            )
                            Log.e("locationStates>>2", "try")
                        } catch (e: IntentSender.SendIntentException) {
                            Log.e("locationStates>>3", "catch")
                            // Ignore the error.
                        }
                    }
                }
            }

        })

        // Flips only the icon, the tag and the noVideo overlay, with a toast; nothing here talks
        // to the recorder.
        binding.ivVideoCam.setOnClickListener{
            if(binding.ivVideoCam.tag.equals("stop")){
                binding.ivVideoCam.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_baseline_videocam_24
                    )
                )
                Toast.makeText(this, "video enable", Toast.LENGTH_SHORT).show()
                binding.ivVideoCam.tag = "start"
                binding.noVideo.visibility = View.GONE
            }
            else{
                binding.ivVideoCam.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_baseline_videocam_off_24
                    )
                )
                Toast.makeText(this, "video disable", Toast.LENGTH_SHORT).show()
                binding.ivVideoCam.tag = "stop"
                binding.noVideo.visibility = View.VISIBLE
            }

        }

        // If any one of the four permissions is missing, all four are requested in a single call.
        if (ActivityCompat.checkSelfPermission(
                this,
                mPermission
            ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                this,
                stPermission
            ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                this,
                cameraPermission
            ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                this,
                audioPermission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    mPermission,
                    stPermission,
                    cameraPermission,
                    audioPermission,
                ), REQUEST_CODE_PERMISSION
            )
        }


        binding.rotateCamera.setOnClickListener(this)
        binding.flashCamera.setOnClickListener(this)
        binding.Goback.setOnClickListener(this)
        // The button text acts as state: the go-live text starts initRecorder, the stop-streaming
        // text shows the end panel, and any other text, such as "connecting", does nothing.
        binding.goLive.setOnClickListener {

            if(binding.goLive.text.toString().equals(resources.getString(R.string.txt_go_live))){
                initRecorder()
            }
            else if(binding.goLive.text.toString().equals(resources.getString(R.string.txt_stop_streaming))){
                binding.layoutEnd.visibility = View.VISIBLE
            }
        }


        // Passes a null intent, so after a local save addFileToDatabase opens
        // ProjectDetailsActivity rather than a notification target.
        binding.recordImage.setOnClickListener { Start_or_Stop_Recording(null) }
        binding.videoPreview.setOnClickListener { Go_To_preview_Activity() }


        // Hands the binding, the watch-me flag and the group id to setData before any recorder is
        // set up.
        setData(binding, mActivity, isWatchMe, groupId)

        // A launch from a task with an emergency group already added forces both flags on and goes
        // live straight away. Without a Pro entitlement, only isPremium is forced and the upgrade
        // popup blocks the screen. With one, the Watch Me group either goes live or, for other
        // groups, the setup dialog is shown first.
        if(getIntent().hasExtra("from")&&getIntent().getStringExtra("from").equals("task")){
            if(PowerPreference.getDefaultFile()
                    .getBoolean(Variables.emergencyadded)){
                Variables.isPremium = true
                Variables.sync = true
                initRecorder()
            }
            else{
                if(!PowerPreference.getDefaultFile().getBoolean("hasPro")){
                    Variables.isPremium = true
                    PowerPreference.getDefaultFile().putBoolean("isPremium", true)
                    val dialog = Dialog(this)
                    dialog.setContentView(R.layout.popup_upgrade)
                    dialog.setCancelable(false)
                    dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
                    val ivclose = dialog.findViewById<ImageView>(R.id.ivclose)
                    val ivGIf = dialog.findViewById<ImageView>(R.id.ivGIf)
                    val btnSubscrption = dialog.findViewById<AppCompatButton>(R.id.btnSubscrption)
                    // Closing the popup leaves the screen altogether, because the user has not
                    // chosen the upgrade.
                    ivclose.setOnClickListener {
                        dialog.dismiss()
                        finish()
                    }
                    Glide.with(this).load(R.drawable.walkthrough).into(ivGIf)
                    // Opens the plan screen with plan "0" and shows the popup again, so it is
                    // still there when the user comes back.
                    btnSubscrption.setOnClickListener {
                        val intent = Intent(this, ChangePlanActivity::class.java)
                        intent.putExtra("plan", "0")
                        startActivity(intent)
                        dialog.show()
                    }
                    dialog.setCancelable(false)
                    dialog.show()
                }
                else{
                    Variables.isPremium = true
                    PowerPreference.getDefaultFile().putBoolean("isPremium", true)
                    if(!isWatchMe){
                        showSubscriptionDialog()
                    }
                    else{
                        initRecorder()
                    }

                }

            }

        }
        else{
            if(isWatchMe){
                initRecorder()
            }
        }



        // Runs on every layout pass of the tree. While the viewer list is non-empty it keeps the
        // counter visible and refreshes the adapter with whatever list arrUserLive points to at
        // that moment.
        constraintCountUser.getViewTreeObserver().addOnGlobalLayoutListener(OnGlobalLayoutListener {
            val visibility: Int = constraintCountUser.getVisibility()
            if ((arrUserLive != null && arrUserLive!!.size > 0)) {
                constraintCountUser.setVisibility(View.VISIBLE)
                liveViewerListHorizontalAdapter!!.refreshData(arrUserLive!!)
            }
        })

        // In local mode initRecorder always runs here, whatever happened above; live mode depends
        // on the explicit calls earlier in onCreate or on the goLive button.
        if(!Variables.isPremium||!Variables.sync){
            initRecorder()
        }
        // Each tick turns elapsed milliseconds into the app's time string, whole seconds and a VTT
        // stamp: 75,500 ms gives timeInSec 75 and timeForVtt "00:01:15.000".
        app.setTimeString("00:00:00")
        binding.simpleChronometer.setOnChronometerTickListener { chronometer ->
            val time = SystemClock.elapsedRealtime() - chronometer.getBase()
            app.setTimeString(CommonUtilities().getTimeSnapForLocationFile(time))
            timeInSec = TimeUnit.MILLISECONDS.toSeconds(time)
            timeForVtt = getTimeSrt(time)
        }

        // Built after the click listeners that read it; as the last setup step, an early return
        // from the permission check below skips only the location updates.
        mLocationRequest = com.google.android.gms.location.LocationRequest.create()
            .setPriority(com.google.android.gms.location.LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10000) // 10 seconds, in milliseconds
            .setFastestInterval(1 * 1000.toLong()) // 1 second, in milliseconds

        // With neither fine nor coarse location granted, onCreate ends here and no fused updates
        // are requested.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient.requestLocationUpdates(
            mLocationRequest,
            locationCallback,
            null
        )
    }

    /**
     * Only a successful return from the location-settings dialog (1016) is handled. It stops any
     * running LocationUpdateService, hides the banner and removes the fused callback. During a
     * local recording with fine permission, it then clears the previous location and starts
     * tracking again: through locationServiceStart in live mode, or by starting the service
     * directly otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("resultCode>>", "" + resultCode)
        Log.e("requestCode>>", "" + requestCode)

        if (resultCode == RESULT_OK) {
            if (requestCode == 1016) {
                if (Utils().isMyServiceRunning(LocationUpdateService::class.java, mActivity)) {
                    val intent1 = Intent(applicationContext, LocationUpdateService::class.java)
                    mActivity.stopService(intent1)

                }

                binding.constraintTurnLocation.visibility = View.GONE
                Log.e("location>>", "ON-1")
                fusedLocationClient.removeLocationUpdates(locationCallback)
                if (ContextCompat.checkSelfPermission(
                        mActivity!!,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED && Variables.isRecordiing) {
                    Log.e("location>>", "ON-2")
                    (getApplication() as NovoTraxApplication).initPreviousLocation(null)
                    if (Utils().isMyServiceRunning(
                            LocationUpdateService::class.java,
                            mActivity
                        )
                    ) {
                        Log.e("location>>", "service already start..")
                    } else {
                        if (Variables.isPremium && Variables.sync) {
                            locationServiceStart()
                        } else {
                            val intent1 = Intent(this, LocationUpdateService::class.java)
                            startService(intent1)
                        }
                    }

                }
            }
        }
    }

    /**
     * Loads an interstitial into mInterstitialAd; on failure the field is set to null, so a later
     * callFullAdd would throw on its !!.
     */
    private fun showAds() {
        val adRequest: AdRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,"ca-app-pub-3940256099942544/1033173712", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                mInterstitialAd = interstitialAd
                Log.i(ContentValues.TAG, "onAdLoaded")
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                // Handle the error
                Log.i(ContentValues.TAG, loadAdError.getMessage())
                mInterstitialAd = null
            }
        })
    }

    /**
     * Requires a loaded ad, since it dereferences it with !!. The callback is attached after show.
     * Dismissal clears the field and loads the next ad; a successful show clears it at once, so
     * the ad cannot be shown twice.
     */
    private fun callFullAdd(){
        mInterstitialAd!!.show(mActivity)
        mInterstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Called when ad is dismissed.
                Log.d("TAG", "The ad was dismissed.")
                mInterstitialAd = null
                showAds()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Called when ad fails to show.
                Log.d("TAG", "The ad failed to show.")
            }

            override fun onAdShowedFullScreenContent() {
                // Called when ad is shown.
                mInterstitialAd = null
                Log.d("TAG", "The ad was shown.")
            }
        })

    }

    /**
     * A new Timer is created every time initRecorder takes the live branch.
     */
    private var timerForConnect: Timer? = null

    /**
     * Returns true when the active network is connected or connecting. With no active network, !!
     * throws and the catch turns that into false.
     */
    private fun isDataConnected(): Boolean {
        var flag: Boolean
        flag = try {
            val connectivityManager : ConnectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager;
            val activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            activeNetworkInfo!!.isConnectedOrConnecting()
        } catch (unused: Exception) {
            false
        }
        return flag
    }

    /**
     * A fresh list is made on every live initRecorder call; addFileToDatabase copies its entries
     * into the saved VideoProject.
     */
    private var arrLiveChunk: RealmList<ModelLiveChunkData>? = null
    /**
     * Registered for CONNECTIVITY_ACTION only in live mode. A lost connection calls
     * checkTimer10Sec. A restored connection during a recording with no project id yet asks for
     * one, keyed by the current minute from setUniqueID.
     */
    var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val isDataConnected = isDataConnected()
            Log.e("isDataConnected:-->>>>", "" + isDataConnected)
            if (!isDataConnected) {
                checkTimer10Sec()
            }
            if (isDataConnected && is_recording) {
                if (currentProjectId.isEmpty()) {
                    getprojectIdForLive("" + setUniqueID(), true)
                }
            }
        }
    }

    /**
     * Both flags set selects the live path, which shows "connecting", swaps the GL wrap view for
     * openGlView and calls initLive. Any other combination selects local recording, which starts
     * location tracking when permitted and builds the camera.
     */
    private fun initRecorder() {
        Log.e("isPremium", "" + Variables.isPremium)
        Log.e("sync", "" + Variables.sync)
        if (Variables.isPremium && Variables.sync) {
            app.setPreviousLocationNull()
            timerForConnect = Timer()
            arrLiveChunk = RealmList()
            binding.goLive.text = resources.getString(R.string.connecting)
            binding.rotateCamera.visibility = View.VISIBLE
            binding.recordImage.visibility = View.INVISIBLE
            binding.tvConnecting.visibility = View.VISIBLE

            binding.wrapView.visibility = View.GONE
            binding.openGlView.visibility = View.VISIBLE

            initLive(binding, this, 0)
        } else {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Location tracking starts only when fine permission is granted and the GPS provider
            // is enabled; otherwise the recording continues without it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && locationManager.isProviderEnabled(
                    LocationManager.GPS_PROVIDER
                )
            ) {
                locationServiceStart()
            }
            binding.recordImage.visibility = View.VISIBLE
            binding.goLive.visibility = View.GONE
            binding.wrapView.visibility = View.VISIBLE
            binding.openGlView.visibility = View.GONE


            setUpCamera()
        }
    }


    /**
     * cameraSize is 1280×720 and videoSize is the same pair swapped, 720×1280; lensFacing is
     * flipped by the rotate button before the recorder is rebuilt.
     */
    protected var cameraRecorder: CameraRecorder ?= null

    protected var lensFacing: LensFacing = LensFacing.BACK
    protected var cameraWidth = 1280
    protected var cameraHeight = 720
    protected var videoWidth = 720
    protected var videoHeight = 1280

    /**
     * Both callers run on the UI thread, so the runOnUiThread inside setUpCameraView executes at
     * once, and sampleGLView is already the new view when the builder receives it.
     */
    private fun setUpCamera() {

        setUpCameraView()


        cameraRecorder = CameraRecorderBuilder(this, sampleGLView)
            .cameraRecordListener(object : CameraRecordListener {
                override fun onGetFlashSupport(flashSupport: Boolean) {
                    // Flash support is reported off the UI thread, so the view change is posted to
                    // it.
                    runOnUiThread { binding.flashCamera.visibility = if (flashSupport) View.VISIBLE else View.GONE }
                }

                override fun onRecordComplete() {}
                override fun onRecordStart() {}
                override fun onError(exception: Exception) {

                    Log.e("CameraRecorder", exception.toString())
                }

                // After releaseCamera from the rotate button, the camera thread ends and
                // toggleClick causes a rebuild with the new lensFacing; the flag is cleared so
                // that any other thread end does not rebuild.
                override fun onCameraThreadFinish() {
                    if (toggleClick) {
                        runOnUiThread { this@RecordVideoNewActivity.setUpCamera() }
                    }
                    toggleClick = false
                }
            })
            .videoSize(videoWidth, videoHeight)
            .cameraSize(cameraWidth, cameraHeight)
            .lensFacing(lensFacing)
            .build()
    }


    /**
     * Empties wrap_view and adds a new GL view created with the application context, so every
     * rebuild starts from a single fresh surface.
     */
    private fun setUpCameraView() {
        runOnUiThread {
            val cameraLayout = findViewById<FrameLayout>(R.id.wrap_view)
            cameraLayout.removeAllViews()

            sampleGLView = null
            sampleGLView = SampleGLView(getApplicationContext())
            cameraLayout.addView(sampleGLView)
        }
    }

    /**
     * The GL view is paused before the recorder stops and released, and it is detached only after
     * that; each step is skipped when its object is already null.
     */
    private fun releaseCamera() {
        if (sampleGLView != null) {
            sampleGLView!!.onPause()
        }
        if (cameraRecorder != null) {
            cameraRecorder!!.stop()
            cameraRecorder!!.release()
            cameraRecorder = null
        }
        if (sampleGLView != null) {
            val cameraLayout = findViewById<FrameLayout>(R.id.wrap_view)
            cameraLayout.removeView(sampleGLView)
            sampleGLView = null
        }
    }

    /**
     * "Go Live" carries on with initRecorder regardless; "Setup Now" opens the stored emergency
     * group's details under a fixed name and closes this screen.
     */
    fun showSubscriptionDialog(){
        AlertDialog.Builder(this)
            .setTitle("Error")
            .setMessage("My Watch Me group not setup yet.")
            .setPositiveButton("Go Live") { dialog, which ->
                initRecorder()
            }
            .setNegativeButton("Setup Now") { dialog, which ->
                val intent = Intent(
                    applicationContext,
                    GroupDetailsActivity::class.java
                )
                intent.putExtra("id",PowerPreference.getDefaultFile().getInt(Variables.emergencyGroupId))
                intent.putExtra("name","My Watch Me Group")
                startActivity(intent)
                finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Stores the display's pixel width and height in mWidth and mHeight.
     */
    private fun getScreenResolution(activity: Context) {
        val wm = activity.getSystemService(WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        mWidth = metrics.widthPixels
        mHeight = metrics.heightPixels
    }

    /**
     * Switches on is_recording: starting always goes through startRecording, while stopping goes
     * to stopLiveRecording or stopRecording according to the two flags. The intent argument is
     * passed along so that the save step can route to a notification's target.
     */
    fun Start_or_Stop_Recording(it: Intent?) {
        app.checkAppDirectoryCreatedOrNot()

        if (!is_recording) {
            startRecording()
        } else if (is_recording) {
            if (Variables.isPremium && Variables.sync) {
                stopLiveRecording(it)
            }
            else {
                stopRecording(it)
            }
        }
    }

    /**
     * A notification arriving during this activity asks for confirmation; "yes" toggles recording
     * with the new intent, whose extras addFileToDatabase later uses to pick the next screen.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        AlertDialog.Builder(this)
            .setTitle("Confirm open notification")
            .setMessage("Your are currently recording a session, if you open this notification this session will be stopped and saved.")
            .setNegativeButton(android.R.string.no, DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
            })
            .setPositiveButton(android.R.string.yes, DialogInterface.OnClickListener { dialog, which ->
                Start_or_Stop_Recording(intent)
            })
            .show()
    }

    /**
     * Per-recording setup: the filename and title come from setUniqueID (month, day, year, hour,
     * minute) and the folder from primaryid. The live branch returns early when offline, before
     * the icon change and the start address are stored. The local branch starts the recorder and
     * the chronometer directly.
     */
    private fun startRecording() {
        (getApplication() as NovoTraxApplication).initPreviousLocation(null)
        currentProjectId = "" //we need to reset it again to empty.
        Variables.currentProjectID = primaryid
        Variables.filenameVideo = "" + setUniqueID()
        title = "" + setUniqueID()
        startDateTime = Date()
        Log.e("startDateTime:-->", "" + startDateTime)
        val mainDir = CommonUtilities.getRecordPath(mActivity, primaryid)
        if (!mainDir.exists()) {
            val isDirectoryCreated1 = mainDir.mkdir()
            Log.e("Create Directory", "Main Directory Created : \$mainDir")
        }
        Variables.project_folder_path = mainDir.absolutePath

        path = Variables.project_folder_path + "/MyVideo.mp4"
        // Constructing a File object creates nothing on disk.
        File(path)

        if (Variables.isPremium && Variables.sync) {
            if (!InternetConnection.checkConnection(this)) {
                Utils().dialogInternetConnection(this)
                return
            }
            binding.ivVideoCam.visibility = View.VISIBLE
            binding.tvConnecting.visibility = View.VISIBLE
            binding.goLive.text = resources.getString(R.string.connecting)
            binding.tvConnecting.text = resources.getString(R.string.connecting)
            binding.ivVideoCam.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_baseline_videocam_24))
            initLive(binding, this, 0)
        } else {
            vttCreateManager = VttCreateManager()
            vttCreateManager!!.init()
            Variables.isRecordiing = true
            is_recording = true
            binding.rotateCamera.visibility = View.INVISIBLE
            // Requires setUpCamera to have run, because the recorder is dereferenced with !!. It
            // passes the recognizer and this activity, which implements
            // MediaAudioEncoder.GetSpeechText, together with the output path.
            cameraRecorder!!.start(path, rec, this@RecordVideoNewActivity)
            startChronometer()
        }
        binding.recordImage.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.stop_recording_video
            )
        )
        binding.videoPreview.visibility = View.GONE
        binding.timemm.visibility = View.GONE


        // Reached by both paths unless the live branch returned early for lack of a connection.
        storeStartAddress()
    }

    private fun storeStartAddress() {
        startAddressString = app.getAddressString()
    }

    /**
     * The order matters: subtitles are saved before the recorder stops, and the chronometer text
     * is copied before the chronometer stops. The end address is read last, and the Realm row
     * written by addFileToDatabase needs all of these values.
     */
    private fun stopRecording(it: Intent?) {
        Log.e("addFileToDatabase", "1.1")
        flagStop = true
        binding.Goback.visibility = View.VISIBLE


        val serviceIntent = intent
        if (serviceIntent != null) {
            stopService(serviceIntent)
        }
        Variables.isRecordiing = false
        is_recording = false

        binding.ivVideoCam.visibility = View.GONE
        binding.recordImage.setImageDrawable(ContextCompat.getDrawable(mActivity, R.drawable.red_dot))

        vttCreateManager!!.saveFile(applicationContext, vttCreateManager!!.subtitle)
        cameraRecorder!!.stop()
        cameraRecorder!!.release()
        binding.simpleChronometer.visibility = View.GONE
        timeToShow = binding.simpleChronometer.text.toString()
        binding.timemm.text = timeToShow
        binding.simpleChronometer.stop()
        // resetPivot exists only from API 28; the NoSuchMethodError catch covers builds where the
        // call still fails.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.simpleChronometer.resetPivot()
            }
        } catch (ignored: NoSuchMethodError) {
        }
        Log.e("addFileToDatabase", "1.2")
        endAddressString = app.getAddressString()

        addFileToDatabase(it)
    }

    /**
     * Returns only the seconds within the current minute: 75,500 ms elapsed gives 75 % 60 = 15.
     */
    fun getTimeInSecond(): Int {
        val time = SystemClock.elapsedRealtime() - binding.simpleChronometer.getBase()
        return (time / 1000 % 60).toInt()
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.Goback -> onBackPressed()
            R.id.btnCancel -> {
                binding.layoutEnd.visibility = View.GONE
            }

            R.id.btnEndNow -> {
                binding.layoutEnd.visibility = View.GONE
                binding.recordImage.performClick()
            }
            // Acts only when a recorder exists and reports flash support. The tag tracks the icon,
            // where tag_check means flash on, and each click also asks the recorder to change its
            // autofocus.
            R.id.flash_camera -> {
                if (cameraRecorder != null && cameraRecorder!!.isFlashSupport) {
                    if (binding.flashCamera.tag.equals(getString(R.string.tag_check))) {
                        binding.flashCamera.tag = getString(R.string.tag_uncheck)
                        binding.flashCamera.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_baseline_flash_off_24
                            )
                        )
                    } else {
                        binding.flashCamera.tag = getString(R.string.tag_check)
                        binding.flashCamera.setImageDrawable(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.ic_baseline_flash_on_24
                            )
                        )
                    }
                    cameraRecorder!!.switchFlashMode()
                    cameraRecorder!!.changeAutoFocus()
                }
            }

            // Releases the camera first and sets toggleClick after it, so the onCameraThreadFinish
            // callback rebuilds the recorder with the flipped lens.
            R.id.rotate_camera -> {
                releaseCamera()
                lensFacing = if (lensFacing == LensFacing.BACK) LensFacing.FRONT else LensFacing.BACK

                toggleClick = true
            }
        }
    }

    private var toggleClick = false


    /**
     * Method get the duration of given video using uri of video
     * @param uri -> uri of video
     * @return -> duration as Long
     */
    fun getfileduration(uri: Uri?): Long {
        // Returns the duration in milliseconds, so a 12.3 s clip gives 12300; any failure,
        // including missing duration metadata, gives 0.
        return try {
            val mp = MediaMetadataRetriever()
            mp.setDataSource(this, uri)
            val duration = mp.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt()
            duration.toLong()
        } catch (e: Exception) {
            0
        }
    }

    override fun onStop() {
        super.onStop()
        Log.e("call:>>>", "onStop")
    }

    /**
     * Unregisters the receiver only in live mode, matching the condition in onResume. A started
     * recorder is stopped and released, and the recognizer and model are closed after that.
     */
    override fun onDestroy() {
        Log.e("RecordVideoNew:>>>", "onDestroy")
        compositeDisposable.clear()

        if (Variables.isPremium && Variables.sync) {
            unregisterReceiver(broadcastReceiver)
        }
        Variables.isRecordiing = false

        if (cameraRecorder != null && cameraRecorder!!.isStarted) {
            cameraRecorder!!.stop()
            cameraRecorder!!.release()
            cameraRecorder = null
        }
        rec?.close()
        model?.close()
        super.onDestroy()
    }

    /**
     * Deletes the three working files, then probes app_folder/myvideoN.mp4 with N taken from the
     * incremented counter. It recurses while such a file exists: with the counter at 0 it checks
     * myvideo1.mp4, then myvideo2.mp4, and it stops at the first file that is missing.
     */
    fun DeleteFile() {
        delete_count++;
        val file_record = File(Variables.outputfile)
        val file_filter = File(Variables.outputfile2)
        val file_onlyencode = File(Variables.output_filter_file)


        if (file_record.exists()) file_record.delete()
        if (file_filter.exists()) file_filter.delete()
        if (file_onlyencode.exists()) file_onlyencode.delete()

        val file_old = File(Variables.app_folder + "/myvideo" + delete_count + ".mp4")
        if (file_old.exists()) {
            file_old.delete()
            DeleteFile()
        }
    }

    /**
     * Re-applies sticky immersive full screen every time the window regains focus, since dialogs
     * and system bars can clear it.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            this.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    /*Add to Data base method */
    fun addFileToDatabase(it: Intent?) {
        // An empty start address here means storeStartAddress found none when recording began, so
        // the application's stored start address is used instead.
        if (startAddressString.equals("")) {
            startAddressString = app.getStartAddressString()
        }
        Log.e("addFileToDatabase", "1")
        // Opens its own default Realm instance and starts a transaction only when one is not
        // already open.
        mRealm = Realm.getDefaultInstance()
        if (!mRealm.isInTransaction) {
            mRealm.beginTransaction()
        }
        val project = mRealm
            .where(VideoProject::class.java)
            .equalTo("primaryKey", primaryid)
            .findFirst()
        // A new row is written only when no project with this primaryid exists. Live recordings
        // store an empty video path, because their content is the chunk list; local ones store
        // path. The location and subtitle files are expected in the same project folder.
        if (project == null) {
            videoProject = mRealm.createObject(
                VideoProject::class.java,
                primaryid
            )

            if (Variables.isPremium && Variables.sync) {
                videoProject.setVideoFilePath("")
            } else {
                videoProject.setVideoFilePath(path)
            }
            videoProject.setTextFilePath(Variables.project_folder_path + "/location.txt")
            videoProject.setSrtFile(Variables.project_folder_path + "/speechFile.vtt")
            videoProject.setTitle(Variables.filenameVideo)
            if (title != null) videoProject.setName(title!!)
            if (desc != null) videoProject.setDesc(desc!!)
            videoProject.setIsAudio(false)
            videoProject.setPlayTime(timeInSec.toString())
            videoProject.setIsCompleted(true)
            videoProject.setProjectId(currentProjectId)
            videoProject.setDateTime(startDateTime)
            videoProject.setStartAddressString(startAddressString)
            videoProject.setEndAddressString(endAddressString)
            videoProject.setShouldSync(true)
            videoProject.setSynced(false)
            videoProject.setDeleted(false)
            videoProject.setCreated(false)
            videoProject.setUploaded(false)
            videoProject.setLive(false)
            videoProject.setStreamType("video")
            // Marks the row Pro by asking CommonUtilities whether video may be saved; the upload
            // query below selects only rows with isPro set.
            videoProject.setPro(CommonUtilities().canSaveVideo())
            if (arrLiveChunk != null && arrLiveChunk!!.size > 0) {
                videoProject.arrLiveChunk.addAll(arrLiveChunk!!)
                for (i in arrLiveChunk!!.indices) {
                    Log.e("getVideo:-->>", "" + arrLiveChunk!![i].video)
                }
            }
            videoProject.setFolderPath(Variables.project_folder_path)

            // Commits before the dialog is dismissed and the instance is closed, so the row is
            // stored before the activity moves on.
            mRealm.commitTransaction()
            Log.e("addFileToDatabase", "2")
            mDialog!!.dismiss()
            mRealm.close()

            // A notification intent with extras first starts an upload, when online with storage
            // available and an unsynced Pro project exists. It then routes by category_type: live
            // map, invitation screen, group management, or the main screen, each in a cleared
            // task. Any other call opens ProjectDetailsActivity for this project.
            if (it != null) {
                if (it.extras != null) {
                    if (InternetConnection.checkConnection(this) && CommonUtilities().isStorageAvailable()) {
                        // Re-initialises Realm and sets the default configuration to
                        // "myrealm.realm" with writes allowed on the UI thread before querying for
                        // unsynced Pro projects.
                        Realm.init(applicationContext)
                        val myConfig = RealmConfiguration
                            .Builder()
                            .allowWritesOnUiThread(true)
                            .schemaVersion(Variables.SchemaVersion)
                            .deleteRealmIfMigrationNeeded()
                            .name("myrealm.realm")
                            .build()
                        Realm.setDefaultConfiguration(myConfig)
                        mRealm = Realm.getDefaultInstance()
                        val tasks = mRealm
                            .where(
                                VideoProject::class.java
                            ).equalTo("isSynced", false)
                            .equalTo("isPro", true)
                            .findFirst()
                        if (tasks != null) FileUploadService.startUpload(this)
                        mRealm.close()
                    }
                    val category_type = it.getStringExtra("category_type")
                    val MsgID = it.getStringExtra("MsgID")

                    var intent1 : Intent ?= null
                    if (category_type == "OnLBCLive") {
                        intent1 = Intent(this, RtmpVideoMapActivity::class.java)
                        intent1?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                        intent1?.putExtra("projectID",MsgID)
                        intent1?.putExtra("from","firebase")

                    } else if (category_type == "OnLBCInvitationReceived") {
                        intent1 = Intent(this,SharingAccessibilityActivity::class.java)
                        intent1?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    else if (category_type == "OnLBCInvitationAccepted") {
                        intent1 = Intent(this,ManageGroupsActivity::class.java)
                        intent1?.putExtra("GID",MsgID)
                        intent1?.putExtra("fromNotification",true)
                        intent1?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    else {
                        intent1 = Intent(this,MainActivity::class.java)
                        intent1?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    startActivity(intent1)
                } else {
                    val intent = Intent(
                        applicationContext,
                        ProjectDetailsActivity::class.java
                    )
                    intent.putExtra("id", primaryid)
                    intent.putExtra("projectID", currentProjectId)
                    intent.putExtra("streamType", "video")
                    intent.putExtra("startAddress", startAddressString)

                    startActivity(intent)
                }
            } else {
                val intent = Intent(
                    applicationContext,
                    ProjectDetailsActivity::class.java
                )
                intent.putExtra("id", primaryid)
                intent.putExtra("projectID", currentProjectId)
                intent.putExtra("streamType", "video")
                intent.putExtra("startAddress", startAddressString)

                startActivity(intent)
            }
            // The project id is cleared only after the next screen has been started, because the
            // extras above still read it.
            finish()
            currentProjectId = ""
            Log.e("addFileToDatabase", "3")
        }
    }

    //Create unique file name on the basis of current time and date
    fun setUniqueID(): String {
        // Produces ten digits, month-day-year followed by hour-minute, so two calls within the
        // same minute return the same value.
        val dtd = SimpleDateFormat("MMddyy")
        val currentDate: String
        currentDate = dtd.format(Date())
        val dt = SimpleDateFormat("HHmm")
        val currentDate2 = dt.format(Date())
        val uniqueId = currentDate + currentDate2
        println(uniqueId)
        return uniqueId
    }


    /**
     * Registered only in live mode, which matches the unregister condition in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        if (Variables.isPremium && Variables.sync) {
            registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    /**
     * Called only for configuration changes this activity handles itself; here it only shows a
     * toast.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Toast.makeText(this, "orientation change", Toast.LENGTH_SHORT).show()
    }

    private var startTimeCurrentChunk = ""
    private var endTimeCurrentChunk = ""
    private var startDateTime: Date? = null
    /**
     * Records the chunk start time in server date format and names the chunk file after it, placed
     * under the current project folder.
     */
    private fun getVideoChunkPath(): String {
        val chunkStartDate = Date()
        startTimeCurrentChunk = DateHelper.toServerDateString(chunkStartDate)
        setUniqueID()
        val videoChunkName = "$startTimeCurrentChunk.mp4"
        return Variables.project_folder_path + "/" + videoChunkName
    }

    /**
     * During a live recording the end panel is shown instead of leaving. During a local recording
     * a dialog asks whether to discard, save or cancel. When idle, a task launch returns to
     * MainActivity with CLEAR_TOP, and any other launch simply finishes.
     */
    override fun onBackPressed() {
        if (is_recording && Variables.isPremium && Variables.sync) {
            binding.layoutEnd.visibility = View.VISIBLE
            return
        }
        if (is_recording) {
            recordingStopDialog()
        } else {
            if(getIntent().hasExtra("from")&&getIntent().getStringExtra("from").equals("task")){
                val intent = Intent(applicationContext,
                    MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
            else{
                finish();
            }

        }
    }

    /**
     * Discard stops and releases the recorder and finishes without writing to Realm; "Save & exit"
     * clicks the record button, which takes the normal stop-and-save path.
     */
    private fun recordingStopDialog() {
        // setup the alert builder
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.msg_recording_in_progress))
        builder.setMessage(getString(R.string.description_recording_in_progress))
        builder.setCancelable(false)
        builder.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog, which ->
            dialog.cancel()
            dialog.dismiss()
        }
        builder.setPositiveButton(
            getString(R.string.btn_discard)
        ) { dialog, which ->
            val serviceIntent = intent
            if (serviceIntent != null) {
                stopService(serviceIntent)
            }

            Variables.isRecordiing = false
            is_recording = false
            cameraRecorder!!.stop()
            cameraRecorder!!.release()
            binding.simpleChronometer.stop()
            finish()
        }
        builder.setNeutralButton(
            getString(R.string.btn_save_exit)
        ) { dialog, which -> binding.recordImage.performClick() }
        builder.create().show()
    }

    /**
     * Up navigation is refused with a toast while is_recording is true.
     */
    override fun onNavigateUp(): Boolean {
        if (is_recording) {
            Toast.makeText(
                applicationContext,
                "Please Stop Recording First",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        return super.onNavigateUp()
    }

    /**
     * Hides the progress dialog so that it is not left attached to a window that is going away.
     */
    override fun onPause() {
        if (mDialog!!.isShowing) {
            mDialog!!.dismiss()
            mDialog!!.hide()
        }
        super.onPause()
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect; Base64.DEFAULT output contains
     * line breaks.
     */
    fun BitMapToString(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val b = baos.toByteArray()

        return Base64.encodeToString(b, Base64.DEFAULT)
    }

    /**
     * Has an empty body, so a click on videoPreview does nothing.
     */
    fun Go_To_preview_Activity() {
    }

    /**
     * Each location update received through the callback interface is forwarded to
     * sendLocationUsingSignalR.
     */
    override fun setUpdatedLocation(location: Location) {
        Log.e(ContentValues.TAG, "location_found:-->" + location.latitude + ", Longitude:-->" + location.longitude)
        sendLocationUsingSignalR(location)
    }

    /**
     * Shows the "turn on location" banner whenever the GPS provider is off each time the screen
     * becomes visible; onActivityResult hides it after a successful resolution.
     */
    override fun onStart() {
        super.onStart()
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            binding.constraintTurnLocation.visibility = View.VISIBLE
        } else {
            binding.constraintTurnLocation.visibility = View.GONE
        }
    }


    private fun startChronometer() {
        // The base is reset only while the display still reads "00:00", meaning it has not run
        // yet, so a repeated call does not restart the count.
        if (binding.simpleChronometer.text.toString().equals("00:00")) {
            binding.simpleChronometer.base = SystemClock.elapsedRealtime()
            binding.simpleChronometer.start()
        }
        binding.simpleChronometer.visibility = View.VISIBLE
    }

    // Formats elapsed milliseconds as a VTT timestamp (HH:mm:ss.000)
    override fun getTimeSrt(time: Long): String {
        // Hours, remaining minutes and remaining seconds, with milliseconds dropped: 3,725,400 ms
        // gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, which formats as "01:02:05.000".
        return String.format(
            "%02d:%02d:%02d.000",
            TimeUnit.MILLISECONDS.toHours(time),
            TimeUnit.MILLISECONDS.toMinutes(time) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(time)),
            TimeUnit.MILLISECONDS.toSeconds(time) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(time))
        )
    }

    /**
     * Live-path start: it restarts the chronometer from zero, sets is_recording and changes goLive
     * to the stop-streaming text that its click handler checks for.
     */
    override fun onHandleChronometer(isStart: Boolean) {
        if (isStart) {
            binding.simpleChronometer.base = SystemClock.elapsedRealtime()
            binding.simpleChronometer.start()
            binding.simpleChronometer.visibility = View.VISIBLE
            is_recording = true
            binding.goLive.setText(R.string.txt_stop_streaming)
        }
    }

    /**
     * Non-empty text is shown as an on-screen subtitle and stored with the current timeForVtt
     * stamp; empty text hides the subtitle. Requires vttCreateManager, which only the local
     * startRecording branch creates.
     */
    override fun onFetchSpeechData(SpeechPartialResult: String) {
        if (!SpeechPartialResult.isEmpty()) {
            binding.txtSubTitle.visibility = View.VISIBLE
            binding.txtSubTitle.text = SpeechPartialResult
            vttCreateManager!!.addSubTitle(SpeechPartialResult, timeForVtt)
        } else {
            binding.txtSubTitle.visibility = View.GONE
        }
    }

    /**
     * The recognition and connection callbacks from here to onConnectionSuccess have empty bodies.
     */
    override fun onError(e: java.lang.Exception?) {
    }

    override fun onFinalResult(hypothesis: String?) {
    }

    override fun onPartialResult(hypothesis: String?) {
    }

    override fun onTimeout() {
    }

    override fun onRecordAfterOffline() {
    }

    override fun onConnectionSuccess(success: Boolean) {
    }

    override fun onDataSaveSuccess() {
        if (Variables.isPremium && Variables.sync) {
        }
    }

    /**
     * On a single background thread it starts the hub and, if that is not yet connected, starts it
     * again and waits for it to finish. It then joins the group for currentProjectId with the
     * stored token and sends VIDEO_RESUME. shutdown lets that queued task finish before the thread
     * ends.
     */
    override fun initSignalR() {
        val data = PowerPreference.getDefaultFile().getString("token")
        val executor: ExecutorService = Executors.newSingleThreadExecutor()
        val handler = Handler(Looper.getMainLooper())
        Log.e("executor", "" + executor.isShutdown)
        Log.e("executor", "" + executor.isTerminated)
        executor.execute {
            hubConnection!!.start()
            if (hubConnection!!.connectionState == HubConnectionState.CONNECTED) {
                hubConnection!!.send("ConnectGroup", currentProjectId, data, "")
                hubConnection!!.send(Constants.VIDEO_RESUME, currentProjectId)
            } else {
                try {
                    hubConnection!!.start().blockingAwait()
                    if (hubConnection!!.connectionState == HubConnectionState.CONNECTED) {
                        hubConnection!!.send("ConnectGroup", currentProjectId, data, "")
                        hubConnection!!.send(Constants.VIDEO_RESUME, currentProjectId)
                    }
                } catch (e: java.lang.Exception) {
                    Log.e("TAG", "error connecting tto hub")
                }
            }
        }
        executor.shutdown()
        // The handler registers the SendLiveUsers subscription from the main thread. Each message
        // is parsed on the UI thread into a new viewer list with UserID, UserEmail, UserName and
        // UserImage. The list toggles the recycler and the count; the adapter receives the new
        // list when the global-layout listener next runs. A JSON error is logged and keeps
        // whatever entries were parsed before it.
        handler.post {
            hubConnection!!.on("SendLiveUsers", { data: String? ->
                this.runOnUiThread {
                    Log.e("SendLiveUsers:-->", "" + data)
                    arrUserLive = ArrayList()
                    try {
                        val array = JSONArray(data)
                        for (i in 0 until array.length()) {
                            val signalRLiveUserListModel = SignalRLiveUserListModel()
                            signalRLiveUserListModel.setUserID(array.getJSONObject(i).getString("UserID"))
                            signalRLiveUserListModel.setUserEmail(array.getJSONObject(i).getString("UserEmail"))
                            signalRLiveUserListModel.setUserName(array.getJSONObject(i).getString("UserName"))
                            signalRLiveUserListModel.setUserImage(array.getJSONObject(i).getString("UserImage"))
                            Log.e("data:-->", "" + array.get(i).toString())
                            arrUserLive!!.add(signalRLiveUserListModel)
                        }

                        if (arrUserLive!!.size > 0) {
                            binding.recyclerView.visibility = View.VISIBLE
                        } else {
                            binding.recyclerView.visibility = View.GONE
                        }
                        binding.tvCount.text = "" + arrUserLive!!.size
                    } catch (e: JSONException) {
                        Log.e("Error", "" + e.message)
                        Log.e("Error", "" + e.localizedMessage)
                        Log.e("Error", "" + e.cause)
                        e.printStackTrace()
                    }
                }
            }, String::class.java)
        }
    }
}
