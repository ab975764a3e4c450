/*
 * Streams a file to OkHttp as a video request body and reports upload progress on the Android main
 * thread. OkHttp calls writeTo, which copies the file into the sink in 2 MiB chunks, posting a
 * ProgressUpdater to a main-looper Handler before each chunk. That runnable calls the listener
 * with a percentage plus the context, record ID and contest flag passed to the constructor.
 * contentLength returns the file's size, so the body has a fixed length.
 */
package com.dornevo.bodycam.retrofit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    private File mFile;
    private ProgressRequestBody.UploadCallbacks mListener;
    private String recordID;

    private String content_type;
    /**
     * 2 MiB, so a 10 MiB file is written in five chunks and produces five progress posts.
     */
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 1024 * 2;
    private String mPath;
    private Context context;
    private boolean isContestUpload;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage, Context context, String recordID, boolean isContestUpload);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(final File file, final ProgressRequestBody.UploadCallbacks listener, String recordID, Context context, boolean isContestUpload) {
        mFile = file;
        mListener = listener;
        this.recordID = recordID;
        this.context = context;
        this.isContestUpload = isContestUpload;
    }

    @Override
    public MediaType contentType() {
        // Parsed on each call; the wildcard subtype is sent exactly as given.
        return MediaType.parse("video/*");
    }

    @Override
    public long contentLength() throws IOException {
        return mFile.length();
    }

    /**
     * Each post captures uploaded before the current chunk is added, so the reported percentages
     * are those of bytes already written: for a 10 MiB file they are 0, 20, 40, 60 and 80. An
     * empty file returns -1 on the first read, so no update is posted and the division in
     * ProgressUpdater is never reached. The finally block closes the stream even if the sink
     * throws.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        FileInputStream in = new FileInputStream(mFile);
        long uploaded = 0;

        try {
            int read;
            // writeTo runs on whatever thread OkHttp writes on; posting through the main looper
            // moves every listener callback onto the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            while ((read = in.read(buffer)) != -1) {
                handler.post(new ProgressUpdater(uploaded, fileLength));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
    }

    private class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // Multiplies before dividing, in long arithmetic: 3 MiB uploaded of 10 MiB gives
            // 100*3145728/10485760 = 30 after integer truncation.
            mListener.onProgressUpdate((int) (100 * mUploaded / mTotal), context, recordID, isContestUpload);
        }
    }
}
