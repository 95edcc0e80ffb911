/*
 * Holds the three required navigation arguments for the cart screen and rebuilds them from a
 * Bundle. fromBundle reads each key in turn and throws IllegalArgumentException at the first key
 * that is missing. It also throws when either string is present but null. No key has a default
 * value.
 */
package unnamed

import androidx.navigation.NavArgs
import android.os.Bundle

data class CartFragmentArgs(
    val cartId: String,
    val vendorId: String,
    val sellerQuantity: Int,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartFragmentArgs {
            // Set before reading so the bundle unpacks its contents with this class's loader.
            bundle.setClassLoader(CartFragmentArgs::class.java.classLoader)
            val cartId: String
            if (bundle.containsKey("cartId")) {
                cartId = bundle.getString("cartId") ?: throw IllegalArgumentException("Argument \"cartId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"cartId\" is missing and does not have an android:defaultValue")
            }
            val vendorId: String
            if (bundle.containsKey("vendorId")) {
                vendorId = bundle.getString("vendorId") ?: throw IllegalArgumentException("Argument \"vendorId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"vendorId\" is missing and does not have an android:defaultValue")
            }
            val sellerQuantity: Int
            if (bundle.containsKey("sellerQuantity")) {
                // getInt has no null case, so only the key's presence is checked; a value stored
                // under another type reads as 0.
                sellerQuantity = bundle.getInt("sellerQuantity")
            } else {
                throw IllegalArgumentException("Required argument \"sellerQuantity\" is missing and does not have an android:defaultValue")
            }
            return CartFragmentArgs(cartId, vendorId, sellerQuantity)
        }
    }
}
