// Stand-in for PRDownloader (com.downloader): one download with its listeners; start() queues it and returns its id.
package com.downloader;

import java.io.File;

public class DownloadRequest {
    final String url;
    final String dirPath;
    final String fileName;
    final int downloadId;
    volatile Status status = Status.UNKNOWN;
    volatile boolean pauseRequested;
    OnStartOrResumeListener onStartOrResumeListener;
    OnPauseListener onPauseListener;
    OnCancelListener onCancelListener;
    OnProgressListener onProgressListener;
    OnDownloadListener onDownloadListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.downloadId = (url + File.separator + dirPath + File.separator + fileName).hashCode();
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    /**
     * The listener is stored but never called: unlike the library, this stub offers no way to
     * cancel a download.
     */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        PRDownloader.enqueue(this);
        return downloadId;
    }
}
