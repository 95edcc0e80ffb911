/*
 * Turns paged transaction history from GetTransactionsUseCase into TransactionVO pages and exposes
 * them, with error types, as LiveData. Loading starts at construction and can be started again
 * through loadTransactions. The use case's result callback receives a Flow of PagingData, which is
 * collected on viewModelScope, and each page is mapped item by item through toTransactionVO before
 * being posted. Failures from the error callback go to the separate error LiveData. collectJob is
 * the shared state that keeps a single collection active.
 */
package com.dranero.android.rewards.view_models

import androidx.annotation.ColorRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.dranero.android.rewards.data.domain.model.RewardsErrorType
import com.dranero.android.rewards.data.domain.model.TransactionHistory
import com.dranero.android.rewards.data.domain.model.TransactionVO
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.dranero.android.rewards.R.color as CardColors
import com.dranero.android.rewards.R.string as ColorTokens
import unnamed.FeatureFlag
import unnamed.GetTransactionsUseCase
import unnamed.MutableLiveValue
import unnamed.UiText
import unnamed.asLiveData
import unnamed.format

/**
 * The properties are declared before init, so they exist when loadTransactions runs; moving init
 * above them would run it against uninitialized fields.
 */
class TransactionHistoryViewModel(
    private val locale: Locale,
    private val getTransactionsUseCase: GetTransactionsUseCase,
    private val featureFlag: FeatureFlag
) : ViewModel() {
    /**
     * Holds the running collection so the next collectOnViewModelScope call can cancel it; null
     * before the first load.
     */
    private var collectJob: Job? = null
    private val _transactionsLiveData by lazy { MutableLiveValue<PagingData<TransactionVO>>() }
    val transactions: LiveData<PagingData<TransactionVO>> = _transactionsLiveData.asLiveData()

    private val errors = MutableLiveValue<RewardsErrorType>()
    val error: LiveData<RewardsErrorType> = errors.asLiveData()

    /**
     * Starts the first load at construction, so observers of transactions get pages without an
     * explicit call.
     */
    init {
        loadTransactions()
    }

    // Only one collection runs at a time; a new one cancels the previous.
    private fun <T> collectOnViewModelScope(flow: Flow<T>, call: (T) -> Unit) {
        collectJob?.cancel()
        // Launching in viewModelScope also stops the collection when the ViewModel is cleared.
        collectJob = viewModelScope.launch {
            flow.collect { call(it) }
        }
    }

    private fun toTransactionVO(transactionHistory: TransactionHistory): TransactionVO {
        // shouldShowDescription is true only when message is non-null and has non-whitespace text;
        // points is the amount formatted for the injected locale.
        return TransactionVO(
            id = transactionHistory.id,
            timestamp = transactionHistory.timestamp,
            type = UiText.Resource(ColorTokens.rewards_transaction_date_format),
            locale = locale,
            reason = transactionHistory.title,
            description = transactionHistory.message,
            shouldShowDescription = !transactionHistory.message.isNullOrBlank(),
            points = transactionHistory.amount.format(locale),
            amountType = resolveAmountType(transactionHistory.amount)
        )
    }

    @ColorRes
    private fun resolveAmountType(
        amount: Int
    ): Int {
        // Zero counts as positive: an amount of 0 gives positiveAmount, while -5 gives
        // negativeAmount.
        return when {
            amount >= 0 -> {
                (CardColors.positiveAmount)
            }
            else -> (CardColors.negativeAmount)
        }
    }

    fun loadTransactions() {
        // viewModelScope is passed in both scope slots; the error callback posts only the error's
        // type, and each new result flow replaces the previous collection.
        getTransactionsUseCase.invoke(
            this.viewModelScope,
            this.viewModelScope,
            {
                errors.post(it.type)
            }
        ) { flow ->
            collectOnViewModelScope(flow) { transactionPagingData ->
                _transactionsLiveData.post(
                    transactionPagingData.map {
                        // Mapping happens per item inside PagingData, so each page is converted as
                        // it is emitted rather than all history at once.
                        toTransactionVO(it)
                    }
                )
            }
        }
    }
}
