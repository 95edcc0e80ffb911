/*
 * Renders an HTML string into a PDF file in the app's files directory and hands the file to a
 * callback. convert resolves a WebView from Koin, installs a PrintWebViewClient and loads the
 * HTML. When the page finishes, that client lays out a print adapter with letter-size,
 * margin-free, 600 dpi attributes, then writes all pages into a descriptor opened on the target
 * file. The block registered on the write callback closes that descriptor and passes the file to
 * onSuccess. The pdfDescriptor field, shared between the write step and that block, holds only the
 * descriptor most recently opened.
 */
package com.dranero.android.fintech.invoice.presentation.htmltopdf.impl

import android.annotation.SuppressLint
import android.content.Context
import android.os.ParcelFileDescriptor
import android.print.LayoutResultCallback
import android.print.PageRange
import android.print.PrintAttributes
import android.print.WriteResultCallback
import android.webkit.WebView
import android.webkit.WebViewClient
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import java.io.File
import unnamed.HtmlToPdfConverter

@SuppressLint("NewApi")
class HtmlToPdfConverterImpl(
    private val writeResultCallback: WriteResultCallback,
    private val layoutResultCallback: LayoutResultCallback,
    private val printAttributes: PrintAttributes.Builder
) : HtmlToPdfConverter {

    private var pdfDescriptor: ParcelFileDescriptor? = null

    override fun convert(context: Context, htmlFile: String, invoiceLabel: String, onSuccess: (File) -> Unit) {
        // The label becomes the file name, so exporting the same label again targets the same
        // file.
        val file = File(context.filesDir.absolutePath + "/$invoiceLabel.pdf")
        // The delegated WebView is resolved on first use, at the webViewClient assignment, and is
        // built with this context.
        val webView by KoinJavaComponent.inject<WebView>(
            WebView::class.java,
            named("InvoiceHtmlToPdfWebView")
        ) { parametersOf(context) }

        writeResultCallback.apply {
            // Clearing the field after closing keeps a later close from acting on a descriptor
            // that is already closed.
            onResult {
                pdfDescriptor?.close()
                pdfDescriptor = null
                onSuccess(file)
            }
        }

        webView.webViewClient = createWebViewClient(invoiceLabel, file)
        // Nothing is printed here; printing starts from onPageFinished in the client once this
        // load completes.
        webView.loadDataWithBaseURL("", htmlFile, "text/HTML", "UTF-8", "")
    }

    private fun buildPrintAttributes(): PrintAttributes {
        // The same injected builder is reconfigured on every call, so each layout gets identical
        // settings.
        return printAttributes.apply {
            setMediaSize(PrintAttributes.MediaSize.NA_GOVT_LETTER)
            setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            setResolution(PrintAttributes.Resolution("RESOLUTION_ID", "RESOLUTION_ID", 600, 600))
        }.build()
    }

    private fun createWebViewClient(invoiceLabel: String, file: File): WebViewClient = PrintWebViewClient(
        invoiceLabel = invoiceLabel,
        htmlToPdf = this,
        file = file
    )

    @SuppressLint("WrongConstant")
    private fun openPdfDescriptor(file: File): ParcelFileDescriptor {
        // createNewFile makes the file if it is absent, and MODE_TRUNCATE empties one left by an
        // earlier export of the same label.
        file.createNewFile()
        return ParcelFileDescriptor.open(
            file,
            ParcelFileDescriptor.MODE_WRITE_ONLY or ParcelFileDescriptor.MODE_READ_ONLY or
                ParcelFileDescriptor.MODE_TRUNCATE
        ).also { pdfDescriptor = it }
    }

    /** Prints the loaded page into the target file once loading has finished. */
    class PrintWebViewClient(
        private val invoiceLabel: String,
        private val htmlToPdf: HtmlToPdfConverterImpl,
        private val file: File
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // Layout runs before write because the adapter writes the pages it has laid out; the
            // old attributes, cancellation signal and extras are passed as null.
            view.createPrintDocumentAdapter(invoiceLabel).apply {
                onLayout(
                    null,
                    htmlToPdf.buildPrintAttributes(),
                    null,
                    htmlToPdf.layoutResultCallback,
                    null
                )
            }.apply {
                // The descriptor is opened only here, just before writing, and stored in the field
                // so the write callback can close it.
                onWrite(
                    arrayOf(PageRange.ALL_PAGES),
                    htmlToPdf.openPdfDescriptor(file),
                    null,
                    htmlToPdf.writeResultCallback
                )
            }
        }
    }
}
