package com.dranero.android.deals.features.dealstabs.presentation.viewmodel.mappers

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsedomain.deals.model.Deals
import unnamed.ComponentProps
import unnamed.ImageProps
import unnamed.ItemPrice
import unnamed.TabPropsMapper
import unnamed.getIntOrZero

/**
 * The discounts tab's cells: one a discount, for its (first) item, priced at the step that the
 * quantity picked falls in, with the quantity picked in its quantifier. The cell's id is the item's
 * id, which the cart keeps the discounted item under.
 */
class DiscountTabPropsMapper(private val configUseCase: ConfigUseCase) : TabPropsMapper {

    override suspend fun map(
        dealsList: List<Deals>,
        selectedQuantities: Map<String, Int>,
        cartQuantities: Map<String, Int>,
        page: Int,
        pageItemCount: Int,
        discountPill: Boolean
    ): List<ProductCellProps<Deals>> = dealsList.mapNotNull { deals ->
        // A discount with no item has nothing to put in the cart, so it gives no cell.
        val item = deals.firstItem ?: return@mapNotNull null
        val quantity = selectedQuantities.getIntOrZero(item.id())
        val step = deals.pricesForUniqueId.stepFor(quantity)
        ProductCellProps(
            image = ImageProps(item.image ?: deals.image),
            title = ComponentProps(value = item.name ?: deals.title),
            promotionTitle = ComponentProps(value = deals.title),
            priceInfo = step?.let { Price.SimplePrice(it.originalPrice, it.discountPrice, configUseCase.getLocale()) },
            quantityProps = QuantityProps.AddQuantifier(AddQuantifierProps(TapQuantifierProps(quantity = quantity), buttonState = if (quantity > 0 && quantity != cartQuantities.getIntOrZero(item.id())) State.ACTIVE else State.DEFAULT)),
            page = page,
            pageItemCount = pageItemCount,
            id = item.id(),
            item = deals
        )
    }
}

/** The price step a quantity falls in (the first one for none), or the first step for a quantity below them all. */
internal fun List<ItemPrice>.stepFor(quantity: Int): ItemPrice? {
    val counted = maxOf(quantity, 1)
    return firstOrNull { step -> (step.stepStart ?: 0) <= counted && step.stepEnd.let { it == null || counted <= it } } ?: firstOrNull()
}
