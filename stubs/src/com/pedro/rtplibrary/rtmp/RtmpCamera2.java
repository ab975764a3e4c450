// Stand-in for rtmp-rtsp-stream-client (com.pedro.rtplibrary), with the app's fork constructor that takes a
// Vosk Recognizer: a stream opens a real TCP connection to the rtmp:// URL's host and port (1935 if none),
// names the stream it publishes (its path) and reports the connection to the ConnectCheckerRtmp as the library
// would; no media is sent.
package com.pedro.rtplibrary.rtmp;

import android.content.Context;

import com.pedro.rtmp.utils.ConnectCheckerRtmp;
import com.pedro.rtplibrary.base.Camera2Base;
import com.pedro.rtplibrary.view.OpenGlView;

import org.vosk.Recognizer;
import org.vosk.android.RecognitionListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class RtmpCamera2 extends Camera2Base {
    private static final int CONNECT_TIMEOUT_MS = 5000;
    private final ConnectCheckerRtmp connectChecker;
    private volatile Socket socket;
    private volatile int generation;

    public RtmpCamera2(Context context, boolean useOpengl, ConnectCheckerRtmp connectChecker) {
        super(context);
        this.connectChecker = connectChecker;
    }

    public RtmpCamera2(OpenGlView openGlView, ConnectCheckerRtmp connectChecker,
                       Recognizer recognizer, RecognitionListener listener) {
        super(openGlView, recognizer, listener);
        this.connectChecker = connectChecker;
    }

    @Override
    protected void connect(String url) {
        connectChecker.onConnectionStartedRtmp(url);
        int gen = ++generation;
        Thread thread = new Thread(() -> run(url, gen), "rtmp-connection");
        thread.setDaemon(true);
        thread.start();
    }

    private void run(String url, int gen) {
        String host;
        int port;
        String path;
        try {
            URI uri = new URI(url);
            host = uri.getHost();
            port = uri.getPort() > 0 ? uri.getPort() : 1935;
            path = uri.getPath();
            if (!"rtmp".equalsIgnoreCase(uri.getScheme()) || host == null || uri.getPath() == null
                    || uri.getPath().length() < 2) {
                throw new IllegalArgumentException(url);
            }
        } catch (Exception e) {
            connectChecker.onConnectionFailedRtmp("Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
            return;
        }
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            // A plain text line goes out instead of the RTMP handshake, so any listening TCP port
            // counts as a successful connection.
            s.getOutputStream().write(("publish " + path + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            closeQuietly(s);
            if (gen == generation) {
                connectChecker.onConnectionFailedRtmp("Error connect: " + e.getMessage());
            }
            return;
        }
        if (!isStreaming() || gen != generation) {
            closeQuietly(s);
            return;
        }
        socket = s;
        // onNewBitrateRtmp never fires here, while the library reports bitrate as it streams.
        connectChecker.onConnectionSuccessRtmp();
        try (InputStream in = s.getInputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            do {
                read = in.read(buffer);
            } while (read >= 0);
        } catch (IOException ignored) {
        }
        if (socket == s) {
            socket = null;
            closeQuietly(s);
            connectChecker.onConnectionFailedRtmp("Connection closed by server");
        }
    }

    @Override
    protected void disconnect(boolean notify) {
        generation++;
        Socket s = socket;
        socket = null;
        closeQuietly(s);
        if (notify) {
            connectChecker.onDisconnectRtmp();
        }
    }

    private static void closeQuietly(Socket s) {
        if (s == null) {
            return;
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
