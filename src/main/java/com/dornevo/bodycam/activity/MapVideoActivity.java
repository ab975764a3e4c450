/*
 * Plays a recording, or a playlist of recordings, with ExoPlayer in one pane of a split view. A
 * Google map in the other pane shows the route read from a location text file, and a marker moves
 * to the point whose time matches the played second. The intent supplies the media path, location
 * file, subtitle file and stream type. onStart either plays the path directly or, when the path is
 * empty or the stream is live, fetches a playlist with Retrofit and then calls initPlayer. Each
 * controller progress update runs callOnSeekBar, which refreshes the subtitle line, times,
 * address, timestamp and marker, while onMapReady draws the route and seekable markers.
 */
package com.dornevo.bodycam.activity;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.util.DebugTextViewHelper;
import com.google.android.exoplayer2.util.ErrorMessageProvider;
import com.google.android.exoplayer2.util.EventLogger;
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
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.DownloadService;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.bottomsheet.BottomSheetPlayList;
import com.dornevo.bodycam.customclasses.EmergencyCallWidgetService;
import com.dornevo.bodycam.customclasses.FloatingWidgetService;
import com.dornevo.bodycam.customclasses.SplitView;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.exo_latest.DemoUtil;
import com.dornevo.bodycam.helper.CommonUtilities;
import com.dornevo.bodycam.helper.DrawFloatingCommon;
import com.dornevo.bodycam.helper.Variables;
import com.dornevo.bodycam.model.Download;
import com.dornevo.bodycam.model.ModelGroup;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.ResponseGetProjectListData;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the map-ready callback, the player controller's visibility listener and the playlist
 * bottom sheet's item listener, so the map, the player chrome and playlist selection all call back
 * into this one activity.
 */
