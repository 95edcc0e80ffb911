/*
 * Carries the free-goods step's one navigation argument. fromBundle rebuilds it from a Bundle in
 * three steps: it sets the class loader, requires the key, and rejects a null value before
 * wrapping the order.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.dranero.android.checkout.entity.OrderInfo

/** The free-goods step's argument: the priced order whose free goods are chosen, under "orderInfo". */
public data class FreeGoodsSelectionEditFragmentArgs(
    public val orderInfo: OrderInfo,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): FreeGoodsSelectionEditFragmentArgs {
            // The bundle is given this class's loader so that the parcelled OrderInfo can be
            // unmarshalled when it is read.
            bundle.classLoader = FreeGoodsSelectionEditFragmentArgs::class.java.classLoader
            // A missing key and a null value throw separately, so the message tells which of the
            // two happened.
            if (!bundle.containsKey("orderInfo")) {
                throw IllegalArgumentException("Required argument \"orderInfo\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val orderInfo = bundle.get("orderInfo") as OrderInfo?
                ?: throw IllegalArgumentException("Argument \"orderInfo\" is marked as non-null but was passed a null value.")
            return FreeGoodsSelectionEditFragmentArgs(orderInfo)
        }
    }
}
