/*
 * Downloads one project's files in the background: a text file first, then a subtitle file if one
 * was given, then the video. Each local path is written onto the matching VideoProject record in
 * Realm. onStartCommand copies the start intent's extras into fields, and onHandleIntent then
 * starts the chain on the main thread, unless a stored video download id still reports as running.
 * The text download's callbacks start the subtitle and video downloads. The video download reports
 * percentage progress by local broadcast and, on completion, replaces the project's remote video
 * URL with the local file path.
 */
package com.dornevo.bodycam.Service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.dornevo.bodycam.R;
import com.dornevo.bodycam.Realm.VideoProject;
import com.dornevo.bodycam.model.Download;

import io.realm.Realm;

public class DownloadService extends IntentService {

    /**
     * Used both for the builder and for the channel that noti creates on Android 8 and later, so
     * the two must match.
     */
    String channel_id = "notification_channel";
    Realm mRealm;
    private String url;
    private String primaryID;
    private String path;
    private int totalFileSize;
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private String txtFileUrl;
    private String txtFileLocalPath = "";
    private String srtFileLocalPath = "";
    /**
     * String form of a PRDownloader download id, the same form that onStartOrResume stores on the
     * project record.
     */
    private String downloadStatus;
    private String filename = "";
    private String srtFile = "";
    /**
     * Expected video size in MiB; the default of 0 when the extra is missing turns off progress
     * broadcasts.
     */
    private double FileSize;
    private boolean isFromShare;
    /**
     * Id returned by PRDownloader for the video download; set back to 0 when that download is
     * cancelled or fails.
     */
    int downloadIdTwo;

    public DownloadService() {
        super("Download Service");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // These fields are overwritten on every start request, and onHandleIntent reads them
        // rather than its own intent argument.
        url = intent.getStringExtra("url");
        primaryID = intent.getStringExtra("primaryID");
        path = intent.getStringExtra("path");
        txtFileUrl = intent.getStringExtra("txtFileUrl");
        downloadStatus = intent.getStringExtra("downloadStatus");
        srtFile = intent.getStringExtra("srtFile");
        FileSize = intent.getDoubleExtra("FileSize", 0.0);
        isFromShare = intent.getBooleanExtra("isFromShare", false);
        // The call to super queues the intent for the worker thread, so the fields are already set
        // when onHandleIntent runs.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Handler handler = new Handler(Looper.getMainLooper());
        // onHandleIntent returns as soon as it has posted, and the status check and whole download
        // chain then run on the main thread.
        handler.post(() -> {
            if (downloadStatus != null && !downloadStatus.isEmpty()) {
                // downloadStatus must parse as an integer. A stored id whose download is paused,
                // finished or unknown to PRDownloader is not RUNNING, so the chain starts again.
                Log.e("downloadStatus:-->", PRDownloader.getStatus(Integer.parseInt(downloadStatus)) + "");
                if (PRDownloader.getStatus(Integer.parseInt(downloadStatus)) != Status.RUNNING) {
                    downloadTextFile();
                }
            } else {
                downloadTextFile();
            }
        });
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
    }

