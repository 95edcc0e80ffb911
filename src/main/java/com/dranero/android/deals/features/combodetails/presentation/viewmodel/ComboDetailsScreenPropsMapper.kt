/*
 * Turns one Deals into the combo details screen props for a given picked quantity and cart
 * quantity. One quantifier props object is built first and shared by the product cell and the
 * screen props. Two private helpers fill in the limit lines and the item and free good rows. The
 * only state is configUseCase, which supplies the locale for prices, so map can be called again on
 * every quantity change.
 */
package com.dranero.android.deals.features.combodetails.presentation.viewmodel

import com.dranero.android.beesdsm.components.hexadsm.addquantifier.State
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.beesdsm.components.hexadsm.tapquantifier.TapQuantifierProps
import com.dranero.android.browsecommons.compose.productcellcomponent.ProductCellProps
import com.dranero.android.browsecommons.compose.productcellcomponent.QuantityProps
import com.dranero.android.browsecommons.shared_components.Price
import com.dranero.android.browsecommons.usecases.ConfigUseCase
import com.dranero.android.browsedomain.deals.model.Deals
import com.dranero.android.deals.R
import unnamed.ComboDetailsScreenProps
import unnamed.ComboListItemProps
import unnamed.ComponentProps
import unnamed.CrossDiscountItem
import unnamed.ImageProps
import unnamed.VolumeProps

/**
 * A combo as its details screen shows it: the combo's cell with the quantity picked (its price
 * listed under the combo's id), what is left of its daily and monthly limits, its items and free
 * goods, each at its quantity for the combos picked (one combo when none is picked).
 */
internal class ComboDetailsScreenPropsMapper(private val configUseCase: ConfigUseCase) {

    /**
     * The button turns ACTIVE only when the picked quantity differs from the cart's: quantity 3
     * with cartQuantity 2 gives ACTIVE, while 2 with 2 or 0 with 0 gives DEFAULT.
     */
    fun map(deals: Deals, quantity: Int, cartQuantity: Int): ComboDetailsScreenProps {
        // Only the first price listed under the combo's generalId is used; a null anywhere in the
        // chain leaves the cell with no priceInfo.
        val price = deals.prices?.pricesByItem?.get(deals.generalId)?.firstOrNull()
        val addQuantifierProps = AddQuantifierProps(TapQuantifierProps(quantity = quantity), buttonState = if (quantity != cartQuantity) State.ACTIVE else State.DEFAULT)
        // The cell's id and item are the combo itself, so cell callbacks can hand back the whole
        // Deals.
        val cell = ProductCellProps(
            image = ImageProps(deals.image),
            title = ComponentProps(value = deals.title),
            promotionTitle = deals.description?.let { ComponentProps(value = it) },
            priceInfo = price?.let { Price.SimplePrice(it.originalPrice, it.discountPrice, configUseCase.getLocale()) },
            quantityProps = QuantityProps.AddQuantifier(addQuantifierProps),
            id = deals.generalId,
            item = deals
        )
        // Limits use remaining: primaryLimit 10 with primaryCount 4 shows 6, a count of 12 shows 0
        // because of the floor, and a null limit gives empty props. Free goods flatten every bonus
        // group's bonusItems' items, and a null list at any level counts as empty.
        return ComboDetailsScreenProps(
            id = deals.generalId,
            cartQuantity = cartQuantity,
            comboInfo = deals,
            productCellProps = cell,
            dailyRemaining = remaining(R.string.combo_details_daily_remaining, deals.limit?.primaryLimit, deals.availableQtyForDisplay?.primaryCount),
            monthlyRemaining = remaining(R.string.combo_details_monthly_remaining, deals.limit?.secondaryLimit, deals.availableQtyForDisplay?.secondaryCount),
            addQuantifierProps = addQuantifierProps,
            items = deals.items.orEmpty().map { it.toListItem(quantity, isFree = false) },
            freeGoods = deals.bonus.orEmpty().flatMap { group ->
                group.bonusItems.orEmpty().flatMap { bonus ->
                    bonus.items.orEmpty().map { it.toListItem(quantity, isFree = true) }
                }
            }
        )
    }

    /** A limit's count left (the limit less what was taken), empty when the combo has no such limit. */
    private fun remaining(text: Int, limit: Int?, taken: Int?): ComponentProps =
        limit?.let { ComponentProps(text = text, formatValues = listOf((it - (taken ?: 0)).coerceAtLeast(0).toString())) }
            ?: ComponentProps()

    /**
     * The amount is the item's own quantity (1 when null) times the picked quantity (at least 1):
     * quantity 2 with 3 picked shows 6, and with 0 picked it shows 2. The volume falls back from
     * fullContainerDescription to description to an empty string.
     */
    private fun CrossDiscountItem.toListItem(selectedQuantity: Int, isFree: Boolean) = ComboListItemProps(
        titleProps = ComponentProps(value = name),
        imageProps = ImageProps(image),
        volumeProps = VolumeProps(volumeFormatted = fullContainerDescription ?: description.orEmpty()),
        amountProps = ComponentProps(value = ((quantity ?: 1) * selectedQuantity.coerceAtLeast(1)).toString()),
        isFree = isFree
    )
}
