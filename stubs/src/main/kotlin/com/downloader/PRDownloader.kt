// Stand-in for the PRDownloader library (com.mindorks.android:prdownloader), which no registry serves: only the members
// the app calls (download → build → [progress listener] → start with a listener). It really downloads the URL into dirPath/fileName on a
// worker thread over java.net.URL and reports the end on the main thread, as the library does.
package com.downloader

import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger

object PRDownloader {
    private val ids = AtomicInteger()

    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)

    internal fun nextId() = ids.incrementAndGet()
}

class DownloadRequestBuilder(private val url: String, private val dirPath: String, private val fileName: String) {
    fun build() = DownloadRequest(url, dirPath, fileName)
}

class DownloadRequest(private val url: String, private val dirPath: String, private val fileName: String) {
    private var progressListener: OnProgressListener? = null

    fun setOnProgressListener(listener: OnProgressListener) = apply { progressListener = listener }

    fun start(listener: OnDownloadListener): Int {
        // The id comes from a counter here, so each start gets a new one; PRDownloader derives it
        // from url, dirPath and fileName, so the same request gets the same id.
        val id = PRDownloader.nextId()
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                try {
                    if (connection.responseCode !in 200..299) {
                        main.post { listener.onError(Error(isServerError = true, serverErrorMessage = "HTTP ${connection.responseCode}")) }
                        return@Thread
                    }
                    val total = connection.contentLengthLong
                    val copied = File(dirPath, fileName).apply { parentFile?.mkdirs() }.outputStream().use { out ->
                        connection.inputStream.use { it.copyTo(out) }
                    }
                    // Progress is posted once, after the whole body is copied, unlike
                    // PRDownloader, which reports it repeatedly while the download runs.
                    progressListener?.let { main.post { it.onProgress(Progress(copied, if (total > 0) total else copied)) } }
                } finally {
                    connection.disconnect()
                }
                main.post { listener.onDownloadComplete() }
            } catch (e: Exception) {
                main.post { listener.onError(Error(isConnectionError = true, connectionException = e)) }
            }
        }.start()
        return id
    }
}

fun interface OnProgressListener {
    fun onProgress(progress: Progress)
}

class Progress(val currentBytes: Long, val totalBytes: Long)

interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error)
}

class Error(
    val isServerError: Boolean = false,
    val isConnectionError: Boolean = false,
    val serverErrorMessage: String? = null,
    val connectionException: Throwable? = null,
)
