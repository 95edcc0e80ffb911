/*
 * Drives the pay-invoices screen. On creation it checks whether the pay-all button is available
 * and loads the invoice total, exposing each result, a pay-all enabled flag and navigation events
 * as LiveData. Configuration flags decide which paths run: the availability use case runs only
 * when the button-availability flag is on, and the invoice fetch needs that flag or the
 * make-a-payment flag. A pay-all click first records a tracking event. It then either routes to
 * payment on invoice or reads the latest stored availability and invoice results to choose between
 * a missing-email event and pay-all navigation.
 */
package com.dranero.android.fintech.invoice.presentation.invoice.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dranero.android.beesdatasource.datasource.invoice.domain.repository.InvoiceConfigurationRepository
import com.dranero.android.beesdatasource.datasource.user.repository.UserRepository
import com.dranero.android.fintech.invoice.domain.payall.models.PayAllState
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import com.dranero.android.sdk.commons.core.CoroutineContextProvider

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.PayAllResult
import unnamed.PayAllUseCase
import unnamed.PayInvoiceUseCase
import unnamed.PayInvoicesNavigationEvent
import unnamed.PayInvoicesResult
import unnamed.asLiveData
import androidx.lifecycle.viewModelScope

class PayInvoicesViewModel(
    private val payAllUseCase: PayAllUseCase,
    private val invoiceFirebaseRepository: InvoiceConfigurationRepository,
    private val payInvoiceUseCase: PayInvoiceUseCase,
    private val invoiceTracker: InvoiceTracker,
    private val coroutineContextProvider: CoroutineContextProvider,
    private val userRepository: UserRepository
) : ViewModel(), CoroutineScope {

    /**
     * Gives the CoroutineScope interface its own Job on the main context, but every launch below
     * uses viewModelScope, so that work is cancelled when the ViewModel is cleared.
     */
    override val coroutineContext: CoroutineContext =
        Job() + coroutineContextProvider.getMainContext()

    private val availabilityStateSource = MutableLiveData<PayAllResult>()
    val availabilityState: LiveData<PayAllResult> = availabilityStateSource.asLiveData()

    private val payInvoicesResultSource = MutableLiveData<PayInvoicesResult>()
    val payInvoicesResult: LiveData<PayInvoicesResult> = payInvoicesResultSource.asLiveData()

    /**
     * Starts false, so pay-all stays disabled until one of the availability branches posts a
     * value.
     */
    private val payAllEnabledSource = MutableLiveData(false)
    val payAllEnabled: LiveData<Boolean> = payAllEnabledSource.asLiveData()

    private val navigationEvents = MutableLiveData<PayInvoicesNavigationEvent>()
    val navigationEventLiveData: LiveData<PayInvoicesNavigationEvent> get() = navigationEvents.asLiveData()

    /**
     * Runs the availability check and the invoice fetch as soon as the ViewModel is built, so
     * every constructor dependency must already be usable.
     */
    init {
        loadInitialData()
    }

    private fun loadInitialData() {
        checkPayInvoicesAvailability()
        fetchPayInvoices()
    }

    fun checkPayInvoicesAvailability() {
        if (isButtonPayAvailabilityEnabled()) {
            viewModelScope.launch {
                withContext(coroutineContextProvider.getIoContext()) {
                    // Posts Failure before the request, so observers see a non-success state while
                    // the call is in flight.
                    availabilityStateSource.postValue(PayAllResult.Failure)
                    val result = payAllUseCase.getAvailabilityInformation()
                    // Any non-Success result falls back to DISABLED. For example, a Failure result
                    // makes payAllEnabled false.
                    val state = (result as? PayAllResult.Success)?.payAllState ?: PayAllState.DISABLED
                    availabilityStateSource.postValue(result)
                    payAllEnabledSource.postValue(isPayAllStateEnabled(state))
                }
            }
        } else {
            // With the availability check turned off, the button is enabled when either payment
            // flag is on.
            availabilityStateSource.postValue(PayAllResult.Initial)
            payAllEnabledSource.postValue(isAnyPaymentEnabled())
        }
    }

    /**
     * When neither flag is on, nothing is posted and payInvoicesResult keeps no value. Later
     * clicks then produce no pay-all navigation.
     */
    fun fetchPayInvoices() {
        if (isButtonPayAvailabilityEnabled() || isMakeAPaymentEnabled()) {
            viewModelScope.launch {
                withContext(coroutineContextProvider.getIoContext()) {
                    payInvoicesResultSource.postValue(PayInvoicesResult.Loading)
                    val result = payInvoiceUseCase.execute(null, userRepository.getCurrentVendorId())
                    payInvoicesResultSource.postValue(result)
                }
            }
        }
    }

    fun onPayAllClicked(
        openInvoicesQuantity: Int,
        closedInvoicesQuantity: Int
    ) {
        trackPayAllEvent(openInvoicesQuantity, closedInvoicesQuantity)
        // The payment-on-invoice flag takes precedence, so the stored availability and invoice
        // results are not consulted.
        if (isMakePaymentOnInvoiceEnabled()) {
            navigationEvents.postValue(PayInvoicesNavigationEvent.PaymentOnInvoice)
        } else {
            handlePayAllAvailability()
        }
    }

    /**
     * Navigates only when the stored invoices result is Success. Loading, a failure or no value at
     * all emits nothing.
     */
    fun emitPayAllNavigation() {
        val success = payInvoicesResultSource.value as? PayInvoicesResult.Success
        if (success != null) {
            navigationEvents.postValue(
                PayInvoicesNavigationEvent.NavigateToPayAll(
                    amount = success.amount,
                    currency = success.currency,
                    dueDate = success.dueDate,
                    invoiceCount = success.invoiceCount
                )
            )
        }
    }

    /**
     * Both ENABLED and MISSING_EMAIL enable the button; MISSING_EMAIL is routed to the email
     * prompt on click. Null and every other state give false.
     */
    private fun isPayAllStateEnabled(availability: PayAllState?): Boolean {
        return if (availability == PayAllState.ENABLED || availability == PayAllState.MISSING_EMAIL) {
            true
        } else {
            false
        }
    }

    /**
     * Each flag helper reads getConfigs again on every call, so decisions follow the configuration
     * current at that moment.
     */
    private fun isMakeAPaymentEnabled(): Boolean {
        return invoiceFirebaseRepository.getConfigs().hasMakeAPaymentEnabled
    }

    private fun isMakePaymentOnInvoiceEnabled(): Boolean {
        return invoiceFirebaseRepository.getConfigs().hasMakePaymentOnInvoiceEnabled
    }

    private fun isButtonPayAvailabilityEnabled(): Boolean {
        return invoiceFirebaseRepository.getConfigs().hasButtonPayAvailabilityEnabled
    }


    private fun isAnyPaymentEnabled(): Boolean {
        return isMakeAPaymentEnabled() || isMakePaymentOnInvoiceEnabled()
    }

    /**
     * Only a Success carrying MISSING_EMAIL diverts. Initial, Failure or a missing value all fall
     * through to emitPayAllNavigation, which still needs a successful invoice result.
     */
    private fun handlePayAllAvailability() {
        val availability = availabilityStateSource.value
        if (availability is PayAllResult.Success) {
            if (availability.payAllState == PayAllState.MISSING_EMAIL) {
                navigationEvents.postValue(PayInvoicesNavigationEvent.MissingEmail)
            } else {
                emitPayAllNavigation()
            }
        } else {
            emitPayAllNavigation()
        }
    }

    /**
     * Uses the same button-availability flag that gated the availability check to pick which
     * analytics event is sent.
     */
    fun trackPayAllEvent(openInvoicesQuantity: Int, closedInvoicesQuantity: Int) {
        if (isButtonPayAvailabilityEnabled()) {
            trackPayAllButtonClick(openInvoicesQuantity, closedInvoicesQuantity)
        } else {
            trackMakePaymentClick()
        }
    }

    /**
     * Sends fixed labels only, without invoice counts.
     */
    fun trackMakePaymentClick() {
        invoiceTracker.trackButtonClicked(
            "Make a Payment",
            "Make a Payment",
            "My Account",
            "Invoices",
            null
        )
    }

    fun trackPayAllButtonClick(openInvoicesQuantity: Int, closedInvoicesQuantity: Int) {
        // Launched in viewModelScope, so the click handler returns before tracking finishes. A
        // null vendor id is passed through orEmpty rather than as null.
        viewModelScope.launch {
            invoiceTracker.trackButtonPayClicked(
                "Invoices",
                null,
                openInvoicesQuantity,
                closedInvoicesQuantity,
                userRepository.getCurrentVendorId().orEmpty()
            )
        }
    }

    companion object
}
