/*
 * Runs a camera stream through a single RtmpCamera2 held in the companion object. It first loads a
 * Vosk speech model and builds a 32000 Hz Recognizer, then either streams live to an RTMP endpoint
 * or records local chunks. A caller is expected to call init first, which stores the context, view
 * and listeners and creates the camera. It then binds through LocalRtmpBinder, registers callbacks
 * with setCallbacks and starts the service with the "task", "endpoint" and "currentProjectId"
 * extras. onStartCommand loads the model asynchronously, and its completion callback chooses
 * between preparing a new camera, starting a stream and asking the library to retry. Library
 * connection events pass through connectCheckerRtp to the registered RtmpServiceCallbacks. The
 * camera, view and listeners are static, so every service instance and every caller of the static
 * helpers shares them.
 */
package com.dornevo.bodycam.Service

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.dornevo.bodycam.helper.AdSingleTon
import com.dornevo.bodycam.helper.Constants
import com.dornevo.bodycam.helper.DateHelper
import com.dornevo.bodycam.helper.Variables
import com.dornevo.bodycam.interface_.CameraPreviewUpdate
import com.dornevo.bodycam.interface_.ConnectCheckerRtp
import com.dornevo.bodycam.interface_.RtmpServiceCallbacks
import com.dornevo.bodycam.language_recognization.Tools
import com.pedro.encoder.input.gl.SpriteGestureController
import com.pedro.encoder.input.video.CameraHelper
import com.pedro.encoder.input.video.CameraOpenException
import com.pedro.rtplibrary.base.Camera2Base
import com.pedro.rtplibrary.rtmp.RtmpCamera2
import com.pedro.rtplibrary.view.OpenGlView
import com.preference.PowerPreference

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit

import org.vosk.Model
import org.vosk.Recognizer
import org.vosk.android.RecognitionListener
import org.vosk.android.StorageService

/**
 * Works as both a started and a bound service; the companion state outlives any single instance,
 * so a recreated service picks up the existing camera and listeners.
 */
class RtmpService : Service() {


    /**
     * Returns this exact instance to bound clients, so they can call setCallbacks and
     * prepareStreamRtp on it directly.
     */
    private val binder: IBinder = LocalRtmpBinder()
    /**
     * "offline" selects the local-record or retry path in onStartCommand; any other value,
     * including null when the extra is absent, selects the direct-live path.
     */
    private var taskStr: String? = null
    private var isWatchMe: Boolean? = null
    /**
     * Holds the disk model-loading subscription; onDestroy disposes it, so its success callback
     * cannot run against a service that has already closed its model.
     */
    private val compositeDisposable = CompositeDisposable()
    private var adSingleTon: AdSingleTon? = null
   /**
    * The Vosk model backing the Recognizer; onDestroy closes it and clears the reference.
    */
   private var model: Model? = null

    /**
     * Used as a format string: String.format(endpoint, "") fills the first %s with nothing, so
     * "a/%s" becomes "a/". A null value in the offline path leads to local recording instead of
     * streaming.
     */
    private var endpoint: String? = null
    private var currentProjectId: String? = null

    override fun onCreate() {
        super.onCreate()
        Log.e(TAG, "RTMP service create")


    }

    private fun keepAliveTrick() {
        if (Build.VERSION.SDK_INT > 26) {
            val notification = NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setContentTitle("")
                .setContentText("")
                .build()
            startForeground(1, notification)

        } else {
            startForeground(1, Notification())
        }
    }

