/*
 * The events a product cell can raise: changing the selected quantity, updating the cart quantity,
 * preloading discount details, or clearing the selection. Because the class is sealed, a when over
 * it is exhaustive.
 */
package unnamed

import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.browsedomain.quantifier.model.AddQuantifierMethod

sealed class ProductCellEvent {
    data class ChangeSelectedQuantity(
        val selectedQuantity: Int,
        val props: ProductCellProps<Deals>,
        val method: AddQuantifierMethod
    ) : ProductCellEvent()

    data class UpdateCartQuantity(
        val props: ProductCellProps<Deals>
    ) : ProductCellEvent()

    data class Preload(val discountDetailsArgs: DiscountDetailsArgs) : ProductCellEvent()
    /**
     * Carries no data, so one shared instance serves every use.
     */
    object ClearSelection : ProductCellEvent()
}