    /**
     * Builds a "Download" notification with the given text and posts it at the highest priority.
     */
    private void noti(String header) {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(this, channel_id).setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationBuilder.setContentTitle("Download")
                    .setContentText(header);
            notificationBuilder.setSmallIcon(R.drawable.ic_download);
        } else {
            notificationBuilder.setContentTitle("Download")
                    .setContentText(header);
            notificationBuilder.setSmallIcon(R.drawable.ic_download);
        }

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Android 8 and later drop notifications whose channel does not exist, so the channel is
        // created before notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channel_id, "web_app", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // The fixed id 0 makes each call replace the previous notification rather than add a new
        // one.
        notificationManager.notify(0, notificationBuilder.build());
    }

    public void onClickListenerTwo() {
        filename = url.substring(url.lastIndexOf("/") + 1);
        Log.e("newPath:-->", path + "");
        Log.e("filename:-->", filename + "");
        downloadIdTwo = PRDownloader.download(url, path, filename)
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        Log.e("onStartOrResume:--", url + "");
                        Log.e("onStartOrResume:--", "Downloading Start...");
                        Log.e("onStartOrResume:--", "Downloading Start..." + downloadIdTwo);
                        // The id is recorded only while the download is actually running, so
                        // onHandleIntent can later skip a start for a download already in
                        // progress.
                        if (Status.RUNNING == PRDownloader.getStatus(downloadIdTwo)) {
                            mRealm = Realm.getDefaultInstance();
                            mRealm.beginTransaction();
                            // The project is found by its remote URL here, which still matches
                            // because onDownloadCompleted rewrites videoFilePath only at the end.
                            VideoProject videoProject = mRealm.where(VideoProject.class).equalTo("videoFilePath", url).findFirst();
                            if (videoProject != null) {
                                videoProject.setDownloadStatus(String.valueOf(downloadIdTwo));
                                mRealm.commitTransaction();
                            } else {
                                mRealm.cancelTransaction();
                            }
                        }
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {
                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {
                        // Clearing the id here also happens in onError, so after either one the
                        // later status checks see id 0 rather than the old download.
                        downloadIdTwo = 0;
                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        Log.e("progress:-->>", progress + "");
                        // Without a known size there is no denominator, so no progress is sent at
                        // all.
                        if (FileSize != 0) {
                            // FileSize is given in MiB
                            long final_progress = (long) (FileSize * 1048576);
                            final_progress = (progress.currentBytes * 100) / final_progress;
                            Download download = new Download();
                            download.setProgress((int) final_progress);
                            sendIntent(download);
                        }
                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        onDownloadCompleted();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        downloadIdTwo = 0;
                    }
                });
        Log.e("Status:--->", PRDownloader.getStatus(downloadIdTwo) + "");
        // If the new download is already running, nothing more is needed; a paused one is resumed
        // so it goes on from where it stopped.
        if (Status.RUNNING == PRDownloader.getStatus(downloadIdTwo)) {
            return;
        }
        if (Status.PAUSED == PRDownloader.getStatus(downloadIdTwo)) {
            PRDownloader.resume(downloadIdTwo);
        }
    }

    private void sendIntent(Download download) {
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        intent.putExtra("primaryKey", primaryID);
        // Full local path of the video, built the same way onDownloadCompleted stores it.
        intent.putExtra("path", path + "/" + filename);
        intent.putExtra("textPath", txtFileLocalPath);
        // Sends the srtFile value as it came in the start intent, not srtFileLocalPath.
        intent.putExtra("srtFile", srtFile);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void onDownloadCompleted() {
        Download download = new Download();
        download.setProgress(100);
        // Runs off the main thread, so it opens its own Realm instance; Realm instances can only
        // be used on the thread that opened them.
        Thread thread = new Thread() {
            public void run() {
                try {
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    VideoProject videoProject = realm.where(VideoProject.class).equalTo("videoFilePath", url).findFirst();
                    if (videoProject != null) {
                        // After this change the record holds the local path, so later lookups by
                        // the remote url no longer match it.
                        videoProject.setVideoFilePath(path + "/" + filename);
                        realm.commitTransaction();
                        // The 100% broadcast goes out only when the project record was found and
                        // updated.
                        sendIntent(download);
                    } else {
                        realm.cancelTransaction();
                    }
                    realm.close();
                    if (isFromShare) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        // The toast is posted to the main looper because it must be shown from the
                        // UI thread, not from this worker thread.
                        handler.post(() -> Toast.makeText(getApplicationContext(), "Download completed, Now you can share project.", Toast.LENGTH_SHORT).show());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    public void downloadTextFile() {
        // The local file keeps the name after the last slash in the URL and is saved under path,
        // and that same full path is later stored on the project.
        String downloadFileName = txtFileUrl.substring(txtFileUrl.lastIndexOf("/") + 1);
        txtFileLocalPath = path + "/" + downloadFileName;
        AndroidNetworking.download(txtFileUrl, path, downloadFileName)
                .build()
                .startDownload(new com.androidnetworking.interfaces.DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        try {
                            mRealm = Realm.getDefaultInstance();
                            mRealm.beginTransaction();
                            VideoProject videoProject = mRealm.where(VideoProject.class).equalTo("primaryKey", primaryID).findFirst();
                            // Only when the project is found do the subtitle and video downloads
                            // start; if it is missing, the transaction is dropped and the chain
                            // ends here.
                            if (videoProject != null) {
                                videoProject.setTextFilePath(txtFileLocalPath);
                                mRealm.commitTransaction();
                                if (srtFile != null) {
                                    downloadSRT();
                                }
                                onClickListenerTwo();
                            } else {
                                mRealm.cancelTransaction();
                            }
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            if (srtFile != null) {
                                downloadSRT();
                            }
                            onClickListenerTwo();
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        // A failed text download still goes on to the subtitle and video
                        // downloads, leaving the project's text path unchanged.
                        if (srtFile != null) {
                            downloadSRT();
                        }
                        onClickListenerTwo();
                    }
                });
    }

    public void downloadSRT() {
        // Builds the local subtitle path in the same way as the text file, from the name after the
        // last slash.
        String downloadFileName = srtFile.substring(srtFile.lastIndexOf("/") + 1);
        srtFileLocalPath = path + "/" + downloadFileName;
        AndroidNetworking.download(srtFile, path, downloadFileName)
                .build()
                .startDownload(new com.androidnetworking.interfaces.DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        try {
                            mRealm = Realm.getDefaultInstance();
                            mRealm.beginTransaction();
                            // Matched by primary key, so this update does not depend on whether
                            // the video URL has already been rewritten.
                            VideoProject videoProject = mRealm.where(VideoProject.class).equalTo("primaryKey", primaryID).findFirst();
                            if (videoProject != null) {
                                videoProject.setSrtFile(srtFileLocalPath);
                                Log.e("srtFileLocalPath:-->", "Success" + srtFileLocalPath);
                                mRealm.commitTransaction();
                            } else {
                                mRealm.cancelTransaction();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed subtitle download is ignored and leaves the project's subtitle path
                    // unchanged.
                    @Override
                    public void onError(ANError error) {

                    }
                });
    }
}
