/*
 * Process-wide state held in static fields: fixed preference key names, plus flags and paths that
 * any class may read or change. Because they are static, the mutable values return to these
 * defaults whenever the process restarts.
 */
package com.dornevo.bodycam.helper;

import android.os.Environment;

public class Variables {
    public static final String emergencyGroupId = "emergencyGroupId";
    public static final String emergencyadded = "emergencyadded";
    public static final String syncSetting = "syncSetting";
    public static final String showSOS = "showSOS";
    public static final String showActiveLive = "showActiveLive";
    public static final String showCallSOS = "showCallSOS";
    public static final String StreamingUrl = "StreamingUrl";
    public static final String SignalRServer = "SignalRServer";
    public static final String RTMPServer = "RTMPServer";
    public static final String isBidirectional = "isBidirectional";
    public static final String isCameraFront = "isCameraFront";

    public static long SchemaVersion = 1;

    public static boolean isPremium;
    public static boolean sync;
    public static boolean isRecordiing;
    public static boolean isAudioRecord;
    public static boolean isBackground;

    public static String currentProjectID = "";
    public static String project_folder_path = "";
    public static String filenameVideo = "";
    /**
     * Computed once when the class loads. The three output paths below are built from it at that
     * moment, so later changes to app_folder do not move them.
     */
    public static String app_folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/BodyCam/";
    public static String outputfile = app_folder + "recording.mp4";
    public static String outputfile2 = app_folder + "recording_filter.mp4";
    public static String output_filter_file = app_folder + "recording_encoded.mp4";
}
