/*
 * Shows a live video stream of a shared project above a map that follows the streamer's live
 * position. Each resume asks the server for the project's details. A live record opens a SignalR
 * hub connection and builds an ExoPlayer from either the record's streaming URL or the RTMP base
 * URL plus the streaming key. A record that is not live shows a completion dialog instead. Hub
 * events move a profile-image marker, flash speech-to-text captions, end the stream, or supply a
 * new streaming key and trigger a fresh details request; callApi, checked by every caller, keeps a
 * second details request from starting while one is pending.
 */
package com.dornevo.bodycam.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.maps.android.PolyUtil;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Service.InternetConnection;
import com.dornevo.bodycam.customclasses.SplitView;
import com.dornevo.bodycam.customclasses.Utils;
import com.dornevo.bodycam.exo_latest.DemoUtil;
import com.dornevo.bodycam.helper.AdSingleTon;
import com.dornevo.bodycam.retrofit.ApiClient;
import com.dornevo.bodycam.retrofit.ApiInterface;
import com.dornevo.bodycam.retrofit.LiveRecord;
import com.dornevo.bodycam.retrofit.ResponseLiveListData;
import com.preference.PowerPreference;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RtmpVideoMapActivity extends AppCompatActivity implements OnMapReadyCallback, StyledPlayerControlView.VisibilityListener{
    private final String TAG = RtmpVideoMapActivity.class.getSimpleName();
    //Video
    private long startPosition;
    protected StyledPlayerView styledPlayerView;
    private DefaultTrackSelector trackSelector;
    ExoPlayer player;
    private List<MediaItem> mediaItems;
    /**
     * Bundle keys under which onSaveInstanceState stores the player state that onCreate reads
     * back.
     */
    private static final String KEY_TRACK_SELECTION_PARAMETERS = "track_selection_parameters";
    private  static final String KEY_SERVER_SIDE_ADS_LOADER_STATE = "server_side_ads_loader_state";
    private static final String KEY_ITEM_INDEX = "item_index";
    private static final String KEY_POSITION = "position";
    private static final String KEY_AUTO_PLAY = "auto_play";
    Polyline pathLine;
    /**
     * C.INDEX_UNSET means there is no saved position, and setLivePlayerData then skips the seek.
     */
    private int startItemIndex;
    private boolean startAutoPlay;
    /**
     * Last Tracks object seen by the listener. It is reset to Tracks.EMPTY for every new player so
     * that unsupported-track toasts are shown again.
     */
    private Tracks lastSeenTracksInfo;
    /**
     * Carried from player to player: saved in releasePlayer and onSaveInstanceState, and applied
     * to each new player in setLivePlayerData.
     */
    private DefaultTrackSelector.Parameters trackSelectionParameters;
    private DataSource.Factory dataSourceFactory;
    private DebugTextViewHelper debugViewHelper;
    double oldLat=0.0,oldlng=0.0,newLat=0.0,newlng=0.0;
    String currentTimeSec = "00:00";

    boolean markerInit = false;
    LatLng mOrigin = null;
    LatLng mDestination = null;
    Marker marker=null;
    RelativeLayout secondary;
    private TextView playedTime,remainingTime;
    private LiveRecord recordData;
    private TextView tvData;
    /**
     * True while the video pane fills the split view. It is also set at start-up in landscape,
     * where the map pane is hidden.
     */
    boolean fullscreen;
    ImageView fullscreenButton;
    /**
     * Primary pane size recorded just before going full screen, so that the next tap on the button
     * can restore it.
     */
    private int sizePrimary;
    String rotation="90";
    double oldBering = 0.0;
    private RtmpDataSourceFactory rtmpDataSourceFactory;
    ImageView handle;
    private SplitView split_view;
    ImageView llAddress;
    Boolean isAudio;
    String projectCreateDate;

    /**
     * Details request that is still pending, or null when none is. Both Retrofit callbacks set it
     * back to null, which lets onResume, the error provider and ResumeVideo start another.
     */
    private Call<ResponseLiveListData> callApi;
    /**
     * Most recent completion dialog. Callers check it so that a second dialog is not stacked on
     * one that is already showing.
     */
    private AlertDialog alert;
    private HubConnection   hubConnection;
    /**
     * Car marker bitmap, scaled to 80 by 150 pixels in onCreate.
     */
    Bitmap smallMarker;
    SeekBar seek_bar;
    RelativeLayout videoLayout;
    /**
     * Latest and previous distinct positions received from the hub. Both are null until the first
     * location event.
     */
    private LatLng strNew, strPrevious;
    /**
     * Null until onMapReady runs, which is why the location handler checks it before drawing.
     */
    private GoogleMap mMap;
    private Toolbar toolbar;
    private TextView latLongStemp,timeStemp;
    private MediaPlayer mediaPlayer = null;
    private boolean isPlaying = false;
    private File fileToPlay = null;
    private AppCompatActivity mActivity;
    String token;
    private String path = "";
    private AdSingleTon adSingleTon;
    Timer timer = new Timer();
    private SimpleArcDialog mDialog1;
    /**
     * Filled from the "data" extra, then overridden by a "projectID" extra, then replaced by the
     * id in the server's record.
     */
    private String projectID="";
    private String streamingKey="";
    String from;
    /**
     * Path of a route file read in onMapReady. It starts as an empty string.
     */
    String path1 = "";
    private TextView player_filename;
    private SeekBar player_seekbar;
    /**
     * Starts false and gates the marker tween in the location handler.
     */
    private boolean isGetFirstLocation;
    /**
     * Raw coordinate strings from the last location event, copied to the clipboard by the address
     * button.
     */
    String showLat, showLong;
    /**
     * When non-empty, this URL is played in place of the RTMP base URL plus streamingKey.
     */
    private String streamingUrl = "";
    private Handler seekbarHandler;
    private Runnable updateSeekbar;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Forces the light theme for this screen whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setContentView(R.layout.activity_rtmp_split_map);
        mActivity = this;
        toolbar = findViewById(R.id.main_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // requireNonNull throws if there is no action bar. The toolbar installed just above
        // provides one.
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(true);
        adSingleTon = AdSingleTon.getInstance(mActivity);
        mDialog1 = new SimpleArcDialog(this);
        mDialog1.setConfiguration(new ArcConfiguration(this));
        mDialog1.setTitle("Please Wait..");
        // Session token from preferences. It is sent when the hub connection joins the project's
        // group.
        token = PowerPreference.getDefaultFile().getString("token");

        handle=findViewById(R.id.handle);
        secondary=findViewById(R.id.secondary);
        fullscreenButton=findViewById(R.id.exo_fullscreen_icon);
        videoLayout=findViewById(R.id.videoLayout);
        styledPlayerView=findViewById(R.id.styledPlayerView);
        split_view=findViewById(R.id.split_view);
        llAddress=findViewById(R.id.llAddress);
        styledPlayerView.setControllerVisibilityListener(this);
        styledPlayerView.setErrorMessageProvider(new PlayerErrorMessageProvider());
        styledPlayerView.requestFocus();
        // The video area stays hidden until setLivePlayerData has a stream to show.
        videoLayout.setVisibility(View.GONE);
        player_filename=findViewById(R.id.player_filename);
        player_seekbar=findViewById(R.id.player_seekbar);
        latLongStemp = findViewById(R.id.latLongStemp);
        timeStemp = findViewById(R.id.timeStemp);
        playedTime=findViewById(R.id.playedTime);
        remainingTime=findViewById(R.id.remainingTime);
        tvData = findViewById(R.id.tvData);
        tvData.setVisibility(View.GONE);
        // recordData stays null when there is no "data" extra, and getProjectDetails later fills
        // it from the server before the hub handlers use it.
        if (getIntent().hasExtra("data")) {
            recordData = getIntent().getParcelableExtra("data");
            projectID=recordData.getProjectID();
            toolbar.setTitle(recordData.getSharedBy());
            Log.d("recordData:-", recordData.getSharedBy() + "");
        }
        if (getIntent().hasExtra("projectID")) {
            projectID = getIntent().getStringExtra("projectID");
        }
        Log.e("projectID:---->", projectID + "");
        if (getIntent().hasExtra("from"))
        {
            from = getIntent().getStringExtra("from");
        }
        if (getIntent().hasExtra("streamingKey")) {
            streamingKey = getIntent().getStringExtra("streamingKey");
        }

        Log.e("streamingKey:---->", streamingKey + "");

        // In landscape the map pane and the drag handle are hidden and the video counts as full
        // screen.
        int mOrientation = getResources().getConfiguration().orientation;
        if (mOrientation != Configuration.ORIENTATION_PORTRAIT) {
            fullscreen=true;
            handle.setVisibility(View.GONE);
            secondary.setVisibility(View.GONE);
        }
        // The cast needs R.drawable.car_marker_icon to be a bitmap drawable, or a
        // ClassCastException is thrown here.
        Bitmap imageBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.car_marker_icon)).getBitmap();

        smallMarker = Bitmap.createScaledBitmap(imageBitmap, 80, 150, false);
        seek_bar=findViewById(R.id.seek_bar);
        seek_bar.setVisibility(View.GONE);
        // getMapAsync calls onMapReady later on the main thread, so mMap is still null for the
        // rest of onCreate.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

            // A saved bundle restores the track selection and the resume point. A fresh start uses
            // default parameters and clearStartPosition, which means autoplay with no seek.
            if (bundle != null) {
                trackSelectionParameters =
                        DefaultTrackSelector.Parameters.CREATOR.fromBundle(
                                bundle.getBundle(KEY_TRACK_SELECTION_PARAMETERS));
                startAutoPlay = bundle.getBoolean(KEY_AUTO_PLAY);
                startItemIndex = bundle.getInt(KEY_ITEM_INDEX);
                startPosition = bundle.getLong(KEY_POSITION);
            } else {
                trackSelectionParameters = new DefaultTrackSelector.ParametersBuilder(this).build();
                clearStartPosition();
            }
        // The first tap records the primary pane size and stretches the pane to the screen height
        // in pixels. The next tap puts the recorded size back.
        fullscreenButton.setOnClickListener(view -> {
            if(fullscreen) {
                split_view.setPrimaryContentSize(sizePrimary);
                fullscreen=false;
            }else {
                sizePrimary=split_view.getPrimaryContentSize();
                split_view.setPrimaryContentSize(getApplicationContext().getResources().getDisplayMetrics().heightPixels);
                fullscreen=true;
            }
        });
        // Copies the time stamp, address and coordinates to the clipboard, one per line. Before
        // any location event, showLat and showLong are null, and the last line reads "null ,
        // null".
        llAddress.setOnClickListener(view -> {
            String _address = latLongStemp.getText().toString();
            String _addressTime = timeStemp.getText().toString();
            String _latlng = showLat + " , " + showLong;
            Log.e("current-->",""+showLat);
            String shareAddress = _addressTime + "\n" + _address + "\n" + _latlng;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", shareAddress);
            clipboard.setPrimaryClip(clip);
            Log.e("CopyText",""+shareAddress);
            Toast.makeText(this, "text Copied", Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    @SuppressLint("GestureBackNavigation")
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's up arrow goes through onBackPressed, so the player, the timer and the hub
        // group are released the same way as with the back key.
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Builds a new player for the current stream and attaches it to the view. It is called from
     * getProjectDetails when the record is live.
     */
    private void setLivePlayerData()
    {
        videoLayout.setVisibility(View.VISIBLE);

        DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(this);
        // Without a key from the intent or the server, the project id is used as the stream key.
        if(streamingKey == null || streamingKey.isEmpty())
        {
            streamingKey = projectID;
        }

        Log.e("Strimming key", streamingKey);
        Log.e("Strimming key", streamingKey);
        // Any earlier player is released first, so only one player holds decoders and audio focus.
        if (player != null) {
            player.stop();
            player.release();
        }
        ProgressiveMediaSource mediaSource;
        // A non-empty streamingUrl wins. Otherwise the URL is ApiClient.getRtmpUrl plus the key: a
        // base ending in "/" and key "abc" give base + "abc". DefaultDataSource picks the
        // underlying source from the URI scheme.
        if (streamingUrl != null && !streamingUrl.equals("")) {
            mediaSource =
                     new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(streamingUrl)));
                     Log.e("streamingUrl", streamingUrl);
        } else {
            mediaSource =
                     new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(ApiClient.getRtmpUrl(mActivity)+streamingKey)));
                     Log.e("Url", ApiClient.getRtmpUrl(mActivity)+streamingKey);

        }
        Log.e("Url", ApiClient.getRtmpUrl(mActivity)+streamingKey);
        Log.e("player",player+"");
        // Renderer setup comes from DemoUtil. Extension decoders are preferred only when the
        // intent carries prefer_extension_decoders, which defaults to false.
        RenderersFactory renderersFactory =
                DemoUtil.buildRenderersFactory(
                        /* context= */ this,
                        /* preferExtensionRenderer= */ getIntent()
                                .getBooleanExtra("prefer_extension_decoders", false));

        trackSelector = new DefaultTrackSelector(/* context= */ this);
        // Resetting this lets onTracksChanged report unsupported tracks for the new player even
        // when the same stream is replayed.
        lastSeenTracksInfo = Tracks.EMPTY;
        player = new ExoPlayer.Builder(/* context= */ this)
                .setRenderersFactory(renderersFactory)
                .setTrackSelector(trackSelector)
                .build();
        player.setTrackSelectionParameters(trackSelectionParameters);
        player.addListener(new PlayerEventListener());
        player.addAnalyticsListener(new EventLogger(trackSelector));
        // handleAudioFocus set to true lets ExoPlayer request audio focus and pause when focus is
        // lost.
        player.setAudioAttributes(AudioAttributes.DEFAULT, /* handleAudioFocus= */ true);
        player.setPlayWhenReady(startAutoPlay);
        styledPlayerView.setPlayer(player);
        // A seek happens only when a previous player's index was saved by releasePlayer or
        // restored from the bundle.
        boolean haveStartPosition = startItemIndex != C.INDEX_UNSET;
        if (haveStartPosition) {
            player.seekTo(startItemIndex, startPosition);
        }
        player.addMediaSource(mediaSource);
        player.prepare();
        // Playback then starts as soon as the player is ready, whatever value startAutoPlay held.
        player.setPlayWhenReady(true);
    }
    @Override
    protected void onStop() {
        // Releases the player and cancels the timer when the activity leaves the screen. onResume
        // then requests details again, and that rebuilds the player for a live record.
        Log.e("onStop:-->","call");
        if (player != null) {
            player.release();
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onStop();
    }
    private void showToast(int messageId) {
        showToast(getString(messageId));
    }

    private void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
    /**
     * Supplies the text the player view shows for a playback error. The base text depends on
     * connectivity: a short no-internet message when offline, otherwise a session-disconnect
     * message.
     */
    private class PlayerErrorMessageProvider implements ErrorMessageProvider<PlaybackException> {

        @Override
        public Pair<Integer, String> getErrorMessage(PlaybackException e) {
            String errorMessage;
            if(!InternetConnection.checkConnection(RtmpVideoMapActivity.this)){
                errorMessage = getString(R.string.txt_no_internet_short);
            }
            else{
                errorMessage = getString(R.string.txt_session_disconnect);
            }

            Throwable cause = e.getCause();
            // Decoder failures with no codec info replace the text with a decoder-specific message
            // that includes the MIME type where there is one.
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                MediaCodecRenderer.DecoderInitializationException decoderInitializationException =
                        (MediaCodecRenderer.DecoderInitializationException) cause;
                if (decoderInitializationException.codecInfo == null) {
                    if (decoderInitializationException.getCause() instanceof MediaCodecUtil.DecoderQueryException) {
                        errorMessage = getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorMessage = getString(R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                    } else {
                        errorMessage = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                    }
                } else {

                    // Failures where a codec was found, and all other errors, keep the
                    // connectivity text. They also request the project details again, with the
                    // wait dialog, unless a request is already pending, so that a live stream gets
                    // a new player.
                    Log.e("error>>", "" + getString(R.string.error_instantiating_decoder, decoderInitializationException.codecInfo.name));
                    if (callApi == null) {
                        getProjectDetails(true);
                    }
                }
            }
            else{
                Log.e("error>>", "" + getString(R.string.error_generic));
                if (callApi == null) {
                    getProjectDetails(true);
                }
            }
            // The player view uses only the string. The 0 fills the integer slot of the pair.
            return Pair.create(0, errorMessage);
        }
    }

    /**
     * Player listener attached to each new player in setLivePlayerData.
     */
    private class PlayerEventListener implements Player.Listener {

        @Override
        public void onPlaybackStateChanged(@Player.State int playbackState) {

        }

        @Override
        public void onPlayerError(PlaybackException e) {
            Log.e("PlaybackException>>>>>",e+"");
            // When playback has fallen behind the live window, seeking to the default position and
            // preparing again rejoins the live edge. Other errors are only logged here.
            if (e.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
                player.seekToDefaultPosition();
                player.prepare();
            }
        }

        @Override
        @SuppressWarnings("ReferenceEquality")
        public void onTracksChanged(Tracks tracksInfo) {
            // Reference comparison skips a repeat of the same Tracks object, so the
            // unsupported-track toasts appear once per change.
            if (tracksInfo == lastSeenTracksInfo) {
                return;
            }
            // allowExceedsCapabilities set to true counts tracks beyond the device's declared
            // limits as supported, so the toast appears only when no track of that type is usable
            // at all.
            if (!tracksInfo.isTypeSupportedOrEmpty(C.TRACK_TYPE_VIDEO, /* allowExceedsCapabilities= */ true)) {
                showToast(R.string.error_unsupported_video);
            }
            if (!tracksInfo.isTypeSupportedOrEmpty(C.TRACK_TYPE_AUDIO, /* allowExceedsCapabilities= */ true)) {
                showToast(R.string.error_unsupported_audio);
            }
            lastSeenTracksInfo = tracksInfo;
        }
    }

    /**
     * Replaces any earlier hub connection with a new one and starts it on a single background
     * thread, because blockingAwait blocks until the connection succeeds or fails. A failed start
     * is only logged.
     */
    private void getSignalRData() {

        if (hubConnection != null) {
            hubConnection.stop();
        }
        hubConnection = HubConnectionBuilder.create(ApiClient.getSingalRUrl(mActivity)).build();

        ExecutorService executorService = Executors.newSingleThreadExecutor();
        Handler mainHandler = new Handler(Looper.getMainLooper());

        executorService.execute(() -> {
            try {
                hubConnection.start().blockingAwait();
            } catch (Exception ex) {
                Log.e("TAG", "error connecting tto hub");
            }
            // The group join is sent only when the connection is up. Its arguments are the project
            // id, the session token and an empty string.
            if (hubConnection.getConnectionState() == HubConnectionState.CONNECTED) {


                hubConnection.send("ConnectGroup",projectID,token,"");
                Log.e(TAG, "Connected and request sent....");
            }

            // Handlers are registered through the main-looper handler, whether or not the
            // connection came up.
            mainHandler.post(() -> {

                // Location event with three strings: project id, latitude and longitude. Each one
                // updates the time stamp and the address line, clears the map, moves the camera to
                // zoom 15 on the new point, and adds a marker built from the streamer's profile
                // image.
                hubConnection.on("SendLiveLocationData", (projectId, latitude, longitude) -> {

                    runOnUiThread(() -> {
                        Log.e("ReceiveMessage:-->", "projectID:-" + projectId + ", latitude:-" + latitude + ", longitude:-" + longitude);

                        callThis(timeStemp);

                        showLat = latitude;
                        showLong = longitude;
                        latLongStemp.setText(getAddressFromLatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));

                        if (mMap != null) {
                            // clear removes every marker and polyline, including any route drawn
                            // in onMapReady, so only the new marker remains.
                            mMap.clear();

                            LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

                            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 15f);
                            mMap.animateCamera(update);

                            markerOptions = new MarkerOptions()
                                    .anchor(0.5f, 0.5f)
                                    .position(latLng)
                                    .title("added");

                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(new Utils().getMarkerBitmapFromView(mActivity, recordData.userProfileImage)));
                            marker = mMap.addMarker(markerOptions);

                            // The first fix sets both fields. After that, only a different point
                            // shifts them. For fixes A, A, B, both fields hold A after the second
                            // fix, and after B strPrevious is A and strNew is B.
                            if (strNew == null) {
                                strNew = latLng;
                                strPrevious = latLng;
                            }

                            if (!latLng.equals(strNew)) {
                                strPrevious = strNew;
                                strNew = latLng;
                            }

                            final long start = SystemClock.uptimeMillis();
                            final Projection projection = mMap.getProjection();
                            // Converting the marker position to screen pixels and back gives the
                            // start point of the tween in map coordinates.
                            final LatLng startLatLng = projection.fromScreenLocation(projection.toScreenLocation(marker.getPosition()));

                            float bearing = (float) bearingBetweenLocations(marker.getPosition(), strPrevious);
                            float rot = marker.getRotation();
                            final Interpolator interpolator = new LinearInterpolator();
                            // The tween runs only while isGetFirstLocation is true. It posts one
                            // step with t equal to elapsed time over 3000 ms, so at 1500 ms the
                            // marker would sit halfway between the start point and strPrevious.
                            if (isGetFirstLocation) {
                                final Handler handler = new Handler();
                                handler.post(() -> {

                                    long elapsed = SystemClock.uptimeMillis() - start;
                                    float t = interpolator.getInterpolation((float) elapsed / 3000);
                                    double lng = t * strPrevious.longitude + (1 - t) * startLatLng.longitude;
                                    double lat = t * strPrevious.latitude + (1 - t) * startLatLng.latitude;
                                    marker.setPosition(new LatLng(lat, lng));
                                    marker.setAnchor(0.5f, 0.5f);
                                    isGetFirstLocation = true;
                                });
                            }
                        }

                    });
                }, String.class ,String.class,String.class);

                // Speech text event. The second argument, trimmed, is shown in tvData, and a
                // main-looper handler hides it 3000 ms later. Empty or null text changes nothing.
                hubConnection.on("SendSpeechToText", (res1, res2) -> {

                    runOnUiThread(() -> {

                        if (res2 != null && !res2.isEmpty()) {
                            tvData.setVisibility(View.VISIBLE);
                            tvData.setText(res2.trim());
                            Log.e("in", "Get speech data text...." + res2);
                            Log.e("in", "Get...." + tvData.getVisibility());
                        }

                    });
                    Handler handler1 = new Handler(Looper.getMainLooper());
                    handler1.postDelayed(() -> {
                        if (res2 != null && !res2.isEmpty()) {
                            tvData.setVisibility(View.INVISIBLE);
                        }
                    }, 3000);
                }, String.class, String.class);


                // End-of-stream event. It flags LiveDataListActivity through isCheck and shows the
                // completion dialog unless one is already showing.
                hubConnection.on("StopLiveStream", res1 ->{
                    Log.e(TAG,"----Live Ended StopLiveStream----");
                    mActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            LiveDataListActivity.isCheck=1;
                            if (alert != null) {
                                if (!alert.isShowing()) {
                                    alertNoStreaming();
                                }
                            }else {
                                alertNoStreaming();
                            }
                        }
                    });
                }, String.class);

                // New-key event for a project. Only events whose first argument matches projectID
                // are acted on. The new key is stored, the player is dropped, and a details
                // request without the dialog then restarts both the hub and the player.
                hubConnection.on("ResumeVideo", (res1,res2) -> {
                    mActivity.runOnUiThread(() -> {
                        Log.e("ResumeVideo>>1",res2+"");
                        if(projectID.equals(res1)) {
                            streamingKey = res2;
                            if (player != null) {
                                player.stop();
                                player.release();
                            }
                            player=null;
                            if (callApi == null) {
                                getProjectDetails(false);
                            }
                        }
                    });
                },String.class,String.class);
            });
        });
        // shutdown lets the queued task run to completion and then ends the executor's thread.
        executorService.shutdown();
    }
    /**
     * Writes the current local time into the given view, as day/month/year then 12-hour time with
     * an AM/PM marker. runOnUiThread runs it at once when called from the UI thread.
     */
    private void callThis(TextView view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy h:mm a", Locale.getDefault());
                String formattedTime = sdf.format(new Date());
                view.setText(formattedTime);
            }
        });
    }
    /**
     * Looks up one address on the calling thread, which blocks while the geocoder works, and joins
     * sublocality, locality with postal code, admin area and country on separate lines. A missing
     * part prints as "null". Any exception, including an empty result list, is logged, and "" is
     * returned.
     */
    public String getAddressFromLatLng(double lat1, double lng1){
        String locationAddres = "";
        Geocoder geocoder
                = new Geocoder(getApplicationContext(), Locale.getDefault());

        try {
            List<Address> _address = geocoder.getFromLocation(lat1, lng1, 1);

            locationAddres = " "
                    + _address.get(0).getSubLocality() + "\n"
                    +_address.get(0).getLocality() + " "
                    +_address.get(0).getPostalCode()  + "\n"
                    +_address.get(0).getAdminArea() + "\n"
                    +_address.get(0).getCountryName();

            Log.e("locationAddres:-->", locationAddres + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return locationAddres;
    }
    @Override
    public void onBackPressed() {
        // Cleans up the player, the timer and the hub group, then returns to LiveDataListActivity.
        // CLEAR_TOP removes activities stacked above it.
        if (player != null) {
            player.release();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (hubConnection != null) {
            adSingleTon.signalRLeavePlayer(hubConnection,mActivity,projectID);
        }
        Intent intent = new Intent(this, LiveDataListActivity.class);
        intent.putExtra("from","notification");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
    /**
     * Reused by the location handler for each new marker.
     */
    MarkerOptions markerOptions;
    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        mMap = googleMap;
        // Reads a route file of comma-separated lines and draws it in red. With the initial empty
        // path the reader fails to open, and the catch only logs the exception.
        if (path1 != null) {
            File file = new File(path1);
            ArrayList<LatLng> flightPlanCoordinates = new ArrayList<>();
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new FileReader(file));
                String line = "";

                while ((line = reader.readLine()) != null) {
                    // The text up to the last comma is kept, and its third space-separated token
                    // is "lat,lng". For the line "a b 12.5,77.25,x" this gives the token
                    // "12.5,77.25", which is latitude 12.5 and longitude 77.25.
                    String latlng = line.substring(0, line.indexOf(",")) + "," + line.substring(line.indexOf(",") + 1, line.lastIndexOf(","));
                    String latlng2 = latlng.split(" ")[2];
                    Log.d("TAG", "000tug: " + latlng2.substring(0, latlng2.indexOf(",")) + "-------" + latlng2.substring(latlng2.indexOf(",") + 1));
                    mOrigin = new LatLng(Double.parseDouble(latlng2.substring(0, latlng2.indexOf(","))),
                            Double.parseDouble(latlng2.substring(latlng2.indexOf(",") + 1)));

                    // The first point only centres the camera. Each later point draws a segment
                    // back to the previous one. For points P1, P2 and P3, the segments are P2 to
                    // P1 and P3 to P2, and the bounds list holds P1, P1 and P2.
                    if (mDestination == null) {
                        flightPlanCoordinates.add(mOrigin);

                        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(mOrigin.latitude, mOrigin.longitude), 15f);
                        mMap.animateCamera(update);

                    } else {

                        pathLine = mMap.addPolyline(new PolylineOptions().add(mOrigin, mDestination).width(10).color(Color.RED));
                        pathLine.setClickable(true);
                        Log.d("TAG", "addPolyline: " + mOrigin.latitude + "," + mOrigin.longitude + "\n---\n" + mDestination.latitude + "," + mDestination.longitude);

                        flightPlanCoordinates.add(mDestination);

                    }
                    // The current point becomes the far end of the next line's segment.
                    mDestination = mOrigin;
                }
                reader.close();
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int i = 0; i < flightPlanCoordinates.size(); i++)
                    builder.include(flightPlanCoordinates.get(i));

                // build throws IllegalStateException when no point was added, and the catch below
                // absorbs it.
                LatLngBounds bounds = builder.build();
                int width = getResources().getDisplayMetrics().widthPixels;
                int height = getResources().getDisplayMetrics().heightPixels;
                // For a screen 1080 pixels wide, the padding is 108 pixels on each edge.
                int padding = (int) (width * 0.10); // offset from edges of the map 10% of screen

                // Passing the width and height explicitly lets newLatLngBounds work before the map
                // view has been laid out.
                CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding);
                mMap.animateCamera(update);
            } catch (Exception ioException) {
                Log.d("TAG", "ioException: " + ioException.getMessage() + "--path--" + path1);
            }
        }

        // Compares a tapped point with each point of the last drawn segment and logs those within
        // 100 metres. The results are only logged.
        mMap.setOnMapClickListener(latLng -> {


            if(pathLine != null) {
                PolyUtil.isLocationOnPath(latLng, pathLine.getPoints(), true , 100);
                Log.d("", "Found @rdtrdt "+PolyUtil.isLocationOnPath(latLng, pathLine.getPoints(), true , 0));
                for (LatLng l:pathLine.getPoints()) {
                    float[] results = new float[1];
                    Location.distanceBetween(latLng.latitude, latLng.longitude, l.latitude, l.longitude, results);
                    float distance = results[0];

                    if (distance < 100) {
                        Log.d("", "Found @rdtrdt "+latLng.latitude+" "+latLng.longitude);
                    }
                }
            }
        });

        mMap.setOnPolylineClickListener(polyline -> Log.d("", "Found @rdtrdt "));
    }
    /**
     * Fetches the shared project's details and, depending on the reply, starts live viewing or
     * shows the completion dialog. The dialog flag controls only the wait spinner.
     */
    private void getProjectDetails(boolean dialog) {
        if (dialog)
            mDialog1.show();
        ApiInterface apiService = ApiClient.getApiClient(getApplicationContext()).create(ApiInterface.class);
        // The pending call is stored before it is queued, so callers that check callApi see a
        // request in progress.
        callApi = apiService.GetSharedProject(PowerPreference.getDefaultFile().getString("token"), projectID);
        callApi.enqueue(new Callback<ResponseLiveListData>() {
            @Override
            public void onResponse(@NonNull Call<ResponseLiveListData> call, @NonNull Response<ResponseLiveListData> response) {
                ResponseLiveListData zoneData = response.body();
                // Clearing callApi first allows the next caller to start a new request even if the
                // handling below throws.
                callApi = null;
                mDialog1.dismiss();
                Log.e(TAG, "onResponse: getProjectDetails- " + new Gson().toJson(response.body()) + "   --code-" + response.code());
                // A null body, as Retrofit returns for a non-2xx reply, changes nothing on screen.
                if (zoneData != null) {
                if (zoneData.getStatus()) {
                    try {
                        // Only the first record is used. Its id, key and URL replace the current
                        // values before the player is built.
                        if(zoneData.record!=null && !zoneData.record.isEmpty() ){
                        recordData=zoneData.record.get(0);
                        toolbar.setTitle(recordData.getSharedBy());
                        projectID=recordData.projectID;
                        streamingKey=recordData.streamingKey;
                        streamingUrl=recordData.streamingURL;
                        Log.e("projectID>>",projectID+"");
                        Log.e("streamingKeyId>>",streamingKey+"");
                        if (recordData.isLive()) {
                            if (player != null) {
                                player.stop();
                                player.release();
                                player = null;
                            }
                            // The hub is reconnected before the new player is built, with the
                            // project id and key just adopted.
                            getSignalRData();
                            setLivePlayerData();
                        }
                        else {
                            LiveDataListActivity.isCheck = 1;

                            if (alert != null) {
                                if (!alert.isShowing()) {
                                    alertNoStreaming();
                                }
                            } else {
                                alertNoStreaming();
                            }
                        }
                    }
                    } catch (NullPointerException ignored) {
                    }
                } else {
                    LiveDataListActivity.isCheck = 1;
                    if (alert != null) {
                        if (!alert.isShowing()) {
                            alertNoStreaming();
                        }
                    } else {
                        alertNoStreaming();
                    }
                }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseLiveListData> call, @NonNull Throwable t) {
                // On a network failure the dialog closes and the guard clears, so the next resume
                // or error can try again.
                mDialog1.dismiss();
                callApi = null;
            }
        });
    }
    /**
     * Builds a dialog that cannot be cancelled. Its OK button opens MainActivity with CLEAR_TOP
     * and finishes this screen. The dialog is shown only while the activity is not finishing.
     */
    private void alertNoStreaming() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("Streaming complete");
        builder.setMessage("Live video you were watching is complete.")
                .setCancelable(false)
                .setPositiveButton("Ok", (dialog, id) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, com.dornevo.bodycam.activity.MainActivity.class);
                    intent.putExtra("from","notification");
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                });

        alert = builder.create();
        if (mActivity != null && !mActivity.isFinishing()) {
            if (!alert.isShowing())
                alert.show();
        }
    }
    @Override
    protected void onResume() {
        // Each resume requests the details again unless a request is pending, and that rebuilds
        // the player for a live record. An existing player is resumed in the meantime.
        super.onResume();
        Log.e("onResume","call");
        if (callApi == null) {
            getProjectDetails(true);
        }
        if(player!=null){
            player.setPlayWhenReady(true);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause:-->","Call");

        // Cancels the timer, closes the wait dialog and leaves the hub group. The connection
        // itself stays open until onDestroy.
        if (timer != null) {
            timer.cancel();
        }
        if (mDialog1.isShowing()) {
            mDialog1.dismiss();
            mDialog1.hide();
        }
        if (hubConnection != null) {
            adSingleTon.signalRLeavePlayer(hubConnection, mActivity, projectID);
        }
    }
    @Override
    protected void onDestroy() {
        Log.e("onDestroy","Call");
        // Leaves the group before stopping the connection, because the leave call needs the
        // connection.
        if (hubConnection != null) {
            adSingleTon.signalRLeavePlayer(hubConnection, mActivity, projectID);
            hubConnection.stop();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (mDialog1.isShowing()) {
            mDialog1.dismiss();
            mDialog1.hide();
        }
        super.onDestroy();
    }

    /**
     * Moves a marker linearly to toPosition over 500 ms, posting a step every 16 ms, which is
     * about 31 steps. At 250 ms, t is 0.5 and the marker is at the midpoint. At the end the marker
     * is shown or hidden according to hideMarker.
     */
    public void animateMarker(final Marker marker, final LatLng toPosition, final boolean hideMarker) {

        // When the target lies outside the visible region, the camera jumps there first, centred
        // on it, with zoom level 60 requested.
        if (!mMap.getProjection().getVisibleRegion().latLngBounds.contains(toPosition)) {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(toPosition, 60));
        }

        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = mMap.getProjection();
        Point startPoint = proj.toScreenLocation(marker.getPosition());
        final LatLng startLatLng = proj.fromScreenLocation(startPoint);

        float bering = (float) bearingBetweenLocations(marker.getPosition(), toPosition);
        float rot = marker.getRotation();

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
                    // Post again 16ms later.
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
     * Returns the initial great-circle bearing from the first point to the second, in degrees
     * clockwise from north, in the range 0 up to 360. Degrees are converted to radians with the PI
     * constant declared below.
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

        // atan2 returns a value between minus pi and pi. From (0,0) to (0,1), y is sin(dLon) and x
        // is 0, which gives 90 degrees, due east.
        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        // Adding 360 before the remainder maps negative angles into range: -90 becomes 270.
        brng = (brng + 360) % 360;
        Log.d("TAG", "bearingBetweenLocations: " + brng);
        return brng;
    }
    /**
     * Formats milliseconds as minutes and zero-padded seconds with a leading minus sign. For 65000
     * ms, minutes is 1 and seconds is 5, so the result is "-1:05".
     */
    private String millisecondsToTime(long milliseconds) {
        long minutes = (milliseconds / 1000) / 60;
        long seconds = (milliseconds / 1000) % 60;

        String strMin = Long.toString(minutes);
        String strSec = Long.toString(seconds);

        // Seconds here are always below 60, so the string has at most two digits and short values
        // get one leading zero.
        if (strSec.length() >= 2)
            strSec = strSec.substring(0, 2);
        else
            strSec = "0" + strSec;

        String minSec = strMin + ":" + strSec;
        if (minSec.equals("00:00"))
            return "00:00";
        else
            return "-" + minutes + ":" + strSec;
    }
    /**
     * Returns to LiveDataListActivity only when the screen was opened with a projectID extra. In
     * every case this screen finishes.
     */
    public void gobackButton(View view) {
        if (getIntent().hasExtra("projectID")) {
            Intent intent = new Intent(this, LiveDataListActivity.class);
            intent.putExtra("from","notification");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }
    /**
     * Resets to a fresh start: autoplay on, with no item index and no position, so the next player
     * does not seek.
     */
    protected void clearStartPosition() {
        startAutoPlay = true;
        startItemIndex = C.INDEX_UNSET;
        startPosition = C.TIME_UNSET;
    }
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // releasePlayer saves the old player's position before clearStartPosition wipes it, so
        // only the track selection parameters carry over to the new intent.
        releasePlayer();
        clearStartPosition();
        setIntent(intent);
    }
    /**
     * Reads the parameters and the position before release, because a released player can no
     * longer report them.
     */
    protected void releasePlayer() {
        if (player != null) {
            updateTrackSelectorParameters();
            updateStartPosition();
            player.release();
            player = null;
            styledPlayerView.setPlayer(null);
            mediaItems = Collections.emptyList();
        }
    }
    private void updateTrackSelectorParameters() {
        if (player != null) {
            // The cast relies on the parameters having been set as
            // DefaultTrackSelector.Parameters, as setLivePlayerData does.
            trackSelectionParameters = (DefaultTrackSelector.Parameters) player.getTrackSelectionParameters();
        }
    }
    private void updateStartPosition() {
        if (player != null) {
            startAutoPlay = player.getPlayWhenReady();
            startItemIndex = player.getCurrentMediaItemIndex();
            // The position is clamped to 0, so a negative content position is never saved.
            startPosition = Math.max(0, player.getContentPosition());
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Takes a snapshot from the live player first, so the bundle holds current values rather
        // than ones from the last release.
        updateTrackSelectorParameters();
        updateStartPosition();
        outState.putBundle(KEY_TRACK_SELECTION_PARAMETERS,trackSelectionParameters.toBundle());
        outState.putBoolean(KEY_AUTO_PLAY, startAutoPlay);
        outState.putInt(KEY_ITEM_INDEX, startItemIndex);
        outState.putLong(KEY_POSITION, startPosition);
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The player view sees each key first, for media keys and its controller. The activity
        // handles only the keys the view does not consume.
        return styledPlayerView.dispatchKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    /**
     * Required by StyledPlayerControlView.VisibilityListener. Controller visibility changes cause
     * no action here.
     */
    @Override
    public void onVisibilityChange(int visibility) {

    }
}
