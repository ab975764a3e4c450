/*
 * Records an audio session and files it as a project. onCreate creates a per-instance project id
 * and folder and fixes the output path. A tap on the record button starts RecorderService and a
 * chronometer; a second tap stops both, saves the subtitles, and commits a VideoProject row to
 * Realm before moving to another screen. EventBus events supply the recording status, waveform
 * amplitudes and recognised text, which is stamped with the chronometer's elapsed time. Session
 * state is shared with other code through the static flags in Variables (isRecordiing,
 * isAudioRecord, currentProjectID, project_folder_path, filenameVideo).
 */
package com.dornevo.bodycam.activity

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Chronometer

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.aventrix.jnanoid.jnanoid.NanoIdUtils
import com.dornevo.bodycam.NovoTraxApplication
import com.dornevo.bodycam.R
import com.dornevo.bodycam.Realm.VideoProject
import com.dornevo.bodycam.Service.FileUploadService
import com.dornevo.bodycam.Service.InternetConnection
import com.dornevo.bodycam.Service.LocationUpdateService
import com.dornevo.bodycam.Service.RecorderService
import com.dornevo.bodycam.audio_recorder.Events
import com.dornevo.bodycam.databinding.ActivityRecordAudioBinding
import com.dornevo.bodycam.helper.CommonUtilities
import com.dornevo.bodycam.helper.Constants
import com.dornevo.bodycam.helper.Variables
import com.dornevo.bodycam.helper.VttCreateManager

import io.realm.Realm
import io.realm.RealmConfiguration

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects
import java.util.Timer
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own click listener, but only the record button is routed to onClick.
 */
class RecordAudioActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityRecordAudioBinding

    private var strText = ""

    /**
     * Milliseconds since the chronometer base, refreshed on every tick; gotTextEvent reads it to
     * timestamp subtitle lines.
     */
    private var elapsedMillis: Long = 0

    /**
     * Whole seconds derived from elapsedMillis; this is what ends up in the project's playTime.
     */
    private var timeInSec: Long = 0

    private var timer: Timer? = null

    /**
     * Last status reported by a RecordingStatus event; waveform updates are applied only while it
     * equals AUDIO_RECORDING_RUNNING.
     */
    private var status: Int =  Constants.AUDIO_RECORDING_STOPPED

    /**
     * Registered in onCreate and unregistered in onDestroy, so the subscriber methods receive
     * events only during that span.
     */
    private var bus: EventBus? = null

    lateinit private var app: NovoTraxApplication

    var mRealm: Realm? = null
    /**
     * Request codes passed to requestPermissions from onCreate and from checkPermissions
     * respectively.
     */
    private val PERMISSIONS_REQUEST_RECORD_AUDIO = 1

    private  val recordPermission = Manifest.permission.RECORD_AUDIO
    private  val PERMISSION_CODE = 21

    /**
     * Snapshots of app.addressString taken when recording starts and when it stops, stored on the
     * project row.
     */
    private var startAddressString =""
    private var endAddressString =""

    var startDateTime: Date? = null
    private var title = ""
    private var desc: String? = ""

    /**
     * Fixed in onCreate inside the project folder; handed to RecorderService and saved as
     * videoFilePath.
     */
    private lateinit var path: String

    /**
     * Generated once per activity instance and used as the Realm primary key in addFileToDatabase,
     * so each instance can create only one row with it.
     */
    private lateinit var projectId:String

    private lateinit var vttCreateManager: VttCreateManager
    private lateinit var videoProject: VideoProject
    var timeForVtt: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Forces light mode for the whole app, not just this screen.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)


        binding = ActivityRecordAudioBinding.inflate(layoutInflater)
        setContentView(binding.root)

        app = application as NovoTraxApplication

        val toolbar = findViewById<Toolbar>(R.id.main_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Clears the waveform view before any amplitude arrives.
        binding.audioRecordView.recreate()
        bus = EventBus.getDefault()
        bus!!.register(this)
        updateRecordingDuration(0)
        binding.recordBtn.setOnClickListener(this)

        // Publishing the id through Variables lets code outside this activity read the current
        // project id.
        projectId = NanoIdUtils.randomNanoId()
        Variables.currentProjectID = projectId

            val rootPath = CommonUtilities.getRecordPath(this, projectId)
            // mkdir creates only the final directory, so the parent returned by getRecordPath must
            // already exist.
            if (!rootPath.exists()) {
                rootPath.mkdir()
                Log.e("Create Directory", "Main Directory Created :--$rootPath")
            }

        Variables.project_folder_path = rootPath.absolutePath
        // Provisional name; startRecording overwrites it with a fresh value.
        title = setUniqueID()
        path = Variables.project_folder_path + "/MyAudio.mp3"
        Log.e("path<<<<",path)

        // Asks for the microphone up front; onClick checks again through checkPermissions before
        // starting.
        if (ContextCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.RECORD_AUDIO
            )
            !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.RECORD_AUDIO),
                PERMISSIONS_REQUEST_RECORD_AUDIO
            );

        }

        // Opens the system location settings; onStart re-checks GPS when the user comes back.
        binding.btnTurnOn.setOnClickListener {
            val intent =
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }

    }

    /**
     * Runs on every return to the foreground, so after GPS is switched on in settings the banner
     * hides and LocationUpdateService is started.
     */
    override fun onStart() {
        super.onStart()
        val locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val statusOfGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!statusOfGPS) {
            binding.constraintTurnLocation.visibility = View.VISIBLE
        }
        else {
            binding.constraintTurnLocation.visibility = View.GONE
            startService(Intent(this@RecordAudioActivity, LocationUpdateService::class.java))

        }

    }

    /**
     * Handles an intent delivered to this running instance; the dialog only stops and saves when a
     * recording is in progress, otherwise confirming does nothing.
     */
    override fun onNewIntent(intent1: Intent?) {
        super.onNewIntent(intent1)
        if (intent1 != null) {
            AlertDialog.Builder(this)
                .setTitle("Confirm open notification")
                .setMessage("Your are currently recording a session, if you open this notification this session will be stopped and saved.")

                .setNegativeButton(android.R.string.no, DialogInterface.OnClickListener { dialog, which -> dialog.cancel() })

                .setPositiveButton(android.R.string.yes, DialogInterface.OnClickListener { dialog, which ->
                    if (Variables.isRecordiing) {
                      stopRecording(intent1)
                    }

                })
                .show()


        }
    }

    /**
     * Resets the button, flags and chronometer, saves subtitles, stops services, captures the end
     * address and then commits the project; intentNew decides which screen opens afterwards.
     */
    private fun stopRecording(intentNew:Intent?) {
        binding.recordBtn.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_new_record_audio
            )
        )

        Variables.isRecordiing = false
        Variables.isAudioRecord = false
        binding.recordTimer.stop()

        timer?.cancel()
        binding.audioRecordView.recreate()
        // vttCreateManager is assigned only in startRecording, so the save is skipped when no
        // recording was started in this activity instance.
        if (::vttCreateManager.isInitialized) vttCreateManager.saveFile(applicationContext, vttCreateManager.subtitle)


        // Here intent is the activity's own launch intent from getIntent(), not intentNew.
        if (intent != null) stopService(intent)

        // Taken from the application's latest address so the row records where recording ended.
        endAddressString = app.addressString

        stopService(Intent(this, RecorderService::class.java))

        addFileToDatabase(binding.recordTimer.text.toString(),intentNew)


    }

    fun addFileToDatabase(time : String?, intent1: Intent?) {

        // Falls back to the application's start address when startRecording left the field empty.
        if(startAddressString.equals(""))
        {
            startAddressString= app.startAddressString
        }

        app = (applicationContext as NovoTraxApplication?)!!
        mRealm = app.mRealm
        // Joins a transaction that is already open, since Realm rejects a nested beginTransaction.
        if (!mRealm!!.isInTransaction()) {
            mRealm!!.beginTransaction()
        }

        // Creates the row with projectId as its primary key; all fields below are set inside the
        // same transaction.
        videoProject = mRealm!!.createObject(VideoProject::class.java,projectId)

        videoProject.videoFilePath = path
        // Sibling files in the same project folder as the audio.
        videoProject.textFilePath = Variables.project_folder_path + "/location.txt"
        videoProject.srtFile=Variables.project_folder_path + "/speechFile.vtt"
        videoProject.title = Variables.filenameVideo
        videoProject.name = title
        if (desc != null)
            videoProject.desc = desc
        // Stored as a seconds count, e.g. 65432 ms recorded gives "65".
        videoProject.playTime = timeInSec.toString()
        videoProject.setIsAudio(true)
        videoProject.setIsCompleted(true)
        videoProject.setDateTime(Date())
        videoProject.startAddressString = startAddressString
        videoProject.endAddressString = endAddressString
        // The row is marked for syncing but not yet synced, created or uploaded.
        videoProject.shouldSync = true
        videoProject.synced = false
        videoProject.deleted = false
        videoProject.created = false
        videoProject.uploaded = false
        videoProject.streamType = "audio"
        videoProject.isPro = CommonUtilities().canSaveVideo()
        videoProject.folderPath = Variables.project_folder_path
        mRealm!!.commitTransaction()

        // A null intent1 (button stop) and an intent without extras both open
        // ProjectDetailsActivity; an intent with extras first triggers an upload check, then
        // routes by category_type.
        if(intent1!= null)
        {
            if(intent1.extras != null)
            {
                if(InternetConnection.checkConnection(this))
                {
                    // Re-initialises Realm with a default configuration, replacing the
                    // application's instance in mRealm, before querying for pending uploads.
                    Realm.init(applicationContext)
                    var config = RealmConfiguration.Builder()
                        .allowWritesOnUiThread(true)
                        .schemaVersion(Variables.SchemaVersion.toLong())
                        .deleteRealmIfMigrationNeeded()
                        .name("myrealm.realm")
                        .build()
                    Realm.setDefaultConfiguration(config)

                    mRealm = Realm.getDefaultInstance()
                    // Any single unsynced pro project is enough to start FileUploadService.
                    val obj = mRealm!!.where(VideoProject::class.java).equalTo("isSynced", false).equalTo("isPro", true).findFirst()
                    if (obj != null) {
                        FileUploadService.startUpload(this)
                    }
                    // After this close, mRealm refers to a closed instance.
                    mRealm!!.close()
                }

                val catType = intent1.getStringExtra("category_type")
                val msgId= intent1.getStringExtra("MsgID")

                var newIntent: Intent;


                // A notification intent without category_type falls through to the main screen,
                // after the project has already been committed.
                when(catType) {
                    "OnLBCLive" -> {

                        // CLEAR_TASK with NEW_TASK empties the back stack so the target becomes
                        // the task's root; MsgID is forwarded as the project id.
                        newIntent  = Intent(this,RtmpVideoMapActivity::class.java)
                        newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK;
                        newIntent.putExtra("projectID",msgId)
                        newIntent.putExtra("from","firebase")
                    }

                    "OnLBCInvitationReceived" ->{
                        newIntent = Intent(this, SharingAccessibilityActivity::class.java)
                        newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK;
                    }
                    "OnLBCInvitationAccepted" ->{
                        newIntent = Intent(this, ManageGroupsActivity::class.java)
                        // For an accepted invitation, MsgID is passed as the group id.
                        newIntent.putExtra("GID",msgId)
                        newIntent.putExtra("fromNotification",true)

                        newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK;
                    }
                    else -> {
                        newIntent = Intent(this, MainActivity::class.java)
                        newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK;
                    }
                }
                startActivity(newIntent)
            }
            else{
                // Opens the details of the project just committed, identified by projectId.
                val intent = Intent(applicationContext, ProjectDetailsActivity::class.java)
                intent.putExtra("id", projectId)
                intent.putExtra("projectID", "")
                intent.putExtra("streamType", "audio")
                intent.putExtra("startAddress", startAddressString)
                startActivity(intent)

            }
        }
        else{
            val intent = Intent(applicationContext, ProjectDetailsActivity::class.java)
            intent.putExtra("id", projectId)
            intent.putExtra("projectID", "")
            intent.putExtra("streamType", "audio")
            intent.putExtra("startAddress", startAddressString)
            startActivity(intent)
        }

        // Finishes in every branch, so this instance never records a second project.
        finish()

    }



    override fun onBackPressed() {

        // During a recording, back is intercepted by the stop dialog instead of leaving the
        // screen.
        if (Variables.isRecordiing){
         recordingStopDialog()
        } else if (intent.hasExtra("from") && intent.getStringExtra("from") == "task") {
            startActivity(Intent(applicationContext, MainActivity::class.java))
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A dialog that cannot be dismissed by tapping outside; discard stops everything like
     * stopRecording but never calls addFileToDatabase, so no VideoProject row is created.
     */
    private fun recordingStopDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.msg_recording_in_progress))
            .setMessage(getString(R.string.description_recording_in_progress))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.btn_discard), DialogInterface.OnClickListener { dialog, which ->

                Variables.isAudioRecord = false
                Variables.isRecordiing = false
                // Same teardown order as stopRecording, minus the button icon and the database
                // step.
                binding.recordTimer.stop()

                timer?.cancel()
                binding.audioRecordView.recreate()
                if (::vttCreateManager.isInitialized) vttCreateManager.saveFile(applicationContext, vttCreateManager.subtitle)


                if (intent != null) stopService(intent)


                endAddressString = app.addressString

                stopService(Intent(this, RecorderService::class.java))


                // Leaves without saving a project row.
                finish()
            })
            .setNegativeButton(getString(R.string.cancel), DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                dialog.dismiss()
            })
            .setNeutralButton(getString(R.string.btn_save_exit), DialogInterface.OnClickListener { dialog, which ->
                // Stops the recording and saves it
                binding.recordBtn.performClick()

            })
            .setIcon(android.R.drawable.ic_dialog_alert)
            .show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.record_btn -> {
                // The button toggles: while recording it stops; otherwise it starts only if the
                // microphone permission is already granted.
                if (Variables.isRecordiing) {
                    stopRecording(null)
                }
                else if (checkPermissions()) {
                    startRecording()
                    binding.recordBtn.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            R.drawable.ic_new_audio_stop
                        )
                    )
                    Variables.isRecordiing = true
                    Variables.isAudioRecord = true
                }
            }
        }
    }

    private fun startRecording() {

        // A fresh manager per session, so the subtitle list starts empty and the isInitialized
        // guards elsewhere become true from here on.
        vttCreateManager = VttCreateManager()
        vttCreateManager.init()

        // RecorderService writes to the path fixed in onCreate.
        val intent1 = Intent(this, RecorderService::class.java)
        intent1.putExtra("path", path)
        startService(intent1)
        binding.audioRecordView.recreate()
        startDateTime = Date()
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // start location updates only if location permission is granted and GPS is on
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            val gpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            if (gpsStatus) {
                startService(Intent(this, LocationUpdateService::class.java))
            }
        }
        Variables.isRecordiing = true
        Variables.isAudioRecord = true

        // filenameVideo and title come from separate calls, so they match unless the minute
        // changes between them.
        Variables.filenameVideo = setUniqueID()
        title = setUniqueID()
        startDateTime = Date()
        // Resetting the base to now makes the chronometer count from zero for this session.
        binding.recordTimer.base = SystemClock.elapsedRealtime()
        binding.recordTimer.start()

        // Resets the shared time string before the first tick arrives.
        app.timeString="00:00:00"
        // elapsedMillis is milliseconds since the timer base; timeInSec truncates it, e.g. 65432
        // ms becomes 65 seconds, which is what playTime stores.
        binding.recordTimer.onChronometerTickListener = Chronometer.OnChronometerTickListener { cArg ->
            elapsedMillis = SystemClock.elapsedRealtime() - cArg.base

            // The formatted time is published through the application for the location file
            // writer.
            app.timeString=CommonUtilities().getTimeSnapForLocationFile(elapsedMillis)
            timeInSec = TimeUnit.MILLISECONDS.toSeconds(elapsedMillis)
        }

        // Start location snapshot; addFileToDatabase uses it unless it is empty.
        startAddressString = app.addressString
    }

    // setting up unique id to file name each time
    fun setUniqueID(): String {
        // Produces ten digits, month-day-year followed by hour-minute in the device's default time
        // zone; calls within the same minute return the same string.
        val timeStamp = SimpleDateFormat("MMddyy").format(Date())
       val timeInMinuteStamp = SimpleDateFormat("HHmm").format(Date())
        val ID =  timeStamp + timeInMinuteStamp
        println(ID)

        return ID
    }

    /**
     * Returns true only when permission is already granted; otherwise it fires the request and
     * returns false without waiting for the answer.
     */
    private fun checkPermissions(): Boolean {
        //Check permission
        val granted: Boolean
        if (ActivityCompat.checkSelfPermission(
                this,
                recordPermission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            granted = true
        } else {
            //Request Permission
            ActivityCompat.requestPermissions(
                this, arrayOf(recordPermission),
                PERMISSION_CODE
            )
            granted = false
        }
        return granted
    }

    override fun onDestroy() {
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        if (bus != null) {
            bus!!.unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotDurationEvent(event: Events.RecordingDuration) {
        updateRecordingDuration(event.duration)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotStatusEvent(event: Events.RecordingStatus) {
        // Only the status is stored; the amplitude handler reads it.
        status = event.status
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotTextEvent(event: Events.RecordingText)
    {
        // The timestamp reflects when the text arrives, taken from the chronometer's elapsed time.
        val timeForVtt = CommonUtilities().getTimeSrt(elapsedMillis)
        // Empty text leaves the displayed line unchanged and adds no subtitle.
        if (event.strText.length == 0) return
        binding.tvVTTText.text = event.strText
        // Text arriving before the first recording starts is displayed but not added to any
        // subtitle file.
        if (::vttCreateManager.isInitialized) vttCreateManager.addSubTitle(event.strText, timeForVtt)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotAmplitudeEvent(event: Events.RecordingAmplitude) {

        val amplitude = event.amplitude
        // Amplitudes received while the status is not AUDIO_RECORDING_RUNNING are dropped, leaving
        // the waveform frozen.
        if (status == Constants.AUDIO_RECORDING_RUNNING) {
            binding.audioRecordView.update(amplitude)
        }
    }

    private fun updateRecordingDuration(duration: Int) {

    }

}
