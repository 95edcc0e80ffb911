/*
 * Carries the order id navigation argument for the order details fragment and converts it to and
 * from a Bundle or a SavedStateHandle, always under the key "order_id". A missing key yields the
 * default empty id, while a key that is present with a null value is rejected with
 * IllegalArgumentException. The key string must stay identical across all four conversions, or a
 * round trip silently falls back to the empty id.
 */
package com.dranero.android.orderhistory.ui.orderdetails.hexa

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for [OrderDetailsHexaFragment].
 */
data class OrderDetailsHexaFragmentArgs(
    val orderId: String = "",
) : NavArgs {
    /**
     * Converts the arguments into a [Bundle].
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("order_id", this.orderId)
        return result
    }

    /**
     * Converts the arguments into a [SavedStateHandle].
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("order_id", this.orderId)
        return result
    }

    companion object {
        /**
         * Creates [OrderDetailsHexaFragmentArgs] from a [Bundle].
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsHexaFragmentArgs {
            // Points the bundle at the class loader that loaded these args before any value is
            // read, so unparcelling uses that loader.
            bundle.classLoader = OrderDetailsHexaFragmentArgs::class.java.classLoader
            // An absent key falls back to the empty default, but a key stored with null throws
            // instead of producing an empty id.
            val orderId =
                if (bundle.containsKey("order_id")) {
                    bundle.getString("order_id") ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            return OrderDetailsHexaFragmentArgs(orderId)
        }

        /**
         * Creates [OrderDetailsHexaFragmentArgs] from a [SavedStateHandle].
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderDetailsHexaFragmentArgs {
            val orderId: String
            // Same rule as fromBundle: an absent key gives "", and a stored null throws.
            if (savedStateHandle.contains("order_id")) {
                orderId = savedStateHandle.get<String>("order_id") ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value")
            } else {
                orderId = ""
            }
            return OrderDetailsHexaFragmentArgs(orderId)
        }
    }
}
