/*
 * Loads sales representatives through an intent channel and publishes the result as a StateFlow.
 * Intents sent to intentChannel are read by one collector started in init. Each load intent
 * launches a fetch that moves the state from LoadingState to EmptyState and then to
 * SalesRepresentativesState or ErrorState, depending on the repository's status.
 */
package com.dranero.android.crs.features.section.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch
import unnamed.SalesIntent
import unnamed.SalesRepresentativesRepository
import unnamed.SalesState

class SalesRepresentativesViewModel(
    private val salesRepresentativesRepository: SalesRepresentativesRepository
) : ViewModel() {
    /**
     * The unlimited buffer lets trySend in init succeed before the collector exists, and later
     * intents are never dropped.
     */
    val intentChannel = Channel<SalesIntent>(Channel.UNLIMITED)
    private val viewState =
        MutableStateFlow<SalesState>(SalesState.LoadingState)

    val state: StateFlow<SalesState>
        get() = viewState

    init {
        intentChannel.trySend(SalesIntent.LoadSalesRepresentatives)
        handleIntent()
    }

    private fun handleIntent() {
        viewModelScope.launch {
            // consumeAsFlow may be collected only once and cancels the channel when collection
            // ends, so handleIntent must not be called again.
            intentChannel.consumeAsFlow().collect {
                when (it) {
                    is SalesIntent.LoadSalesRepresentatives -> fetchSalesRepresentatives()
                }
            }
        }
    }

    private fun fetchSalesRepresentatives() {
        viewModelScope.launch {
            // EmptyState is set before the repository call and stays if no later branch replaces
            // it, as with a null payload, a status other than SUCCESS or ERROR, or an exception
            // without a localized message.
            viewState.value = SalesState.EmptyState
            try {
                validateStatusResource()
            } catch (e: Exception) {
                e.localizedMessage?.let {
                    viewState.value = SalesState.ErrorState(it)
                }
            }
        }
    }

    private suspend fun validateStatusResource() {
        val resource = salesRepresentativesRepository.fetchSalesRepresentatives()
        when (resource.statusResource) {
            StatusResource.SUCCESS -> {
                (resource.payload)?.let { sales ->
                    viewState.value = SalesState.SalesRepresentativesState(sales)
                }
            }

            StatusResource.ERROR -> {
                // A null message still produces ErrorState, with an empty text.
                resource.message?.let {
                    viewState.value = SalesState.ErrorState(it)
                } ?: run { viewState.value = SalesState.ErrorState("") }
            }

            else -> {
            }
        }
    }
}
