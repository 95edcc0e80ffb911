/*
 * Sealed set of cart events, each carrying the order, error or flag that mapToCartState turns into
 * a CartState.
 */
package com.dranero.android.cart.viewmodel

import com.dranero.android.cart.entity.OrderInfo

sealed class CartEvent {
    data class SuccessApi(val order: OrderInfo) : CartEvent()

    data class ShowLocalOrderItems(val order: OrderInfo) : CartEvent()

    data class TriggerUpdate(val order: OrderInfo? = null) : CartEvent()

    /**
     * The flag yields ShowEmpties only when sellerQuantity is 1; otherwise this event maps to
     * Empty.
     */
    data class DeletedCart(val displayEmptiesOnEmptyCart: Boolean) : CartEvent()

    data class ErrorEvent constructor(val throwable: Throwable) : CartEvent() {
        override fun toString() = "Error(throwable=$throwable)"
    }

    data class NetworkErrorEvent constructor(val throwable: Throwable) : CartEvent() {
        override fun toString() = "NetworkError(throwable=$throwable)"
    }

    object Retry : CartEvent()

    object Refresh : CartEvent()
}
