package unnamed

import com.dranero.android.cart.entity.Seller

/**
 * Sellers for the cart's previews.
 */
object SellerMock {
    fun emptySeller(): Seller = Seller(id = "", vendorId = "")
}
