/*
 * Declares a callback-based file download contract whose callbacks all default to doing nothing.
 */
package com.dranero.android.fintech.invoice.legacy.commons.domain.repository

import java.io.File

import com.downloader.Error as DownloadError

internal interface FileDownloader {

    /**
     * Callers can supply only the callbacks they need; an omitted onError silently drops failures.
     */
    fun download(
        url: String,
        destinationPath: String,
        fileName: String,
        onProgress: (percentage: Int) -> Unit = { },
        onSuccess: (file: File) -> Unit = { },
        onError: (error: DownloadError) -> Unit = { },
    )
}
