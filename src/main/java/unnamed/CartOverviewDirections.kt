/*
 * Builds the navigation actions that leave the cart overview. Each companion factory wraps its
 * three arguments in a private NavDirections. That object rebuilds its Bundle on every read, using
 * string keys the destination must read back unchanged.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class CartOverviewDirections private constructor() {
    private data class ActionCartOverviewToSellerCart(
        val cartId: String,
        val vendorId: String,
        val sellerQuantity: Int
    ) : NavDirections {
        /**
         * The NavController resolves this id against the navigation graph to pick the destination.
         */
        override val actionId: Int = R.id.actionCartOverviewToSellerCart

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cartId", this.cartId)
                result.putString("vendorId", this.vendorId)
                result.putInt("sellerQuantity", this.sellerQuantity)
                return result
            }
    }

    /**
     * Carries the same payload and keys as the action above; only the action id differs, so the
     * chosen factory alone decides which cart screen opens.
     */
    private data class ActionCartOverviewToSingleSellerCart(
        val cartId: String,
        val vendorId: String,
        val sellerQuantity: Int
    ) : NavDirections {
        override val actionId: Int = R.id.actionCartOverviewToSingleSellerCart

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("cartId", this.cartId)
                result.putString("vendorId", this.vendorId)
                result.putInt("sellerQuantity", this.sellerQuantity)
                return result
            }
    }

    companion object Directions {
        public fun toSellerCart(cartId: String, vendorId: String, sellerQuantity: Int): NavDirections
                = ActionCartOverviewToSellerCart(cartId, vendorId, sellerQuantity)
        public fun toSingleSellerCart(
            cartId: String,
            vendorId: String,
            sellerQuantity: Int
        ): NavDirections = ActionCartOverviewToSingleSellerCart(cartId, vendorId, sellerQuantity)
    }
}
