/*
 * Realm-stored row for one chunk of video. It holds a sequence number, name, start and end times,
 * video and location-file strings, speech text, play time, coordinates, project id, a retry count,
 * and last-chunk and uploaded flags. Each property has a plain getter and setter. On a managed
 * Realm object these accessors read and write the database, so setters must run inside a write
 * transaction.
 */
package com.dornevo.bodycam.model;

import io.realm.RealmObject;


public class ModelLiveChunkData extends RealmObject {


    /**
     * Each field name, capitalisation included, becomes a Realm column name, so renaming a field
     * changes the stored schema and needs a migration.
     */
    private int Sequence;
    private String videoName;
    private String StartTime;
    private String EndTime;
    private String Video;
    private String LocationFile;
    private String SpeechText;
    private String PlayTime;
    /**
     * Coordinates are kept as strings, and nothing here parses them or checks their range.
     */
    private String lat;
    private String lng;
    private String alt;

    private String ProjectID;

    /**
     * Returns the retry count declared below; a new object starts at 0, the Java default for int.
     */
    public int getNumtry() {
        return numtry;
    }

    public void setNumtry(int numtry) {
        this.numtry = numtry;
    }

    private int numtry;

    /**
     * Both flags start false until they are set.
     */
    private boolean isLastVideo;
    private boolean isUploaded;






    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getProjectID() {
        return ProjectID;
    }

    public void setProjectID(String projectID) {
        ProjectID = projectID;
    }


    public int getSequence()
    {
        return Sequence;
    }
    public void setSequence(int Sequence)
    {
        this.Sequence=Sequence;
    }

    public String getStartTime()
    {
        return StartTime;
    }
    public void setStartTime(String StartTime)
    {
        this.StartTime=StartTime;
    }

    public String getEndTime()
    {
        return EndTime;
    }
    public void setEndTime(String EndTime)
    {
        this.EndTime=EndTime;
    }

    public String getVideo()
    {
        return Video;
    }
    public void setVideo(String Video)
    {
        this.Video=Video;
    }


    public String getLocationFile()
    {
        return LocationFile;
    }
    public void setLocationFile(String LocationFile)
    {
        this.LocationFile=LocationFile;
    }

    public String getSpeechText()
    {
        return SpeechText;
    }
    public void setSpeechText(String SpeechText)
    {
        this.SpeechText=SpeechText;
    }

    public String getPlayTime()
    {
        return PlayTime;
    }
    public void setPlayTime(String PlayTime)
    {
        this.PlayTime=PlayTime;
    }

    public String getLat()
    {
        return lat;
    }
    public void setLat(String lat)
    {
        this.lat=lat;
    }

    public String getLng()
    {
        return lng;
    }
    public void setLng(String lng)
    {
        this.lng=lng;
    }

    public String getAlt()
    {
        return alt;
    }
    public void setAlt(String alt)
    {
        this.alt=alt;
    }

    public boolean isLastVideo()
    {
        return isLastVideo;
    }
    public void setLastVideo(boolean isLastVideo)
    {
        this.isLastVideo=isLastVideo;
    }

    public boolean isUploaded()
    {
        return isUploaded;
    }
    public void setUploaded(boolean isUploaded)
    {
        this.isUploaded=isUploaded;
    }


}