    /**
     * Static state shared by all service instances and by static callers that never bind.
     */
    companion object {
        private val TAG = "RtmpService"
        private const val channelId = "rtmpStreamChannel"
        private const val notifyId = 123456
        private val FORMAT = "%02d:%02d:%02d"
        private var notificationManager: NotificationManager? = null
        private var openGlView: OpenGlView? = null
        private var camera2Base: Camera2Base? = null
        private var modelll: Model? = null
        private var rtmpServiceCallbacks: RtmpServiceCallbacks? = null
        private var finalRtmpUrl: String = ""


        private var isComeFirstTIme: Boolean = false


        private var isLiveFirstTime: Boolean = false
        private var contextApp: Context? = null
        private var rotation: Int? = 0
        private lateinit var recognitionListener: RecognitionListener
        private lateinit var cameraPreviewUpdate: CameraPreviewUpdate
        private var spriteGestureController = SpriteGestureController()

        /**
         * Forwards library connection events to whichever callbacks are registered; until
         * setCallbacks runs, every event is dropped through the safe calls.
         */
        private val connectCheckerRtp = object : ConnectCheckerRtp {
            override fun onConnectionStartedRtp(rtpUrl: String) {
                rtmpServiceCallbacks?.onConnectionStartedRtp(rtpUrl)
            }

            override fun onConnectionSuccessRtp() {
                rtmpServiceCallbacks?.onConnectionSuccessRtp(camera2Base)
            }

            override fun onNewBitrateRtp(bitrate: Long) {
                rtmpServiceCallbacks?.onNewBitrateRtp(bitrate)
            }

            override fun onConnectionFailedRtp(reason: String) {
                rtmpServiceCallbacks?.onConnectionFailedRtp(reason, camera2Base)
            }

            // A disconnect is reported to callers as a connection failure with an empty reason.
            override fun onDisconnectRtp() {
                rtmpServiceCallbacks?.onConnectionFailedRtp("", camera2Base)
            }

            override fun onAuthErrorRtp() {
                rtmpServiceCallbacks?.onAuthErrorRtp()
            }

            override fun onAuthSuccessRtp() {
                rtmpServiceCallbacks?.onAuthSuccessRtp()
            }

        }

        /**
         * Swaps the render target of a running camera without recreating it; with no camera yet,
         * the view is only stored, which makes the next prepareStreamRtp use the OpenGlView
         * constructor.
         */
        @JvmStatic
        fun setView(openGlView: OpenGlView) {
            this.openGlView = openGlView
            camera2Base?.replaceView(openGlView)
        }

        /**
         * Clearing openGlView makes the next prepareStreamRtp build the context-based camera, and
         * the current camera is moved onto the context.
         */
        @JvmStatic
        fun setView(context: Context) {
            contextApp = context
            openGlView = null
            camera2Base?.replaceView(context)
        }

        /**
         * Depends on init having run, because cameraPreviewUpdate is lateinit and reading it
         * earlier throws.
         */
        @JvmStatic
        fun startPreview() {
            if (camera2Base != null) {
                camera2Base?.startPreview()
                cameraPreviewUpdate.onPreviewStart(camera2Base)

            }
        }


        /**
         * Creates the camera only on the first call; later calls replace the view and listeners
         * but keep the existing camera, which setView must retarget.
         */
        @JvmStatic
        fun init(
            context: Context,
            openGlView: OpenGlView,
            recognitionListener: RecognitionListener,
            cameraPreviewUpdate: CameraPreviewUpdate
        ) {
            contextApp = context
            this.openGlView = openGlView
            this.cameraPreviewUpdate = cameraPreviewUpdate
            isComeFirstTIme = false
            this.recognitionListener = recognitionListener
            if (camera2Base == null) {
                camera2Base = RtmpCamera2(context, true, connectCheckerRtp)
            }


        }

        /**
         * Does nothing unless a stream is active; after stopping, it reports onDisconnectRtp with
         * the camera.
         */
        @JvmStatic
        fun stopStream() {
            if (camera2Base != null) {
                if (camera2Base!!.isStreaming) {
                    camera2Base?.stopStream()
                    rtmpServiceCallbacks?.onDisconnectRtp(camera2Base)
                }
            }
        }

        /**
         * Stops the preview only when one is running, so calling it twice is harmless.
         */
        @JvmStatic
        fun stopPreview() {
            if (camera2Base != null) {
                if (camera2Base!!.isOnPreview)
                    camera2Base?.stopPreview()
            }
            Log.e("stopPreview:-", "call")
        }


        /**
         * Brings the camera facing in line with the isCameraFront preference. switchCamera
         * toggles, so it is called only on a mismatch: a true preference with a BACK camera
         * switches once, and with a FRONT camera nothing happens. A CameraOpenException is
         * swallowed, leaving the facing as it was.
         */
        @JvmStatic
        fun switchLiveStreamingCamera() {
            if (camera2Base != null) {
                try {
                    if (PowerPreference.getDefaultFile().getBoolean(Variables.isCameraFront)) {
                        if (camera2Base!!.cameraFacing != CameraHelper.Facing.FRONT) {
                            camera2Base!!.switchCamera()
                        }

                    } else if (!PowerPreference.getDefaultFile().getBoolean(Variables.isCameraFront)) {
                        if (camera2Base!!.cameraFacing != CameraHelper.Facing.BACK)
                            camera2Base!!.switchCamera()
                    }


                } catch (e: CameraOpenException) {

                }

            }
        }

    }

    /**
     * Writes the static field, so the callbacks stay in effect across service instances until they
     * are replaced.
     */
    fun setCallbacks(callbacks: RtmpServiceCallbacks) {
        rtmpServiceCallbacks = callbacks
    }

