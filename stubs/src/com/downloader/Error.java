// Stand-in for PRDownloader (com.downloader): why a download failed (HTTP status or connection problem).
package com.downloader;

public class Error {
    private final boolean serverError;
    private final int responseCode;
    private final String message;

    Error(boolean serverError, int responseCode, String message) {
        this.serverError = serverError;
        this.responseCode = responseCode;
        this.message = message;
    }




}
