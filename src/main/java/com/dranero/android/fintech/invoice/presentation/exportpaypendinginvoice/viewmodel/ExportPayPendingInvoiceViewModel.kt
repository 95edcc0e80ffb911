/*
 * Exposes an invoice's detail and the outcome of paying it to a screen as LiveData, and forwards
 * screen events to the invoice tracker. loadBankSlip and payInvoice each launch a coroutine in
 * viewModelScope. That coroutine stores a use-case result in a private MutableLiveData, and the
 * public LiveData republishes it only when it differs from the previous value. The clear methods
 * reset those values to null so a later identical result is observed again.
 */
package com.dranero.android.fintech.invoice.presentation.exportpaypendinginvoice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.dranero.android.beesdatasource.datasource.invoice.domain.models.invoicedetail.InvoiceDetail
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import kotlinx.coroutines.launch
import unnamed.InvoiceDetailUseCase
import unnamed.InvoiceExternalActions
import com.dranero.android.fintech.invoice.domain.payinvoice.usecase.PayInvoiceResult
import com.dranero.android.fintech.invoice.domain.payinvoice.usecase.PayInvoiceUseCase
import unnamed.InvoiceDetailResource

internal class ExportPayPendingInvoiceViewModel(
    private val payInvoiceUseCase: PayInvoiceUseCase,
    private val invoiceDetailUseCase: InvoiceDetailUseCase,
    private val invoiceTracker: InvoiceTracker,
    private val invoiceExternalActions: InvoiceExternalActions,
) : ViewModel() {

    private val _bankSlip: MutableLiveData<InvoiceDetailResource<InvoiceDetail>?> = MutableLiveData()
    /**
     * distinctUntilChanged drops a value equal to the last one emitted, so setting an equal
     * resource twice notifies observers only once.
     */
    val bankSlip: LiveData<InvoiceDetailResource<InvoiceDetail>?> = _bankSlip.distinctUntilChanged()

    private val _payInvoiceResult: MutableLiveData<PayInvoiceResult?> =
        MutableLiveData()
    val payInvoiceResult: LiveData<PayInvoiceResult?> =
        _payInvoiceResult.distinctUntilChanged()

    /**
     * Setting null breaks the equality chain, so after clearing, reloading the same detail emits
     * again instead of being dropped.
     */
    fun clearBankSlip() {
        _bankSlip.value = null
    }

    fun clearPayInvoice() {
        _payInvoiceResult.value = null
    }

    fun loadBankSlip(invoiceId: String?) {
        viewModelScope.launch {
            // A null id still launches the coroutine but sets nothing, leaving the last value in
            // place.
            invoiceId?.let {
                _bankSlip.value = invoiceDetailUseCase.getInvoiceDetailInfo(it)
            }
        }
    }

    fun payInvoice(invoiceId: String?, vendorId: String?) {
        viewModelScope.launch {
            invoiceId?.let {
                // Only invoiceId is checked for null; a null vendorId still reaches the use case.
                _payInvoiceResult.value = payInvoiceUseCase.payInvoice(invoiceId, vendorId)
            }
        }
    }

    fun onBillPaymentPdfDownloaded(
        invoiceId: String?,
        vendorId: String?,
        pdfPath: String?
    ) {
        invoiceTracker.billPaymentPdfDownloaded(
            invoiceId = invoiceId,
            vendorId = vendorId,
            fileName = pdfPath
        )
    }

    fun onExportInvoiceFailed(invoiceId: String, failureReason: String) {
        invoiceTracker.trackExportInvoiceFailed(
            invoiceId = invoiceId,
            failureReason = failureReason,
            null
        )
    }

    fun onButtonClicked(buttonName: String) {
        // buttonName is sent as both the button name and its location, under a fixed screen name
        // and section.
        invoiceTracker.trackButtonClicked(
            buttonName = buttonName,
            buttonLocation = buttonName,
            screenName = "My Account",
            screenSection = "Invoices",
            null
        )
    }
}