    override fun onBind(intent: Intent): IBinder {
        return binder
    }


    /**
     * Each branch returns before the model is ready; the real work runs in the loading callbacks.
     * START_NOT_STICKY stops the system from restarting the service with a null intent after it is
     * killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        adSingleTon = AdSingleTon.getInstance(applicationContext)
        Log.e(TAG, "RTMP service started")

        taskStr = intent?.extras?.getString("task")

        var rec: Recognizer? = null


        Log.e(
            "contains>>>",
            "" + PowerPreference.getFileByName(Constants.LanguagePrefFile).contains("active_model")
        )
        // A downloaded non-default model is loaded from disk; otherwise the bundled model is unpacked
        if (PowerPreference.getFileByName(Constants.LanguagePrefFile).contains("active_model")) {
            val active_model = PowerPreference.getFileByName(Constants.LanguagePrefFile)
                .getString("active_model", "")


            // The model directory is laid out as root/<name>/<name>; for the name "x" the path is
            // root/x/x.
            if (!active_model.contains("vosk-model-small-en-us")) {

                Log.e(TAG, "RTMP service started11111")

                val project_path =
                    Tools.getModelFileRootPath(this@RtmpService)
                val active_model = PowerPreference.getFileByName(Constants.LanguagePrefFile)
                    .getString("active_model", "")
                val updateModelPath = File(project_path, "$active_model/$active_model").absolutePath
                // Constructing Model reads from disk, so it runs on the io scheduler; the
                // Recognizer and the camera calls run after observeOn, on the main thread.
                compositeDisposable.add(Single.fromCallable {
                    Model(
                        updateModelPath
                    )

                }.doOnSuccess {
                    model = it
                }
                    .delay(1, TimeUnit.MICROSECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // 32000.0f is the sample rate Vosk is told to expect from the audio it is
                        // fed.
                        rec = Recognizer(
                            it,
                            32000.0f
                        )
                        endpoint = intent?.extras?.getString("endpoint")
                        currentProjectId = intent?.extras?.getString("currentProjectId")


                        try {
                            // offline and not yet prepared builds a camera without going live;
                            // offline and prepared retries the endpoint, or records locally when
                            // no endpoint was given. Every other task goes live at once, which
                            // needs a non-null endpoint.
                            if (taskStr == "offline") {

                                if (!isPrepared) {
                                    prepareStreamRtp(rec!!, false)
                                } else {
                                    if (endpoint != null) {
                                        val finalRtmpUrl = String.format(endpoint!!, "")
                                        camera2Base!!.reTry(
                                            1000,
                                            "",
                                            finalRtmpUrl
                                        )
                                    } else {
                                        startStreamRtp("", rec!!)
                                    }

                                }
                            } else {
                                prepareStreamRtp(rec!!, true)
                            }
                        } catch (e: IOException) {
                            // Failures while preparing or starting are reported as connection
                            // failures, with an empty reason when the exception has no message.
                            rtmpServiceCallbacks?.onConnectionFailedRtp(e.message ?: "", camera2Base)
                        }
                    }, {
                        // A model that fails to load is only printed; no callback is told, and no
                        // stream starts.
                        it.printStackTrace()
                    }))
                return START_NOT_STICKY
            }
        }

        Log.e(TAG, "RTMP service started0000")
        try {
            // Unpacks the bundled "model-en-us" asset into the "model" storage directory and
            // passes the loaded Model to the first callback; unpack errors go to the second.
            StorageService.unpack(
                this@RtmpService, "model-en-us", "model",
                { model ->
                    Log.e(TAG, "RTMP service started22222")
                    this@RtmpService.model = model
                    rec = Recognizer(model, 32000.0f)


                    endpoint = intent?.extras?.getString("endpoint")
                    currentProjectId = intent?.extras?.getString("currentProjectId")


                    Log.e(TAG, "RTMP service started33333")
                    try {
                        if (taskStr == "offline") {

                            if (!isPrepared) {
                                prepareStreamRtp(rec!!, false)
                            } else {
                                if (endpoint != null) {
                                    val finalRtmpUrl = String.format(endpoint!!, "")
                                    camera2Base!!.reTry(
                                        1000,
                                        "",
                                        finalRtmpUrl
                                    )
                                } else {
                                    startStreamRtp("", rec!!)
                                }

                            }
                        } else {
                            prepareStreamRtp(rec!!, true)
                        }
                    } catch (e: IOException) {
                        rtmpServiceCallbacks?.onConnectionFailedRtp(e.message ?: "", camera2Base)
                    }

                },
                { exception ->
                    Log.e("exception:-->1", "" + exception.message)

                })
        } catch (e: Exception) {
            // Catches exceptions thrown synchronously by the unpack call itself; these are logged
            // and the service stays idle.
            Log.e("exception:-->2", "" + e.message)

        }

        return START_NOT_STICKY
    }

    /**
     * Path of the chunk being recorded; startTimeCurrentChunk holds the matching server-format
     * start time that is sent to callbacks.
     */
    private var currentChunkPath = ""
    private var startTimeCurrentChunk = ""
    private var startTimeCurrentpathChunk = ""
    /**
     * Records the chunk start time in server format and names the file from the date, placing it
     * under the project folder with an .mp4 extension.
     */
    private fun getVideoChunkPath(): String {
        startTimeCurrentChunk = DateHelper.toServerDateString(Date())

        startTimeCurrentpathChunk = DateHelper.fileNameFromDate(Date())
        Log.e("ssssss", "" + startTimeCurrentpathChunk)

        return Variables.project_folder_path + "/$startTimeCurrentpathChunk.mp4"
    }


