/*
 * Holds compile-time constants shared by the recommender: an event type and interaction names for
 * monitoring events, segment names, a SKU limit value, a bundle recommendation key, quick-order
 * layout versions, and two labels. The companion object lets callers use them as Constants.NAME
 * without an instance.
 */
package com.dranero.android.beerrecommender.utils

class Constants {

    companion object {
        // New Relic
        const val NEW_RELIC_EVENT_TYPE = "AlgoSelling"
        const val NEW_RELIC_FORGOTTEN_ITEMS_INTERACTION = "AlgoForgotten"
        const val NEW_RELIC_UP_SELL_INTERACTION = "AlgoCrossSell"
        const val NEW_RELIC_QUICK_ORDER_INTERACTION = "AlgoQuick"
        const val NEW_RELIC_FEATURED_OFFERS_INTERACTION = "AlgoFeaturedOffers"
        const val NEW_RELIC_OUT_OF_STOCK_REPLACEMENT = "AlgoOOSReplacement"
        const val NEW_RELIC_ALSO_PURCHASED_PDP = "AlgoAlsoPurchasedPDP"

        // Segment Names
        const val SEGMENT_PROMOTIONS = "PROMOTIONS"
        const val SEGMENT_VALUE_STREAM = "ALGO"
        const val SEGMENT_BRAND = "BRAND"
        const val SEGMENT_IN_STOCK = "IN_STOCK"
        const val SEGMENT_CHALLENGE_PURCHASE = "PURCHASE"
        const val SEGMENT_CONTAINER = "CONTAINER"
        const val SEGMENT_ALCOHOL_PERCENTAGE = "ALCOHOL_PERCENTAGE"

        const val SKU_LIMITS_UNLIMITED_VALUE = 9999

        // Bundle Recommendation Id
        const val BUNDLE_RECOMMENDATION_ID = "BUNDLE_RECOMMENDATION_ID"
        /**
         * The layout versions are strings, so any check against them compares text, not numbers.
         */
        const val QUICK_ORDER_LAYOUT_V1 = "1.0"
        const val QUICK_ORDER_LAYOUT_V2 = "2.0"
        const val QUICK_ORDER_LAYOUT_V3 = "3.0"

        const val HOMEPAGE = "Homepage"
        const val REGULARS = "REGULARS"
    }
}
