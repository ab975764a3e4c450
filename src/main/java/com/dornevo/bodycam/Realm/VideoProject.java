/*
 * A Realm database record for one recorded video or audio project, with a string primary key, a
 * required title, file paths, address strings, sync and upload flags, download progress and a list
 * of live chunk records. Each stored field has a plain getter and setter, and some fields have two
 * pairs. The no-argument constructor and the field initializers give status and flag fields
 * starting values. Boxed fields without an initializer (`Boolean`, `String`, `Date`) stay null
 * until set, while primitive ones default to false or 0.0.
 */
package com.dornevo.bodycam.Realm;

import com.dornevo.bodycam.model.ModelLiveChunkData;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.Date;

@RealmClass
public class VideoProject extends RealmObject {

    /**
     * Realm keeps only one `VideoProject` per value of this key, so callers must give each new
     * project a distinct string before storing it.
     */
    @PrimaryKey
    private String primaryKey;
    /**
     * Realm refuses to store a null value here, so a title must be set before the object is
     * written to the database.
     */
    @Required
    private String title;

    /**
     * `shouldSync` is a boxed `Boolean`, so this can return null for a project where it was never
     * set.
     */
    public Boolean getShouldSync() {
        return shouldSync;
    }

    public void setShouldSync(Boolean shouldSync) {
        this.shouldSync = shouldSync;
    }

    private String name;
    private String desc;
    private String folderPath;
    private String startAddressString;
    private String endAddressString;
    /**
     * A primitive double, so an unset length reads as 0.0 rather than null.
     */
    private double fileLength;
    private String videoFilePath;
    private String textFilePath;
    /**
     * Boxed flags such as `isCompleted` have three states (true, false or null), so callers that
     * unbox them must handle null.
     */
    private Boolean isCompleted;
    private Boolean shouldSync;
    private String projectId;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getSrtFile() {
        return srtFile;
    }

    public void setSrtFile(String srtFile) {
        this.srtFile = srtFile;
    }

    private String srtFile;

    /**
     * Holds the project's live chunk records as a Realm to-many link; a new object gets no list
     * from the constructor, so this is null until one is set.
     */
    public RealmList<ModelLiveChunkData> getArrLiveChunk() {
        return arrLiveChunk;
    }

    public void setArrLiveChunk(RealmList<ModelLiveChunkData> arrLiveChunk) {
        this.arrLiveChunk = arrLiveChunk;
    }

    /**
     * Reads the same `isAudio` field as `getIsAudio`, so both accessor pairs change one stored
     * value.
     */
    public Boolean getAudio() {
        return isAudio;
    }

    public void setAudio(Boolean audio) {
        isAudio = audio;
    }

    private Boolean isAudio;
    private RealmList<ModelLiveChunkData> arrLiveChunk;

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    private String downloadStatus;


    /**
     * `isPro` is a primitive, so it is false on every new object without any setter call.
     */
    public boolean isPro() {
        return isPro;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }

    private boolean isPro;

    /**
     * Same field as `getIsCompleted`; either pair can be used and they always agree.
     */
    public Boolean getCompleted() {
        return isCompleted;
    }

    public void setCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public String getStartAddressString() {
        return startAddressString;
    }

    public void setStartAddressString(String startAddressString) {
        this.startAddressString = startAddressString;
    }

    public String getEndAddressString() {
        return endAddressString;
    }

    public void setEndAddressString(String endAddressString) {
        this.endAddressString = endAddressString;
    }

    public double getFileLength() {
        return fileLength;
    }

    public void setFileLength(double fileLength) {
        this.fileLength = fileLength;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    public String getTextFilePath() {
        return textFilePath;
    }

    public void setTextFilePath(String textFilePath) {
        this.textFilePath = textFilePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Boolean getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(Boolean completed) {
        isCompleted = completed;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public void setFolderPath(String folderPath) {
        this.folderPath = folderPath;
    }

    public Boolean getIsAudio() {
        return isAudio;
    }

    public void setIsAudio(Boolean audio) {
        isAudio = audio;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public Boolean getSynced() {
        return isSynced;
    }

    public void setSynced(Boolean synced) {
        isSynced = synced;
    }

    private Date dateTime;
    private Boolean isSynced;
    /**
     * Starts at 0 both here and in the constructor, so a new project never has a null state.
     */
    private Integer projectState = 0;

    public Integer getProjectState() {
        return projectState;
    }

    public void setProjectState(Integer projectState) {
        this.projectState = projectState;
    }

    public String getBmThumbnail() {
        return bmThumbnail;
    }

    public void setBmThumbnail(String bmThumbnail) {
        this.bmThumbnail = bmThumbnail;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private String bmThumbnail;
    private String playTime;

    /**
     * Starts at 0 rather than null, so progress can be read and compared without a null check.
     */
    public Integer getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(Integer downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    private Integer downloadProgress = 0;

    public Boolean getDeleted() {
        return isDeleted;
    }

    public void setDeleted(Boolean deleted) {
        isDeleted = deleted;
    }

    private Boolean isDeleted;

    public Boolean getCreated() {
        return isCreated;
    }

    public void setCreated(Boolean created) {
        isCreated = created;
    }

    /**
     * `isCreated` and `isUploaded` start as false, unlike most other boxed flags, which start as
     * null.
     */
    private Boolean isCreated=false;

    public Boolean getUploaded() {
        return isUploaded;
    }

    public void setUploaded(Boolean uploaded) {
        isUploaded = uploaded;
    }

    private Boolean isUploaded=false;

    public boolean isLive() {
        return isLive;
    }

    public void setLive(boolean live) {
        isLive = live;
    }

    private boolean isLive=false;

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    /**
     * Realm needs a public no-argument constructor to build objects. This one sets
     * `downloadStatus` to an empty string, so, unlike the other strings, it is never null on a new
     * project. Its other calls give the same values as the field initializers.
     */
    public VideoProject()
    {
        setProjectState(0);
        setDownloadProgress(0);
        setDownloadStatus("");
        setLive(false);
        setShowUploadGif(false);
        setCreated(false);
        setUploaded(false);
    }

    private String streamType;

    public String getUploadKey() {
        return uploadKey;
    }

    public void setUploadKey(String uploadKey) {
        this.uploadKey = uploadKey;
    }

    private String uploadKey;
    /**
     * Only a getter and setter over a primitive flag; it reads false until set to true.
     */
    public boolean isShowUploadGif() {
        return isShowUploadGif;
    }

    public void setShowUploadGif(boolean showUploadGif) {
        isShowUploadGif = showUploadGif;
    }

    /**
     * Initialized to false and set to false again by the constructor, so the upload animation flag
     * always starts off.
     */
    private boolean isShowUploadGif=false;

}
