/*
 * Downloads a PDF through a DownloadRequest from Koin, suspends until the download listener
 * reports back, then returns the saved file's bytes as a Base64 string.
 */
package com.dranero.android.fintech.invoice.infrastructure.filedownloader

import android.util.Base64

import java.io.File

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

import com.downloader.DownloadRequest
import com.downloader.Error as DownloadError
import com.downloader.OnDownloadListener
import unnamed.PdfDownloader

internal class ExportInvoiceDownloaderImpl : PdfDownloader {
    override suspend fun downloadPdf(url: String, pdfPath: String, fileName: String): String {
        // The request is obtained with url, directory and the name with ".pdf" appended, passed in
        // that order. It is created lazily, on the first `value` access below.
        val downloader: Lazy<DownloadRequest> = KoinJavaComponent.inject(DownloadRequest::class.java, null) {
            parametersOf(
                url, pdfPath, "$fileName.pdf"
            )
        }

        // Suspends until exactly one listener callback resumes the continuation.
        return suspendCoroutine { continuation ->
            downloader.value.start(
                object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        val file = buildFile(pdfPath, "$fileName.pdf")
                        // Reads the whole file into memory. With Base64.DEFAULT, line breaks are
                        // inserted into the output.
                        continuation.resume(Base64.encodeToString(file.readBytes(), Base64.DEFAULT))
                    }

                    override fun onError(error: DownloadError) {
                        // Only the error's string form survives, wrapped in a plain Exception.
                        continuation.resumeWithException(Exception(error.toString()))
                    }
                }
            )
        }
    }

    /**
     * Must produce the same path the request wrote to, so the ".pdf" name is passed in already
     * suffixed.
     */
    private fun buildFile(pdfPath: String, fileName: String): File {
        return File("$pdfPath/$fileName")
    }
}
