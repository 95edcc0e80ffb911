package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals

/**
 * Builds the cells of a deals tab from a page of deals, with the quantities picked on screen and
 * those in the cart (by item id), the page and its size.
 */
interface TabPropsMapper {
    suspend fun map(
        dealsList: List<Deals>,
        selectedQuantities: Map<String, Int>,
        cartQuantities: Map<String, Int>,
        page: Int,
        pageItemCount: Int,
        discountPill: Boolean = false
    ): List<ProductCellProps<Deals>>
}
