/*
 * Plays a recorded audio file next to a map of the route logged while it was recorded, and keeps
 * the map, an address line and a timestamp in step with playback. onCreate reads the intent extras
 * and registers for "message_progress" local broadcasts. A remote recording is fetched through
 * DownloadService and waits for a broadcast reporting 100 before initPlayer runs; a local one goes
 * straight to initPlayer. The seek bar listener re-reads the location log path1 on each handled
 * progress change, finds the line whose snapshot equals the played time and moves the user marker
 * there. onMapReady draws circle markers and the red route from the same log, and tapping a circle
 * seeks playback to that circle's snapshot.
 */
package com.dornevo.bodycam.activity;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.MediaPlayer;
import android.media.TimedText;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.DownloadService;
import com.dornevo.bodycam.customclasses.EmergencyCallWidgetService;
import com.dornevo.bodycam.customclasses.FloatingWidgetService;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.DrawFloatingCommon;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.model.Download;
import com.dornevo.bodycam.vtt.WebvttParser;
import com.preference.PowerPreference;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import nl.changer.audiowife.AudioWife;

/**
 * Implements OnMapReadyCallback so onMapReady receives the map requested in onCreate, and
 * OnTimedTextListener so cues from an .srt track added in initPlayer arrive in onTimedText.
 */
