/*
 * Each entry overrides only feature and explanation, so it inherits the shared module key, the
 * configs key, the false default and isFeature = true. Each feature string is the constant's name
 * in lower camel case. Renaming a constant leaves the remote setting alone, but editing its string
 * points the entry at another setting.
 */
package com.dranero.android.sdk.featureflag.provider.enums

import unnamed.FeatureFlag2

/**
 * Flags of the browse module, under moduleKey "browse_configuration". A feature entry sits under key
 * "configs" and is named by its feature string; MODULE is the module's own "enabled" key. Every
 * entry is off until the remote configuration turns it on.
 */
enum class BrowseFeatureFlag(
    override val moduleKey: String = "browse_configuration",
    override val feature: String = "",
    override val explanation: String = "",
    override val defaultValue: Boolean = false,
    override val key: String = "configs",
    override val isFeature: Boolean = true
) : FeatureFlag2 {
    /**
     * Worked example: COMBOS_ENABLED reads moduleKey browse_configuration, key configs and feature
     * combosEnabled, and it stays false until that setting is true.
     */
    COMBOS_ENABLED(
        feature = "combosEnabled",
        explanation = "Browse: combos enabled"
    ),
    DEALS_MESSAGING_ENABLED(
        feature = "dealsMessagingEnabled",
        explanation = "Browse: deals messaging enabled"
    ),
    DISCOUNTS_ENABLED(
        feature = "discountsEnabled",
        explanation = "Browse: discounts enabled"
    ),
    /**
     * This is its own setting, discountAbsoluteNumbersEnabled, with its own false default; it
     * takes nothing from discountsEnabled above.
     */
    DISCOUNT_ABSOLUTE_NUMBERS_ENABLED(
        feature = "discountAbsoluteNumbersEnabled",
        explanation = "Browse: discount absolute numbers enabled"
    ),
    FREE_GOODS_ENABLED(
        feature = "freeGoodsEnabled",
        explanation = "Browse: free goods enabled"
    ),
    /**
     * freeGoodsTableEnabled is a separate key from freeGoodsEnabled, so turning one on leaves the
     * other at false.
     */
    FREE_GOODS_TABLE_ENABLED(
        feature = "freeGoodsTableEnabled",
        explanation = "Browse: free goods table enabled"
    ),
    HEXA_DSM_ENABLED(
        feature = "hexaDsmEnabled",
        explanation = "Browse: hexa dsm enabled"
    ),
    IC_PLACEHOLDER_ENABLED(
        feature = "icPlaceholderEnabled",
        explanation = "Browse: ic placeholder enabled"
    ),
    IC_PROMOTION_ENABLED(
        feature = "icPromotionEnabled",
        explanation = "Browse: ic promotion enabled"
    ),
    /**
     * interactiveCombosEnabled is separate from combosEnabled, and each has its own false default.
     */
    INTERACTIVE_COMBOS_ENABLED(
        feature = "interactiveCombosEnabled",
        explanation = "Browse: interactive combos enabled"
    ),
    OOS_ADJUSTING_ENABLED(
        feature = "oosAdjustingEnabled",
        explanation = "Browse: oos adjusting enabled"
    ),
    OOS_MESSAGING_ENABLED(
        feature = "oosMessagingEnabled",
        explanation = "Browse: oos messaging enabled"
    ),
    POST_OFF_PRICE_ENABLED(
        feature = "postOffPriceEnabled",
        explanation = "Browse: post off price enabled"
    ),
    REMOVE_DISCOUNTED_PRICE_ENABLED(
        feature = "removeDiscountedPriceEnabled",
        explanation = "Browse: remove discounted price enabled"
    ),
    SEARCH_V2_ENABLED(
        feature = "searchV2Enabled",
        explanation = "Browse: search v2 enabled"
    ),
    /**
     * A new entry needs a feature string of its own, because two entries with the same string
     * would read the same setting.
     */
    STOCK_ACCOUNT_CONTROL_ENABLED(
        feature = "stockAccountControlEnabled",
        explanation = "Browse: stock account control enabled"
    )
}