    /**
     * Stops streaming when the app's task is swiped away; the preview and the static camera are
     * left in place.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        stopStream()
        super.onTaskRemoved(rootIntent)
    }


    /**
     * Stops the stream, then disposes the pending load, then closes the model; disposing first
     * keeps a late load from storing a model after it has been closed.
     */
    override fun onDestroy() {

        stopStream()
        compositeDisposable.dispose()
        model?.close()
        model = null
        super.onDestroy()
    }

    /**
     * Lets bound clients reach this service instance directly.
     */
    inner class LocalRtmpBinder : Binder() {
        fun getService(): RtmpService {
            return this@RtmpService
        }
    }

    /**
     * Does nothing while a stream is running or if video or audio preparation fails. An empty
     * endpoint starts the stream and also records to a new chunk file, reporting its path and
     * start time through onStartRecordOffline. A non-empty endpoint is formatted and only
     * streamed.
     */
    @Throws(IOException::class)
    private fun startStreamRtp(endpoint: String, rec: Recognizer) {


        if (!camera2Base!!.isStreaming) {

            if (camera2Base!!.prepareVideo()) {


                if (camera2Base!!.prepareAudio()) {
                    // Gives the library a budget of 5000 reconnect attempts for this stream.
                    camera2Base!!.setReTries(5000)

                    if (endpoint.isEmpty()) {
                        Log.e("cameraFacing>>>", "" + camera2Base!!.cameraFacing)
                        camera2Base!!.startStream(endpoint, rec, recognitionListener)
                        currentChunkPath = getVideoChunkPath()
                        camera2Base!!.startRecord(currentChunkPath, rec, recognitionListener)
                        rtmpServiceCallbacks?.onStartRecordOffline(
                            currentChunkPath,
                            startTimeCurrentChunk
                        )


                    } else {
                        Log.e("cameraFacing>>>", "" + camera2Base!!.cameraFacing)
                        val finalRtmpUrl = String.format(endpoint, "")
                        camera2Base!!.startStream(finalRtmpUrl, rec, recognitionListener)
                    }
                }
            }

        }
    }


    /**
     * Set after the first prepareStreamRtp on this instance and not reset here, so later offline
     * starts reuse the camera; a new service instance starts at false.
     */
    private var isPrepared = false


    /**
     * Tears down the current stream and preview, then replaces the shared camera with a new
     * RtmpCamera2. When a view is set, the OpenGlView constructor is used, which also receives the
     * Recognizer and listener. Any camera reference held elsewhere becomes stale.
     */
    @Throws(IOException::class)
    fun prepareStreamRtp(rec: Recognizer, isDirectLive: Boolean) {
        stopStream()
        stopPreview()
        if (openGlView == null) {
            camera2Base = RtmpCamera2(
                this@RtmpService, true,
                connectCheckerRtp
            )
        } else {
            camera2Base = RtmpCamera2(openGlView!!, connectCheckerRtp, rec, recognitionListener)
        }


        isPrepared = true

        if (isDirectLive) {
            // The direct-live path requires endpoint to be non-null.
            startStreamRtp(endpoint!!, rec)
        } else {
            if (endpoint != null) {
                val finalRtmpUrl = String.format(endpoint!!, "")
                // Asks the library to reconnect to the formatted URL after 1000 ms, rather than
                // calling startStreamRtp.
                camera2Base!!.reTry(
                    1000,
                    "",
                    finalRtmpUrl
                )
            } else {
                startStreamRtp("", rec)
            }

        }




    }
}
