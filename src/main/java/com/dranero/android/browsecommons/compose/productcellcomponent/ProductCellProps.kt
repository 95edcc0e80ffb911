/*
 * Holds the display data for one product cell, generic over the underlying item type T. Only id
 * and item are required; every other section defaults to null, false or zero, and image defaults
 * to ImageProps(null). The quantity control is chosen by the QuantityProps variant. The two
 * derived getters read through that variant and yield a value only when it is AddQuantifier.
 */
package com.dranero.android.browsecommons.compose.productcellcomponent

import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipProps
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByProps
import com.dranero.android.beesdsm.components.hexadsm.addquantifier.compose.AddQuantifierProps
import com.dranero.android.browsecommons.shared_components.Price

import unnamed.BaseProps
import unnamed.ComponentProps
import unnamed.CrossDiscountProps
import unnamed.ImageProps
import unnamed.InfoCardProps
import unnamed.ShareProductProps
import unnamed.SuggestedPriceProps
import unnamed.UnitOfMeasureProps
import unnamed.VariantSelectorProps
import unnamed.VolumeProps

data class ProductCellProps<T>(
    val image: ImageProps = ImageProps(null),
    val title: ComponentProps? = null,
    val topShowMore: ComponentProps? = null,
    val volumeInfo: VolumeProps? = null,
    val priceInfo: Price? = null,
    val outOfStockLabel: OutOfStockProps? = null,
    val advancedDateChipProps: AdvancedDateChipProps? = null,
    val promotionTitle: ComponentProps? = null,
    val discountCues: ComponentProps? = null,
    val showMore: ComponentProps? = null,
    val skuLimit: ComponentProps? = null,
    val palletInfo: ComponentProps? = null,
    val quantityProps: QuantityProps? = null,
    val variantSelectorProps: VariantSelectorProps? = null,
    val variantLabelProps: UnitOfMeasureProps? = null,
    val dealsErrorMessageVisibility: Boolean = false,
    val showMoreTextLink: Boolean = false,
    val page: Int = 0,
    val pageItemCount: Int = 0,
    val id: String,
    val item: T,
    val discountPill: ComponentProps? = null,
    val crossDiscountProps: CrossDiscountProps? = null,
    val isVatLabelEnabled: Boolean? = null,
    val soldByProps: SoldByProps? = null,
    val shareProductProps: ShareProductProps? = null,
    val offerMessage: ComponentProps? = null,
    val suggestedPriceProps: SuggestedPriceProps? = null,
    val infoCardProps: InfoCardProps? = null
) : BaseProps() {
    /**
     * The safe cast gives null when quantityProps is null, TapQuantifier or Dropdown, so only the
     * AddQuantifier variant exposes props here.
     */
    val addQuantifierProps: AddQuantifierProps?
        get() = (quantityProps as? QuantityProps.AddQuantifier)?.addQuantifier

    /**
     * This is recomputed on each read. A TapQuantifier or Dropdown cell yields null here, as does
     * an AddQuantifier whose tapQuantifierProps is null.
     */
    val quantity: Int?
        get() = addQuantifierProps?.tapQuantifierProps?.quantity
}
