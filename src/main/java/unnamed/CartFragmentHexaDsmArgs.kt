/*
 * Holds the three navigation arguments for a cart screen and rebuilds them from a Bundle, throwing
 * on any missing or null value. equals, hashCode and toString cover all three fields, so instances
 * with equal values compare equal.
 */
package unnamed

import androidx.navigation.NavArgs
import android.os.Bundle

class CartFragmentHexaDsmArgs(
    val cartId: String,
    val vendorId: String,
    val sellerQuantity: Int ) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartFragmentHexaDsmArgs) return false

        if (cartId != other.cartId) return false
        if (vendorId != other.vendorId) return false
        if (sellerQuantity != other.sellerQuantity) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the field hashes in equals order with the usual 31 multiplier, so equal
        // instances hash alike.
        var result = cartId.hashCode()
        result = 31 * result + vendorId.hashCode()
        result = 31 * result + sellerQuantity.hashCode()
        return result
    }

    override fun toString(): String {
        return "CartFragmentHexaDsmArgs(cartId=$cartId, vendorId=$vendorId, sellerQuantity=$sellerQuantity)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CartFragmentHexaDsmArgs {
            // The class loader is set before any value is read, so unparcelling uses this class's
            // loader.
            bundle.classLoader = CartFragmentHexaDsmArgs::class.java.classLoader
            val cartId: String
            // An absent key and a key holding null both throw IllegalArgumentException, with
            // different messages; no argument has a default.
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
                // The key check matters here because getInt returns 0 for an absent key, so a
                // missing quantity would otherwise silently become 0.
                sellerQuantity = bundle.getInt("sellerQuantity")
            } else {
                throw IllegalArgumentException("Required argument \"sellerQuantity\" is missing and does not have an android:defaultValue")
            }
            return CartFragmentHexaDsmArgs(cartId, vendorId, sellerQuantity)
        }
    }
}
