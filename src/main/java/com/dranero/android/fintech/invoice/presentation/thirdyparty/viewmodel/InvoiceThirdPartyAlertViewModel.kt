/*
 * Drives a third-party invoice alert: on creation it asks the provider use case whether the
 * current user has the integration and for the seven-app URL, then publishes both through
 * LiveData. It also forwards button clicks to the tracker with fixed labels.
 */
package com.dranero.android.fintech.invoice.presentation.thirdyparty.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.fintech.invoice.legacy.invoice.tracker.InvoiceTracker
import kotlinx.coroutines.launch
import unnamed.InvoiceThirdPartyProviderUseCase
import unnamed.asLiveData
import androidx.lifecycle.MutableLiveData

class InvoiceThirdPartyAlertViewModel(
    private val invoiceThirdPartyProviderUseCase: InvoiceThirdPartyProviderUseCase,
    private val invoiceTracker: InvoiceTracker
) : ViewModel() {

    private val mutableAlertVisible = MutableLiveData<Boolean>()
    val alertVisible: LiveData<Boolean> = mutableAlertVisible.asLiveData()

    private val mutableSevenAppUrl = MutableLiveData<String>()
    val sevenAppUrlState: LiveData<String> = mutableSevenAppUrl.asLiveData()
    /**
     * Assigned inside the same coroutine that posts the URL, so reading it before that coroutine
     * finishes throws UninitializedPropertyAccessException; observe sevenAppUrlState first.
     */
    lateinit var sevenAppUrl: String
        private set

    init {
        getInvoiceSituation()
    }

    fun getProviderName(): String {
        return invoiceThirdPartyProviderUseCase.getBrfEndpointUrl()
    }

    /**
     * Each call launches a new coroutine in viewModelScope, which is cancelled when the ViewModel
     * is cleared; calling it again re-fetches both values.
     */
    fun getInvoiceSituation() {
        viewModelScope.launch {
            val isThirdPartyEnabled = invoiceThirdPartyProviderUseCase.currentUserHasBRFIntegration()
            // Visibility is posted before the URL is fetched, so observers can see the alert as
            // visible while sevenAppUrl is still unset.
            mutableAlertVisible.postValue(isThirdPartyEnabled)

            val seven = invoiceThirdPartyProviderUseCase.getSevenApp()
            sevenAppUrl = seven
            mutableSevenAppUrl.postValue(seven)
        }
    }

    /**
     * This method and trackBRFButtonClick send the same fixed strings except their first two
     * labels, plus the caller's url.
     */
    fun trackGpaCentralClick(url: String) {
        invoiceTracker.trackButtonClicked(
            "Acessar Central GPA",
            "Acessar Central GPA",
            "My Account",
            "Invoice",
            url
        )
    }

    fun trackBRFButtonClick(url: String) {
        invoiceTracker.trackButtonClicked(
            "Acessar Central BRF",
            "Acessar Central BRF",
            "My Account",
            "Invoice",
            url
        )
    }

    companion object
}
