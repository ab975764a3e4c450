/*
 * Returns the content size in bytes that the server reports for a URL by opening a connection, or
 * -1 when the size is unknown or the request fails.
 */
package com.dornevo.bodycam.helper

import android.os.Build
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class getUrlFileSize {

    fun getFileSizeOfUrl(url: String): Long {
        var size: Long = -1
        var urlconn: URLConnection? = null
        try {
            urlconn = URL(url).openConnection()
            urlconn!!.connect()

            // API 24 added the Long-returning content length, and older versions parse the
            // content-length header instead, treating a missing or empty header as -1.
            if (Build.VERSION.SDK_INT >= 24) {
                size = urlconn.contentLengthLong
            } else {
                size = urlconn.getHeaderField("content-length")?.takeIf { it.isNotEmpty() }?.toLong() ?: -1L
            }
        } catch (e: Exception) {
            // Any failure reports an unknown size
            size = -1
        } finally {
            (urlconn as? HttpURLConnection)?.disconnect()
        }
        return size
    }
}
