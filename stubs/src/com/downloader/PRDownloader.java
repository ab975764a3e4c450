// Stand-in for PRDownloader (com.downloader): downloads over okhttp3 on background threads, listeners on the main thread, pause/resume with a Range request.
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class PRDownloader {
    /**
     * Entries are never removed, so getStatus keeps giving a request's last state after it ends,
     * while the library drops finished requests from its queue.
     */
    private static final Map<Integer, DownloadRequest> REQUESTS = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "prdownloader");
        t.setDaemon(true);
        return t;
    });
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static PRDownloaderConfig config;

    /**
     * The context is ignored and config is stored but never read, so its timeouts and other
     * settings have no effect, unlike in the library.
     */
    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        return request == null ? Status.UNKNOWN : request.status;
    }

    public static void pause(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null && (request.status == Status.RUNNING || request.status == Status.QUEUED)) {
            request.pauseRequested = true;
        }
    }

    public static void resume(int downloadId) {
        DownloadRequest request = REQUESTS.get(downloadId);
        if (request != null && request.status == Status.PAUSED) {
            request.pauseRequested = false;
            request.status = Status.QUEUED;
            EXECUTOR.execute(() -> run(request));
        }
    }

    static void enqueue(DownloadRequest request) {
        REQUESTS.put(request.downloadId, request);
        request.status = Status.QUEUED;
        EXECUTOR.execute(() -> run(request));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void run(DownloadRequest request) {
        if (request.pauseRequested) {
            paused(request);
            return;
        }
        post(() -> {
            if (request.status == Status.QUEUED) {
                request.status = Status.RUNNING;
            }
            if (request.onStartOrResumeListener != null) {
                request.onStartOrResumeListener.onStartOrResume();
            }
        });
        File dir = new File(request.dirPath);
        File target = new File(dir, request.fileName);
        File partial = new File(dir, request.fileName + ".temp");
        long done = partial.exists() ? partial.length() : 0;
        Request.Builder http = new Request.Builder().url(request.url);
        if (done > 0) {
            http.header("Range", "bytes=" + done + "-");
        }
        try (Response response = CLIENT.newCall(http.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                failed(request, partial, new Error(true, response.code(), response.message()));
                return;
            }
            boolean append = done > 0 && response.code() == 206;
            if (!append) {
                done = 0;
            }
            long length = body.contentLength();
            long total = length < 0 ? -1 : done + length;
            dir.mkdirs();
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partial, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    long now = System.currentTimeMillis();
                    if (request.onProgressListener != null && now - lastReport >= 100) {
                        lastReport = now;
                        Progress progress = new Progress(done, total);
                        post(() -> request.onProgressListener.onProgress(progress));
                    }
                    if (request.pauseRequested) {
                        out.flush();
                        paused(request);
                        return;
                    }
                }
            }
            if (request.onProgressListener != null) {
                Progress progress = new Progress(done, total);
                post(() -> request.onProgressListener.onProgress(progress));
            }
            if (target.exists()) {
                target.delete();
            }
            if (!partial.renameTo(target)) {
                throw new IOException("Could not move " + partial + " to " + target);
            }
            request.status = Status.COMPLETED;
            if (request.onDownloadListener != null) {
                post(request.onDownloadListener::onDownloadComplete);
            }
        } catch (IOException | RuntimeException e) {
            failed(request, partial, new Error(false, 0, e.getMessage()));
        }
    }

    private static void paused(DownloadRequest request) {
        request.status = Status.PAUSED;
        if (request.onPauseListener != null) {
            post(request.onPauseListener::onPause);
        }
    }

    private static void failed(DownloadRequest request, File partial, Error error) {
        request.status = Status.FAILED;
        partial.delete();
        if (request.onDownloadListener != null) {
            post(() -> request.onDownloadListener.onError(error));
        }
    }
}
