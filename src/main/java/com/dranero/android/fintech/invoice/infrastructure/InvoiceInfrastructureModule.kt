/*
 * Registers Koin factories for building invoice HTML, converting it to PDF and downloading files,
 * so each lookup makes a new instance. HtmlToPdfConverterImpl is built from a write callback, a
 * layout callback and a PrintAttributes.Builder, and each of these is a factory registered in this
 * same module.
 */
package com.dranero.android.fintech.invoice.infrastructure

import android.content.Context
import android.print.LayoutResultCallback
import android.print.PrintAttributes
import android.print.WriteResultCallback
import android.webkit.WebView
import com.dranero.android.fintech.invoice.presentation.htmltopdf.impl.HtmlToPdfConverterImpl
import org.koin.core.module.Module
import com.downloader.DownloadRequest
import com.downloader.PRDownloader
import unnamed.HtmlToPdfConverter
import unnamed.InvoiceFormatter
import unnamed.InvoiceHtmlBuilder
import unnamed.PdfDownloader
import unnamed.PrintAdapter
import unnamed.PrintAdapterImpl
import org.koin.core.qualifier.named

object InvoiceInfrastructureModule : Function1<Module, Unit> {
  public override fun invoke(module: Module): Unit {
    module.factory<PdfDownloader>(definition = PdfDownloaderFactory)
    module.factory<InvoiceFormatter> { InvoiceHtmlBuilder() }
    // Each lookup must pass three Strings in this order: URL, directory path and file name. For
    // example, (url, dir, name) builds PRDownloader.download(url, dir, name).
    module.factory<DownloadRequest> { parameters ->
        val url = parameters.elementAt<String>(0, String::class)
        val dirPath = parameters.elementAt<String>(1, String::class)
        val fileName = parameters.elementAt<String>(2, String::class)
        PRDownloader.download(url, dirPath, fileName).build() }
    module.factory<PrintAdapter> { PrintAdapterImpl() }
    // The get calls run only when a converter is requested, so the callbacks and builder may be
    // registered after this definition. Each converter receives its own fresh instances.
    module.factory<HtmlToPdfConverter> {
        HtmlToPdfConverterImpl(get<WriteResultCallback>(),
            get<LayoutResultCallback>(),
            get<PrintAttributes.Builder>()) }
    module.factory { PrintAttributes.Builder() }
    module.factory { WriteResultCallback() }
    module.factory { LayoutResultCallback() }
    // The caller must pass a Context as parameter 0, and the WebView is built with it.
    // The WebView is registered only under this name, so every lookup must use it.
    module.factory(named("InvoiceHtmlToPdfWebView")) { parameters ->
        WebView(parameters.elementAt<Context>(0, Context::class)) }
  }
}
