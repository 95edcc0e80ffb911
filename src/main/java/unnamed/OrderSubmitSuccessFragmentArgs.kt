/*
 * Rebuilds the confirmation screen's navigation argument from a bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dranero.android.checkout.entity.OrderSubmitted

/**
 * The order the confirmation screen shows, as the order-submitted action puts it.
 */
data class OrderSubmitSuccessFragmentArgs(val orderSubmitted: OrderSubmitted) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderSubmitSuccessFragmentArgs {
            // The class loader is set first so the parcelable can be unmarshalled.
            bundle.classLoader = OrderSubmitSuccessFragmentArgs::class.java.classLoader
            // A missing orderSubmitted throws IllegalArgumentException with the message below.
            val orderSubmitted = requireNotNull(bundle.getParcelable<OrderSubmitted>("orderSubmitted")) {
                "Argument \"orderSubmitted\" is missing."
            }
            return OrderSubmitSuccessFragmentArgs(orderSubmitted)
        }
    }
}
