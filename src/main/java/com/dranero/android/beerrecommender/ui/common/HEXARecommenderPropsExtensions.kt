/*
 * Maps the recommender's props and actions onto the compact product card's props and actions.
 * toProductCardCompactProps reads the item and some of the props. Labels are reduced to their
 * text, and the out-of-stock props are built by getOutOfStockProps. toProductCardCompactActions
 * makes each compact callback capture the item and forward it to the matching
 * HEXARecommenderActions call.
 */
package com.dranero.android.beerrecommender.ui.common

import com.dranero.android.beerrecommender.R
import com.dranero.android.beesdsm.beescustomerdsm.components.outofstock.compact.OutOfStockCompactProps
import com.dranero.android.beesdsm.beescustomerdsm.components.productcard.compact.ProductCardCompactActions
import com.dranero.android.beesdsm.beescustomerdsm.components.productcard.compact.ProductCardCompactProps
import com.dranero.android.beerrecommender.data.model.ASItemModel
import unnamed.LabelProps

fun HEXARecommenderProps.toProductCardCompactProps(): ProductCardCompactProps {
    // The arguments are positional, so their order must match the ProductCardCompactProps
    // constructor. A null maxOrderQuantity or cartQuantity becomes 0, and a quantity given as 12
    // is passed as 12 after toInt().
    return ProductCardCompactProps(
        item.name,
        priceComponentProps,
        discountCuesProps?.toCompactProps(),
        offerMessageProps?.toCompactProps(),
        item.getItemPromotion?.hasMultiplePromotions,
        getOutOfStockProps(
            outOfStockProps?.isMessaging,
            item.itemInfo?.hasOOSReplacement
        ),
        item.imageURL,
        item.vendorThumbnailUrl,
        R.string.beer_recommender_product_card_compact_added,
        R.string.beer_recommender_product_card_compact_max_added,
        R.string.beer_recommender_product_card_compact_suggested_quantity,
        false,
        item.currentQuantity,
        item.suggestedQuantity,
        item.maxOrderQuantity?.toInt() ?: 0,
        0,
        item.cartQuantity ?: 0
    )
}

/**
 * Returns null when isMessaging is null. Otherwise isExpanded is the inverse of isMessaging: true
 * gives isExpanded false. isReplacement is passed through even when null.
 */
fun getOutOfStockProps(isMessaging: Boolean?, isReplacement: Boolean?): OutOfStockCompactProps? {
    return isMessaging?.let {
        OutOfStockCompactProps(
            isMessaging = it,
            isExpanded = !it,
            isReplacement = isReplacement
        )
    }
}

/** A label's text as the compact card shows it. */
fun LabelProps.toCompactProps(): String? = text

/**
 * The cell's actions on one item as the compact card calls them; its quantity changes are those of
 * a compact card.
 */
fun HEXARecommenderActions.toProductCardCompactActions(item: ASItemModel): ProductCardCompactActions =
    ProductCardCompactActions(
        onValueUp = { onValueUp(it, item) },
        onValueDown = { onValueDown(it, item, true) },
        onValueTyped = { onValueTyped(it, item, true) },
        onAddClicked = { onAddButtonClicked(it, item) },
        onShowAllOffersClicked = { showMoreClicked(item) },
        onShowSimilarClicked = { onShowSimilarProductsClicked(item) }
    )
