/*
 * Registers the invoice screens' view models with Koin, as a lambda run with a Koin Module as its
 * receiver, so the definitions exist only once it is invoked on a module. Each `viewModel` block
 * builds its view model from dependencies resolved with `get()`, and from values the caller passes
 * at injection time, read by position through `it.component1()` and `it.component2()`. Use cases
 * come from bindings named by `StringQualifier`, so several view models share one binding when
 * they use the same key.
 */
package com.dranero.android.fintech.invoice.infrastructure

import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.ExportInvoiceViewModel
import com.dranero.android.fintech.invoice.presentation.exportinvoice.viewmodel.HexaExportInvoiceViewModel
import com.dranero.android.fintech.invoice.presentation.exportpaypendinginvoice.viewmodel.ExportPayPendingInvoiceViewModel
import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.InvoiceViewModel
import com.dranero.android.fintech.invoice.presentation.invoice.viewmodel.PayInvoicesViewModel
import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.HexaInvoiceDetailsViewModel
import com.dranero.android.fintech.invoice.presentation.invoicedetail.viewmodel.InvoiceDetailsViewModel
import com.dranero.android.fintech.invoice.presentation.invoiceslist.viewmodel.InvoicesListViewModel
import com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.viewmodel.PendingInvoicesListViewModel
import com.dranero.android.fintech.invoice.presentation.reorder.viewmodel.ReorderViewModel
import com.dranero.android.fintech.invoice.presentation.thirdyparty.viewmodel.InvoiceThirdPartyAlertViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier

import unnamed.InvoiceSectionViewModel

/**
 * Nothing here runs until this lambda is applied to a Module, and each block below is a definition
 * that Koin builds on demand for the requesting owner.
 */
internal val InvoiceDiViewModels: Module.() -> Unit = {

    viewModel {
        // The first injection parameter is taken as the balance parameters, so callers must pass
        // them first. Two use cases are chosen by qualifier, and the three managers are resolved
        // by type alone.
        InvoiceViewModel(
            balanceParams = it.component1(),
            getRepaymentUseCase = get(StringQualifier(UseCase.GET_INVOICE)),
            getFeatureEnableUseCase = get(StringQualifier(UseCase.GET_FEATURE_ENABLE)),
            multiCurrencyManager = get(),
            featureManager = get(),
            withdrawalManager = get()
        )
    }

    viewModel {
        // Pending authorizations, paying them and the signer each resolve from their own named
        // binding, so changing a qualifier key changes which implementation this screen gets.
        PendingInvoicesListViewModel(
            balanceParams = it.component1(),
            getPendingAuthorizationListUseCase = get(StringQualifier(UseCase.GET_PENDING_AUTHORIZATION)),
            payPendingInvoicesUseCase = get(StringQualifier(UseCase.PAY_PENDING_INVOICES)),
            signerUseCase = get(StringQualifier(UseCase.GET_SIGNER)),
            schedulersProvider = get()
        )
    }

    viewModel {
        InvoicesListViewModel(
            balanceParams = it.component1(),
            useGetInvoicesListUseCase = get(StringQualifier(UseCase.GET_INVOICES_LIST)),
            propertiesProvider = get()
        )
    }

    viewModel {
        // The pending-authorization use case is fetched by the same qualifier as in the pending
        // list above, while the pre-approved card use case has no qualifier and so is found by
        // type only.
        PayInvoicesViewModel(
            mapper = get(),
            mapperTermsAndConditions = get(),
            useGetTermsAndConditionsUseCase = get(StringQualifier(UseCase.GET_TERMS_AND_CONDITIONS)),
            payInvoicesUseCase = get(StringQualifier(UseCase.PAY_INVOICES)),
            propertiesProvider = get(),
            balanceParams = it.component1(),
            getPendingAuthorizationUseCase = get(StringQualifier(UseCase.GET_PENDING_AUTHORIZATION)),
            preApprovedCreditCardUseCase = get()
        )
    }
    viewModel {
        // This view model shares the EXPORT_INVOICE and EXPORT_PENDING_INVOICE bindings with
        // ExportPayPendingInvoiceViewModel below.
        ExportInvoiceViewModel(
            exportInvoiceUseCase = get(StringQualifier(UseCase.EXPORT_INVOICE)),
            exportPendingInvoiceUseCase = get(StringQualifier(UseCase.EXPORT_PENDING_INVOICE)),
            balanceParams = it.component1()
        )
    }
    viewModel {
        HexaExportInvoiceViewModel(
            exportInvoicePdfUseCase = get(StringQualifier(UseCase.EXPORT_INVOICE_PDF)),
            exportInvoicesPdfUseCase = get(StringQualifier(UseCase.EXPORT_INVOICES_PDF)),
            balanceParams = it.component1()
        )
    }

    viewModel {
        // Takes no injection parameters, so it can be requested without `parametersOf`.
        ReorderViewModel(
            repaymentManager = get(),
            propertiesProvider = get()
        )
    }

    viewModel {
        // Unlike the other export view model, this one reads no injection parameters and instead
        // gets an invoice utility by type.
        ExportPayPendingInvoiceViewModel(
            exportInvoiceUseCase = get(StringQualifier(UseCase.EXPORT_INVOICE)),
            exportPendingInvoiceUseCase = get(StringQualifier(UseCase.EXPORT_PENDING_INVOICE)),
            invoiceUtils = get()
        )
    }

    viewModel {
        // This is the only definition that reads two parameters. The customer id must come first
        // and the balance parameters second, because swapping them would put each value in the
        // wrong argument.
        InvoiceDetailsViewModel(
            installmentListUseCase = get(StringQualifier(UseCase.INSTALLMENT_LIST)),
            amortizationUseCase = get(StringQualifier(UseCase.GET_AMORTIZATION_USE_CASE)),
            getAutoDebitOptInUseCase = get(StringQualifier(UseCase.GET_AUTODEBIT_OPT_IN)),
            managePixItemsUseCase = get(StringQualifier(UseCase.MANAGE_PIX_ITEMS)),
            getPixByNfiUseCase = get(StringQualifier(UseCase.GET_PIX_BY_NFI)),
            customerId = it.component1(),
            balanceParams = it.component2(),
        )
    }

    viewModel {
        // Both use cases are resolved by type with no qualifier, unlike the qualified lookups used
        // by InvoiceDetailsViewModel.
        HexaInvoiceDetailsViewModel(
            getInstallmentListUseCase = get(),
            managePixItemsUseCase = get(),
            balanceParams = it.component1(),
        )
    }

    viewModel {
        InvoiceSectionViewModel(
            fetchInvoicesListUseCase = get(StringQualifier(UseCase.FETCH_INVOICES_LIST)),
            paymentInvoiceConfigProvider = get(),
            balanceParams = it.component1(),
        )
    }

    viewModel {
        // Has no constructor dependencies, so Koin supplies nothing beyond creating the instance.
        InvoiceThirdPartyAlertViewModel()
    }
}
