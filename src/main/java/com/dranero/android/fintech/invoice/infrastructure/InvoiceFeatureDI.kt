package com.dranero.android.fintech.invoice.infrastructure

import androidx.navigation.NavController
import com.dranero.android.fintech.invoice.domain.exportinvoice.usecase.impl.ExportInvoiceUseCaseImpl
import com.dranero.android.fintech.invoice.domain.invoice.usecase.impl.InvoiceUseCaseImpl
import com.dranero.android.fintech.invoice.domain.invoicedetails.usecase.impl.InvoiceDetailUseCaseImpl
import com.dranero.android.fintech.invoice.domain.payall.usecase.impl.PayAllUseCaseImpl
import com.dranero.android.fintech.invoice.domain.payinvoice.usecase.PayInvoiceUseCase as PayPendingInvoiceUseCase
import com.dranero.android.fintech.invoice.domain.payinvoice.usecase.impl.PayInvoiceUseCaseImpl as PayPendingInvoiceUseCaseImpl
import com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.PendingInvoicesListUseCase
import com.dranero.android.fintech.invoice.domain.reorder.usecase.impl.ReorderUseCaseImpl
import com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.impl.PendingInvoicesListUseCaseImpl
import com.dranero.android.fintech.invoice.domain.unifiedaccount.usecase.impl.UnifiedAccountRepositoryUseCaseImpl
import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.DetailsMapper
import com.dranero.android.fintech.invoice.presentation.invoiceslist.mapper.InvoiceItemMapper
import com.dranero.android.fintech.invoice.presentation.navigation.InvoiceNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import unnamed.InvoiceDataMapper2
import com.dranero.android.fintech.invoice.domain.thirdparty.impl.InvoiceThirdPartyProviderUseCaseImpl
import unnamed.InvoiceDetailUseCase
import unnamed.InvoiceThirdPartyProviderUseCase
import unnamed.InvoiceExternalActions
import unnamed.InvoicePdfExporter
import unnamed.InvoiceMapper
import unnamed.InvoiceReorder
import unnamed.InvoiceMapper2
import unnamed.InvoiceRequestBuilder
import unnamed.InvoiceUseCase
import unnamed.PayAllUseCase
import unnamed.PayInvoiceUseCase
import unnamed.PayInvoiceUseCaseImpl
import unnamed.UnifiedAccountProvider

/**
 * The invoice screens: their view models (the factories of this package), use cases (reorder
 * and the export of an invoice's file and of a pending invoice's bank slip included), mappers, the tracker and the navigation to an invoice's details (over the NavController the screen passes).
 */
object InvoiceFeatureDI {
    val module = module {
        viewModel(definition = InvoiceViewModelFactory)
        viewModel(definition = InvoicesListViewModelFactory)
        viewModel(definition = PendingInvoicesListViewModelFactory)
        viewModel(definition = PayInvoicesViewModelFactory)
        viewModel(definition = HexaInvoiceDetailsViewModelFactory)
        viewModel(definition = ReorderViewModelFactory)
        viewModel(definition = HexaExportInvoiceViewModelFactory)
        viewModel(definition = ExportInvoiceViewModelFactory)
        viewModel(definition = ExportPayPendingInvoiceViewModelFactory)
        viewModel(definition = InvoiceThirdPartyAlertViewModelFactory)

        factory<InvoiceUseCase> { InvoiceUseCaseImpl(get(), get(), get(), get(), get()) }
        factory<InvoiceDetailUseCase> { InvoiceDetailUseCaseImpl(get(), get()) }
        factory<PayAllUseCase> { PayAllUseCaseImpl(get(), get()) }
        factory<PayInvoiceUseCase> { PayInvoiceUseCaseImpl(get(), get()) }
        factory<PayPendingInvoiceUseCase> { PayPendingInvoiceUseCaseImpl(get()) }
        factory<PendingInvoicesListUseCase> { PendingInvoicesListUseCaseImpl(get(), get(), get(), get()) }
        factory<InvoiceReorder> { ReorderUseCaseImpl(get(), get()) }
        factory<InvoiceThirdPartyProviderUseCase> { InvoiceThirdPartyProviderUseCaseImpl(get(), get(), get()) }
        factory<UnifiedAccountProvider> { UnifiedAccountRepositoryUseCaseImpl(get(), get()) }
        factory<InvoicePdfExporter> { ExportInvoiceUseCaseImpl(get(), get(), get(), get(), get(), get()) }

        factory { InvoiceRequestBuilder() }
        factory { InvoiceMapper2() }
        factory { InvoiceDataMapper2(get()) }
        factory { InvoiceMapper() }
        factory { InvoiceItemMapper() }
        factory { DetailsMapper(androidContext()) }
        InvoiceLegacyModule(this)
        factory<InvoiceExternalActions> { InvoiceNavigator(get<NavController>()) }
    }
}
