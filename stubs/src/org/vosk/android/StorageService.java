// Stand-in for Vosk Android (org.vosk.android): copies a model folder from the assets to external files storage
// off the main thread, opens it as a Model and calls back on the main thread.
package org.vosk.android;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.vosk.Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Unpacks a model folder from the assets on one daemon worker thread, then opens it as a Model.
 * The result is posted to the main thread; without an error callback, a failure is only logged.
 */
public class StorageService {
    private static final String TAG = "StorageService";
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "vosk-unpack");
        thread.setDaemon(true);
        return thread;
    });

    public interface Callback<R> {
        void onComplete(R result);
    }

    public static void unpack(Context context, String sourcePath, String targetPath,
                              Callback<Model> completeCallback, Callback<IOException> errorCallback) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                String out = sync(app, sourcePath, targetPath);
                Model model = new Model(out);
                main.post(() -> completeCallback.onComplete(model));
            } catch (IOException e) {
                if (errorCallback != null) {
                    main.post(() -> errorCallback.onComplete(e));
                } else {
                    Log.e(TAG, "unpack failed", e);
                }
            }
        });
    }

    private static String sync(Context context, String sourcePath, String targetPath) throws IOException {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File target = new File(base, targetPath);
        AssetManager assets = context.getAssets();
        if (assets.list(sourcePath) == null || assets.list(sourcePath).length == 0) {
            throw new IOException("No asset folder " + sourcePath);
        }
        // This stub copies the whole folder on every call, overwriting any files already there.
        // Vosk's StorageService skips the copy when the target's uuid file matches the one in the
        // assets.
        copyAssets(assets, sourcePath, target);
        return target.getAbsolutePath();
    }

    private static void copyAssets(AssetManager assets, String path, File target) throws IOException {
        String[] names = assets.list(path);
        if (names == null || names.length == 0) {
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            return;
        }
        if (!target.isDirectory() && !target.mkdirs()) {
            throw new IOException("Cannot create " + target);
        }
        for (String name : names) {
            copyAssets(assets, path + "/" + name, new File(target, name));
        }
    }
}
