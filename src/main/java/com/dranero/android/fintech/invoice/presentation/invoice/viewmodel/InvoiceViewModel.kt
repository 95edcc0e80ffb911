/*
 * Holds state for an invoice screen in StateLiveData holders, exposed as LiveData through
 * toLiveData and fed by setters the screen calls as each data source reports. The invoice-list,
 * pay-all and open-invoice setters each recompute loading. Loading is switched on in init and
 * turns off only once all three have reported. The invoice-list and open-invoice setters also
 * recompute the empty flag, which depends on a BRF integration check fetched asynchronously at
 * init. A pay flow goes either straight to payInvoiceFlow or first to leavingBeesAlertFlow,
 * depending on a configuration flag, and resetPayFlows clears both. Tracking calls are forwarded
 * to InvoiceTracker.
 */
package com.dranero.android.fintech.invoice.presentation.invoice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.fintech.invoice.domain.exportinvoice.models.enums.ExportInvoiceMethod
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker

import kotlinx.coroutines.launch

import unnamed.InvoiceErrorMessage
import unnamed.InvoicesResult as InvoiceListState
import unnamed.InvoiceThirdPartyProviderUseCase
import com.dranero.android.fintech.invoice.domain.pendinginvoice.usecase.PendingInvoicesResult as OpenInvoicesState
import unnamed.PaginationCounts
import unnamed.PayAllResult
import unnamed.PayInvoiceFlow
import unnamed.PayInvoicesResult as PayInvoiceState
import unnamed.StateLiveData
import unnamed.toLiveData

