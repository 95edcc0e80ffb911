/*
 * Groups a seller with its currency formatter and summaryDynamic flag.
 */
package unnamed

import com.dranero.android.cart.entity.Seller

data class OverviewSellerItemProps(
    val seller: Seller,
    val localeFormatter: CurrencyFormatter,
    val summaryDynamic: Boolean
)
