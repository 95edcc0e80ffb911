/*
 * Turns optional promos into message props and exposes them as observable state. onEvent routes a
 * view-start event to viewStarted. viewStarted maps the deals, asks the builder for messages and
 * publishes a new Success state from a coroutine in viewModelScope.
 */
package com.dranero.android.deals.features.details.productdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import unnamed.DealsMapper
import unnamed.DealsMessagesBuilder
import unnamed.DealsPromos
import unnamed.ListProps

internal class DealsMessagingViewModel(dealsMessagingUseCase: DealsMessagesBuilder): ViewModel() {
    private val useCase: DealsMessagesBuilder = dealsMessagingUseCase
    /**
     * Starts as a Success with empty ListProps, so collectors get a value before viewStarted has
     * run.
     */
    private val mutableViewState = MutableStateFlow<ViewState>(ViewState.Success(ListProps()))
    val viewState: StateFlow<ViewState> = mutableViewState

    fun onEvent(event: DealsMessagingEvent) {
        when (event) {
            is DealsMessagingEvent.OnViewStarted -> viewStarted(event.promos)
        }
    }

    fun viewStarted(promos: DealsPromos?) {
        viewModelScope.launch {
            // Map the data source deals to domain deals before building the messages
            val dealsPromos = promos?.deals?.map { DealsMapper.toBrowseDeal(it) }
            val props = useCase.buildMessages(dealsPromos)
            mutableViewState.emit(ViewState.Success(props = ListProps(props)))
        }
    }
}
