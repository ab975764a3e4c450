// Stand-in for PRDownloader (com.downloader): called on the main thread when a download pauses.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
