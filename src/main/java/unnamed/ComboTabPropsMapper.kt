/*
 * Turns one page of combo deals into product cells for the combos tab. Each combo's picked
 * quantity comes from selectedQuantities and is compared with cartQuantities to set the add
 * button's state. The price is taken from pricesByItem under the combo's own id. The page index
 * and item count are copied onto every cell.
 */
package unnamed

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsedomain.deals.model.Deals

/**
 * The combos tab's cells: one a combo, with its price (listed under the combo's id) and the
 * quantity of combos picked. The cell's id is the combo's, which the cart keeps the combo under.
 */
class ComboTabPropsMapper(private val configUseCase: ConfigUseCase) : TabPropsMapper {

    override suspend fun map(
        dealsList: List<Deals>,
        selectedQuantities: Map<String, Int>,
        cartQuantities: Map<String, Int>,
        page: Int,
        pageItemCount: Int,
        discountPill: Boolean
    ): List<ProductCellProps<Deals>> = dealsList.map { deals ->
        val quantity = selectedQuantities.getIntOrZero(deals.generalId)
        // Only the first price listed under the combo id is used. A missing map, a missing entry
        // or an empty list leaves priceInfo null.
        val price = deals.prices?.pricesByItem?.get(deals.generalId)?.firstOrNull()
        // The button is ACTIVE only when something is picked and the pick differs from the cart.
        // For example, 3 picked with 2 in the cart gives ACTIVE, 3 and 3 gives DEFAULT, and 0
        // picked always gives DEFAULT.
        ProductCellProps(
            image = ImageProps(deals.image),
            title = ComponentProps(value = deals.title),
            promotionTitle = deals.description?.let { ComponentProps(value = it) },
            priceInfo = price?.let { Price.SimplePrice(it.originalPrice, it.discountPrice, configUseCase.getLocale()) },
            quantityProps = QuantityProps.AddQuantifier(AddQuantifierProps(TapQuantifierProps(quantity = quantity), buttonState = if (quantity > 0 && quantity != cartQuantities.getIntOrZero(deals.generalId)) State.ACTIVE else State.DEFAULT)),
            page = page,
            pageItemCount = pageItemCount,
            id = deals.generalId,
            item = deals
        )
    }
}
