/*
 * Fetches orders for the id from PocIdProvider and publishes the result as OrdersState through
 * StateViewModel's setState. getOrders sets Loading first and then branches on the response
 * status. A success with orders gives Success. A success with no orders gives Error("ListEmpty"),
 * and an error status gives Error with its message, each tracked through trackOrderError (for an
 * error status, only when it has a message). The response is also kept in a private LiveData that
 * the success path reads back.
 */
package com.dranero.android.crs.features.dynamicforms.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranero.android.crs.common.extensions.dynamicforms.StatusResource
import com.dranero.android.crs.model.dynamicforms.Orders
import kotlinx.coroutines.launch
import unnamed.OrdersFetcher
import unnamed.PocIdProvider
import unnamed.Resource
import unnamed.StateViewModel
import unnamed.SupportAnalytics

class DynamicFormsOrderListViewModel(private val dynamicFormsOrderUseCase: OrdersFetcher) :
    StateViewModel<OrdersState>() {

    private val orderListState = MutableLiveData<Resource<List<Orders>>>()

    fun getOrders() = viewModelScope.launch {
        setState(OrdersState.Loading)

        val id = PocIdProvider.get()
        val response = dynamicFormsOrderUseCase.fetchOrders(id)

        // Statuses other than the three handled change nothing, so the Loading state set above
        // stays in place.
        when (response.statusResource) {
            StatusResource.SUCCESS -> {
                orderListState.value = response
                // orEmpty makes a null payload count as an empty list.
                if (response.payload.orEmpty().isNotEmpty()) {
                    SupportAnalytics.trackOptionViewed(
                        "ASSETS_LIST",
                        "ORDER_SELECTION"
                    )
                    // Reads back the response stored just above, whose payload was checked to be
                    // non-empty, so Success is set.
                    orderListState.value?.let { resource ->
                        resource.payload?.let { orders ->
                            setState(OrdersState.Success(orders))
                        }
                    }
                } else {
                    trackOrderError(response.message)
                    // An empty list is shown with the fixed message "ListEmpty", while the tracked
                    // description is the response's own message.
                    setState(OrdersState.Error("ListEmpty"))
                }
            }
            StatusResource.LOADING -> setState(OrdersState.Loading)
            StatusResource.ERROR -> {
                // An error without a message is shown as an error with an empty message.
                response.message?.let {
                    // Tracking happens only when a message exists; the null case below sets the
                    // state without an analytics event.
                    trackOrderError(response.message)
                    setState(OrdersState.Error(it))
                } ?: setState(OrdersState.Error(""))
            }
            else -> {}
        }
    }

    private fun trackOrderError(message: String?) {
        // The error code is always sent empty; only the message describes the failure.
        SupportAnalytics.trackTicketFormErrorOccurred(
            errorCode = "",
            errorDescription = message ?: "",
            screenName = "ASSETS_LIST",
            supportFeature = "ORDER_SELECTION",
        )
    }

}
