package com.dranero.android.browsecommons.core.optimizely.category

/**
 * What a point of sale mostly buys: beer, non-alcoholic beverages and market goods, market goods,
 * or PE; the account tables map account ids to it.
 */
enum class PocPurchaseBehaviorPredominance {
    BEER,
    NAB_AND_MARKET,
    MARKET,
    PE
}
