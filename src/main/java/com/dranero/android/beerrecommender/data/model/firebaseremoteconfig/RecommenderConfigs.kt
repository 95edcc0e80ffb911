package com.dranero.android.beerrecommender.data.model.firebaseremoteconfig

import unnamed.s3b

/**
 * Every field defaults to null, so an absent key stays null rather than false or zero, and each
 * caller must choose its own fallback. Because every parameter has a default, Kotlin also
 * generates a no-argument constructor. The string in each annotation matches its property name, so
 * keep that string when renaming a property. The fields are var, so equals and hashCode follow
 * current values and change after any mutation.
 */
data class RecommenderConfigs(
    @s3b("maxItemInPopup")
    var maxItemInPopup: Int? = null,

    @s3b("quickOrderLayoutVersion")
    var quickOrderLayoutVersion: String? = null,

    @s3b("quickOrderEnabled")
    var quickOrderEnabled: Boolean? = null,

    @s3b("inCartEnabled")
    var inCartEnabled: Boolean? = null,

    @s3b("contextualModuleEnabled")
    var contextualModuleEnabled: Boolean? = null,

    @s3b("pdpRecommendationEnabled")
    var pdpRecommendationEnabled: Boolean? = null,

    @s3b("emptyTitleEnabled")
    var emptyTitleEnabled: Boolean? = null,

    @s3b("emptySubTitleEnabled")
    var emptySubTitleEnabled: Boolean? = null,

    @s3b("hidePackageInformation")
    var hidePackageInformation: Boolean? = null,

    @s3b("comboAvailableQuantity")
    var comboAvailableQuantity: Boolean? = null,

    @s3b("quickOrderDeepLinkEnable")
    var quickOrderDeepLinkEnable: Boolean? = null,

    @s3b("isBehaviorDefinedByOptimizely")
    var isBehaviorDefinedByOptimizely: Boolean? = null,

    @s3b("isPostOffPriceEnabled")
    var isPostOffPriceEnabled: Boolean? = null,

    @s3b("isDealsMessageEnabled")
    var isDealsMessageEnabled: Boolean? = null,

    @s3b("isOutOfStockEnabled")
    var isOutOfStockEnabled: Boolean? = null,

    @s3b("isMultiLanguageEnabled")
    var isMultiLanguageEnabled: Boolean? = null,

    @s3b("isSkuLimitEnabled")
    var isSkuLimitEnabled: Boolean? = null,

    @s3b("isModulePerVendorEnabled")
    var isModulePerVendorEnabled: Boolean? = null,

    @s3b("isSortEnabled")
    var isSortEnabled: Boolean? = null,

    @s3b("isFilterEnabled")
    var isFilterEnabled: Boolean? = null,

    @s3b("isOOSReplacementEnabled")
    var isOOSReplacementEnabled: Boolean? = null,

    @s3b("isHexaDsmEnabled")
    var isHexaDsmEnabled: Boolean? = null,

    @s3b("isFeaturedOffersEnabled")
    var isFeaturedOffersEnabled: Boolean? = null,

    @s3b("featuredOffersLinkEnabled")
    var featuredOffersLinkEnabled: Boolean? = null,

    @s3b("hasChallengeEnabled")
    var hasChallengeEnabled: Boolean? = null,

    @s3b("isPricePerSellableEnabled")
    var isPricePerSellableEnabled: Boolean? = null,

    @s3b("isMultivendorRecommendationEnabled")
    var isMultivendorRecommendationEnabled: Boolean? = null,

    @s3b("multivendorData")
    var multivendorData: List<RecommenderMultivendorData>? = null,

    @s3b("isMinimumAmountEnabled")
    var isMinimumAmountEnabled: Boolean? = null,

    @s3b("paginationEnabled")
    var paginationEnabled: Boolean? = null
)
