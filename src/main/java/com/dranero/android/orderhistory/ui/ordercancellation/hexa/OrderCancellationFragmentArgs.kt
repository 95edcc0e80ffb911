/*
 * Carries the order to cancel as navigation arguments under the key "order". toBundle writes it,
 * and fromSavedStateHandle reads it back.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.hexa

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.dranero.android.orderhistory.models.orderlist.Order

/**
 * Arguments of the cancellation form: the order to cancel.
 */
data class OrderCancellationFragmentArgs(val order: Order) : NavArgs {
    fun toBundle(): Bundle = bundleOf("order" to order)

    companion object {
        // Unlike the confirmation's arguments, a missing order throws IllegalArgumentException
        // instead of taking a default.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderCancellationFragmentArgs =
            OrderCancellationFragmentArgs(
                savedStateHandle.get<Order>("order") ?: throw IllegalArgumentException("Required argument \"order\" is missing")
            )
    }
}
