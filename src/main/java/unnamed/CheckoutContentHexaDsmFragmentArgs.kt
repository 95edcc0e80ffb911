package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The cart and its seller the HexaDsm checkout is opened for (the router hands them on).
 */
data class CheckoutContentHexaDsmFragmentArgs(
    val cartId: String? = "",
    val vendorId: String? = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutContentHexaDsmFragmentArgs {
            bundle.classLoader = CheckoutContentHexaDsmFragmentArgs::class.java.classLoader
            // A missing key gives an empty string, while a key stored with null gives null.
            val cartId = if (bundle.containsKey("cartId")) bundle.getString("cartId") else ""
            val vendorId = if (bundle.containsKey("vendorId")) bundle.getString("vendorId") else ""
            return CheckoutContentHexaDsmFragmentArgs(cartId, vendorId)
        }
    }
}
