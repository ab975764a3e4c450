/*
 * Shared constants for the app: preference file names and keys read through PowerPreference, audio
 * recording state and format codes, and intent action strings built from the PATH prefix.
 */
package com.dornevo.bodycam.helper;

public class Constants {
    /**
     * Prefix for service command actions, so GET_RECORDER_INFO becomes
     * "com.dornevo.bodycam.action.GET_RECORDER_INFO".
     */
    public static final String PATH = "com.dornevo.bodycam.action.";
    public static String VERSION_CODE = "VERSION_CODE";
    public static String defaultEmergencyNumber = "911";
    /**
     * Key under loginPrefFile; the messaging service reads it to decide whether to forward tokens
     * and show notifications.
     */
    public static String islogin = "is_login";
    public static int AppID = 12;
    public static int AppModuleID = 58;


    /*******************************************Constants ****************************/
    public static String WATCH_ME = "WatchMe";
    public static final String OFFLINE_LIST = "offline_list";
    public static final String DOWNLOADING_FILE = "downloading_file";
    /**
     * Recording states and extension codes each use 0, 1 and 2, so values from the two groups
     * overlap and cannot be told apart by number.
     */
    public static int AUDIO_RECORDING_RUNNING = 0;
    public static int AUDIO_RECORDING_STOPPED = 1;
    public static int AUDIO_RECORDING_PAUSED = 2;
    public static int EXTENSION_M4A = 0;
    public static int EXTENSION_MP3 = 1;
    public static int EXTENSION_OGG = 2;
    /**
     * 128 * 1000 = 128000; SAMPLE_RATE is 44100 samples per second.
     */
    public static int DEFAULT_BITRATE = 128 * 1000;
    public static int SAMPLE_RATE = 44100;
    public static String IS_TRY_AVAILABLE = "isTryAvailable";
    public static String IS_TRIAL = "isTrial";
    public static String IS_EXPIRE = "isExpire";
    public static String SHOW_CONGRATULATION_DIALOG = "showCongratulationDialog";
    public static String LICENSE_EXPIRED = "License expired";
    public static String WATCH_ME_RAW_X = "WatchMeRawX";
    public static String WATCH_ME_RAW_Y = "WatchMeRawY";
    public static String baseStreamUrl = "rtmp://203.0.113.10:1935/live/";
    public static String userToken = "token";
    public static String DefaultPrefFile = "default_preference_file";
    public static String LanguagePrefFile = "language_preference_file";
    public static String loginPrefFile = "login_preference_file";
    public static String RECORD_AFTER_LAUNCH = "record_after_launch";
    public static String SAVE_RECORDINGS = "save_recordings";
    public static String AUDIO_SOURCE = "audio_source";
    public static String BITRATE = "bitrate";
    public static String EXTENSION = "extension";
    public static String HIDE_NOTIFICATION = "hide_notification";
    public static String GO_VIDEO = "video";
    public static String GO_AUDIO = "audio";
    public static String GO_LIVE = "live";
    /**
     * Key in the default preference file for the last FCM token; onNewToken compares a refreshed
     * token against it.
     */
    public static String TOKEN = "fcm_token";
    public static String VIDEO_RESUME = "VideoResume";
    public static String deviceGuid = "GUID_Device_Id";
    public static final String IS_AUDIO_RECORDING = "is_recording";
    public static String STORAGE_DATA = "StorageData";
    public static String SUBSCRIPTION_ID = "subscriptionId";
    public static String lbc_app_invite_message = "lbc_app_invite_message";


    public static final String ACTIVE_COUNTRY_NAME = "active_country_name";
    /**
     * Mutable process-wide flag, false again after each process restart.
     */
    public static boolean isSubscribeApiCall = false;
    public static final String ACTIVE_MODEL = "active_model";


    /**
     * Fixed id, so repeated notify calls with it replace one notification instead of adding new
     * ones.
     */
    public static final int RECORDER_RUNNING_NOTIF_ID = 10000;
    // Service commands
    public static final String GET_RECORDER_INFO = PATH + "GET_RECORDER_INFO";
    public static final String TOGGLE_PAUSE = PATH + "TOGGLE_PAUSE";
    public static final String STOP_AMPLITUDE_UPDATE = PATH + "STOP_AMPLITUDE_UPDATE";
    /**
     * Unlike the three actions above, this one carries no PATH prefix.
     */
    public static final String TOGGLE_WIDGET_UI = "toggle_widget_ui";
}
