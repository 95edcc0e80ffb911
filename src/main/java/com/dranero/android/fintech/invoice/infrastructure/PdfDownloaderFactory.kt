package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.infrastructure.filedownloader.ExportInvoiceDownloaderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.PdfDownloader

/** The invoice file's downloader (the file manager's files), as the infrastructure module defines it. */
internal object PdfDownloaderFactory : Function2<Scope, ParametersHolder, PdfDownloader> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PdfDownloader = ExportInvoiceDownloaderImpl()
}
