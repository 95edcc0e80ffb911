/*
 * Holds recommender settings read from JSON by Gson. Each property is filled from the JSON key
 * named in its SerializedName annotation. Among many boolean switches sit one integer, one string
 * and a nested list of RecommenderMultivendorData.
 */
package com.dranero.android.beerrecommender.data.model.firebaseremoteconfig

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * that Gson can build the object through, and any key missing from the JSON leaves its property
 * null. Each switch therefore has three states: true, false, or null for not supplied, and callers
 * must choose their own fallback for null rather than assume false. Because the annotation strings
 * fix the JSON keys, renaming a Kotlin property keeps the mapping, while editing an annotation
 * changes which key is read. Properties are var, so values can change after parsing, and
 * data-class equality compares every property, including the list.
 */
data class RecommenderConfigs(
    @SerializedName("maxItemInPopup")
    var maxItemInPopup: Int? = null,

    @SerializedName("quickOrderLayoutVersion")
    var quickOrderLayoutVersion: String? = null,

    @SerializedName("quickOrderEnabled")
    var quickOrderEnabled: Boolean? = null,

    @SerializedName("inCartEnabled")
    var inCartEnabled: Boolean? = null,

    @SerializedName("contextualModuleEnabled")
    var contextualModuleEnabled: Boolean? = null,

    @SerializedName("pdpRecommendationEnabled")
    var pdpRecommendationEnabled: Boolean? = null,

    @SerializedName("emptyTitleEnabled")
    var emptyTitleEnabled: Boolean? = null,

    @SerializedName("emptySubTitleEnabled")
    var emptySubTitleEnabled: Boolean? = null,

    @SerializedName("hidePackageInformation")
    var hidePackageInformation: Boolean? = null,

    @SerializedName("comboAvailableQuantity")
    var comboAvailableQuantity: Boolean? = null,

    @SerializedName("quickOrderDeepLinkEnable")
    var quickOrderDeepLinkEnable: Boolean? = null,

    @SerializedName("isBehaviorDefinedByOptimizely")
    var isBehaviorDefinedByOptimizely: Boolean? = null,

    @SerializedName("isPostOffPriceEnabled")
    var isPostOffPriceEnabled: Boolean? = null,

    @SerializedName("isDealsMessageEnabled")
    var isDealsMessageEnabled: Boolean? = null,

    @SerializedName("isOutOfStockEnabled")
    var isOutOfStockEnabled: Boolean? = null,

    @SerializedName("isMultiLanguageEnabled")
    var isMultiLanguageEnabled: Boolean? = null,

    @SerializedName("isSkuLimitEnabled")
    var isSkuLimitEnabled: Boolean? = null,

    @SerializedName("isModulePerVendorEnabled")
    var isModulePerVendorEnabled: Boolean? = null,

    @SerializedName("isSortEnabled")
    var isSortEnabled: Boolean? = null,

    @SerializedName("isFilterEnabled")
    var isFilterEnabled: Boolean? = null,

    @SerializedName("isOOSReplacementEnabled")
    var isOOSReplacementEnabled: Boolean? = null,

    @SerializedName("isHexaDsmEnabled")
    var isHexaDsmEnabled: Boolean? = null,

    @SerializedName("isFeaturedOffersEnabled")
    var isFeaturedOffersEnabled: Boolean? = null,

    @SerializedName("featuredOffersLinkEnabled")
    var featuredOffersLinkEnabled: Boolean? = null,

    @SerializedName("hasChallengeEnabled")
    var hasChallengeEnabled: Boolean? = null,

    @SerializedName("isPricePerSellableEnabled")
    var isPricePerSellableEnabled: Boolean? = null,

    @SerializedName("isMultivendorRecommendationEnabled")
    var isMultivendorRecommendationEnabled: Boolean? = null,

    @SerializedName("multivendorData")
    var multivendorData: List<RecommenderMultivendorData>? = null,

    @SerializedName("isMinimumAmountEnabled")
    var isMinimumAmountEnabled: Boolean? = null,

    @SerializedName("paginationEnabled")
    var paginationEnabled: Boolean? = null
)
