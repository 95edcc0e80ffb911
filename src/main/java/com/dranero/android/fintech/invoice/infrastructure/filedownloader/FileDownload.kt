package com.dranero.android.fintech.invoice.infrastructure.filedownloader

import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.DownloadError
import unnamed.DownloadListener
import unnamed.PrDownloader

/** One download of [url] into [dirPath]/[fileName] (the file manager's invoice files), off the main thread. */
internal class FileDownload(
    private val url: String,
    private val dirPath: String,
    private val fileName: String
) : PrDownloader {

    override fun enqueue(listener: DownloadListener) {
        OkHttpClient().newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = listener.onError(DownloadError(e.message))

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val body = it.body
                    if (!it.isSuccessful || body == null) {
                        listener.onError(DownloadError("HTTP ${it.code}"))
                        return
                    }
                    File(dirPath, fileName).apply { parentFile?.mkdirs() }.outputStream().use { out -> body.byteStream().copyTo(out) }
                    listener.onDownloadComplete()
                }
            }
        })
    }
}
