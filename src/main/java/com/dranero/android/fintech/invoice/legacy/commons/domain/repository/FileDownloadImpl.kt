/*
 * Starts a PRDownloader download and relays its progress, completion and failure to the caller's
 * callbacks, giving the saved file on success.
 */
package com.dranero.android.fintech.invoice.legacy.commons.domain.repository

import java.io.File

import com.downloader.Error as DownloadError
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader

internal class FileDownloadImpl: FileDownloader {

    override fun download(
        url: String,
        destinationPath: String,
        fileName: String,
        onProgress: (Int) -> Unit,
        onSuccess: (File) -> Unit,
        onError: (DownloadError) -> Unit
    ) {
        PRDownloader.download(
            url,
            destinationPath,
            fileName
        ).build()
            .setOnProgressListener {
                // Integer percentage from Long arithmetic: 512 of 2048 bytes gives 51200 / 2048 =
                // 25.
                onProgress(
                    it.currentBytes.times(100).div(it.totalBytes).toInt()
                )
            }
            .start(
                object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // The File is rebuilt from the same directory and name given to the
                        // download.
                        onSuccess(getFile(destinationPath, fileName))
                    }

                    override fun onError(error: DownloadError) {
                        // Invokes the callback parameter, not this listener's own onError
                        onError.invoke(error)
                    }
                }
            )
    }

    /**
     * Joins directory and name with "/" and does no other path handling.
     */
    fun getFile(dirPath: String, fileName: String): File {
        return File("$dirPath/$fileName")
    }
}
