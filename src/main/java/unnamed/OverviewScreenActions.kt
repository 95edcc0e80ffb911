/*
 * Holds the overview screen's callbacks for selector, back and seller taps, and for proceeding to
 * the cart with two strings and an Int.
 */
package unnamed

import com.dranero.android.cart.entity.Seller

data class OverviewScreenActions(
    val selectorContainerClickListener: () -> Unit,
    val backButtonClickListener: () -> Unit,
    val proceedToCart: (String, String, Int) -> Unit,
    val onSellerClick: (Seller) -> Unit
)
