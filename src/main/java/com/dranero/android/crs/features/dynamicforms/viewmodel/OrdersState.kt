package com.dranero.android.crs.features.dynamicforms.viewmodel

import com.dranero.android.crs.model.dynamicforms.Orders

/**
 * The order picker's screen state (DynamicFormsOrderListViewModel → DynamicFormsOrderListActivity):
 * loading, the account's orders, or an error with the backend's reason (an empty list included).
 */
sealed class OrdersState {
    object Loading : OrdersState()
    data class Success(val orders: List<Orders>) : OrdersState()
    data class Error(val message: String) : OrdersState()
}
