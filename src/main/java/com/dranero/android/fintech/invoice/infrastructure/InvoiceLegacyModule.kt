/*
 * Registers the legacy invoice dependencies in Koin. One FileDownloadImpl is shared as
 * FileDownloader, and one provideInvoiceTracker result is shared as InvoiceTracker. The
 * third-party provider view model is built with that tracker.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.legacy.commons.domain.repository.FileDownloadImpl
import com.dranero.android.fintech.invoice.legacy.commons.domain.repository.FileDownloader
import com.dranero.android.fintech.invoice.legacy.core.provideInvoiceTracker
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import com.dranero.android.fintech.invoice.legacy.invoice.ui.invoicethirdpartyprovider.InvoiceThirdPartyProviderViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.bind

object InvoiceLegacyModule : Function1<Module, Unit> {
  public override fun invoke(module: Module): Unit {
    module.single { FileDownloadImpl() } bind FileDownloader::class
    module.single { provideInvoiceTracker() } bind InvoiceTracker::class
    // The tracker is found through the bind on its single, so every view model instance gets the
    // same tracker.
    module.viewModel { InvoiceThirdPartyProviderViewModel(get<InvoiceTracker>()) }
  }
}
