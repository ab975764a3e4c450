/*
 * Builds WebVTT subtitle text in memory and appends it to a speechFile.vtt file in the current
 * project's record folder. init must run first, since it creates the builder and resets the cue
 * counter and start time. Each addSubTitle cue then runs from the previous cue's end.
 */
package com.dornevo.bodycam.helper;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class VttCreateManager {
    private int count;
    private String timestamp;
    private StringBuilder subTitles;

    public void init() {
        subTitles = new StringBuilder();
        count = 0;
        timestamp = "00:00:00.000";
        subTitles.append("WEBVTT").append("\n\r");
    }

    public void addSubTitle(String text, String newtimestamp) {
        count++;
        // For example, right after init, addSubTitle("hi", "00:00:02.000") writes cue 1 from
        // 00:00:00.000 to 00:00:02.000.
        subTitles.append(count + "\n" + timestamp + " --> " + newtimestamp + "\n" + text + "\r\n\r\n");
        timestamp = newtimestamp;
    }

    public StringBuilder getSubtitle() {
        return subTitles;
    }

    public void saveFile(Context context, StringBuilder str) {
        try {
            File createDir = CommonUtilities.getRecordPath(context, Variables.currentProjectID);
            if (!createDir.exists()) {
                createDir.mkdir();
            }
            File subtitleFile = new File(createDir.getAbsolutePath() + "/speechFile.vtt");
            if (!subtitleFile.exists()) {
                subtitleFile.createNewFile();
            }
            Log.e("srtFile:-->", subtitleFile.getAbsolutePath() + "");

            // Opened in append mode, so saving again adds after any existing content.
            FileOutputStream writer = new FileOutputStream(subtitleFile, true);
            OutputStreamWriter output = new OutputStreamWriter(writer);
            output.append(str);
            output.close();
            writer.close();

        } catch (Exception e) {
            Log.e("Message", e.getMessage());
        }
    }
}
