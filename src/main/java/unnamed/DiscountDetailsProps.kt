/*
 * Data the discount details view needs: product cell props for a deal, the deal's shared prices,
 * and whether the discount is a cross discount.
 */
package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.beesdatasource.datasource.deals.model.DealsSharedPrices

data class DiscountDetailsProps(
    val pdpProps: ProductCellProps<Deals>,
    val sharedPrices: DealsSharedPrices,
    val isCrossDiscount: Boolean,
)
