/*
 * Holds a purchase-order number and date for one vendor, checks them, and saves them through the
 * configuration use case. fetchConfigurations loads the account configuration in this ViewModel's
 * own coroutine scope, reloads the stored PO fields from the cache, and posts the resulting
 * AccountState. Until that state is Success, both form-update methods return without doing
 * anything. A date of -1L stands for "no date" throughout.
 */
package com.dranero.android.checkout.viewmodel

import androidx.lifecycle.ViewModel
import com.dranero.android.cartcheckout.commons.core.CartCheckoutDispatcherProvider
import com.dranero.android.checkout.entity.Cache
import com.dranero.android.checkout.viewmodel.usecase.configuration.FetchConfigurationUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.AccountState
import unnamed.PoFormState
import unnamed.CheckoutResult
import androidx.lifecycle.MutableLiveData

class PurchaseOrderDetailViewModel(
    private val configurationUseCase: FetchConfigurationUseCase,
    private val coroutineContextProvider: CartCheckoutDispatcherProvider,
    private val vendorId: String,
) : ViewModel(), CoroutineScope {
    /**
     * Because of SupervisorJob, a failing child coroutine does not cancel the scope. The scope is
     * cancelled in onCleared.
     */
    override val coroutineContext = SupervisorJob() + coroutineContextProvider.dispatcher()
    private val configurationState = MutableLiveData<AccountState>(AccountState.Initial)
    private val poFormState = MutableLiveData<PoFormState>(PoFormState.Initial)

    private var poNumber = ""
    /**
     * -1L is the "no date" value that every check compares against.
     */
    private var poDate = -1L

    fun getCache(): Cache = configurationUseCase.getCache(vendorId)

    fun getViewState(): MutableLiveData<AccountState> = configurationState

    fun getPoFormState(): MutableLiveData<PoFormState> = poFormState

    fun updatePoFormState(poNumber: String, poDate: Long, isTyping: Boolean) {
        if (configurationState.value !is AccountState.Success) return

        // A field counts as missing only when the user is typing or the other field is filled. For
        // example, an empty number with date -1L and isTyping false passes both checks, so the
        // empty pair is saved.
        val isInvalidPoNumber = poNumber.isEmpty() && (isTyping || poDate != -1L)
        val isInvalidPoDate = poDate == -1L && (isTyping || poNumber.isNotEmpty())
        val isValidData = !isInvalidPoNumber && !isInvalidPoDate

        if (isValidData) {
            configurationUseCase.savePurchaseOrder(poNumber, poDate)
        }
        // setValue delivers right away and must be called on the main thread.
        poFormState.setValue(
            PoFormState.Data(
                isEmptyPoNumber = isInvalidPoNumber,
                isEmptyPoDate = isInvalidPoDate,
                isActionEnabled = false,
                isValidOrder = isValidData,
                poNumber = poNumber,
                poDate = poDate
            )
        )
    }

    fun updatePoFields(poNumber: String, poDate: Long) {
        if (configurationState.value !is AccountState.Success) return

        // Only a number without a date is rejected. In every other case the stored fields, not the
        // arguments, are saved and shown.
        val isInvalidData = poNumber.isNotEmpty() && poDate == -1L
        if (!isInvalidData) {
            savePoDetails()
        }
        poFormState.setValue(
            PoFormState.Data(
                isEmptyPoNumber = false,
                isEmptyPoDate = isInvalidData,
                isActionEnabled = isInvalidData,
                isValidOrder = !isInvalidData,
                poNumber = if (isInvalidData) poNumber else this.poNumber,
                poDate = if (isInvalidData) poDate else this.poDate
            )
        )
    }

    private fun loadPoFromCache() {
        poDate = getCache().poDate
        // Overwrites the fields that updatePoFields shows and savePoDetails saves.
        poNumber = getCache().poNumber
    }

    fun savePoDetails() {
        configurationUseCase.savePurchaseOrder(poNumber, poDate)
    }

    fun fetchConfigurations() {
        launch {
            setViewState(AccountState.Loading)

            // The use case is invoked as a function; the result is mapped to Error or Success.
            val accountState = when (val response = configurationUseCase(vendorId)) {
                is CheckoutResult.Failure -> {
                    AccountState.Error(response.errorMessage)
                }

                is CheckoutResult.Success -> {
                    AccountState.Success(
                        accountCommons = response.value.accountCommons,
                        featureFlags = response.value.featureFlags
                    )
                }
            }
            // Runs on failure as well as on success. Because the fields are set before the state
            // is posted, they are already loaded by the time a Success value lets the update
            // methods through.
            loadPoFromCache()
            setViewState(accountState)
        }
    }

    private fun setViewState(accountState: AccountState) {
        // postValue may be called from any thread, so it works on whatever dispatcher the
        // coroutine uses. The value is delivered later on the main thread.
        configurationState.postValue(accountState)
    }

    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancel()
    }
}
