/*
 * Bundles one recommender item with where its card sits and the optional props for each part of
 * the card: labels, price, sold-by, out-of-stock and date chip. Apart from the item, card location
 * and replacement-link flag, every value has a default, so callers pass only what applies.
 */
package com.dranero.android.beerrecommender.ui.common

import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASItemModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beesdsm.beescustomerdsm.components.advanceddatechip.AdvancedDateChipProps
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.OutOfStockProps
import com.dranero.android.beesdsm.beescustomerdsm.components.pricecomponent.PriceComponentProps
import com.dranero.android.beesdsm.beescustomerdsm.components.soldby.SoldByProps
import com.dranero.android.browsecommons.shared_components.Price as PriceProps
import unnamed.LabelProps as ComponentProps

/**
 * isQuickOrderGroup is computed from item.useCase once, at construction. If you call copy() with a
 * different item, the old value is kept unless you pass a new one. Each optional prop defaults to
 * null.
 */
data class HEXARecommenderProps(
    val item: ASItemModel,
    val cardLocation: CardLocation,
    val showOutOfStockReplacementLink: Boolean,
    val isQuickOrderGroup: Boolean = ASUseCaseEnum.QUICK_ORDER_GROUP.contains(item.useCase),
    val showAddQuantifierControls: Boolean = true,
    val isDTaaS: Boolean = false,
    val discountCuesProps: ComponentProps? = null,
    val showMoreProps: ComponentProps? = null,
    val promotionMessageProps: ComponentProps? = null,
    val offerMessageProps: ComponentProps? = null,
    val priceProps : PriceProps? = null,
    val priceComponentProps: PriceComponentProps? =null,
    val skuLimitProps: ComponentProps?= null,
    val soldByProps: SoldByProps?= null,
    val outOfStockProps: OutOfStockProps?= null,
    val advancedDateProps: AdvancedDateChipProps?= null,
)
