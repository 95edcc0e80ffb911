/*
 * Reads the confirmation screen's argument back from a Bundle: the OrderSubmitted parcelable under
 * the "orderSubmitted" key, with a missing one failing at once.
 */
package com.dranero.android.checkout.fragment.hexaDsm.compose.orderSubmitted

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dranero.android.checkout.entity.OrderSubmitted

/**
 * The order the HexaDsm confirmation screen shows, as the HexaDsm order-submitted action puts it.
 */
data class OrderSubmitSuccessHexaDsmFragmentArgs(val orderSubmitted: OrderSubmitted) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSubmitSuccessHexaDsmFragmentArgs {
            bundle.classLoader = OrderSubmitSuccessHexaDsmFragmentArgs::class.java.classLoader
            // requireNotNull throws IllegalArgumentException with the message below when the key
            // is absent or holds null, so the screen never gets a null order.
            val orderSubmitted = requireNotNull(bundle.getParcelable<OrderSubmitted>("orderSubmitted")) {
                "Argument \"orderSubmitted\" is missing."
            }
            return OrderSubmitSuccessHexaDsmFragmentArgs(orderSubmitted)
        }
    }
}
