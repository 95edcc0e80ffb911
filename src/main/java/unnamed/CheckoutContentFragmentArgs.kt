/*
 * Holds two optional string navigation arguments and rebuilds them from a Bundle, using an empty
 * string when a key is absent.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class CheckoutContentFragmentArgs(
    val vendorId: String? = "",
    val cartId: String? = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckoutContentFragmentArgs {
            bundle.classLoader = CheckoutContentFragmentArgs::class.java.classLoader
            // A key that is present but holds null gives null, not the empty-string default.
            val vendorId = if (bundle.containsKey("vendorId")) {
                bundle.getString("vendorId")
            } else {
                ""
            }
            val cartId = if (bundle.containsKey("cartId")) {
                bundle.getString("cartId")
            } else {
                ""
            }
            return CheckoutContentFragmentArgs(vendorId, cartId)
        }
    }
}
