/*
 * Holds the proceed and seller click callbacks, each receiving the tapped seller.
 */
package unnamed

import com.dranero.android.cart.entity.Seller

data class OverviewSellerItemActions(
    val onProceedClick: ((Seller) -> Unit), val onSellerClick: ((Seller) -> Unit)
)