public class MapAudioActivity extends AppCompatActivity implements OnMapReadyCallback, MediaPlayer.OnTimedTextListener {
    Boolean isAudio;
    /**
     * Set true in onCreate and onStart and false in onStop; initPlayer returns early while it is
     * false, so a download finishing while the screen is stopped does not start playback.
     */
    private boolean isAvailable;
    private AppCompatActivity mActivity;
    private ProgressBar progressBarCenter;
    LinearLayout playLinear;
    /**
     * Location log as a local path or http URL; drawMapMarkers and the seek listener read it line
     * by line, and a non-empty "textPath" broadcast replaces it.
     */
    String path1 = "";
    AudioWife audioWife;
    TextView latLongStemp;
    Bitmap smallMarker;
    /**
     * Previous point in drawMapMarkers; it is not reset between passes, and after the first draw
     * it holds the last logged point, which the camera moves to.
     */
    LatLng lastPosition;
    TextView timeStemp;
    /**
     * Route line from the first drawMapMarkers pass; it stays null until then, which the map click
     * listener checks.
     */
    Polyline pathLine;
    /**
     * Audio source as a local path or http URL; for a remote recording each progress broadcast
     * replaces it, so initPlayer gets whatever the service last sent.
     */
    String path = "";
    String downloadStatus = "";
    /**
     * Recording key; progress broadcasts carrying any other key leave the progress views alone.
     */
    String primaryKeyMain = "";
    MarkerOptions markerOptions;
    /**
     * False until the first matched log line places the user marker directly; after that, matches
     * animate the marker instead.
     */
    boolean markerInit = false;
    /**
     * User marker that drawMyMaker places at the first route point; circle markers are kept
     * separately in markarlist.
     */
    Marker marker = null;
    ImageView llAddress;
    private ProgressBar progress_bar;
    private RelativeLayout rl_progress;
    private ConstraintLayout container;
    private double FileSize;
    private boolean isFromShare;
    /**
     * Time of the last handled seek bar event, used to drop events that come less than 500 ms
     * later.
     */
    private long mLastClickTime = 0;
    String srtFile = "";
    private LinearLayout llSubTile;
    private TextView txtSubTitle;
    /**
     * "lat , lng" of the point whose address was last shown; the address icon copies it to the
     * clipboard.
     */
    private String strLatLng = "";
    /**
     * Address refresh period in seconds of playback; matched lines refresh the address only when
     * the second within the minute is a multiple of it.
     */
    private int timeInterval = 15;
    /**
     * Makes the first log line read by the seek listener set the address once, whatever its time.
     */
    private boolean isPlaySecond = false;
    private GoogleMap mMap;
    /**
     * Current spacing in meters between circle markers, chosen from the zoom level; 0.0 until the
     * first camera-idle change, which puts a circle on every point.
     */
    double marDistace = 0.0;
    private DrawFloatingCommon drawFloatingCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the light theme for this screen whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_map_audio);
        mActivity = this;
        isAvailable = true;
        playLinear = findViewById(R.id.playLinear);
        progress_bar = findViewById(R.id.progress_bar);
        progressBarCenter = findViewById(R.id.progressBarCenter);
        rl_progress = findViewById(R.id.rl_progress);
        llSubTile = findViewById(R.id.llSubTile);
        txtSubTitle = findViewById(R.id.txtSubTitle);
        latLongStemp = findViewById(R.id.latLongStemp);
        timeStemp = findViewById(R.id.timeStemp);
        llAddress = findViewById(R.id.llAddress);
        container = findViewById(R.id.container);

        // Stops the overlay widget services while this screen is shown; onStart draws its own
        // floating views into the layout through DrawFloatingCommon.
        if (new Utils().isMyServiceRunning(FloatingWidgetService.class, this)) {
            stopService(new Intent(MapAudioActivity.this, FloatingWidgetService.class));
        }

        if (new Utils().isMyServiceRunning(EmergencyCallWidgetService.class, this)) {
            stopService(new Intent(MapAudioActivity.this, EmergencyCallWidgetService.class));
        }

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady; route drawing and the seek listener's map work wait
        // for it.
        mapFragment.getMapAsync(this);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.car_marker_icon);
        smallMarker = Bitmap.createScaledBitmap(((BitmapDrawable) drawable).getBitmap(), 80, 150, false);


        // This extra must be present, because path.startsWith is called on it below.
        path = getIntent().getStringExtra("path");

        isAudio = getIntent().getBooleanExtra("isAudio", false);
        path1 = getIntent().getStringExtra("path1");
        primaryKeyMain = getIntent().getStringExtra("primaryKey");
        downloadStatus = getIntent().getStringExtra("downloadStatus");
        FileSize = getIntent().getDoubleExtra("FileSize", 0);
        isFromShare = getIntent().getBooleanExtra("isFromShare", false);
        // Subtitle source, taken from the "txtFile" extra; it may be a WebVTT file parsed here or
        // an .srt file used as a timed text track in initPlayer.
        srtFile = getIntent().getStringExtra("txtFile");

        // Parses the subtitles as WebVTT from a URL or a local file; on an IOException this only
        // logs, so subtitles stays null and the seek listener shows no cues.
        if (srtFile != null) try {
            WebvttParser subtitles = new WebvttParser();
            if (srtFile.startsWith("http")) {
                URL url = new URL(srtFile);
                subtitles.parse(url.openStream(), "UTF-8", 0L);
            } else {
                FileInputStream in = null;
                in = new FileInputStream(srtFile);
                subtitles.parse(in, "UTF-8", 0L);
            }
            this.subtitles = subtitles;

        } catch (IOException e) {
            Log.e("IOException>>>>", "" + e.getMessage());
        }

        View myTool = findViewById(R.id.myTool);
        ImageView ivBack = myTool.findViewById(R.id.ivBack);
        TextView title = myTool.findViewById(R.id.title);
        ivBack.setOnClickListener(view -> finish());
        title.setText(getIntent().getStringExtra("name"));

        // Registered before downloadData starts the service, so the service's progress broadcasts
        // reach this screen.
        registerReceiver();

        // A remote recording keeps the progress overlay visible until a broadcast with this key
        // reports 100.
        if (path.startsWith("http")) {
            rl_progress.setVisibility(View.VISIBLE);
            downloadData(path, path1, primaryKeyMain, srtFile);
        } else {
            rl_progress.setVisibility(View.GONE);
            initPlayer();
        }

        // Copies the timestamp, address and coordinates, one per line, as a single plain-text
        // clip.
        llAddress.setOnClickListener(view -> {
            String textAddress = latLongStemp.getText().toString();
            String mainText = timeStemp.getText().toString() + "\n" + textAddress + "\n" + strLatLng;

            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", mainText);
            clipboard.setPrimaryClip(clip);
            Log.e("CopyText", "" + mainText);

            Toast.makeText(getApplicationContext(), "text Copied", Toast.LENGTH_SHORT).show();

        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen; every other item is left unhandled.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return false;
    }

    /**
     * Uses the app-local LocalBroadcastManager; onDestroy unregisters the same receiver.
     */
    private void registerReceiver() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }


    /**
     * Sets the global project ID and folder, creates the folder named from primaryID with mkdir
     * (which creates only the last directory), leaves an empty file there named after the URL's
     * last path segment, and then starts DownloadService with the URLs and settings as extras. For
     * example, a URL ending in "/rec/a.mp3" gives the file "a.mp3" in that folder.
     */
    public void downloadData(String str, String textFile, String primaryID, String srtFile) {

        Variables.currentProjectID = primaryID;
        File mainFile = CommonUtilities.getRecordPath(mActivity, primaryID);
        if (!mainFile.exists()) {
            mainFile.mkdir();
            Log.e("Create Directory", "Main Directory Created : $mainDir");
        }
        Variables.project_folder_path = mainFile.getAbsolutePath();
        String fileName = str.substring(str.lastIndexOf('/') + 1);
        String fullPath = Variables.project_folder_path;
        File f = new File(fullPath + "/" + fileName);
        // Any earlier copy is deleted, so the folder holds a new empty file of that name before
        // the service starts.
        if (f.exists()) {
            f.delete();
        }
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Intent downloadService = new Intent(mActivity, DownloadService.class);
        downloadService.putExtra("url", str);
        downloadService.putExtra("txtFileUrl", textFile);
        downloadService.putExtra("primaryID", primaryID);
        downloadService.putExtra("downloadStatus", downloadStatus);
        downloadService.putExtra("FileSize", FileSize);
        downloadService.putExtra("path", Variables.project_folder_path);
        downloadService.putExtra("isFromShare", isFromShare);
        downloadService.putExtra("srtFile", srtFile);

        mActivity.startService(downloadService);

    }

    /**
     * Takes path and srtFile from every "message_progress" broadcast before the key check, but
     * path1 only when "textPath" is non-empty. Progress below 100 updates the bar; 100 or more
     * hides the overlay and calls initPlayer, which also releases any earlier player.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")) {
                Download download = intent.getParcelableExtra("download");
                String stringExtra = intent.getStringExtra("primaryKey");
                path = intent.getStringExtra("path");
                srtFile = intent.getStringExtra("srtFile");
                if (intent.getStringExtra("textPath") != null && !intent.getStringExtra("textPath").isEmpty()) {
                    path1 = intent.getStringExtra("textPath");
                }
                Log.e("primaryKey:-->", stringExtra + ":--" + download.getProgress());
                if (stringExtra.equals(primaryKeyMain)) {
                    if (download.getProgress() < 100) {
                        progress_bar.setVisibility(View.VISIBLE);
                        progress_bar.setProgress(download.getProgress());
                    } else {
                        rl_progress.setVisibility(View.GONE);
                        initPlayer();
                    }
                }
            }
        }
    };


    /**
     * Builds the AudioWife player on path, attaches the play, pause, seek bar and time views,
     * starts playback, adds an .srt track when there is one, and installs the seek listener that
     * drives the map.
     */
    public void initPlayer() {
        Log.e("Audiopath", "" + srtFile);
        if (path.isEmpty()) {
            finish();
        }

        // Playback is not started while the screen is stopped.
        if (!isAvailable) {
            return;
        }
        Uri audioUri = Uri.parse(path);

        // AudioWife is used as a single instance, so the previous player is released before it is
        // initialised again.
        if (AudioWife.getInstance() != null)
            AudioWife.getInstance().release();
        // initialize views
        ImageView mPlay = findViewById(R.id.play);
        ImageView mPause = findViewById(R.id.pause);
        mMediaSeekBar = findViewById(R.id.media_seekbar);
        TextView runTime = findViewById(R.id.run_time);
        TextView totalTime = findViewById(R.id.total_time);

        audioWife = AudioWife.getInstance().init(getApplicationContext(), audioUri)
                .setPlayView(mPlay)
                .setPauseView(mPause)
                .setSeekBar(mMediaSeekBar)
                .setRuntimeView(totalTime)
                .setTotalTimeView(runTime);

        audioWife.play();

        // Only a source whose name contains ".srt" is added as a SubRip timed text track; the
        // first timed text track found is selected and its cues go to onTimedText.
        if (srtFile != null) {
            MediaPlayer mp = audioWife.getmMediaPlayer();
            try {
                if (srtFile.contains(".srt")) {
                    mp.addTimedTextSource(srtFile, MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP );
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {

                int textTrackIndex = findTrackIndexFor(
                        MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT, mp.getTrackInfo());
                if (textTrackIndex >= 0) {
                    mp.selectTrack(textTrackIndex);
                } else {
                    Log.e("TAG", "Cannot find text track!");
                }

                mp.setOnTimedTextListener(this);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }


        }

        // Handles drags by the user and the player's own updates, which come with fromUser false.
        mMediaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Drops events within 500 ms of the last handled one; events at 0, 300 and 600 ms
                // handle only those at 0 and 600.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                // The bar's progress is the playback position in milliseconds, as AudioWife sets it.
                double curDuration = progress;
                // The lookup uses the player's position; for a user drag it is read before the
                // seekTo below, so it is the position before the jump.
                long lDuration = audioWife.getmMediaPlayer().getCurrentPosition();

                Log.e("AudioWife", "" + Arrays.toString(audioWife.getmMediaPlayer().getTrackInfo()));

                // sttime is the string the fifth field of each log line is compared with.
                String sttime = new CommonUtilities().getTimeSnapForLocationFile(lDuration);

                // The subtitle text is only set again when the cue object changes, and the
                // subtitle bar is hidden while no cue covers the position.
                if (subtitles != null) {
                    Log.e("curDuration>>", "" + lDuration);

                    WebvttParser.WebvttCue cue = subtitles.getCue(lDuration);
                    if (cue != null) {
                        llSubTile.setVisibility(View.VISIBLE);
                        if (lastCue != cue) {
                            lastCue = cue;
                            txtSubTitle.setText(cue.text);
                        }
                    } else {
                        llSubTile.setVisibility(View.GONE);
                    }
                }

                // Second within the minute: 75,400 ms gives 75 s, and 75 % 60 = 15.
                int seconds = (int) (lDuration / 1000) % 60;


                if (fromUser) {
                    Log.d("TAG", "gfhyg: " + mMediaSeekBar.getProgress() + "-----" + curDuration + "--\n" + sttime);
                    audioWife.getmMediaPlayer().seekTo((int) curDuration);
                }
                Log.d("TAG", "gfhyg:nouser " + mMediaSeekBar.getProgress() + "--\n" + sttime);

                // Route, address and marker updates wait until onMapReady has stored the map.
                if (mMap == null) {
                    return;
                }

                // The whole log is read again on each handled event, from a URL with a 60 s
                // connect timeout or from the local file.
                try {
                    BufferedReader in;

                    if (path1.startsWith("http")) {
                        URL url = new URL(path1);
                        HttpURLConnection http = (HttpURLConnection) url.openConnection();
                        http.setConnectTimeout(60000);
                        in = new BufferedReader(new InputStreamReader(http.getInputStream()));
                    } else {
                        File file = new File(path1);
                        in = new BufferedReader(new FileReader(file));
                    }


                    String line;

                    while ((line = in.readLine()) != null) {

                        Log.e("line:-->SeekBar", "" + line);
                        // Fields split on single spaces: fields[0] epoch milliseconds, fields[1]
                        // latitude, fields[2] longitude, fields[4] snapshot time; unlike
                        // drawMapMarkers there is no length check, so a short line throws and the
                        // catch ends the pass.
                        String[] fields = line.trim().split(" ");
                        LatLng mylat = new LatLng(Double.parseDouble(fields[1]), Double.parseDouble(fields[2]));
                        String snapShot = fields[4];
                        String time = fields[0];
                        // Only the line whose snapshot equals the played time refreshes the
                        // address.
                        if (seconds % timeInterval == 0 && snapShot.equalsIgnoreCase(sttime)) {
                            // The interval test passes at 0, 15, 30 and 45 seconds into each
                            // minute, and geocoding then runs for each line that also matches.
                            String addresss = getAddressFromLatLng(mylat.latitude, mylat.longitude);
                            latLongStemp.setText(addresss);
                            strLatLng = mylat.latitude + " , " + mylat.longitude;
                            Log.e("----->", "Show address");
                        }

                        // Runs for the first line read on the first handled event, so an address
                        // shows before any exact match.
                        if (!isPlaySecond) {
                            String addresss = getAddressFromLatLng(mylat.latitude, mylat.longitude);

                            latLongStemp.setText(addresss);
                            isPlaySecond = true;
                            strLatLng = mylat.latitude + " , " + mylat.longitude;
                        }
                        if (snapShot.equalsIgnoreCase(sttime.toString())) {
                            // Turns fields[0] into the shown timestamp with the device's default
                            // time zone and locale.
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm a");
                            Date netDate = (new Date(Long.parseLong(time)));
                            String date = dateFormat.format(netDate);
                            timeStemp.setText(date);
                            // The first match sets the marker's position at once; later matches
                            // slide it there over 500 ms in animateMarker.
                            if (!markerInit) {
                                Log.e("videomapIf", "init: " + snapShot + "---" + sttime + "\n" + mylat.latitude + "-" + mylat.longitude + "\n" + line);
                                String userImage = PowerPreference.getDefaultFile().getString("userimage", "");
                                Log.e("userImage", "" + userImage);
                                marker.setPosition(mylat);
                                markerInit = true;
                            } else {
                                Log.d("videomapElse", "update: " + snapShot + "---" + sttime + "\n" + mylat.latitude + "-" + mylat.longitude + "\n" + line);

                                if (marker != null) {
                                    animateMarker(marker, mylat, false);
                                }
                            }
                        }
                    }
                    in.close();

                } catch (Exception ex) {
                    Log.e("TAG", ":ex " + ex.getMessage());
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A final seek to where the thumb was let go, so a drag whose last progress events
                // fell inside the 500 ms throttle still lands at the right place.
                audioWife.getmMediaPlayer().seekTo(seekBar.getProgress());

            }
        });
    }

    /**
     * Asks the platform Geocoder for one result and joins sub-locality, locality and postal code,
     * admin area and country over four lines, starting with a space; a null part shows as "null".
     * An empty result list or a geocoder error is caught and gives "".
     */
    public String getAddressFromLatLng(double currentLatitude, double currentLongitude) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(currentLatitude, currentLongitude, 1);
            Address returnedAddress = addresses.get(0);

            strAdd = " " + returnedAddress.getSubLocality() + "\n" + returnedAddress.getLocality() + " " + returnedAddress.getPostalCode() + "\n" + returnedAddress.getAdminArea() + "\n" + returnedAddress.getCountryName();

            Log.e("locationAddres:-->", "" + strAdd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strAdd;
    }

    /**
     * Set in initPlayer and also read by the seek listener.
     */
    private SeekBar mMediaSeekBar;
    /**
     * Last cue shown, compared by identity so the same cue does not set the text again.
     */
    private WebvttParser.WebvttCue lastCue;
    /**
     * Parsed WebVTT subtitles; null when there was no source or the parse failed.
     */
    private WebvttParser subtitles;

    /**
     * Returns the index of the first track of the given type, or -1 when there is none, including
     * for an empty array.
     */
    private int findTrackIndexFor(int mediaTrackType, MediaPlayer.TrackInfo[] trackInfo) {
        int index = -1;
        for (int i = 0; i < trackInfo.length; i++) {
            if (trackInfo[i].getTrackType() == mediaTrackType) {
                return i;
            }
        }
        return index;
    }

    /**
     * onTimedText posts its view updates through this handler.
     */
    private static Handler handler = new Handler();

    /**
     * Shows the call-me and watch-me floating views in the container; the first block always
     * leaves drawFloatingCommon set, so the watch-me call always takes the else branch and passes
     * the negation of checkWatchMeIsInit().
     */
    @Override
    protected void onStart() {
        super.onStart();
        isAvailable = true;
        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showCallMeFloating(this, container, true);
        } else {
            drawFloatingCommon.showCallMeFloating(this, container, !drawFloatingCommon.checkIsInit());
        }

        if (drawFloatingCommon == null) {
            drawFloatingCommon = new DrawFloatingCommon();
            drawFloatingCommon.showWatchMeFloating(this, container, true);
        } else {
            drawFloatingCommon.showWatchMeFloating(this, container, !drawFloatingCommon.checkWatchMeIsInit());
        }
    }

    /**
     * Releases the shared player and unregisters the progress receiver registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        if (AudioWife.getInstance() != null) {
            AudioWife.getInstance().release();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pauses the shared player whenever the screen leaves the foreground.
        if (AudioWife.getInstance() != null) {
            AudioWife.getInstance().pause();
        }
        super.onPause();
    }

    /**
     * Calls onPause again, so the player is paused a second time, and then blocks initPlayer until
     * onStart.
     */
    @Override
    protected void onStop() {
        super.onStop();
        onPause();
        isAvailable = false;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the shared player; an IllegalStateException from a player that cannot play yet
        // is caught and logged.
        try {
            if (AudioWife.getInstance() != null) {
                AudioWife.getInstance().play();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the map, wires camera, map, marker and polyline listeners, then draws the route, the
     * user marker and circles; with marDistace still 0.0 every logged point gets a circle.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Maps zoom to a spacing: above 17 gives 0, and zoom 14 falls in the "> 13" bucket and
        // gives 11100; zoom 1 or below also gives 0. Circles are only rebuilt when the spacing
        // changes, and drawing with false keeps the route line and user marker.
        mMap.setOnCameraIdleListener(() -> {// picks the marker spacing for the current zoom level
            CameraPosition position = mMap.getCameraPosition();
            double temp = 0.0;
            if (position.zoom > 17) {
            } else if (position.zoom > 15) {
                temp = 900;
            } else if (position.zoom > 13) {
                temp = 11100;
            } else if (position.zoom > 12) {
                temp = 12000;
            } else if (position.zoom > 10) {
                temp = 210000;
            } else if (position.zoom > 8) {
                temp = 310000;
            } else if (position.zoom > 7) {
                temp = 410000;
            } else if (position.zoom > 5) {
                temp = 510000;
            } else if (position.zoom > 3) {
                temp = 610000;
            } else if (position.zoom > 1) {
                temp = 710000;
            }
            Log.e("zoomLevel", "" + position.zoom);
            if (marDistace != temp) {
                marDistace = temp;
                for (Marker m : markarlist) {
                    m.remove();
                }
                markarlist.clear();
                drawMapMarkers(false);

            }
        });
        // Finds route points within 100 m of the tap; the result is only logged.
        mMap.setOnMapClickListener(latLng -> {
            if (pathLine != null) {
                boolean isOnPath = PolyUtil.isLocationOnPath(latLng, pathLine.getPoints(), true, 100);
                for (LatLng point : pathLine.getPoints()) {
                    float[] results = new float[1];
                    Location.distanceBetween(latLng.latitude, latLng.longitude, point.latitude, point.longitude, results);
                    float distanceInMeters = results[0];
                    if (distanceInMeters < 100) {
                        Log.d("", "Found @rdtrdt " + latLng.latitude + " " + latLng.longitude);
                    }
                }
            }
        });
        mMap.setOnMarkerClickListener(marker -> {
            Log.e("marker_position:-->", "" + marker.getTag());

            if (marker.getTag() != null && audioWife != null) {
                // Circle markers carry their snapshot time as tag, so tapping one seeks playback
                // there. The user marker has no tag and does not seek, nor does any marker while a
                // remote recording downloads and there is no player yet.
                audioWife.getmMediaPlayer().seekTo((int) convertTime(String.valueOf(marker.getTag())));
            }

            // Returning false lets the map also apply its default marker-click behaviour.
            return false;
        });
        mMap.setOnPolylineClickListener(polyline -> {

        });
        drawMapMarkers(true);

    }

    /**
     * Circle markers for the current spacing; the user marker is not in it, so removing these
     * leaves that marker in place.
     */
    final List<Marker> markarlist = new ArrayList<>();

    /**
     * Reads the log from a URL or file, collects each point, and adds a circle tagged with its
     * snapshot once the running distance reaches marDistace. After that point distanceFrom0 no
     * longer changes, so that point and every later one get a circle. With spacing 900 and 400 m
     * between points, points 1 to 3 are skipped at 0, 400 and 800 m, and point 4 and the rest get
     * circles. With draw true it also adds the red route, the user marker and camera moves.
     */
    private void drawMapMarkers(boolean draw) {
        try {

            ArrayList<LatLng> latlongarrayPloyLine = new ArrayList<>();
            BufferedReader in;

            if (path1.startsWith("http")) {
                Log.e("httphttphttp", "if");
                URL url = new URL(path1);
                HttpURLConnection http = (HttpURLConnection) url.openConnection();
                http.setConnectTimeout(60000);

                in = new BufferedReader(new InputStreamReader(http.getInputStream()));
            } else {
                File file = new File(path1);
                in = new BufferedReader(new FileReader(file));
            }


            String line;
            double distanceFrom0 = 0.0;
            while ((line = in.readLine()) != null) {
                String[] fields = line.trim().split(" ");
                // A line cut short, as the last one when the phone stopped while writing it, is
                // skipped.
                if (fields.length < 5) continue;
                LatLng mylat = new LatLng(Double.parseDouble(fields[1]), Double.parseDouble(fields[2]));
                latlongarrayPloyLine.add(mylat);

                String snapShot = fields[4];
                // On the first line of a pass, lastPosition still holds the previous pass's last
                // point, so the first distance is measured from there.
                double distance = 0.0;
                if (lastPosition != null) {
                    distance = SphericalUtil.computeDistanceBetween(mylat, lastPosition);
                }

                Log.e("printThisOne", "" + marDistace);

                if (distanceFrom0 >= marDistace) {
                    Log.e("printThis", "" + distanceFrom0);
                    Marker markers = mMap.addMarker(new MarkerOptions()
                            .position(mylat)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle)));
                    markers.setTag(snapShot);
                    markarlist.add(markers);
                } else {
                    distanceFrom0 += distance;
                }
                lastPosition = mylat;
            }

            if (draw) {
                PolylineOptions polyLineOptions = new PolylineOptions().addAll(latlongarrayPloyLine).width(10).color(Color.RED);

                pathLine = mMap.addPolyline(polyLineOptions);
                pathLine.setClickable(true);
                int location = latlongarrayPloyLine.size();

                //move map camera

                if (location != 0) {
                    // drawMyMaker moves the camera to the first point at zoom 15, and the
                    // animation just after it sends the camera to the last point at zoom 17.
                    drawMyMaker(latlongarrayPloyLine.get(0));
                }

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int i = 0; i < latlongarrayPloyLine.size(); i++) {
                    builder.include(latlongarrayPloyLine.get(i));
                }
                CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(lastPosition, 17);
                mMap.animateCamera(cu);

            }

            // Any other read or parse error abandons the pass and is logged. Markers already
            // added stay on the map.
            in.close();
        } catch (Exception ex) {
            Log.e("TAG", ":ex " + ex.getMessage());
        }
    }


    /**
     * Places a flat user marker whose icon Utils builds from the "userimage" preference, keeps it
     * in marker, and animates the camera to it at zoom 15.
     */
    private void drawMyMaker(LatLng myLatLng) {
        String userImage = PowerPreference.getDefaultFile().getString("userimage", "");
        markerOptions = new MarkerOptions()
                .position(myLatLng);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(new Utils().getMarkerBitmapFromView(mActivity, userImage)));
        markerOptions.flat(true);
        marker = mMap.addMarker(markerOptions);
        CameraUpdate zoom = CameraUpdateFactory.newLatLngZoom(new LatLng(myLatLng.latitude,
                myLatLng.longitude), 15);

        mMap.animateCamera(zoom);
    }

    /**
     * Reads up to three colon-separated numbers from the right as seconds, minutes and hours;
     * "01:02:03" gives 3,000 + 120,000 + 3,600,000 = 3,723,000 ms, and "05" gives 5,000. Leading
     * parts beyond three are ignored, and a part that is not a number makes parseLong throw.
     */
    private long convertTime(String s) {
        String[] f = s.split(":");
        long time = 0;
        int index = f.length - 1;
        if (index >= 0) {
            time += TimeUnit.SECONDS.toMillis(Long.parseLong(f[index]));
            index--;
        }
        if (index >= 0) {
            time += TimeUnit.MINUTES.toMillis(Long.parseLong(f[index]));
            index--;
        }
        if (index >= 0) {
            time += TimeUnit.HOURS.toMillis(Long.parseLong(f[index]));
        }
        return time;
    }


    /**
     * Initial great-circle bearing in degrees, 0 to 360 clockwise from north; from (0, 0) to (0,
     * 1), y = sin(dLon) and x = 0, so atan2 gives 90, due east.
     */
    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {
        double PI = 3.14159;
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;
        double dLon = (long2 - long1);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        double brng = Math.atan2(y, x);
        brng = Math.toDegrees(brng);
        brng = (brng + 360) % 360;
        return brng;
    }

    /**
     * Formats minutes and zero-padded seconds with a leading minus sign; 65,000 ms gives 65 s, 1
     * minute and "05", so it returns "-1:05".
     */
    private String millisecondsToTime(long milliSeconds) {
        long seconds = milliSeconds / 1000;
        long minutes = seconds / 60;
        String secsR = Long.toString(seconds % 60);
        String secs = "";
        if (secsR.length() >= 2)
            secs = secsR.substring(0, 2);
        else
            secs = "0" + secsR;
        String time = minutes + ":" + secs;
        if (time.equals("00:00"))
            return "00:00";
        else
            return "-" + minutes + ":" + secs;
    }

    /**
     * Closes the screen; it takes a View so it can serve as a click handler.
     */
    public void gobackButton(View v) {
        finish();
    }

    /**
     * When the target is off-screen the camera jumps to it first, and the map clamps the zoom of
     * 60 to its maximum. The marker then moves linearly from its projected start to the target
     * over 500 ms, a step every 16 ms; at t = 0.5 it sits at the midpoint of the two latitudes and
     * longitudes. At the end it is hidden or shown as hideMarker says.
     */
    public void animateMarker(final Marker marker, final LatLng toPosition, final boolean hideMarker) {
        if (!mMap.getProjection()
                .getVisibleRegion().latLngBounds
                .contains(toPosition)) {
            CameraUpdate center =
                    CameraUpdateFactory.newLatLngZoom(toPosition, 60f);
            mMap.moveCamera(center);
        }

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = mMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        float angel = (float) bearingBetweenLocations(marker.getPosition(), toPosition);
        final float startRotation = marker.getRotation();
        final long duration = 500;

        final Interpolator interpolator = new LinearInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                } else {
                    if (hideMarker) {
                        marker.setVisible(false);
                    } else {
                        marker.setVisible(true);
                    }
                }
            }
        });
    }

    /**
     * A null TimedText marks the end of a cue and is ignored; otherwise the text is shown as a
     * toast and in the subtitle view through the handler.
     */
    @Override
    public void onTimedText(final MediaPlayer mp, final TimedText text) {
        if (text == null) {
            return;
        }
        handler.post(new Runnable() {
            public void run() {
                Toast.makeText(getApplicationContext(), text.getText(), Toast.LENGTH_SHORT).show();
                int milliseconds = mp.getCurrentPosition() / 1000;
                txtSubTitle.setText(text.getText());
            }
        });
    }
}