public class MapVideoActivity extends AppCompatActivity implements
        OnMapReadyCallback, StyledPlayerControlView.VisibilityListener, BottomSheetPlayList.OnItemClickListener {

    /**
     * Created on the first onStart and reused on later starts, so the floating views are set up
     * against the same helper each time the screen becomes visible.
     */
    private DrawFloatingCommon drawFloatingCommon;

    LinearLayout llSubTitle;
    TextView tvData;
    private ConstraintLayout container;
    private RelativeLayout videoLayout;
    private Timer timer;

    RelativeLayout rl_progress;
    TextView text;
    ProgressBar progress_bar;
    ProgressBar progressBarCenter, progressBarCenter1;
    TextView tvText;

    /**
     * Parsed WebVTT cues, filled in onCreate from srtFile or in callApi from the record's speech
     * text file; while null, callOnSeekBar skips all subtitle work.
     */
    private WebvttParser subtitles;
    /**
     * The red route polyline made by drawMapMarkers(true); the map click listener reads its
     * points, and it stays null until the first full draw.
     */
    Polyline pathLine;
    private GoogleMap mMap;
    /**
     * Bundle keys; onCreate reads track selection, autoplay, item index and position under these
     * names when the restored state contains the track selection entry.
     */
    private static final String KEY_TRACK_SELECTION_PARAMETERS = "track_selection_parameters";
    private static final String KEY_SERVER_SIDE_ADS_LOADER_STATE = "server_side_ads_loader_state";
    private static final String KEY_POSITION = "position";
    private static final String KEY_ITEM_INDEX = "item_index";
    private static final String KEY_AUTO_PLAY = "auto_play";

    MediaSource videoSource;
    protected StyledPlayerView styledPlayerView;
    private PlayerControlView playerControlView;
    private TextView playerFilename;
    private SeekBar playerSeekbar;

    /**
     * Last cue put on screen, compared by reference so tvData text is only reset when the active
     * cue object changes.
     */
    private WebvttParser.WebvttCue lastCue;

    @Nullable
    private DebugTextViewHelper debugViewHelper;
    private DefaultTrackSelector trackSelector;
    private DefaultTrackSelector.Parameters trackSelectionParameters;
    /**
     * False until the first location line matching the played second; that first match places the
     * marker directly, and later matches animate it.
     */
    boolean markerInit = false;

    private DataSource.Factory dataSourceFactory;

    /**
     * The user-image marker added by drawMyMaker at the first route point; it is null until
     * onMapReady has drawn the route with the polyline.
     */
    Marker marker = null;
    /**
     * Set in onDestroy; initPlayer checks it so a playlist response arriving after destruction
     * sets the media item without preparing or starting playback.
     */
    private boolean isDestroy = false;
    ImageView fullscreenButton, ivDownload, llAddress, ivPause;
    Bitmap smallMarker;
    /**
     * Starts true in landscape, where onCreate hides the map pane, and is flipped by the
     * fullscreen button, which saves or restores the split size.
     */
    boolean fullscreen = false;
    /**
     * Mirrors the ivPause icon. It starts false, so the first tap shows the pause icon and
     * requests playback, and each tap after that inverts it.
     */
    private boolean isPlaying = false;
    RelativeLayout secondary;
    /**
     * Item index to seek to in initPlayer; C.INDEX_UNSET, as set by clearStartPosition, means no
     * seek is made.
     */
    private int startItemIndex;
    private long startPosition;
    private SplitView split_view;
    /**
     * Split size saved just before going fullscreen, put back on the next toggle of the fullscreen
     * button.
     */
    private int sizePrimary;
    ImageView handle;
    private AppCompatActivity mActivity;
    /**
     * Key of this recording, passed to DownloadService and compared with the primaryKey of each
     * progress broadcast so only this item's download hides the button.
     */
    private String primaryKeyMain = "";
    private String downloadStatus = "";

    private boolean startAutoPlay;
    /**
     * Previous route point while drawMapMarkers reads the file. It is a field and is not reset
     * between calls, so after a pass it holds the last point, which the camera then targets, and a
     * redraw's first distance is measured from it.
     */
    LatLng lastPosition;


    /**
     * Seconds between address refreshes in callOnSeekBar: the lookup runs when the played second
     * within the minute is divisible by this.
     */
    private final int timeInterval = 15;
    /**
     * False until callOnSeekBar reads its first location line, which fills the address and
     * coordinates once before the interval rule takes over.
     */
    private boolean isPlaySecond = false;
    TextView playedTime, remainingTime;
    SeekBar seek_bar;
    ImageView ivSkip, ivNext;
    private String project_id = "";
    TextView timeStemp;
    TextView latLongStemp;
    /**
     * Location text file, either an http URL or a local path; read by both drawMapMarkers and
     * callOnSeekBar, and replaced by the textPath of a download broadcast when that is non-empty.
     */
    String path1 = "";
    /**
     * Media URL or local file. An empty value makes onStart load a playlist instead, and a
     * download broadcast overwrites it with the downloaded location.
     */
    String path = "";
    private String srtFile = "", stream_type;
    private double FileSize;
    private boolean isFromShare;
    TextView currentVideo;
    Boolean isAudio;


    /**
     * Route markers from drawMapMarkers, removed and cleared by the camera idle listener before
     * each redraw so markers are not stacked.
     */
    final List<Marker> markarlist = new ArrayList<>();
    /**
     * Current marker spacing in metres, chosen from the zoom level. The camera idle listener
     * redraws only when a new zoom gives a different value than this.
     */
    double marDistace = 0;
    MarkerOptions markerOptions;
    /**
     * Items of the first record returned by callApi; lastPos indexes it and totalITem holds its
     * size for the "n /total" label.
     */
    List<ResponseGetProjectListData.Record.PlatList> playlist = new ArrayList<>();


    public MediaItem mediaItem; //exoplayer


    /**
     * Zero-based index of the playing playlist item. Labels show lastPos + 1, so index 0 of 3
     * reads "1 /3".
     */
    int lastPos = 0;

    int totalITem = 0;
    RelativeLayout relativeNoData;

    BandwidthMeter bandwidthMeter;
    ExtractorsFactory extractorsFactory;
    /**
     * Video file of playlist item 0, used by initPlayer when path is empty or the stream is live.
     */
    String firstUrl = "";
    ExoPlayer player;

    //Dialog
    BottomSheetPlayList bottomSheet;
    /**
     * Coordinates of the last address lookup as "lat , lng", the third line copied to the
     * clipboard by llAddress.
     */
    String Latlong = "";
    ArrayList<ModelGroup> gropsList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode applies to the whole app process, not just this screen, so every
        // activity is drawn in light mode from here on.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); // night mode disable
        setContentView(R.layout.activity_split_map_exo);
        mActivity = this;

        handle = findViewById(R.id.handle);   // Handle button
        secondary= findViewById(R.id.secondary); //Map Screen
        tvData = findViewById(R.id.tvData);  //Texvt View
        llSubTitle = findViewById(R.id.llSubTitle); //linearlayout for screen
        split_view = findViewById(R.id.split_view);
        fullscreenButton = findViewById(R.id.exo_fullscreen_icon);
        ivPause = findViewById(R.id.ivPause); //pause and play button
        progressBar = findViewById(R.id.progressBar); //progressbar for splitscreen
        currentVideo = findViewById(R.id.currentVideo); //all screen playing items
        ivNext = findViewById(R.id.ivNext);
        ivSkip = findViewById(R.id.ivSkip);
        relativeNoData = findViewById(R.id.relativeNoData);
        container = findViewById(R.id.container);
        videoLayout = findViewById(R.id.videoLayout);

        rl_progress = findViewById(R.id.rl_progress);
        text = findViewById(R.id.tvMessage);
        progress_bar = findViewById(R.id.progress_bar);
        progressBarCenter = findViewById(R.id.progressBarCenter);
        progressBarCenter1 = findViewById(R.id.progressBarCenter1); // not use
        tvText = findViewById(R.id.tvText);


        styledPlayerView = findViewById(R.id.styledPlayerView); //Exoplayer
        playerControlView = findViewById(R.id.playerControlView); //Control view from exoplayer

        playerFilename = findViewById(R.id.player_filename);
        playerSeekbar = findViewById(R.id.player_seekbar);

        latLongStemp = findViewById(R.id.latLongStemp);
        timeStemp = findViewById(R.id.timeStemp);
        playedTime = findViewById(R.id.playedTime);
        remainingTime = findViewById(R.id.remainingTime);
        llAddress = findViewById(R.id.llAddress);

        View myToolbar = findViewById(R.id.myTool);  //Toolbar

        ImageView ivBack = myToolbar.findViewById(R.id.ivBack);
        this.ivDownload = myToolbar.findViewById(R.id.ivDownload); //THREEDOTS TOOLBAR
        TextView title = myToolbar.findViewById(R.id.title);

        ivBack.setOnClickListener(v -> finish());

        // Landscape opens straight into fullscreen: the drag handle and the map pane are hidden
        // and the fullscreen flag matches that layout.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            fullscreen = true;
            handle.setVisibility(View.GONE);
            secondary.setVisibility(View.GONE);
        }

        // The player's own previous and next buttons are hidden; playlist stepping goes through
        // ivSkip and ivNext, which call callPrevious and callNext.
        styledPlayerView.findViewById(R.id.exo_prev).setVisibility(View.GONE);
        styledPlayerView.findViewById(R.id.exo_next).setVisibility(View.GONE);

        // Restored state brings back track selection, autoplay, item index and position when it
        // holds them. Otherwise the position is cleared so initPlayer does not seek.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TRACK_SELECTION_PARAMETERS)) {
            trackSelectionParameters =
                    DefaultTrackSelector.Parameters.CREATOR.fromBundle(
                            savedInstanceState.getBundle(KEY_TRACK_SELECTION_PARAMETERS));
            startAutoPlay = savedInstanceState.getBoolean(KEY_AUTO_PLAY);
            startItemIndex = savedInstanceState.getInt(KEY_ITEM_INDEX);
            startPosition = savedInstanceState.getLong(KEY_POSITION);
            Log.e("startItemIndex", startItemIndex + "");

        } else {
            trackSelectionParameters = new DefaultTrackSelector.ParametersBuilder(/* context= */ this).build();
            clearStartPosition();
        }


        // Lets onVisibilityChange hide the custom time views and seek bar whenever the player's
        // controller is showing, so they do not overlap.
        styledPlayerView.setControllerVisibilityListener(this);

        // Show error message to the user if the player fails to prepare or play.
        styledPlayerView.setErrorMessageProvider(new PlayerErrorMessageProvider());

        styledPlayerView.requestFocus();

        // Any item in the menu starts the download of the media, location file and subtitles for
        // this recording, then hides the download button.
        ivDownload.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(this, ivDownload);
            popupMenu.getMenuInflater().inflate(R.menu.download_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(menuItem -> {
                downloadData(path, path1, primaryKeyMain, srtFile);
                ivDownload.setVisibility(View.GONE);
                return true;
            });
            popupMenu.show();
        });

        // Both floating services are stopped while this screen is open, when Utils reports them
        // running.
        if (new Utils().isMyServiceRunning(FloatingWidgetService.class, this)) {
            stopService(new Intent(this, FloatingWidgetService.class));
        }

        if (new Utils().isMyServiceRunning(EmergencyCallWidgetService.class, this)) {
            stopService(new Intent(this, EmergencyCallWidgetService.class));
        }

        // Registered before the intent extras are read; a progress broadcast can later overwrite
        // path, srtFile and path1 while the download runs.
        registerReceiver();//broad cast receiver

        // The car icon is scaled to 80 by 150 pixels without filtering and kept in smallMarker.
        Bitmap icon = ((BitmapDrawable) getResources().getDrawable(R.drawable.car_marker_icon)).getBitmap();
        Bitmap car_marker_icon_smallMarker = Bitmap.createScaledBitmap(icon, 80, 150, false);
        this.smallMarker = car_marker_icon_smallMarker;


        seek_bar = findViewById(R.id.seek_bar);

        // Map loading is asynchronous; onMapReady runs later and draws the route from path1, which
        // the lines below set from the intent.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this); //map view

        // onStart calls equalsIgnoreCase on path and on stream_type, so the intent must carry both
        // extras; getStringExtra gives null when an extra is absent.
        path = getIntent().getStringExtra("path"); //Main URL video
        project_id = getIntent().getStringExtra("project_id");
        isAudio = getIntent().getBooleanExtra("isAudio",false);
        path1 = getIntent().getStringExtra("path1");  //textpath
        srtFile = getIntent().getStringExtra("txtFile"); //srt file
        primaryKeyMain = getIntent().getStringExtra("primaryKey");
        downloadStatus = getIntent().getStringExtra("downloadStatus");
        FileSize = getIntent().getDoubleExtra("FileSize", 0);
        isFromShare = getIntent().getBooleanExtra("isFromShare", false);
        stream_type = getIntent().getStringExtra("stream_type");
        Log.e("srtFile", "" + srtFile);
        Log.e("project_id", "" + project_id);
        Log.e("name-->", "" + getIntent().getStringExtra("name"));

        title.setText(getIntent().getStringExtra("name"));

        // A value starting with "http" is read as a URL stream, anything else as a local file
        // path. On IOException the error is logged and subtitles stays null, so no subtitle line
        // appears.
        if (srtFile != null) {

            try {
                WebvttParser webvttParser = new WebvttParser();
                if (srtFile.startsWith("http")) {
                    URL url = new URL(srtFile);
                    webvttParser.parse(url.openStream(), "UTF-8", 0);
                } else {
                    FileInputStream fis = new FileInputStream(srtFile);
                    webvttParser.parse(fis, "UTF-8", 0);
                }
                subtitles = webvttParser;
            } catch (IOException e) {
                Log.e("IOException>>>>", "" + e.getMessage());
            }
        }


        // Does nothing until a player exists. Each tap flips playWhenReady and swaps the icon to
        // show the action the next tap will take.
        ivPause.setOnClickListener(view -> {
            if (player != null) {
                if (isPlaying) {
                    ivPause.setImageDrawable(getDrawable(R.drawable.ic_play_36dp));
                    player.setPlayWhenReady(false);
                } else {
                    ivPause.setImageDrawable(getDrawable(R.drawable.ic_pause_36dp));
                    player.setPlayWhenReady(true);
                }
                isPlaying = !isPlaying;
            }
        });


        // Copies the shown timestamp, address and coordinates as three lines. The trim check fails
        // only when all three are empty, because the two newline separators are whitespace.
        llAddress.setOnClickListener(view -> {
            String address = latLongStemp.getText().toString();
            String time = timeStemp.getText().toString();
            String latLong = Latlong;
            Log.e("copyText2", "" + latLong);


            String copyText = time + "\n" + address + "\n" + latLong;

            if (!copyText.trim().isEmpty()) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", copyText);
                clipboard.setPrimaryClip(clip);
                Log.e("CopyText", "" + copyText);
                Toast.makeText(getApplicationContext(), "text Copied", Toast.LENGTH_SHORT).show();

            }
        });

    }



    /**
     * Unset index and time make initPlayer skip its seek, and autoplay is on, so a fresh start
     * plays from the beginning.
     */
    protected void clearStartPosition() {
        startAutoPlay = true;
        startItemIndex = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }


    /**
     * Dispatches by view id: the counter opens the playlist sheet, ivSkip steps back and ivNext
     * steps forward.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.currentVideo:

                // Preventing multiple clicks, using threshold of 1 second

                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();


                // The counter stays disabled while the sheet is open; onClose and the callThis
                // call from onClickEvent enable it again.
                currentVideo.setFocusable(false);
                currentVideo.setClickable(false);
                mLastClickTime = SystemClock.elapsedRealtime();
                bottomSheet = new BottomSheetPlayList(playlist, MapVideoActivity.this);
                bottomSheet.setCancelable(false);
                bottomSheet.show(getSupportFragmentManager(), "ModalBottomSheet");

                break;

            case R.id.ivSkip:
                callPrevious();
                break;

            case R.id.ivNext:
                callNext();
                break;


        }
    }


    /**
     * Steps back one playlist item and does nothing at index 0. callThis builds mediaItem first,
     * and only then is it set, prepared and played, so the order of those calls matters.
     */
    private void callPrevious() {

        currentVideo.setFocusable(true);
        currentVideo.setClickable(true);
        Log.e("lastPoscallPreview", "" + lastPos);
        if (lastPos > 0) {

            lastPos = lastPos - 1;
            if (lastPos < playlist.size()) {
                Log.e("lastPos:-->", "" + lastPos);
                currentVideo.setText((lastPos + 1) + " /" + totalITem);
                callThis(lastPos);
                player.setMediaItem(mediaItem);
                player.prepare();
                player.setPlayWhenReady(true);

                // The progress listener is set again with each item change, so callOnSeekBar keeps
                // receiving positions from the controller.
                playerControlView.setProgressUpdateListener((position, bufferedPosition) -> {
                    Log.e("position:-->", "" + position);
                    if (player != null) {
                        callOnSeekBar(position, false);
                    }
                });
                // Embedded subtitle sizes and styles are ignored, text is fixed at 14 sp and
                // raised to half the view height.
                styledPlayerView.getSubtitleView().setApplyEmbeddedFontSizes(false);
                styledPlayerView.getSubtitleView().setApplyEmbeddedStyles(false);
                styledPlayerView.getSubtitleView().setBottomPaddingFraction(0.5f);
                styledPlayerView.getSubtitleView().setFixedTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            }


        }
    }

    /**
     * Steps forward one item up to totalITem - 1; with 3 items and lastPos 2 the call leaves
     * playback unchanged.
     */
    private void callNext() {
        currentVideo.setFocusable(true);
        currentVideo.setClickable(true);
        if (lastPos < totalITem - 1) {
            lastPos = lastPos + 1;
            Log.e("lastPos:-->", "" + lastPos);
            currentVideo.setText((lastPos + 1) + " /" + totalITem);
            callThis(lastPos);
            player.setMediaItem(mediaItem);
            player.prepare();

            player.setPlayWhenReady(true);
            playerControlView.setProgressUpdateListener((position, bufferedPosition) -> {
                Log.e("position:-->", "" + position);
                if (player != null) {
                    callOnSeekBar(position, false);
                }
            });
        }


    }


    private long mLastClickTime = 0;


    /**
     * The bottom sheet passes the tapped index. It replaces lastPos, the label and the media item,
     * then restarts playback from that item.
     */
    @Override
    public void onClickEvent(int position) {
        bottomSheet.dismiss();
        lastPos = position;
        currentVideo.setText((lastPos + 1) + " /" + totalITem);
        callThis(lastPos);
        player.setMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
        playerControlView.setProgressUpdateListener((position1, bufferedPosition) -> {
            if (player != null) {
                callOnSeekBar(position1, false);
            }
        });


    }

    /**
     * Closing the sheet without a choice only enables the counter again, so the current item keeps
     * playing.
     */
    @Override
    public void onClose() {
        Log.e("clse", "yes");
        bottomSheet.dismiss();
        currentVideo.setFocusable(true);
        currentVideo.setClickable(true);
    }


    /**
     * Builds the player error text in layers. The default is a disconnect message, an offline
     * device replaces it with a no-internet message, and a decoder initialisation cause replaces
     * either with a decoder-specific one.
     */
    private class PlayerErrorMessageProvider implements ErrorMessageProvider<PlaybackException> {
        @NonNull
        @Override
        public Pair<Integer, String> getErrorMessage(@NonNull PlaybackException e) {
            String errorString = getString(R.string.txt_session_disconnect);

            if (!InternetConnection.checkConnection(MapVideoActivity.this)) {
                errorString = getString(R.string.txt_no_internet_short);
            }

            Throwable cause = e.getCause();
            // With no codec info the failure is split three ways: a decoder query error, a
            // required secure decoder that is missing, or no decoder for the MIME type. With codec
            // info the named decoder failed to instantiate.
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {

                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                if (decoderInitializationException.codecInfo == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorString = getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString =
                                getString(
                                        R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                    } else {
                        errorString =
                                getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                    }
                } else {
                    errorString =
                            getString(
                                    R.string.error_instantiating_decoder,
                                    decoderInitializationException.codecInfo.name);
                }
            }
            // The integer in the pair is 0; only the string carries the message shown by the
            // player view.
            return Pair.create(0, errorString);
        }
    }

    private class PlayerEventListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {
        }

        @Override
        public void onPlayerError(@NonNull PlaybackException error) {
            // Falling behind a live window would stop playback, so the player jumps to the default
            // position of the stream and prepares again.
            if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                player.seekToDefaultPosition();
                player.prepare();
            }
        }

        @Override
        public void onTracksChanged(@NonNull Tracks tracksInfo) {
            // Compared by reference with the last Tracks object handled, so the same object does
            // not raise the unsupported toasts twice.
            if (tracksInfo == lastSeenTracksInfo) {
                return;
            }
            // A toast appears when video or audio tracks exist but none of that type can play; an
            // empty type raises no toast.
            if (!tracksInfo.isTypeSupportedOrEmpty(C.TRACK_TYPE_VIDEO, /* allowExceedsCapabilities= */ true)) {
                showToast(R.string.error_unsupported_video);
            }
            if (!tracksInfo.isTypeSupportedOrEmpty(C.TRACK_TYPE_AUDIO, /* allowExceedsCapabilities= */ true)) {
                showToast(R.string.error_unsupported_audio);
            }
            lastSeenTracksInfo = tracksInfo;
        }
    }

    private void showToast(int messageId) {
        showToast(getString(messageId));
    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // On the first start the call-me view is shown with true; later starts pass the negation
        // of checkIsInit so the helper decides from its own state.
        if (drawFloatingCommon == null)
        {
            drawFloatingCommon= new DrawFloatingCommon();
            drawFloatingCommon.showCallMeFloating(this, container, true);
        }
        else
        {
            drawFloatingCommon.showCallMeFloating(this, container,!drawFloatingCommon.checkIsInit());
        }

        if (drawFloatingCommon == null)
        {
            drawFloatingCommon= new DrawFloatingCommon();
            drawFloatingCommon.showWatchMeFloating(this,container,true);
        }
        else
        {
            drawFloatingCommon.showWatchMeFloating(this, container,!drawFloatingCommon.checkWatchMeIsInit());
        }


        // Picks one of three modes. An empty path shows the no-data view and loads the playlist. A
        // live stream shows the spinner, hides the player and loads the playlist. Anything else
        // plays path at once without playlist buttons. onStart runs on every return to the screen,
        // so the chosen branch runs again each time.
        if (path.equalsIgnoreCase("")) {

            ivDownload.setVisibility(View.GONE);

            relativeNoData.setVisibility(View.VISIBLE);
            split_view.setVisibility(View.GONE);

            callApi();

        } else if (stream_type.equalsIgnoreCase("live")) {
            progressBar.setVisibility(View.VISIBLE);
            styledPlayerView.setVisibility(View.GONE);

            callApi();
        } else {

            relativeNoData.setVisibility(View.GONE);

            ivNext.setVisibility(View.GONE);
            ivSkip.setVisibility(View.GONE);

            initPlayer();
        }


    }

    /**
     * Returns without a request when offline, so the screen keeps whatever onStart showed.
     * Otherwise it fetches the project by project_id with the stored token and handles the reply
     * in the callback.
     */
    private void callApi() {

        if (!InternetConnection.checkConnection(MapVideoActivity.this)) {
            return;
        }

        ApiInterface getResponse = ApiClient.getApiClientTwo(MapVideoActivity.this).create(ApiInterface.class);
        Call<ResponseGetProjectListData> call = getResponse.getProjectListSingle(PowerPreference.getDefaultFile().getString("token"), project_id);

        call.enqueue(new Callback<ResponseGetProjectListData>() {
            @Override
            public void onResponse(Call<ResponseGetProjectListData> call, Response<ResponseGetProjectListData> response) {

                Log.e("callApi", "onResponse: callApiListModelClass status- " + new Gson().toJson(response.body()) + "   --code-" + response.code());

                ResponseGetProjectListData data = response.body();

                styledPlayerView.setVisibility(View.VISIBLE);
                relativeNoData.setVisibility(View.GONE);
                // The list is emptied before refilling, so a repeated call from a later onStart
                // does not duplicate items.
                playlist.clear();

                if (data != null && data.record != null) {

                    if (data.record.size() > 0) {

                        if (data.record.get(0).playList != null && data.record.get(0).playList.size() > 0) {
                            playlist.addAll(data.record.get(0).playList);


                            if (playlist.size() > 0) {
                                split_view.setVisibility(View.VISIBLE);

                                rl_progress.setVisibility(View.GONE);
                                currentVideo.setVisibility(View.VISIBLE);
                                // totalITem and firstUrl must be set before initPlayer, which
                                // reads firstUrl for empty-path and live playback.
                                totalITem = playlist.size();
                                firstUrl = playlist.get(0).getVideoFile();

                                progressBar.setVisibility(View.GONE);
                                // Shows lastPos + 1, which can be past 1 when the screen returns
                                // after the user moved through the playlist.
                                currentVideo.setText(" " + String.valueOf(lastPos + 1) + " /" + totalITem);

                                for (int i = 0; i < playlist.size(); i++) {
                                    ResponseGetProjectListData.Record.PlatList play = playlist.get(i);
                                    Log.e("URL>>>", "" + play.getVideoFile());

                                }
                            }


                            // A single item needs no counter or step buttons, so all three are
                            // hidden.
                            if (playlist.size() == 1) {
                                currentVideo.setVisibility(View.GONE);
                                ivNext.setVisibility(View.GONE);
                                ivSkip.setVisibility(View.GONE);
                            }


                            // Subtitles are replaced by the record's speech text file. If opening
                            // or parsing it throws an IOException, the earlier subtitles remain in
                            // place.
                            try {
                                URL url = new URL(data.record.get(0).getSpeechTextFile());
                                WebvttParser webvttParser = new WebvttParser();
                                webvttParser.parse(url.openStream(), "UTF-8", 0);
                                subtitles = webvttParser;
                            } catch (IOException ignored) {
                            }



                            // The player starts only after a non-empty playlist has loaded; the
                            // empty cases below show a waiting message instead.
                            initPlayer();

                        } else {
                            // A record without playlist items, an empty record list and a missing
                            // body or record list all show the same preparing message.
                            relativeNoData.setVisibility(View.GONE);
                            rl_progress.setVisibility(View.VISIBLE);
                            text.setText("We are still preparing the video, please check again later.");
                        }


                    } else {
                        relativeNoData.setVisibility(View.GONE);
                        rl_progress.setVisibility(View.VISIBLE);
                        text.setText("We are still preparing the video, please check again later.");
                    }


                } else {
                    relativeNoData.setVisibility(View.GONE);
                    rl_progress.setVisibility(View.VISIBLE);
                    text.setText("We are still preparing the video, please check again later.");
                }

            }

            @Override
            public void onFailure(Call<ResponseGetProjectListData> call, Throwable t) {
                Log.e("onFailure", "" + t.getMessage());
                styledPlayerView.setVisibility(View.VISIBLE);
            }
        });

    }


    ProgressBar progressBar;


    /**
     * Resumes from the position saved by onPause or onBackPressed, which is 0 until one of them
     * has stored a value.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.seekTo(positionResume);
            player.setPlayWhenReady(true);
        }
    }

    private long positionResume;

    @Override
    protected void onPause() {
        super.onPause();
        // Only saves when playback was requested, so a user-paused player keeps the earlier saved
        // position.
        if (player != null && player.getPlayWhenReady()) {
            positionResume = player.getCurrentPosition();
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (player != null && player.getPlayWhenReady()) {
            positionResume = player.getCurrentPosition();
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            MapVideoActivity.this.finish();
            return true;
        }
        return false;
    }


    private void registerReceiver() {
        // Listens only for local "message_progress" broadcasts, which onReceive reads for download
        // progress and new file paths.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MapVideoActivity.this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            // Each progress broadcast replaces path and srtFile with its extras, and path1 only
            // when textPath is non-empty. The download button is hidden while this recording's
            // progress is under 100.
            if (intent.getAction().equals("message_progress")) {
                Download download = intent.getParcelableExtra("download");
                String primaryKey = intent.getStringExtra("primaryKey");
                path = intent.getStringExtra("path");
                srtFile = intent.getStringExtra("srtFile");
                Log.e("srtFileInPath", "" + intent.getStringExtra("srtFile"));
                Log.e("srtFileInDownload", ""+intent.getStringExtra("path"));



                if (intent.getStringExtra("textPath") != null && !intent.getStringExtra("textPath").isEmpty()) {
                    path1 = intent.getStringExtra("textPath");
                }
                Log.e("primaryKey:-->", primaryKey + ":--" + download.getProgress());
                if (primaryKey.equals(primaryKeyMain)) {
                    if (download.getProgress() < 100) {
                        ivDownload.setVisibility(View.GONE);
                        Log.e("download.getProgress()", "" + download.getProgress());
                    }
                }
            }
        }
    };


    /**
     * Prepares the target file and hands the download to DownloadService. It also sets the shared
     * Variables project id and folder path, which that service receives as extras too.
     */
    public void downloadData(String producUrl, String textFlePath, String primaryKey, String srtFile) {
        Variables.currentProjectID = primaryKey;
        File mainDir = CommonUtilities.getRecordPath(mActivity, primaryKey);

        // mkdir creates only the last directory level, so the parent of the record path must
        // already exist.
        if (!mainDir.exists()) {
            mainDir.mkdir();
            Log.e("Create Directory", "Main Directory Created : $mainDir");
        }

        Variables.project_folder_path = mainDir.getAbsolutePath();

        // The file name is the text after the last '/', so "a/b/clip.mp4" gives "clip.mp4" inside
        // the project folder.
        String filename = producUrl.substring(producUrl.lastIndexOf("/") + 1);

        filename = Variables.project_folder_path + "/" + filename;

        File file = new File(filename);

        // Any existing file is deleted and an empty one created in its place, so the download
        // writes into a fresh file.
        if (file.exists())
            file.delete();

        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {

                e.printStackTrace();
            }
        }

        Intent intent = new Intent(mActivity, DownloadService.class);
        intent.putExtra("url", producUrl);
        intent.putExtra("txtFileUrl", textFlePath);
        intent.putExtra("primaryID", primaryKey);
        intent.putExtra("downloadStatus", downloadStatus);
        intent.putExtra("FileSize", FileSize);
        intent.putExtra("path", Variables.project_folder_path);
        intent.putExtra("isFromShare", isFromShare);
        intent.putExtra("srtFile",srtFile);
        mActivity.startService(intent);
    }


    public void initPlayer() {

        if (path != null && !path.isEmpty()) {

        }
        // With no path the recording plays from its playlist, which has loaded by now.
        Uri menifestURl = Uri.parse(path.isEmpty() ? firstUrl : path);

        // The player is built once and reused on later calls from onStart or callApi; only the
        // media item and progress listener are replaced then.
        boolean newPlayer = player == null;
        if (newPlayer) {

            Intent intent = getIntent();
            videoLayout.setVisibility(View.VISIBLE);
            // A local path means the media is already on the device, so the download button is
            // hidden.
            if (path != null && !path.startsWith("http")) {
                ivDownload.setVisibility(View.GONE);
            }

            videoLayout.setVisibility(View.VISIBLE);

            // The extra chooses whether extension decoders are preferred over platform decoders in
            // the renderers factory.
            RenderersFactory renderersFactory =
                    DemoUtil.buildRenderersFactory(
                            /* context= */ this, intent.getBooleanExtra("prefer_extension_decoders", false));

            trackSelector = new DefaultTrackSelector(/* context= */ this);
            // Reset with each new player so the first real tracks event is checked for unsupported
            // types.
            lastSeenTracksInfo = Tracks.EMPTY;
            player =
                    new ExoPlayer.Builder(/* context= */ this)
                            .setRenderersFactory(renderersFactory)
                            .setTrackSelector(trackSelector)
                            .build();
            player.setTrackSelectionParameters(trackSelectionParameters);
            player.addListener(new PlayerEventListener());
            player.addAnalyticsListener(new EventLogger(trackSelector));
            // The player handles audio focus itself, pausing or ducking when another app takes it.
            player.setAudioAttributes(AudioAttributes.DEFAULT, /* handleAudioFocus= */ true);

            styledPlayerView.setPlayer(player);

            playerControlView.setPlayer(player);
        }
        // Seeks only when an item index was restored from saved state; clearStartPosition leaves
        // it unset.
        boolean haveStartPosition = startItemIndex != C.INDEX_UNSET;

        if (haveStartPosition) {
            player.seekTo(startItemIndex, startPosition);
        }


        if (srtFile != null && !srtFile.isEmpty()) {
            // The subtitle file is not attached to the MediaItem; its cues reach the screen
            // through callOnSeekBar, so srtFile here only selects the branch.
            Uri uriSubtitles = Uri.parse(srtFile);


            // Live streams play the first playlist item when a playlist has loaded. Other streams
            // play path, or the first playlist item when path is empty.
            if (stream_type.equalsIgnoreCase("live")) {

                if (playlist.size() == 0) {
                    progressBar.setVisibility(View.GONE);
                    currentVideo.setVisibility(View.GONE);
                    mediaItem = new MediaItem.Builder().setUri(firstUrl).build();
                } else {

                    mediaItem = new MediaItem.Builder().setUri(firstUrl).build();
                }


            } else {


                progressBar.setVisibility(View.GONE);
                currentVideo.setVisibility(View.GONE);
                currentVideo.setVisibility(View.GONE);
                mediaItem = new MediaItem.Builder().setUri(menifestURl).build();


            }

        } else if (stream_type.equalsIgnoreCase("live")) {

            if (playlist.size() == 0) {
                progressBar.setVisibility(View.GONE);
                currentVideo.setVisibility(View.GONE);
                mediaItem = new MediaItem.Builder().setUri(menifestURl).build();
            } else {
                mediaItem = new MediaItem.Builder().setUri(firstUrl).build();
            }
        } else {

            progressBar.setVisibility(View.GONE);
            currentVideo.setVisibility(View.GONE);
            mediaItem = new MediaItem.Builder().setUri(menifestURl).build();
        }


        player.setMediaItem(mediaItem);

        // After onDestroy a late playlist response only sets the item, so a destroyed screen does
        // not start playback.
        if (!isDestroy) {

            player.prepare();
            player.setPlayWhenReady(true);

        }


        // Each controller progress tick passes the position to callOnSeekBar, which keeps
        // subtitles, times and the map in step with playback.
        playerControlView.setProgressUpdateListener((position, bufferedPosition) -> {
            Log.e("position:-->", "" + position);

            if (player != null) {
                callOnSeekBar(position, false);
            }
        });

        // Move on to the next playlist item when the current one has ended. The listener is added
        // once, with the player.
        if (newPlayer) styledPlayerView.getPlayer().addListener(new Player.Listener() {

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                Player.Listener.super.onPlaybackStateChanged(playbackState);
                // State 4 is Player.STATE_ENDED. The next item starts only while lastPos < size -
                // 1, so with 3 items it stops after index 2, and a direct path with no playlist
                // never advances.
                if (playbackState == 4) {

                    Log.e("lastPos", "" + lastPos);

                    if (lastPos < playlist.size() - 1) {
                        lastPos = lastPos + 1;
                        Log.e("lastPos:-->", "" + lastPos);
                        currentVideo.setText((lastPos + 1) + " /" + totalITem);
                        callThis(lastPos);
                        player.setMediaItem(mediaItem);
                        player.prepare();
                        player.setPlayWhenReady(true);
                        playerControlView.setProgressUpdateListener((position, bufferedPosition) -> {
                            Log.e("position:-->", "" + position);
                            if (player != null) {
                                callOnSeekBar(position, false);
                            }

                        });


                    }

                }


            }
        });

        timer = new Timer();

        // Fullscreen saves the split size and gives the video the full screen height; the next tap
        // restores the saved size. initPlayer sets this listener again on each call.
        fullscreenButton.setOnClickListener(view -> {
            if (fullscreen) {
                split_view.setPrimaryContentSize(sizePrimary);
                fullscreen = false;
            } else {
                sizePrimary = split_view.getPrimaryContentSize();
                split_view.setPrimaryContentSize(getApplicationContext().getResources().getDisplayMetrics().heightPixels);
                fullscreen = true;
            }
        });


    }

    /**
     * Builds mediaItem for the given index and enables the counter. Callers must then set the item
     * on the player and prepare it. The index must be inside playlist.
     */
    private void callThis(int lastPos) {

        currentVideo.setFocusable(true);
        currentVideo.setClickable(true);

        Log.e("urllll", "" + playlist.get(lastPos).getVideoFile());

        mediaItem = new MediaItem.Builder().setUri(playlist.get(lastPos).getVideoFile()).build();

    }


    private Tracks lastSeenTracksInfo;

    /**
     * Runs on each progress tick. It finds the subtitle cue, updates the played and remaining
     * times, and with a map ready reads the location file to update the address, the timestamp and
     * the marker. Shown callers pass false, so it never seeks.
     */
    public void callOnSeekBar(long progress, boolean isXSliderTracking) {


        double durationHour = progress;
        long currentPlayerPosition = player.getCurrentPosition();
        long durationfroadjustPrimaruyPlayerDuration = currentPlayerPosition;

        // Cue times cover the whole recording, so for a playlist the item's start offset is added.
        // For example, item 2 starting 30 s after item 0 and a position of 5000 ms give a lookup
        // at 35000 ms.
        if (subtitles != null) {
            if (playlist != null && !playlist.isEmpty()) {
                durationfroadjustPrimaruyPlayerDuration = durationfroadjustPrimaruyPlayerDuration +
                        playlist.get(lastPos).getStart().getTime() - playlist.get(0).getStart().getTime();
            }

            WebvttParser.WebvttCue cue = subtitles.getCue(durationfroadjustPrimaruyPlayerDuration);
            if (cue != null) {
                tvData.setVisibility(View.VISIBLE);
                llSubTitle.setVisibility(View.VISIBLE);
                if (lastCue != cue) {
                    lastCue = cue;
                    tvData.setText(cue.text);
                }
            } else {
                tvData.setVisibility(View.GONE);
                llSubTitle.setVisibility(View.GONE);
            }
        }


        // Seconds within the current minute, for example 125400 ms gives 125 s, and 125 % 60 = 5.
        int currentTimeSec = (int) (currentPlayerPosition / 1000) % 60;
        Log.e("seconds:-->", "" + currentTimeSec);

        String playedTimeString = new CommonUtilities().getTimeSnapForLocationFile(currentPlayerPosition);
        long duration = (player.getDuration() - player.getCurrentPosition());

        Log.e("playedTime", "" + playedTimeString);

        // The string is split on ':' and its first three parts are read as hours, minutes and
        // seconds, so it needs at least three parts; it is also compared whole with field 4 of
        // each location line.
        String[] split = playedTimeString.split(":");
        String hours = split[0].trim();
        String minutes = split[1].trim();
        String seconds = split[2].trim();

        // A zero hour is dropped from the label, so "00:02:07" shows as "02:07".
        if (hours.equals("00")) {
            playedTime.setText(minutes + ":" + seconds);
        } else {
            playedTime.setText(playedTimeString);
        }

        if (duration > 0) {
            remainingTime.setText(millisecondsToTime(duration));
        } else {
            remainingTime.setText("0.00");
        }


        // Only a caller tracking a slider seeks, to the position it passed in.
        if (isXSliderTracking) {
            progress = (long) durationHour;
            player.seekTo(progress);
        }


        Log.d("TAG", "gfhyg:nouser " + seek_bar.getProgress() + "-----" + durationHour + "--\n" + playedTimeString);

        // Before onMapReady there is no map to update, so the address, timestamp and marker steps
        // are skipped.
        if (mMap == null) {
            return;
        }

        // The whole location file is read again on each call, over HTTP when path1 starts with
        // "http" and from disk otherwise. Any exception ends the pass and is only logged.
        try {
            BufferedReader bufferedReader = null;
            if (path1.startsWith("http")) {
                URL url = new URL(path1);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setConnectTimeout(60000);
                bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            } else {
                File file = new File(path1);
                bufferedReader = new BufferedReader(new FileReader(file));
                Log.e("txtFileLocalPath:-->1", "true");
            }

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Each line: <timestamp millis> <latitude> <longitude> ... <HH:mm:ss>
                String[] fields = line.trim().split(" ");

                // Fields 1 and 2 are latitude and longitude, field 0 the epoch-millisecond
                // timestamp and field 4 the clock time matched against the played time.
                LatLng currentPosition = new LatLng(Double.parseDouble(fields[1]), Double.parseDouble(fields[2]));
                String currentPositiondate = fields[0];
                String currentPositionTime = fields[4];

                // The address is looked up again, from the line for the played second, only when
                // that second is a multiple of timeInterval, which is 0, 15, 30 or 45 within each
                // minute. For example, 75000 ms gives 75 s, and 75 % 60 = 15, so the address is
                // refreshed.
                if (currentTimeSec % timeInterval == 0 && currentPositionTime.equals(playedTimeString)) {
                    Log.e("Show address----->", "" + latLongStemp.getText().toString());
                    String addresslatLong = "";
                    Latlong = currentPosition.latitude + " , " + currentPosition.longitude;
                    addresslatLong = getAddressFromLatLng(currentPosition.latitude, currentPosition.longitude);
                    latLongStemp.setText(addresslatLong);
                }

                // The first line of the file fills the address and coordinates once, so the panel
                // is not blank before the first 15-second refresh.
                if (!isPlaySecond) {
                    Latlong = currentPosition.latitude + " , " + currentPosition.longitude;
                    latLongStemp.setText(getAddressFromLatLng(currentPosition.latitude, currentPosition.longitude));
                    isPlaySecond = true;
                    Log.e("Show address----->", "" + latLongStemp.getText().toString());
                }


                if (currentPositiondate != null && !currentPositiondate.isEmpty() && currentPositionTime.equals(playedTimeString)) {
                    // The epoch-millisecond timestamp of the line for the played second is
                    // formatted in the device's default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                    Date date = new Date(Long.parseLong(currentPositiondate));
                    timeStemp.setText(sdf.format(date));
                }


                // The marker moves only on the line whose clock time equals the played time. The
                // first match places it directly; later matches animate from where it is.
                if (currentPositionTime.equals(playedTimeString)) {
                    Log.e("currentTimeSec:-->", "" + playedTimeString);
                    Log.e("ifCondtion", "true");
                    Log.d("TAG", "onProgressChanged:=");

                    if (!markerInit) {

                        Log.d("videomap", "init: " + currentPositionTime + "---" + playedTimeString + "\n" + currentPosition.latitude + "." + currentPosition.longitude + "\n" + line);

                        marker.setPosition(currentPosition);

                        markerInit = true;

                    } else {

                        Log.e("videomap", "update: " + currentPositionTime + "---" + playedTimeString + "\n" + currentPosition.latitude + "." + currentPosition.longitude + "\n" + line);

                        if (marker != null) {
                            animateMarker(marker, currentPosition, false);
                        }


                    }
                }
            }
            bufferedReader.close();
        } catch (Exception e) {
            Log.e("TAG", ":ex " + e.getMessage());
        }


    }

    /**
     * Asks the platform Geocoder for one result and returns " sub-locality" plus a newline and the
     * locality. A null part shows as the text "null", and on any exception, including no result,
     * it returns the empty string.
     */
    public String getAddressFromLatLng(double lat, double longitude) {
        String currentLocation = "";

        Log.e("lat-->", "" + lat);
        Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
        try {
            List<Address> addressList = geocoder.getFromLocation(lat, longitude, 1);
            Address address = addressList.get(0);

            String city = address.getSubLocality();
            String location = "";
            location += " " + city + "\n";
            location += address.getLocality();
            currentLocation = location;
            Log.e("locationAddres", "" + address.getSubAdminArea());
            Log.e("locationAddres", "" + address.getAdminArea());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentLocation;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only asks the runtime to collect garbage when the screen stops; the player keeps running
        // until onDestroy releases it.
        System.gc();
    }

    /**
     * Keeps the map, sets the camera, click, marker and polyline listeners, and then draws the
     * route once with its polyline.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {

        mMap = googleMap;


        // Maps the zoom to a marker spacing in metres. For example zoom 14 gives 11100, while zoom
        // above 17 or at most 1 gives 0. A change in spacing removes all route markers and redraws
        // them without the polyline or a camera move.
        googleMap.setOnCameraIdleListener(() -> {
            CameraPosition cameraPosition = mMap.getCameraPosition();
            float zoomLevel = cameraPosition.zoom;
            double marDistane = 0;
            float zoomLevel1 = cameraPosition.zoom;


            // Minimum distance between route markers for the current zoom level
            if (!(zoomLevel1 > 17)) {

                if (cameraPosition.zoom > 15) {
                    marDistane = 900;
                } else if (cameraPosition.zoom > 13) {
                    marDistane = 11100;
                } else if (cameraPosition.zoom > 12) {
                    marDistane = 12000;
                } else if (cameraPosition.zoom > 10) {
                    marDistane = 210000;
                } else if (cameraPosition.zoom > 8) {
                    marDistane = 310000;
                } else if (cameraPosition.zoom > 7) {
                    marDistane = 410000;
                } else if (cameraPosition.zoom > 5) {
                    marDistane = 510000;
                } else if (cameraPosition.zoom > 3) {
                    marDistane = 610000;
                } else if (cameraPosition.zoom > 1) {
                    marDistane = 710000;
                }
            }


            Log.e("zoomLevel", "" + cameraPosition.zoom);

            Log.e("marDistace", "" + marDistane);

            if (marDistace != marDistane) {
                marDistace = marDistane;
                for (Marker marker : markarlist) {
                    marker.remove();
                }
                markarlist.clear();
                drawMapMarkers(false);


            }


        });


        // A tap within 100 metres of any path point is only logged; it neither seeks nor moves the
        // camera.
        googleMap.setOnMapClickListener(userClickedLatLng -> {
            if (pathLine != null) {
                boolean userPathThreshold = PolyUtil.isLocationOnPath(userClickedLatLng, pathLine.getPoints(), true, 100);
                List<LatLng> listOfGeodesicPoints = pathLine.getPoints();
                // Now we need to loop through either the original or interpolated list of Geodesic path points
                for (LatLng loc : listOfGeodesicPoints) {
                    // Using this API we will get the distance between user clicked LatLng and the points on the geodesic path
                    float[] distance = new float[1];
                    Location.distanceBetween(userClickedLatLng.latitude, userClickedLatLng.longitude, loc.latitude, loc.longitude, distance);
                    if (distance[0] < 100) {
                        // User clicked a point within the threshold
                        Log.d("", "Found @rdtrdt " + userClickedLatLng.latitude + " " + userClickedLatLng.longitude);

                    }
                }


            }
        });

        // Route marker tags hold the HH:mm:ss of their line, so tapping one seeks there; for
        // example "00:01:30" seeks to 90000 ms. Returning false keeps the map's default marker
        // behaviour.
        googleMap.setOnMarkerClickListener(marker2 -> {
            Log.e("marker_position:-->", "" + marker2.getTag());

            // Before the player exists, as while a playlist loads, a marker tap does not seek.
            if (marker2.getTag() != null && player != null) {
                Log.e("marker_position:-->", "" + convertTime(String.valueOf(marker2.getTag())));
                player.seekTo((convertTime(String.valueOf(marker2.getTag()))));
            }
            return false;
        });

        googleMap.setOnPolylineClickListener((polyline) -> {
        });

        drawMapMarkers(true);

    }

    /**
     * Reads the location file into route points and adds circle markers tagged with each line's
     * clock time. With polline true it also adds the clickable red polyline, the user marker at
     * the first point, and a camera move.
     */
    private void drawMapMarkers(boolean polline) {


        BufferedReader bufferedReader = null;


        try {
            ArrayList<LatLng> linePoints = new ArrayList();
            String line;

            if (path1.startsWith("http")) {
                URL url = new URL(path1);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setConnectTimeout(60000);
                bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));
            } else {
                File file = new File(path1);
                bufferedReader = new BufferedReader(new FileReader(file));
            }


            double driveTo = 0;

            while ((line = bufferedReader.readLine()) != null) {

                String[] fields = line.trim().split(" ");
                // A line cut short, as the last one when the phone stopped while writing it, is
                // skipped.
                if (fields.length < 5) continue;
                LatLng currentPosition = new LatLng(Double.parseDouble(fields[1]), Double.parseDouble(fields[2]));
                linePoints.add(currentPosition);
                String tag = fields[4];

                double distance = lastPosition != null ? SphericalUtil.computeDistanceBetween(currentPosition, lastPosition) : 0;
                Log.e("printThisOne", "" + marDistace);
                // Spacing compares the running distance driveTo with marDistace. Points that get
                // no marker add their distance from the previous point to driveTo.
                if (driveTo >= marDistace) {

                    Log.e("printThis", "" + driveTo);
                    Marker marker = mMap.addMarker(new MarkerOptions().position(currentPosition).icon(BitmapDescriptorFactory.fromResource(R.drawable.circle)));

                    marker.setTag(tag);
                    markarlist.add(marker);

                } else {
                    driveTo += distance;
                }

                lastPosition = currentPosition;
            }

            if (polline) {
                pathLine = mMap.addPolyline(new PolylineOptions().addAll(linePoints).width(10).color(Color.RED).geodesic(true));

                pathLine.setClickable(true);

                if (linePoints.size() != 0) {
                    LatLng currentPosition = linePoints.get(0);
                    drawMyMaker(currentPosition);
                }

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int i = 0; i < linePoints.size(); i++) {
                    builder.include(linePoints.get(i));
                }


                // This animation starts after the one in drawMyMaker and replaces it, so the
                // camera ends on the last route point at zoom 17.
                CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(lastPosition, 17F);

                mMap.animateCamera(cu);


            }

            bufferedReader.close();
        } catch (Exception e) {
            Log.e("TAG", ":ex " + e.getMessage());
        }

    }

    private void drawMyMaker(LatLng currentPosition) {
        // The marker image comes from the stored "userimage" preference, with an empty default,
        // rendered to a bitmap by Utils.
        String image = PowerPreference.getDefaultFile().getString("userimage", "");

        markerOptions = new MarkerOptions().position(currentPosition);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(new Utils().getMarkerBitmapFromView(mActivity, image)));
        // A flat marker lies on the map surface and turns with it instead of facing the screen.
        markerOptions.flat(true);
        marker = mMap.addMarker(markerOptions);

        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(currentPosition.latitude, currentPosition.longitude), 15F);

        mMap.animateCamera(cu);
    }

    /**
     * Reads the parts from the right as seconds, minutes, then hours, so "5:07" gives 307000 and
     * "1:00:00" gives 3600000. A non-numeric part throws NumberFormatException.
     */
    private long convertTime(String hhmmsss) {
        String[] ms = hhmmsss.split(":");
        long times = 0;
        int i = ms.length - 1;
        if (i >= 0) {
            times = times + TimeUnit.SECONDS.toMillis(Long.parseLong(ms[i]));
            i--;
        }
        if (i >= 0) {
            times = times + TimeUnit.MINUTES.toMillis(Long.parseLong(ms[i]));
            i--;
        }
        if (i >= 0) {
            times = times + TimeUnit.HOURS.toMillis(Long.parseLong(ms[i]));
        }
        return times;
    }

    @Override
    protected void onDestroy() {

        // Set first, so a playlist response arriving later does not prepare the player in
        // initPlayer.
        isDestroy = true;

        if (player != null) {
            player.stop();
            player.release();
        }

        if (timer != null) {
            timer.cancel();
        }
        // Matches the registration in onCreate, so no progress broadcast reaches this finished
        // screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);

        super.onDestroy();
    }

    //Animate Marker method
    public void animateMarker(final Marker marker, final LatLng toPosition, final boolean hideMarker) {

        // A target outside the visible map moves the camera there at zoom 17 at once, so the
        // animation below stays in view.
        if (!mMap.getProjection().getVisibleRegion().latLngBounds.contains(toPosition)) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(toPosition, 17f));
        }

        // The handler posts to the thread that calls this method, and each frame changes the
        // marker on that thread.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = mMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        // The start is the marker's position converted to screen pixels and back, so it is snapped
        // to the current projection.
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);
        final long duration = 500; // 0.5 sec

        float SpeedNew = (float) bearingBetweenLocations(marker.getPosition(), toPosition);

        final Interpolator interpolator = new LinearInterpolator();


        handler.post(new Runnable() {
            @Override
            public void run() {

                long elapsed = SystemClock.uptimeMillis() - start;
                // Linear progress over 500 ms: at 250 ms t is 0.5 and the marker sits halfway
                // between start and target.
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * toPosition.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * toPosition.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // Frames repeat every 16 ms until t reaches 1, then the marker is hidden or shown
                // as hideMarker asks.
                if (t < 1.0) {
                    // Post again 16ms later.
                    handler.postDelayed(this, 16);
                } else {
                    marker.setVisible(!hideMarker);
                }
            }
        });

    }


    /**
     * Initial great-circle bearing from the first point to the second, in degrees from north. PI
     * is 3.14159, and (b + 360) % 360 maps -90 to 270, so a point due east gives about 90.
     */
    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {

        double PI = 3.14159;
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        brng = (brng + 360) % 360;
        Log.d("TAG", "bearingBetweenLocations: " + brng);

        return brng;
    }


    /**
     * Formats the time left with a leading minus and two-digit seconds; for example 125000 ms is
     * 125 s, so 2 minutes and 5 seconds give "-2:05".
     */
    private String millisecondsToTime(long milliseconds) {
        long seconds = milliseconds / 1000;
        long minutes = seconds / 60;
        String sec = Long.toString(seconds % 60);
        if (sec.length() >= 2) {
            sec = sec.substring(0, 2);
        } else {
            sec = "0" + sec;
        }
        String playWhen = minutes + ":" + sec;
        if (playWhen.equals("00:00")) {
            return "00:00";
        } else {
            return "-" + minutes + ":" + sec;
        }
    }

    public void gobackButton(View view) {
        // Finishes the activity; the lifecycle then pauses, stops and destroys it, releasing the
        // player in onDestroy.
        finish();
    }

    // Hides the custom time views while the player controller is visible
    @Override
    public void onVisibilityChange(int visibility) {
        // VISIBLE means the player controller is on screen; any other value brings the custom
        // played time, seek bar and remaining time back.
        if (visibility == View.VISIBLE) {
            playedTime.setVisibility(View.GONE);
            seek_bar.setVisibility(View.GONE);
            remainingTime.setVisibility(View.GONE);
        } else {
            playedTime.setVisibility(View.VISIBLE);
            seek_bar.setVisibility(View.VISIBLE);
            remainingTime.setVisibility(View.VISIBLE);
        }
    }
}
