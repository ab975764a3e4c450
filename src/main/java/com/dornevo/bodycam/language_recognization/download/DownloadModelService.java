/*
 * A started service that runs model downloads requested through start(). Each request is queued on
 * one background thread, so downloads run one after another, and a counter of unfinished jobs
 * decides when the service stops itself. A job streams the archive into the cache folder, unpacks
 * it into a temporary folder beside the model folders, and only then replaces the old model
 * folder. Success or failure is announced by a local ACTION_DONE broadcast carrying the model
 * name, a success flag and a message.
 */
package com.dornevo.bodycam.language_recognization.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dornevo.bodycam.helper.Constants;
import com.dornevo.bodycam.language_recognization.ModelItem;
import com.dornevo.bodycam.language_recognization.Tools;
import com.preference.PowerPreference;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a speech model archive and unpacks it to models/&lt;name&gt;/&lt;name&gt;, the folder the
 * recognizer loads; on success the model becomes the active one in the language preference file.
 */
public class DownloadModelService extends Service {

    private static final String TAG = "DownloadModelService";
    public static final String EXTRA_NAME = "model_name";
    public static final String EXTRA_LANG = "model_lang";
    public static final String EXTRA_URL = "model_url";
    public static final String EXTRA_SUCCESS = "success";
    public static final String EXTRA_MESSAGE = "message";
    public static final String ACTION_DONE = "com.dornevo.bodycam.MODEL_DOWNLOAD_DONE";

    /**
     * With a single thread, a second request, even for the same model, waits until the first has
     * finished.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Counts jobs that are queued or running. It is raised on the calling thread before queuing
     * and lowered in each job's finally block.
     */
    private final AtomicInteger pending = new AtomicInteger();
    private OkHttpClient client;

    /**
     * The item's size is not sent. A null name or URL makes onStartCommand ignore the request.
     */
    public static void start(Context context, ModelItem item) {
        Intent intent = new Intent(context, DownloadModelService.class);
        intent.putExtra(EXTRA_NAME, item.getName());
        intent.putExtra(EXTRA_LANG, item.getLang());
        intent.putExtra(EXTRA_URL, item.getUrl());
        context.startService(intent);
    }

    public static File getModelDir(Context context, String name) {
        return new File(new File(Tools.getModelFileRootPath(context), name), name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The connect timeout is 60 s. The 120 s read timeout applies to each wait for data, not
        // to the whole download.
        client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // An invalid request stops the service only when no job is pending, so it never cuts off a
        // running download. stopSelf(startId) also does nothing if a newer start has arrived
        // since.
        if (intent == null || intent.getStringExtra(EXTRA_NAME) == null || intent.getStringExtra(EXTRA_URL) == null) {
            if (pending.get() == 0) {
                stopSelf(startId);
            }
            return START_NOT_STICKY;
        }
        String name = intent.getStringExtra(EXTRA_NAME);
        String lang = intent.getStringExtra(EXTRA_LANG);
        String url = intent.getStringExtra(EXTRA_URL);
        // Counted before queuing, so a job finishing in between cannot see zero while this one is
        // still waiting.
        pending.incrementAndGet();
        executor.execute(() -> {
            try {
                download(name, url);
                // Reached only when download returned without throwing, so a failed download never
                // changes the active model. lang may be null if that extra was absent.
                PowerPreference.getFileByName(Constants.LanguagePrefFile).putString(Constants.ACTIVE_MODEL, name);
                PowerPreference.getFileByName(Constants.LanguagePrefFile).putString(Constants.ACTIVE_COUNTRY_NAME, lang);
                sendDone(name, true, "Model downloaded");
            } catch (Exception e) {
                Log.e(TAG, "download failed: " + name, e);
                // Uses the exception's message when it has one.
                sendDone(name, false, e.getMessage() != null ? e.getMessage() : "Download failed");
            } finally {
                // The last job to finish stops the service.
                if (pending.decrementAndGet() == 0) {
                    stopSelf();
                }
            }
        });
        return START_NOT_STICKY;
    }

    private void download(String name, String url) throws IOException {
        // The name is used for file and folder names, so a slash or two dots could make it point
        // outside the cache and model folders.
        if (name.contains("/") || name.contains("..")) {
            throw new IOException("Bad model name");
        }
        File root = Tools.getModelFileRootPath(this);
        File archive = new File(getCacheDir(), name + ".zip");
        Request request = new Request.Builder().url(url).build();
        // Closing the response frees the connection. A non-2xx code or a missing body fails with
        // the status code.
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Server answered " + response.code());
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(archive)) {
                byte[] buffer = new byte[64 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
        }
        // Unpacks into name.tmp, cleared of any leftovers first. The installed model is therefore
        // removed only after the archive has unpacked completely.
        File unpacked = new File(root, name + ".tmp");
        deleteRecursive(unpacked);
        try {
            unzip(archive, unpacked);
        } finally {
            // The archive is deleted whether or not unpacking worked.
            archive.delete();
        }
        File target = new File(root, name);
        deleteRecursive(target);
        File nested = new File(unpacked, name);
        // Two archive layouts end in the same place. For a model named m, an archive whose entries
        // start with m/ gives m.tmp/m, and renaming m.tmp to m yields root/m/m. An archive with
        // files at its top level is moved as a whole into a fresh root/m, becoming root/m/m.
        if (nested.isDirectory()) {
            if (!unpacked.renameTo(target)) {
                throw new IOException("Couldn't move the model");
            }
        } else if (!target.mkdirs() || !unpacked.renameTo(new File(target, name))) {
            throw new IOException("Couldn't move the model");
        }
    }

    private void unzip(File archive, File destination) throws IOException {
        // The trailing separator makes a sibling such as dest2 fail the prefix test. Any entry
        // whose canonical path leaves the destination, such as ../x, aborts with an IOException.
        String base = destination.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
            ZipEntry entry;
            byte[] buffer = new byte[64 * 1024];
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(destination, entry.getName());
                if (!file.getCanonicalPath().startsWith(base)) {
                    throw new IOException("Bad entry in archive: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Parent folders are made here because an archive need not list a directory entry
                // before its files.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int read;
                    // read returns -1 at the end of the current entry, not at the end of the whole
                    // archive.
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }

    private void deleteRecursive(File file) {
        // Children are deleted first because File.delete fails on a non-empty folder. A missing
        // path gives null children and a failed delete, and both are ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    private void sendDone(String name, boolean success, String message) {
        Intent intent = new Intent(ACTION_DONE);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_SUCCESS, success);
        intent.putExtra(EXTRA_MESSAGE, message);
        // Sent with LocalBroadcastManager, so only receivers registered inside this app get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        // shutdown accepts no new jobs but lets queued and running ones finish.
        executor.shutdown();
        super.onDestroy();
    }

    /**
     * Binding is not supported; the service is used only through startService.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
