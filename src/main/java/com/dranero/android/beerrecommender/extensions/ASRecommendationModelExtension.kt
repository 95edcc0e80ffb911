package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum
import com.dranero.android.beerrecommender.data.model.ASRecommendationModel
import com.dranero.android.beerrecommender.enums.CardLocation
import com.dranero.android.beerrecommender.model.UIRecommendationModel

/**
 * Method to get quantity from cards from carousel on screen
 */
fun ASRecommendationModel.getCardsQuantity(cardLocation: CardLocation): Long? =
    when {
        // Only carousel cards of quick order group use cases with at least one item get a count;
        // every other case returns null.
        cardLocation == CardLocation.CAROUSEL && items.isNotEmpty() && ASUseCaseEnum.QUICK_ORDER_GROUP.contains(
            useCase
        ) -> {
            // The count is capped at the configured carousel maximum, so 12 items with a limit of
            // 10 gives 10.
            items.size.coerceAtMost(maximumValue = Configuration.instance.maxItemOnCarousel).toLong()
        }
        else -> null
    }

/**
 * Method to get the unique SKUs trigger value for the given event
 */
fun ASRecommendationModel.getTriggerValue(eventName: String): Int {
    // Stays 0 when triggers is null or when no UNIQUE_SKUS trigger exists for the event.
    var value = 0
    // There is no early exit, so if several triggers match, the last one wins.
    this.triggers?.forEach {
        if (it.eventName == eventName) {
            if (it.keyName == "UNIQUE_SKUS") {
                value = it.value.toInt()
            }
        }
    }
    return value
}

/**
 * Extension to get the items filtered.
 */
fun ASRecommendationModel?.getValidItems() = if (this != null) {
    // Out of stock replacement and regulars share the quick order filter. Use cases not listed
    // fall back to the popup filter, and a null model gives an empty list.
    when (useCase) {
        ASUseCaseEnum.QUICK_ORDER, ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT, ASUseCaseEnum.REGULARS ->
            this.items.getQuickOrderRecommendationItems()
        ASUseCaseEnum.FORGOTTEN_ITEMS -> this.items.getInCartRecommendationItems()
        ASUseCaseEnum.ALSO_PURCHASED_PDP -> this.items.getPdpRecommendationItems()
        else -> this.items.getPopupRecommendationItems()
    }
} else ArrayList()

/**
 * Extension for returning if a dto is valid.
 * The dto is invalid if it is null, if it has no items or, for forgotten items, PDP and
 * out of stock replacement recommendations, if all of its items are already added to cart.
 */
fun ASRecommendationModel?.isValidRecommendation(): Boolean {
    if (this == null) {
        return false
    }

    // For these use cases, items already in the cart do not count, so a list where every item has
    // addedToCart is as invalid as an empty one.
    return if (listOf(
            ASUseCaseEnum.FORGOTTEN_ITEMS,
            ASUseCaseEnum.ALSO_PURCHASED_PDP,
            ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT
        ).contains(useCase)
    ) {
        items.any { !it.addedToCart }
    } else {
        items.isNotEmpty()
    }
}

/**
 * Extension to verify if the show more cell should be displayed
 */
fun ASRecommendationModel?.shouldDisplayMoreItemsCell(maxItemOnCarousel: Int) = this?.useCase != null && ASUseCaseEnum.QUICK_ORDER_GROUP.contains(this.useCase) && items.size > maxItemOnCarousel

/**
 * Extension to get the items of a UI recommendation filtered.
 */
fun UIRecommendationModel?.getValidItems() = if (this != null) {
    when (useCase) {
        ASUseCaseEnum.QUICK_ORDER, ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT, ASUseCaseEnum.REGULARS ->
            this.items.map { it.item }.getQuickOrderRecommendationItems()
        ASUseCaseEnum.FORGOTTEN_ITEMS -> this.items.map { it.item }.getInCartRecommendationItems()
        ASUseCaseEnum.ALSO_PURCHASED_PDP -> this.items.map { it.item }.getPdpRecommendationItems()
        else -> this.items.map { it.item }.getPopupRecommendationItems()
    }
} else ArrayList()

/** [getValidItems] as a property. */
val UIRecommendationModel?.validItems: List<com.dranero.android.beerrecommender.data.model.ASItemModel> get() = getValidItems()
