package com.dranero.android.beerrecommender.extensions

import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.data.enums.ASUseCaseEnum

/**
 * Extension to convert ASUseCaseEnum to Custom Event
 *
 * @return Custom event name
 */
fun ASUseCaseEnum.convertToCustomEvent(traceName: String) =
    when (this) {
        // REGULARS shares the quick order name, so reading it back with getTypeByEventName gives
        // QUICK_ORDER.
        ASUseCaseEnum.QUICK_ORDER -> "Quick$traceName"
        ASUseCaseEnum.REGULARS -> "Quick$traceName"
        ASUseCaseEnum.FORGOTTEN_ITEMS -> "Forgotten$traceName"
        ASUseCaseEnum.ALSO_PURCHASED_PDP -> "AlsoPurchasedPDP$traceName"
        ASUseCaseEnum.CROSS_SELL_UP_SELL -> "CrossSell$traceName"
        // The trace name is not appended here, so every trace gives the same name for this use
        // case.
        ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT -> "AlgoOOSReplacement"
        ASUseCaseEnum.FEATURED_OFFERS -> "Featured-Offers$traceName"
    }

/**
 * Extension to set the correct name to interaction
 */
fun ASUseCaseEnum.getCustomInteractionName() =
    when (this) {
        ASUseCaseEnum.QUICK_ORDER -> "AlgoQuick"
        ASUseCaseEnum.REGULARS -> "AlgoQuick"
        ASUseCaseEnum.FORGOTTEN_ITEMS -> "AlgoForgotten"
        ASUseCaseEnum.ALSO_PURCHASED_PDP -> "AlgoAlsoPurchasedPDP"
        ASUseCaseEnum.CROSS_SELL_UP_SELL -> "AlgoCrossSell"
        ASUseCaseEnum.OUT_OF_STOCK_REPLACEMENT -> "AlgoOOSReplacement"
        ASUseCaseEnum.FEATURED_OFFERS -> "AlgoFeaturedOffers"
    }

/***
 * Extension to get the right amount of max items allowed depending on the recommendation type
 */
fun ASUseCaseEnum.getMaxItemOnCarousel() = when (this) {
    // Only QUICK_ORDER uses the carousel limit. REGULARS and every other use case except PDP get
    // the in-cart carousel limit.
    ASUseCaseEnum.QUICK_ORDER -> Configuration.instance.maxItemOnCarousel
    ASUseCaseEnum.ALSO_PURCHASED_PDP -> Configuration.instance.maxItemInPdp
    else -> Configuration.instance.maxItemInCartCarousel
}

/** [getMaxItemOnCarousel] as a property. */
@get:JvmName("maxItemOnCarousel")
val ASUseCaseEnum.maxItemOnCarousel: Int get() = getMaxItemOnCarousel()

/**
 * Extension to set the UseCaseType from eventName string
 *
 * return ASUseCaseEnum type (QUICK_ORDER/FORGOTTEN_ITEMS/CROSS_SELL_UP_SELL/ALSO_PURCHASED_PDP) or null
 */
fun String.getTypeByEventName() = when {
    // Checks are substring matches taken in order, so a name containing both "Quick" and
    // "Forgotten" maps to QUICK_ORDER. REGULARS and OUT_OF_STOCK_REPLACEMENT are never returned.
    this.contains("Quick") -> ASUseCaseEnum.QUICK_ORDER
    this.contains("Forgotten") -> ASUseCaseEnum.FORGOTTEN_ITEMS
    this.contains("CrossSell") -> ASUseCaseEnum.CROSS_SELL_UP_SELL
    this.contains("AlsoPurchasedPDP") -> ASUseCaseEnum.ALSO_PURCHASED_PDP
    else -> null
}

/**
 * Extension to return if the cell is the cell header.
 *
 * return true if the cell is a header.
 */
fun ASUseCaseEnum.isCellHeader(position: Int = 0): Boolean =
    when (this) {
        // Quick order and regulars have a header at position 0 only while the sort filter option
        // is on. Cross sell always has one there.
        ASUseCaseEnum.QUICK_ORDER, ASUseCaseEnum.REGULARS ->
            (position == 0 && Configuration.instance.isSortFilterViewEntireOrderEnabled)
        ASUseCaseEnum.CROSS_SELL_UP_SELL -> (position == 0)
        else -> false
    }