class InvoiceViewModel(
    private val invoiceFirebaseRepository: InvoiceConfigurationRepository,
    private val invoiceTracker: InvoiceTracker,
    private val invoiceThirdPartyProviderUseCase: InvoiceThirdPartyProviderUseCase
) : ViewModel() {

    private val invoiceListState = StateLiveData<InvoiceListState>()
    private val openInvoicesState = StateLiveData<OpenInvoicesState>()
    private val payAllState = StateLiveData<PayAllResult>()
    private val payInvoiceState = StateLiveData<PayInvoiceState>()
    private val loadingState = StateLiveData<Boolean>()
    private val actionRequested = StateLiveData<Boolean>()
    private val successEvent = StateLiveData<Unit>()
    private val exportMethodState = StateLiveData<ExportInvoiceMethod>()
    private val invoiceErrorMessage = StateLiveData<InvoiceErrorMessage>()
    private val alertMessageEnabled = StateLiveData<Boolean>()
    private val leavingBeesAlertFlow = StateLiveData<PayInvoiceFlow?>()
    private val pageNumber = StateLiveData<Int>()
    private val payInvoiceFlow = StateLiveData<PayInvoiceFlow?>()

    private val emptyState = StateLiveData<Boolean>()

    /**
     * Both flags are written only by updateEmptyState. A list that is not in Success counts as not
     * empty.
     */
    private var emptyPayAllList = false
    private var emptyInvoiceList = false

    /**
     * Unlike most getters, which call toLiveData on each call, these two LiveData objects are
     * built once and reused.
     */
    private val pageNumberLive: LiveData<Int> = pageNumber.toLiveData()
    private val emptyStateLive: LiveData<Boolean> = emptyState.toLiveData()
    /**
     * This stays false until the coroutine in fetchBrfSectionState finishes, so any empty state
     * computed before then is false.
     */
    private var brfSectionEnabled = false

    /**
     * Reads hasAlertMessageEnabled from the repository's configs synchronously and publishes it.
     */
    fun updateAlertMessageEnabled() {
        alertMessageEnabled.setValue(invoiceFirebaseRepository.getConfigs().hasAlertMessageEnabled)
    }

    /**
     * notifySuccess emits the success event and turns loading off. Both flows are then nulled, so
     * observers see no pending flow.
     */
    fun resetPayFlows() {
        notifySuccess()
        leavingBeesAlertFlow.setValue(null)
        payInvoiceFlow.setValue(null)
    }

    /**
     * Loading is set first, so the screen starts loading until updateLoadingState finds that every
     * source has reported.
     */
    init {
        loadingState.setValue(true)
        fetchBrfSectionState()
        updateAlertMessageEnabled()
    }

    /**
     * The result is only stored, not published. It affects emptyState on the next updateEmptyState
     * call.
     */
    private fun fetchBrfSectionState() {
        viewModelScope.launch {
            brfSectionEnabled = invoiceThirdPartyProviderUseCase.currentUserHasBRFIntegration()
        }
    }

    fun getPayInvoiceFlow(): LiveData<PayInvoiceFlow?> = payInvoiceFlow.toLiveData()

    fun isLeavingBeesAlertEnabled(): Boolean {
        return invoiceFirebaseRepository.getConfigs().hasLeavingBeesAlertEnabled
    }

    fun getInvoiceListState(): LiveData<InvoiceListState> =
        invoiceListState.toLiveData()

    /**
     * Any state other than Success counts as 0. For example, an invoice list in Success with null
     * totalElements and 8 invoices, plus open invoices in Success with 3, gives paginationEnd 3
     * and paginationFull 8.
     */
    fun getPaginationCounts(): PaginationCounts {
        val invoiceTotal = (getInvoiceListState().value
                as? InvoiceListState.Success)?.let {
            it.data.pagination.totalElements ?: it.data.invoices.size
        } ?: 0
        val openTotal =
            (getOpenInvoicesState().value as? OpenInvoicesState.Success)?.invoices?.size ?: 0
        return PaginationCounts(
            paginationEnd = openTotal,
            paginationFull = invoiceTotal
        )
    }

    fun getEmptyState(): LiveData<Boolean> = emptyStateLive

    fun getOpenInvoicesState(): LiveData<OpenInvoicesState> = openInvoicesState.toLiveData()

    fun getPageNumber(): LiveData<Int> = pageNumberLive

    fun getActionRequested(): LiveData<Boolean> =
        actionRequested.toLiveData()

    fun getAlertMessageEnabled(): LiveData<Boolean> =
        alertMessageEnabled.toLiveData()

    fun getInvoiceErrorMessage(): LiveData<InvoiceErrorMessage> =
        invoiceErrorMessage.toLiveData()

    fun getExportMethod(): LiveData<ExportInvoiceMethod> =
        exportMethodState.toLiveData()

    fun getLeavingBeesAlertFlow(): LiveData<PayInvoiceFlow?> =
        leavingBeesAlertFlow.toLiveData()

    fun getLoadingState(): LiveData<Boolean> =
        loadingState.toLiveData()

    fun setPageNumber(pageNumber: Int) {
        this.pageNumber.setValue(pageNumber)
    }

    /**
     * The value is set before the tracking, empty-state and loading steps, because all three read
     * it back from invoiceListState.
     */
    fun setInvoiceListState(invoiceListState: InvoiceListState) {
        this.invoiceListState.setValue(invoiceListState)
        trackInvoiceListViewed()
        updateEmptyState()
        updateLoadingState()
    }

    fun setPayAllState(payAllState: PayAllResult) {
        this.payAllState.setValue(payAllState)
        updateLoadingState()
    }

    /**
     * This setter uses postValue rather than setValue. payInvoiceState is not read by
     * updateLoadingState.
     */
    fun setPayInvoiceState(payInvoiceState: PayInvoiceState) {
        this.payInvoiceState.postValue(payInvoiceState)
        updateLoadingState()
    }

    fun setOpenInvoicesState(state: OpenInvoicesState) {
        openInvoicesState.setValue(state)
        updateEmptyState()
        updateLoadingState()
    }

    /**
     * Loading turned on here is turned off again by notifySuccess, by setExportMethod, or by the
     * next updateLoadingState.
     */
    fun requestActionWithLoading() {
        actionRequested.setValue(true)
        loadingState.setValue(true)
    }

    fun notifySuccess() {
        successEvent.setValue(Unit)
        loadingState.setValue(false)
    }

    fun setInvoiceErrorMessage(invoiceErrorMessage: InvoiceErrorMessage) {
        this.invoiceErrorMessage.setValue(invoiceErrorMessage)
    }

    /**
     * The arrival of an export method ends loading, whatever the other sources have reported.
     */
    fun setExportMethod(exportMethod: ExportInvoiceMethod) {
        exportMethodState.setValue(exportMethod)
        loadingState.setValue(false)
    }

    // Routes the flow through the leaving-BEES alert when that alert is enabled.
    fun setPayInvoiceFlow(payInvoiceFlow: PayInvoiceFlow) {
        if (isLeavingBeesAlertEnabled()) {
            leavingBeesAlertFlow.setValue(payInvoiceFlow)
        } else {
            this.payInvoiceFlow.setValue(payInvoiceFlow)
        }
    }

    /**
     * The tracker's fifth argument is always null here.
     */
    fun trackButtonClicked(
        buttonName: String,
        buttonLabel: String,
        referrer: String,
        screenName: String
    ) {
        invoiceTracker.trackButtonClicked(
            buttonName,
            buttonLabel,
            referrer,
            screenName,
            null
        )
    }

    /**
     * Tracks only when the invoice list is in Success; any other state is skipped.
     */
    fun trackInvoiceListViewed() {
        (invoiceListState.value as? InvoiceListState.Success)?.let {
            invoiceTracker.trackInvoiceListViewed(it.data.invoices)
        }
    }

    fun getSuccess(): LiveData<Unit> = successEvent.toLiveData()

    fun trackMissingEmailCanceled(buttonName: String, buttonLabel: String, screenName: String) {
        invoiceTracker.missingEmailRegistrationCanceled(buttonName, buttonLabel, screenName)
    }

    /**
     * For example, with BRF enabled and both lists in Success and empty, the result is true. If
     * open invoices is still in any non-Success state, emptyPayAllList is false and the result is
     * false.
     */
    private fun updateEmptyState() {
        val invoiceList = (invoiceListState.value as? InvoiceListState.Success)?.data?.invoices
        val openInvoices = (openInvoicesState.value as? OpenInvoicesState.Success)?.invoices
        emptyInvoiceList = invoiceList?.isEmpty() ?: false
        emptyPayAllList = openInvoices?.isEmpty() ?: false
        emptyState.postValue(brfSectionEnabled && emptyPayAllList && emptyInvoiceList)
    }

    private fun hasInvoiceListData(): Boolean {
        // A failure or any other non-Loading value counts as reported.
        return invoiceListState.value != null && invoiceListState.value != InvoiceListState.Loading
    }

    private fun hasPayAllData(): Boolean {
        // Any state other than Loading counts as having reported, including a failure.
        return payAllState.value != null && payAllState.value != PayAllResult.Loading
    }

    /**
     * Only null is excluded, so a Loading open-invoices state also counts as reported.
     */
    private fun hasOpenInvoices(): Boolean {
        return openInvoicesState.value != null
    }

    // Loading stops only once invoice list, pay-all and open invoices have all reported.
    private fun updateLoadingState() {
        // When any source has not reported, loading is set back to true, overriding an earlier
        // notifySuccess or setExportMethod.
        val shouldStopLoading = hasInvoiceListData() &&
                hasPayAllData() &&
                hasOpenInvoices()

        // With the invoice list in Success, pay-all in Failure and open invoices set, loading
        // stops.
        loadingState.setValue(shouldStopLoading.not())
    }

    /**
     * Forces loading on. The next updateLoadingState may turn it off again once every source has
     * reported.
     */
    fun showLoading() {
        loadingState.setValue(true)
    }
}
