/*
 * Loads pending invoices through the use case as soon as the view model is created and exposes the
 * result as read-only LiveData, along with loading pulses, a failed-invoice flag and error
 * messages. The screen passes invoice lists back to the mapping methods, which turn them into list
 * items or compose models. Each compose model's navigation is wired to click tracking followed by
 * opening invoice details, and its external-URL failure is wired to the error message. Most
 * updates use postValue, so observers receive them later on the main thread rather than at the
 * moment they are set.
 */
package com.dranero.android.fintech.invoice.presentation.pendinginvoiceslist.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.fintech.invoice.domain.exportpaypendinginvoice.model.ExportPayStatus
import com.dranero.android.fintech.invoice.domain.invoice.model.Invoice
import com.dranero.android.fintech.invoice.legacy.core.Configuration
import com.dranero.android.fintech.invoice.legacy.extensions.getDateFormat
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import com.dranero.android.fintech.invoice.presentation.invoicedetail.model.InvoiceDetailsArguments

import kotlinx.coroutines.launch

import unnamed.InvoiceExternalActions
import unnamed.InvoiceMapper
import unnamed.InvoiceItemComposeModel
import unnamed.PendingInvoicesListItem
import com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.PendingInvoicesListUseCase
import com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.PendingInvoicesResult
import unnamed.asLiveData

class PendingInvoicesListViewModel(
    private val useCase: PendingInvoicesListUseCase,
    private val invoiceTracker: InvoiceTracker,
    private val mapper: InvoiceMapper,
    val invoiceExternalActions: InvoiceExternalActions,
    private val firebaseRepository: InvoiceConfigurationRepository
) : ViewModel() {
    /**
     * Holds whatever the use case returns; it stays unset until the first load finishes.
     */
    private val mutableState = MutableLiveData<PendingInvoicesResult>()
    val state: LiveData<PendingInvoicesResult> = mutableState.asLiveData()

    /**
     * Unit asks the screen to show loading; null is the reset value that lets a repeated request
     * count as a new change.
     */
    private val loadingTrigger = MutableLiveData<Unit?>()
    val showLoading: LiveData<Unit?>
        get() = loadingTrigger.asLiveData()

    private val successTrigger = MutableLiveData<Unit>()
    val success: LiveData<Unit>
        get() = successTrigger.asLiveData()

    /**
     * True when any invoice last passed to updateHasFailedInvoices has the FAILED payment status.
     */
    private val mutableHasFailedInvoices = MutableLiveData<Boolean>()
    val hasFailedInvoices: LiveData<Boolean>
        get() = mutableHasFailedInvoices.asLiveData()

    /**
     * Null means there is nothing to show; the screen calls clearErrorMessage after it displays a
     * message.
     */
    private val mutableErrorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?>
        get() = mutableErrorMessage.asLiveData()

    private val invoices: MutableList<Invoice> = mutableListOf()

    /**
     * The first load starts at construction, so state is filled without the screen asking for it.
     */
    init {
        getPendingInvoicesList()
    }

    fun clearErrorMessage() {
        mutableErrorMessage.value = null
    }

    /**
     * Reads the remote configuration on every call rather than caching the flag.
     */
    fun isLeavingBeesAlertEnabled() = firebaseRepository.getConfigs().hasLeavingBeesAlertEnabled

    /**
     * Each call starts its own coroutine, so overlapping refreshes can run at once and the one
     * that finishes last sets the state.
     */
    fun getPendingInvoicesList() {
        viewModelScope.launch {
            showLoading()
            mutableState.postValue(useCase.getPendingInvoices())
        }
    }

    fun showLoading() {
        // Reset first so observers get a new emission even when loading is already shown
        if (showLoading.value == Unit) {
            loadingTrigger.postValue(null)
        }
        loadingTrigger.postValue(Unit)
    }

    /**
     * Maps invoices one to one in input order; an empty list gives an empty result.
     */
    fun mapInvoicesToItems(invoices: List<Invoice>): List<PendingInvoicesListItem> {
        this.invoices.addAll(invoices)
        return invoices.map { invoice ->
            mapper.toPendingItem(invoice)
        }
    }

    fun getPendingInvoicesListItem(invoices: List<Invoice>, context: Context):
            List<InvoiceItemComposeModel> {
        // The date format comes from the remote multiDateFormat setting, is resolved once per call
        // and is shared by every item.
        val dateFormat = getDateFormat(firebaseRepository.getConfigs().multiDateFormat)
        this.invoices.addAll(invoices)
        // navigate tracks an "Invoice Details" click, then opens details with the id it receives,
        // using an empty string when that id is null. openExternalUrl forwards its error text to
        // errorMessage.
        return invoices.map { invoice ->
            mapper.toViewState(
                invoice = invoice,
                dateFormat = dateFormat,
                context = context,
                locale = Configuration.locale,
                navigate = {
                    this.trackButtonClick("Invoice Details", null, "Invoices", "Invoices")
                    invoiceExternalActions.openInvoiceDetails(
                        InvoiceDetailsArguments(
                            it ?: "",
                            "",
                            true
                        )
                    )
                },
                openExternalUrl = { error ->
                    mutableErrorMessage.postValue(error)
                }
            )
        }
    }

    /**
     * An empty list posts false, which clears any earlier failed flag.
     */
    fun updateHasFailedInvoices(invoices: List<Invoice>) {
        mutableHasFailedInvoices.postValue(invoices.any {
            it.paymentStatus == ExportPayStatus.FAILED.value
        })
    }

    /**
     * Passes all four values through to the tracker unchanged; any of them may be null.
     */
    fun trackButtonClick(buttonLabel: String?, invoiceNumber: String?, navigationFrom: String?, navigationTo: String?) {
        invoiceTracker.trackInvoicesListButtonClicked(buttonLabel, invoiceNumber, navigationFrom, navigationTo)
    }
}
