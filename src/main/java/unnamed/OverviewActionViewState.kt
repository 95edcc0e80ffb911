package unnamed

import com.dranero.android.cart.entity.Seller

/**
 * The overview's taps: open a seller's cart (cart id, vendor id, number of sellers) or its store.
 */
data class OverviewActionViewState(
    val proceedToCart: (String, String, Int) -> Unit,
    val onSellerClick: (Seller) -> Unit
)
