/*
 * Wraps the cancelled order's number as navigation arguments under the key "orderId". toBundle
 * writes that key, and fromSavedStateHandle reads it back.
 */
package com.dranero.android.orderhistory.ui.ordercancellation.finish.hexa

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments of the cancellation's confirmation: the cancelled order's number.
 */
data class OrderCancellationSuccessFragmentArgs(val orderId: String) : NavArgs {
    fun toBundle(): Bundle = bundleOf("orderId" to orderId)

    companion object {
        // A missing key reads as an empty string instead of throwing.
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderCancellationSuccessFragmentArgs =
            OrderCancellationSuccessFragmentArgs(savedStateHandle.get<String>("orderId").orEmpty())
    }
}
